package com.google.android.cameraview;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the camera-view library's CameraView (no device here): a FrameLayout holding a
 * camera and its preview.
 */
public class CameraView extends FrameLayout {
    /** The callbacks a camera is built with; nothing calls back in this stand-in. */
    public final Object mCallbacks = new Object();
    /** The camera. */
    public Camera1 mImpl;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImpl = new Camera1(mCallbacks, new TextureViewPreview(context, this));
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
