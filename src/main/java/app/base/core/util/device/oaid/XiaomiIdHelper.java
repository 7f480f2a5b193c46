package app.base.core.util.device.oaid;

import android.content.Context;

/**
 * Reads the OAID through the id provider that Xiaomi's system carries.
 */
public class XiaomiIdHelper {
    public Context context;

    public XiaomiIdHelper(Context context) {
        this.context = context;
    }

    /**
     * The OAID, or null where the system has no id provider.
     */
    public String getOaid() {
        try {
            Class<?> provider = Class.forName("com.android.id.impl.IdProviderImpl");
            Object instance = provider.newInstance();
            return (String) provider.getMethod("getOAID", Context.class).invoke(instance, context);
        } catch (Exception e) {
            return null;
        }
    }
}
