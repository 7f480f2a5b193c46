/*
 * Stand-in for the Bravonor ad SDK, which is not served by any registry: no ad server exists here.
 */
package com.bravonor.adsdk.Tools;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.bravonor.adsdk.Interface.AdStateListener;
import com.bravonor.adsdk.Interface.KjSplashAdListener;
import com.bravonor.adsdk.center.AdCenter;
import com.bravonor.adsdk.loader.SplashAdLoader;
import com.bravonor.adsdk.view.roundView;

/**
 * A splash ad in the container, loaded by SplashAdLoader, with a round skip button over it.
 */
public class KjSplashAd {

    public KjSplashAd(Activity activity, String posId, ViewGroup container, KjSplashAdListener listener) {
        new SplashAdLoader(activity, posId, AdCenter.getInstance(activity).appId, listener, container,
                new AdStateListener() {
                    @Override
                    public void error(String channel, String message, String appKey, String placementId, String extra, int adType) {
                        Log.i("KjSplashAd", "error " + placementId + ": " + message);
                    }

                    @Override
                    public void click(String channel, String placementId, String kind) {
                        Log.i("KjSplashAd", "click " + placementId);
                    }

                    @Override
                    public void show(String channel, String placementId, String kind) {
                        Log.i("KjSplashAd", "show " + placementId);
                    }
                }, new roundView(activity), 1);
    }
}
