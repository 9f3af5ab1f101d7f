package c.c.a.a;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the camera-view library's preview under its short name (no device here): a plain
 * dark placeholder where the picture would be.
 */
public class n {
    public n(Context context, ViewGroup parent) {
        parent.setBackgroundColor(0xFF263238);
    }
}
