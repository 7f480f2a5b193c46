/*
 * Stand-in for the Bravonor ad SDK, which is not served by any registry: no ad server exists here.
 */
package com.bravonor.adsdk.Tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bravonor.adsdk.Interface.KjInterstitialADListener;

/**
 * An interstitial: a placeholder dialog that a tap closes.
 */
public class KjInterstitialAd {
    public Activity activity;
    public KjInterstitialADListener listener;
    public Dialog dialog;

    public KjInterstitialAd(Activity activity, String id, KjInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdLoadComplete();
        listener.onAdReady();
    }

    public void showAd() {
        dialog = new Dialog(activity);
        TextView view = new TextView(activity);
        view.setText("广告（点击关闭）");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.parseColor("#FFE0B2"));
        view.setTextColor(Color.BLACK);
        view.setMinimumHeight(400);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onAdDismiss();
            }
        });
        dialog.show();
        listener.onAdShow();
    }
}
