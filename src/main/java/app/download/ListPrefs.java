/*
 * Stores string lists as JSON array text in the "list_prefs" preferences file and reads them back.
 * It also groups logging under one tag, short toasts, a plain HTTP read and the report files.
 * writeReport keeps each report as a JSON file in getReportDir, and deleteFile removes one by its
 * path.
 */
package app.download;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * String lists kept in SharedPreferences, and the log, toast, network and report-file helpers.
 */
public class ListPrefs {
    public static final String TAG = "ListPrefs";
    public static final String PREFS_NAME = "list_prefs";

    public static void putList(Context context, String key, List<String> list) {
        // The list is saved as one JSON array string, so a list of a and b is stored as the text
        // ["a","b"]; apply writes it in the background.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(key, new JSONArray(list).toString()).apply();
    }

    /**
     * The list stored under key, in its order, or null where none was stored.
     */
    public static List<String> getList(Context context, String key) {
        // The null default tells a missing key apart from an empty list, which is stored as [] and
        // read back as an empty list.
        String stored = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, null);
        if (stored == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(stored);
            ArrayList<String> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
            return list;
        } catch (JSONException e) {
            // Stored text that is not a JSON array is logged and then treated like a missing key.
            logError(e);
            return null;
        }
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logFormatted(String format, Object... args) {
        // String.format uses the default locale, so numbers follow the device's language settings.
        Log.i(TAG, String.format(format, args));
    }

    public static void logError(Throwable e) {
        Log.e(TAG, "error", e);
    }

    public static void logCrash(Throwable crash) {
        Log.e(TAG, "crash", crash);
    }

    public static void showToast(Activity activity, String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * GETs url and returns the response body; null on failure.
     */
    public static String requestUrl(String url, String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // An HTTP error status makes getInputStream throw, so that case also ends in the catch
            // and returns null.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int count;
                // read returns -1 at the end of the stream, which stops the loop.
                while ((count = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, count);
                }
                // The body is decoded as UTF-8 whatever charset the server declares.
                return bytes.toString("UTF-8");
            }
        } catch (IOException e) {
            logError(e);
            return null;
        } finally {
            if (connection != null) {
                // Runs after the return as well, so the connection is closed on success and on
                // failure.
                connection.disconnect();
            }
        }
    }

    public static File getReportDir(Context context) {
        File dir = new File(context.getFilesDir(), "reports");
        // mkdirs returns false when the folder already exists; the result is not needed, so
        // repeated calls are harmless.
        dir.mkdirs();
        return dir;
    }

    /**
     * Writes the report with the URL it goes to, so that it can be sent again later, and returns
     * the file's path.
     */
    public static String writeReport(File dir, String name, String url, JSONObject data, boolean json)
            throws IOException, JSONException {
        File file = new File(dir, name);
        // NetworkStateHandler reads back the keys url, data and json, so renaming any of them
        // breaks the resend.
        JSONObject report = new JSONObject().put("url", url).put("data", data).put("json", json);
        // A report with the same name in dir is overwritten.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(report.toString().getBytes(StandardCharsets.UTF_8));
        }
        return file.getAbsolutePath();
    }

    public static boolean deleteFile(String path) {
        // A null path gives false without touching the disk; the result is also false when the
        // file is missing or cannot be deleted.
        return path != null && new File(path).delete();
    }
}
