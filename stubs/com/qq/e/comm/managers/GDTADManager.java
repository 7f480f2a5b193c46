/*
 * Stand-in for GDT's ad SDK (com.qq.e.union), which is not served by any registry.
 */
package com.qq.e.comm.managers;

public class GDTADManager {

    /**
     * The SDK's settings manager; with no ad server it holds no settings, so it answers the default.
     */
    public static class SM {

        public int getInteger(String key, int defaultValue) {
            return defaultValue;
        }
    }

    public static final GDTADManager INSTANCE = new GDTADManager();

    public final SM sm = new SM();

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public SM getSM() {
        return sm;
    }
}
