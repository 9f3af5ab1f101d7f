package b.g.c;

import android.content.Context;

/**
 * Stand-in for AndroidX's ContextCompat permission check under its short name: hands on to the
 * framework's own call.
 */
public class a_2 {
    /** Answers PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the permission. */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
