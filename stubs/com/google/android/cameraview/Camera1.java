package com.google.android.cameraview;

import android.hardware.Camera;

/**
 * Stand-in for the camera-view library's camera (no device here): it starts only where the device
 * has a camera.
 */
public class Camera1 {
    public Camera1(Object callbacks, TextureViewPreview preview) {
    }

    /** Starts the camera; answers whether it started. */
    public boolean start() {
        return Camera.getNumberOfCameras() > 0;
    }

    /** Stops the camera; this stand-in holds no device to release. */
    public void stop() {
    }
}
