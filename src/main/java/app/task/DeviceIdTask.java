/*
 * Polls the device id provider until it returns a real id, reposting itself on the same handler
 * after retryDelay each time, then saves the id under device_id in the settings prefs.
 */
package app.task;

import android.os.Handler;
import android.text.TextUtils;

import app.SdkContext;
import app.download.ListPrefs;

/**
 * 获得 device id
 */

public class DeviceIdTask extends DelayedTask {

    @Override
    public void run() {
        String did = SdkContext.config.deviceIdProvider.getDeviceId();

        // An empty id or the literal "0" both count as not ready yet.
        if (TextUtils.isEmpty(did) || "0".equals(did)) {

            // did如果是null，则重新等待获得device id
            if (retryDelay > 0) {
                handler.postDelayed(this, retryDelay);
            } else {

                // With no retry delay the check is requeued immediately.
                handler.post(this);
            }

            ListPrefs.logInfo("[DeviceIdTask] did is null, continue check.");

            return;
        }

        // 获得了真正的did，写入本地
        SdkContext.getSettings().prefs.edit().putString("device_id", did).apply();

        ListPrefs.logInfo("[DeviceIdTask] did is " + did);
    }

    public DeviceIdTask(Handler handler, long startDelay, long retryDelay) {
        super(handler, startDelay, retryDelay);
    }
}
