/*
 * Stand-in for the Bravonor ad SDK, which is not served by any registry: no ad server exists here.
 */
package com.bravonor.adsdk.Tools;

import android.app.Activity;

import com.bravonor.adsdk.Interface.RewardVideoADListener;

/**
 * A reward video: it loads at once, and showing it plays it to the end and grants the reward.
 */
public class KjRewardVideoAD {
    public RewardVideoADListener listener;

    public KjRewardVideoAD(Activity activity, String id, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void load() {
        listener.videoLoadSuccess();
    }

    public void show() {
        listener.videoADShow();
        listener.videoPlayComplete();
        listener.videoRewardVerify();
        listener.videoAdClose();
    }
}
