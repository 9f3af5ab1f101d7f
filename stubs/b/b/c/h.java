package b.b.c;

import android.app.Activity;

/**
 * Stand-in for AndroidX's AppCompatActivity under its short name: a plain Activity, as the screens
 * that extend it call only the framework's own members.
 */
public class h extends Activity {
}
