package androidx.core.app;

import android.app.Activity;

/** Stand-in for AndroidX's ActivityCompat: hands the permission request on to the framework. */
public class ActivityCompat {
    /** Asks for the permissions; the answer comes to the activity's onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
