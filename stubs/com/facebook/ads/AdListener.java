package com.facebook.ads;

/** Stand-in for the Audience Network SDK (no ad service here): hears how an ad's load went. */
public interface AdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, String errorMessage);
}
