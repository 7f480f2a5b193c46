/*
 * Stand-in for the crash SDK's report upload, which is not served by any registry.
 */
package com.bytedance.tea.crash.upload;

import app.report.ApiResult;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class CrashUploader {

    /**
     * POSTs body to url, as JSON where json is set; code 0 when the server accepts it, else the
     * HTTP status or the error.
     */
    public static ApiResult upload(String url, String body, boolean json) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", json ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            return status / 100 == 2 ? new ApiResult(0) : new ApiResult(status, connection.getResponseMessage());
        } catch (Exception e) {
            return new ApiResult(-1, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
