/*
 * Parses the response body as a JSON array, appends each element to the screen's videoUrls in
 * order, and only after every element has been added sets callReady.
 */
package app.network;

import android.util.Log;

import com.android.volley.Response;
import com.obmero.onlineseva.GirlsCatagory.BetweenActivity;

import org.json.JSONArray;
import org.json.JSONException;

/** Fills the countdown screen's videoUrls from the list, so the countdown's end opens a call. */
public class BetweenResponseListener implements Response.Listener<String> {
    private final BetweenActivity activity;

    public BetweenResponseListener(BetweenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray urls = new JSONArray(response);
            for (int index = 0; index < urls.length(); index++) {
                activity.videoUrls.add(urls.getString(index));
            }
            activity.callReady = true;
        } catch (JSONException e) {
            // A body that is not a JSON array throws at the constructor, so neither videoUrls nor
            // callReady changes.
            Log.e("BetweenResponseListener", "The video list is not a JSON array: " + e.getMessage());
        }
    }
}
