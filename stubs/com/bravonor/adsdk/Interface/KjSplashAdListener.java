/*
 * Stand-in for the Bravonor ad SDK, which is not served by any registry: no ad server exists here.
 */
package com.bravonor.adsdk.Interface;

public interface KjSplashAdListener {
    void onAdShow();

    void onFailed(String s);

    void onAdDismiss();

    void onAdReWard(int i);

    void onAdClick();
}
