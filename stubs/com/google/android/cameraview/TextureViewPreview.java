package com.google.android.cameraview;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the camera-view library's preview (no device here): a plain dark placeholder where
 * the picture would be.
 */
public class TextureViewPreview {
    public TextureViewPreview(Context context, ViewGroup parent) {
        parent.setBackgroundColor(0xFF263238);
    }
}
