package com.google.android.cameraview;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.c.a.a.b_2;
import c.c.a.a.n;

/**
 * Stand-in for the camera-view library's CameraView (no device here): a FrameLayout holding a
 * camera and its preview.
 */
public class CameraView extends FrameLayout {
    /** The callbacks a camera is built with; nothing calls back in this stand-in. */
    public final Object c_4 = new Object();
    /** The camera. */
    public b_2 b_4;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        b_4 = new b_2(c_4, new n(context, this));
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }
}
