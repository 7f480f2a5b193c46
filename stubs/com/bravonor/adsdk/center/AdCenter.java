/*
 * Stand-in for the Bravonor ad SDK, which is not served by any registry: no ad server exists here.
 */
package com.bravonor.adsdk.center;

import android.content.Context;

/**
 * Keeps the app id and the device's OAID that the ads are asked with.
 */
public class AdCenter {
    public static AdCenter instance;

    public String appId = "";
    public String oaid = "";

    public static synchronized AdCenter getInstance(Context context) {
        if (instance == null) {
            instance = new AdCenter();
        }
        return instance;
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void setAppID(Context context, String appId) {
        this.appId = appId;
    }

    public void setOaid(boolean limitTracking, String oaid) {
        this.oaid = oaid;
    }
}
