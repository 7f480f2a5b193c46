/*
 * Persists an ANR report as a JSON file in the report directory, then uploads the same JSON
 * straight away and deletes the file only when the upload returns a success result. Any exception
 * along the way is swallowed, so a report whose upload fails or throws stays on disk.
 */
package app.report;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import app.SdkContext;
import app.download.ListPrefs;

import com.bytedance.tea.crash.upload.CrashUploader;

import org.json.JSONObject;

public class AnrReporter {

    volatile public Context context;

    @SuppressLint("StaticFieldLeak")
    volatile public static AnrReporter instance;

    public void reportAnr(final JSONObject data) {
        if (data == null || data.length() <= 0) {
            return;
        }

        try {

            // The config is prepared before the upload url is read from uploadConfig.
            SdkContext.config.prepare();
            String uploadUrl = SdkContext.uploadConfig.uploadUrl;

            // The nanoTime suffix gives each report its own name, for example anr_123456789.npth.
            final String path = ListPrefs.writeReport(ListPrefs.getReportDir(context),
                    String.format("anr_%s.npth", String.valueOf(System.nanoTime())), uploadUrl,
                    data, true);

            // This field is added only after the file has been written, just before the upload.
            data.put("upload_scene", "direct");

            ApiResult result = CrashUploader.upload(uploadUrl, data.toString(), true);

            if (result.isSuccess()) {
                ListPrefs.deleteFile(path);
            }
        } catch (Throwable ignored) {
        }
    }

    public AnrReporter(@NonNull Context context) {
        this.context = context;
    }
}
