/*
 * With the network up, reads each kept report file, uploads its data to the URL stored with it,
 * and deletes the file once the upload succeeds. Failed uploads stay on disk for a later call. An
 * exception from reading, parsing or uploading leaves handle, and the remaining files wait for the
 * next call.
 */
package app.runtime;

import android.content.Context;

import app.download.ListPrefs;
import app.report.ApiResult;

import com.bytedance.tea.crash.upload.CrashUploader;

import org.json.JSONObject;

import java.io.File;
import java.util.Scanner;

/**
 * With the network up, sends the kept reports again and deletes those that are accepted.
 */
public class NetworkStateHandler {
    public Context context;

    public NetworkStateHandler(Context context) {
        this.context = context;
    }

    public void handle(boolean networkAvailable) throws Exception {
        if (!networkAvailable) {
            return;
        }
        // listFiles returns null when the folder cannot be listed.
        File[] reports = ListPrefs.getReportDir(context).listFiles();
        if (reports == null) {
            return;
        }
        for (File file : reports) {
            JSONObject report;
            try (Scanner scanner = new Scanner(file, "UTF-8")) {
                // The \A delimiter matches only at the start of input, so next() returns the whole
                // file as one token.
                report = new JSONObject(scanner.useDelimiter("\\A").next());
            }
            ApiResult result = CrashUploader.upload(report.getString("url"),
                    report.getJSONObject("data").toString(), report.getBoolean("json"));
            if (result.isSuccess()) {
                ListPrefs.deleteFile(file.getAbsolutePath());
            }
        }
    }
}
