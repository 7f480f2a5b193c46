/*
 * Stand-in for the Bravonor ad SDK, which is not served by any registry: no ad server exists here.
 */
package com.bravonor.adsdk.Interface;

import android.view.View;

public interface BannerAdListener {
    void onAdShow();

    void onAdClose();

    void onAdClick();

    void AdView(View adView);

    void onFailed(String s);

    void onAdReady();
}
