/*
 * Stand-in for GDT's ad SDK (com.qq.e.union), which is not served by any registry.
 */
package com.qq.e.comm.managers;

import java.util.HashMap;
import java.util.Map;

public class GDTADManager {

    /**
     * The SDK's settings manager: what it holds for a key, else the default.
     */
    public static class SM {
        public final Map<String, Object> settings = new HashMap<>();

        public int getInteger(String key, int defaultValue) {
            Object value = settings.get(key);
            return value instanceof Integer ? (Integer) value : defaultValue;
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
