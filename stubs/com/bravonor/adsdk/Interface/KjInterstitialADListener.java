/*
 * Stand-in for the Bravonor ad SDK, which is not served by any registry: no ad server exists here.
 */
package com.bravonor.adsdk.Interface;

public interface KjInterstitialADListener {
    void onAdReady();

    void onAdClick();

    void onAdDismiss();

    void onFailed(String s);

    void onAdLoadComplete();

    void onAdShow();
}
