/*
 * Stand-in for the Bravonor ad SDK, which is not served by any registry: no ad server exists here.
 */
package com.bravonor.adsdk.Tools;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.bravonor.adsdk.Interface.BannerAdListener;

/**
 * A banner: a plain placeholder view handed to the listener.
 */
public class Banner {
    public TextView adView;

    public Banner(Activity activity, String id, BannerAdListener listener) {
        adView = new TextView(activity);
        adView.setText("广告");
        adView.setGravity(Gravity.CENTER);
        adView.setBackgroundColor(Color.parseColor("#FFE0B2"));
        adView.setTextColor(Color.BLACK);
        adView.setMinimumHeight(120);
        listener.onAdReady();
        listener.AdView(adView);
        listener.onAdShow();
    }
}
