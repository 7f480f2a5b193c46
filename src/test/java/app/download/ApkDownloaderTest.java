/*
 * Runs ApkDownloader against a local HttpServer that serves a 3000-byte payload in four ways: with
 * a length, chunked, cut off after 1000 bytes, or not at all (a path with no context). The server
 * also records every monitor ping. Each test starts downloads on a resumed Robolectric activity,
 * then polls the main looper until the installer's intent appears. Checks cover the file in
 * downloadDir, the intent's type and content URI, the toasts and notifications, and the monitor
 * URLs with the click id filled in. Failed downloads must be gone from the static downloadingUrls
 * map and leave no notification.
 */
package app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApkDownloaderTest {
    /**
     * Filled in setUp with (byte) i, so bytes run 0 to 127, then -128 upward, repeating every 256.
     * A truncated or shifted file therefore fails the array comparison.
     */
    static final byte[] APK = new byte[3000];

    HttpServer server;
    String base;
    /**
     * Synchronized because server handler threads add to it while the test thread reads it.
     */
    final List<String> monitored = Collections.synchronizedList(new ArrayList<String>());
    Activity activity;

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < APK.length; i++) {
            APK[i] = (byte) i;
        }
        // Port 0 lets the system choose a free port, and base is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/", exchange -> {
            // Only paths under /files/named send a filename header. Other paths leave the
            // downloader to take the name from the URL, for example other.apk.
            if (exchange.getRequestURI().getPath().startsWith("/files/named")) {
                exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"demo.apk\"");
            }
            exchange.sendResponseHeaders(200, APK.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(APK);
            }
        });
        server.createContext("/chunked/", exchange -> {
            // A response length of 0 makes HttpServer send chunked encoding, so the client gets no
            // Content-Length.
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(APK);
            }
        });
        // The connection drops after 1000 bytes: with a length the stream just ends, chunked it
        // fails.
        server.createContext("/broken/", exchange -> {
            // The cut file is announced as 3000 bytes but gets only 1000. The chunked one sends 0,
            // that is, no length.
            exchange.sendResponseHeaders(200, exchange.getRequestURI().getPath().endsWith("chunked.apk") ? 0 : APK.length);
            exchange.getResponseBody().write(APK, 0, 1000);
            exchange.getResponseBody().flush();
            throw new IOException("connection lost");
        });
        server.createContext("/monitor/", exchange -> {
            monitored.add(exchange.getRequestURI().toString());
            // A length of -1 sends the 204 with no body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric puts the public Download folder outside the external storage folder, where
        // a device has it, so the test names the device's place.
        File downloads = new File(Environment.getExternalStorageDirectory(), "Download");
        downloads.mkdirs();
        // downloadDir is static, so it is set here before any downloader in the test reads it.
        ApkDownloader.downloadDir = downloads.getPath();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Waits for the download thread and its progress timer, then for the installer's intent. */
    Intent awaitInstaller() throws InterruptedException {
        // Polls up to 100 times at 100 ms, about 10 seconds. Each pass idles the main looper so
        // work posted from the download thread runs, and the method returns null if no activity
        // was started.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                return started;
            }
        }
        return null;
    }

    @Test
    public void downloadIsNamedWrittenMonitoredAndInstalled() throws Exception {
        // gdtclick_id "c42" is expected to replace both placeholder spellings in the monitor URLs,
        // as the two monitor checks below show.
        JSONObject options = new JSONObject()
                .put("gdtclick_id", "c42")
                .put("startdownloadmonitorUrls", new JSONArray().put(base + "/monitor/start?click=__CLICK_ID__"))
                .put("finishdownloadmonitorUrls", new JSONArray().put(base + "/monitor/finish?click=__gdt_click_id__"));
        String url = base + "/files/named";
        ApkDownloader downloader = new ApkDownloader(activity, options);
        downloader.downloadApk(url);
        // The toast names the file from the Content-Disposition header, not from the URL's last
        // segment "named".
        assertEquals("开始下载demo.apk", ShadowToast.getTextOfLatestToast());
        // A second start for a URL still being downloaded is refused with a toast naming that URL.
        downloader.downloadApk(url);
        assertEquals("已在下载" + url, ShadowToast.getTextOfLatestToast());
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(notifications).size() >= 1);

        Intent install = awaitInstaller();
        assertNotNull(install);
        File file = new File(ApkDownloader.downloadDir, "demo.apk");
        assertArrayEquals(APK, Files.readAllBytes(file.toPath()));
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets a content URI from the app's FileProvider, not a file path.
        assertTrue(install.getDataString().startsWith("content://com.ehgdjicgg.fileprovider/"));
        assertTrue(install.getDataString().endsWith("/demo.apk"));
        assertTrue(monitored.contains("/monitor/start?click=c42"));
        assertTrue(monitored.contains("/monitor/finish?click=c42"));

        // FileProvider keeps its roots for the process, so the unnamed download comes in the same test.
        new ApkDownloader(activity, new JSONObject()).downloadApk(base + "/files/plain/other.apk");
        install = awaitInstaller();
        assertNotNull(install);
        assertTrue(install.getDataString().endsWith("/other.apk"));
        assertArrayEquals(APK, Files.readAllBytes(new File(ApkDownloader.downloadDir, "other.apk").toPath()));

        // A chunked reply gives no length, and is downloaded all the same.
        new ApkDownloader(activity, new JSONObject()).downloadApk(base + "/chunked/third.apk");
        install = awaitInstaller();
        assertNotNull(install);
        assertArrayEquals(APK, Files.readAllBytes(new File(ApkDownloader.downloadDir, "third.apk").toPath()));
    }

    @Test
    public void failedDownloadsLeaveNoNotificationAndCanBeTriedAgain() throws Exception {
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        String missing = base + "/missing.apk";
        // With null options, /missing.apk reaches no server context and gets a 404. The URL must
        // not stay marked as downloading, and no notification may remain.
        new ApkDownloader(activity, null).downloadApk(missing);
        assertFalse(ApkDownloader.downloadingUrls.containsKey(missing));
        assertEquals(0, shadowOf(notifications).size());

        // A length-announced body that ends early and a chunked body that breaks off must both
        // count as failures: no installer, no map entry, no notification.
        for (String broken : new String[] {base + "/broken/cut.apk", base + "/broken/chunked.apk"}) {
            new ApkDownloader(activity, null).downloadApk(broken);
            assertNull(awaitInstaller());
            assertFalse(ApkDownloader.downloadingUrls.containsKey(broken));
            assertEquals(0, shadowOf(notifications).size());
        }
    }
}
