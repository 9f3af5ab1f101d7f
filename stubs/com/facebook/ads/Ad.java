package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Audience Network SDK's ads; no ad service is reached. A load reports itself
 * loaded on the main thread.
 */
public abstract class Ad {
    protected final Context context;
    protected AdListener listener;

    protected Ad(Context context) {
        this.context = context;
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(LoadConfig config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(this));
    }

    /** How an ad is loaded: built by buildLoadAdConfig().withAdListener(listener).build(). */
    public static class LoadConfig {
        private AdListener listener;

        public LoadConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
