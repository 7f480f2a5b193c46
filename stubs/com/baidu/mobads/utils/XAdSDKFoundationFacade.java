/*
 * Stand-in for Baidu's ad SDK, which is not served by any registry.
 */
package com.baidu.mobads.utils;

import android.util.Log;

public class XAdSDKFoundationFacade {

    public static class AdLogger {
        public void d(Throwable e) {
            Log.d("XAdSDK", "exception", e);
        }
    }

    public static final XAdSDKFoundationFacade INSTANCE = new XAdSDKFoundationFacade();

    public final AdLogger adLogger = new AdLogger();

    public static XAdSDKFoundationFacade getInstance() {
        return INSTANCE;
    }

    public AdLogger getAdLogger() {
        return adLogger;
    }
}
