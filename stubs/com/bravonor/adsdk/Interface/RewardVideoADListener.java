/*
 * Stand-in for the Bravonor ad SDK, which is not served by any registry: no ad server exists here.
 */
package com.bravonor.adsdk.Interface;

public interface RewardVideoADListener {
    void videoLoadSuccess();

    void videoAdClose();

    void videoRewardVerify();

    void videoAdFailed(String s);

    void videoADShow();

    void videoADClick();

    void videoCached();

    void videoPlayComplete();
}
