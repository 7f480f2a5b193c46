/*
 * Holds the SDK's configuration in static fields. The caller assigns config, Config.prepare
 * derives uploadConfig from its upload URL, and getSettings opens the "sdk_settings" preferences
 * through config's context. Both fields stay null until set, so config must be assigned before
 * getSettings runs, and prepare must be called before uploadConfig is read.
 */
package app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's configuration, handed in by the caller, and its settings.
 */
public class SdkContext {

    public interface DeviceIdProvider {
        String getDeviceId();
    }

    public static class Config {
        public final Context context;
        public final String uploadUrl;
        public final DeviceIdProvider deviceIdProvider;

        public Config(Context context, String uploadUrl, DeviceIdProvider deviceIdProvider) {
            this.context = context;
            this.uploadUrl = uploadUrl;
            this.deviceIdProvider = deviceIdProvider;
        }

        /**
         * Sets up the upload configuration from this one, before a report reads it.
         */
        public void prepare() {
            // Writes the outer static field, so the Config prepared last sets the upload URL for
            // every reader.
            uploadConfig = new UploadConfig(uploadUrl);
        }
    }

    public static class UploadConfig {
        public final String uploadUrl;

        public UploadConfig(String uploadUrl) {
            this.uploadUrl = uploadUrl;
        }
    }

    public static class Settings {
        public final SharedPreferences prefs;

        public Settings(SharedPreferences prefs) {
            this.prefs = prefs;
        }
    }

    public static Config config;
    public static UploadConfig uploadConfig;

    public static Settings getSettings() {
        // Opens the preferences file on every call and wraps it in a new Settings.
        return new Settings(config.context.getSharedPreferences("sdk_settings", Context.MODE_PRIVATE));
    }
}
