/*
 * Builds a native ad for the activity with the bf_native string resource as placement ID and loads
 * it. The container changes only in the success callback; a failure is just logged and leaves the
 * container as it was.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.obmero.onlineseva.R;

/** Loads a native ad and puts it into its container once it has loaded. */
public class NativeAdLoader {
    public void loadAd(Activity activity, NativeAdLayout container) {
        NativeAd nativeAd = new NativeAd(activity, activity.getString(R.string.bf_native));
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Clearing first means the container holds a single ad view even when loadAd runs
                // again for the same container.
                container.removeAllViews();
                container.addView(nativeAd.render());
            }

            @Override
            public void onError(Ad ad, String errorMessage) {
                Log.e("NativeAdLoader", "Native ad failed to load: " + errorMessage);
            }
        }).build());
    }
}
