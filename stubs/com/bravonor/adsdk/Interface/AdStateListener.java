/*
 * Stand-in for the Bravonor ad SDK, which is not served by any registry: no ad server exists here.
 */
package com.bravonor.adsdk.Interface;

public interface AdStateListener {
    void error(String channel, String message, String appKey, String placementId, String extra, int adType);

    void click(String channel, String placementId, String kind);

    void show(String channel, String placementId, String kind);
}
