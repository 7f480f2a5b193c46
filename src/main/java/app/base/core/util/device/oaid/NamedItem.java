package app.base.core.util.device.oaid;

import android.os.Build;

/**
 * The device maker, and the OAID request for makers whose id service has no helper of its own.
 */
public class NamedItem {

    public interface OaidCallback {
        void setOaid(String oaid);
    }

    public OaidCallback callback;

    public NamedItem(OaidCallback callback) {
        this.callback = callback;
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getName() {
        return Build.MANUFACTURER;
    }

    /**
     * No maker's id service is bound here, so the callback gets an empty id.
     */
    public void requestOaid(OaidCallback callback) {
        callback.setOaid("");
    }

    public boolean isSupportedRom() {
        return Build.DISPLAY.toUpperCase().contains("FREEMEOS");
    }

    public boolean isSupportedModel() {
        return Build.MODEL.toUpperCase().contains("SSUI");
    }
}
