package b.g.b;

import android.app.Activity;

/**
 * Stand-in for AndroidX's ActivityCompat permission request under its short name: hands on to the
 * framework's own call.
 */
public class a_2 {
    /** Asks for the permissions; the answer comes to the activity's onRequestPermissionsResult. */
    public static void c(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
