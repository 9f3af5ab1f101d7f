package androidx.appcompat.app;

import android.app.Activity;

/**
 * Stand-in for AndroidX's AppCompatActivity: a plain Activity, as the screens that extend it call
 * only the framework's own members.
 */
public class AppCompatActivity extends Activity {
}
