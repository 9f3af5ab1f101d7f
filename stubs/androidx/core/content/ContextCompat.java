package androidx.core.content;

import android.content.Context;

/** Stand-in for AndroidX's ContextCompat: hands the permission check on to the framework. */
public class ContextCompat {
    /** Answers PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the permission. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
