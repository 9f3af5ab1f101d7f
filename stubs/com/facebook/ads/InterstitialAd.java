package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network SDK's interstitial; no ad service is reached. Showing it
 * reports it displayed and, as nothing is there to close, dismissed.
 */
public class InterstitialAd extends Ad {
    public InterstitialAd(Context context, String placementId) {
        super(context);
    }

    public void show() {
        if (listener instanceof InterstitialAdListener) {
            ((InterstitialAdListener) listener).onInterstitialDisplayed(this);
            ((InterstitialAdListener) listener).onInterstitialDismissed(this);
        }
    }
}
