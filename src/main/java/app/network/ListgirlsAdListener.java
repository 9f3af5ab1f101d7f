/*
 * Interstitial listener shared by screens: it shows the ad as soon as it loads, and it logs
 * errors, display and dismissal under a tag taken from the screen's class, so a BetweenActivity
 * logs as BetweenActivity.
 */
package app.network;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/** Shows a screen's interstitial once it has loaded, logging under the screen's name. */
public class ListgirlsAdListener implements InterstitialAdListener {
    private final String tag;

    public ListgirlsAdListener(Activity screen) {
        // Only the name is kept; the listener holds no reference to the activity.
        tag = screen.getClass().getSimpleName();
    }

    /**
     * The cast assumes this listener is attached only to InterstitialAd loads; another Ad type
     * would throw ClassCastException here.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        ((InterstitialAd) ad).show();
    }

    @Override
    public void onError(Ad ad, String errorMessage) {
        Log.e(tag, "Interstitial ad failed to load: " + errorMessage);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.d(tag, "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.d(tag, "Interstitial ad dismissed.");
    }
}
