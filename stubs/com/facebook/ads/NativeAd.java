package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** Stand-in for the Audience Network SDK's native ad; no ad service is reached. */
public class NativeAd extends Ad {
    public NativeAd(Context context, String placementId) {
        super(context);
    }

    /** The ad as a plain placeholder view. */
    public View render() {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF455A64);
        view.setPadding(0, 32, 0, 32);
        return view;
    }
}
