/*
 * Volley error callback for the countdown screen's video list request: it only logs the failure,
 * tagged BetweenErrorListener and prefixed with the screen's class name, and never touches
 * videoUrls or callReady.
 */
package app.network;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obmero.onlineseva.GirlsCatagory.BetweenActivity;

/** Logs a failed video list request; no call opens. */
public class BetweenErrorListener implements Response.ErrorListener {
    private final BetweenActivity activity;

    public BetweenErrorListener(BetweenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("BetweenErrorListener", activity.getLocalClassName() + ": the video list request failed", error);
    }
}
