package com.facebook.ads;

/** Stand-in for the Audience Network SDK (no ad service here): hears an interstitial's load and show. */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
