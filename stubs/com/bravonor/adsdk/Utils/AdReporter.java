/*
 * Stand-in for the Bravonor ad SDK, which is not served by any registry: no ad server exists here.
 */
package com.bravonor.adsdk.Utils;

import android.app.Activity;
import android.view.View;

import com.bravonor.adsdk.Interface.KjSplashAdListener;
import com.bravonor.adsdk.view.roundView;

public class AdReporter {

    /**
     * Labels the skip button with the ad's seconds; a tap closes the ad.
     */
    public static void attachRoundView(int seconds, final KjSplashAdListener listener, Activity activity, roundView view) {
        view.setText("跳过 " + seconds);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdDismiss();
            }
        });
    }
}
