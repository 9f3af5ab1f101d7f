package c.c.a.a;

import android.hardware.Camera;

/**
 * Stand-in for the camera-view library's camera under its short name (no device here): it starts
 * only where the device has a camera.
 */
public class b_2 {
    /** The facing a camera starts with. */
    public static final int o = Camera.CameraInfo.CAMERA_FACING_BACK;

    public b_2(Object callbacks, n preview) {
    }

    /** Starts the camera; answers whether it started. */
    public boolean l() {
        return Camera.getNumberOfCameras() > 0;
    }

    /** Stops the camera; this stand-in holds no device to release. */
    public void m() {
    }
}
