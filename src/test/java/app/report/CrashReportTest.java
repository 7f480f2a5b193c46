/*
 * Runs AnrReporter and StartupTask against a local HttpServer at /report, with the reply status
 * set by the test. Each test replaces SdkContext.config with the server URL and a device id
 * provider. An accepted report must be sent with upload_scene "direct" and leave no file. An empty
 * report must not be sent. A refused report must be kept as a file and resent by StartupTask only
 * once a network is active. StartupTask must keep polling the provider until it gets a usable
 * device id.
 */
package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import app.SdkContext;
import app.download.ListPrefs;
import app.runtime.HandlerProvider;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    Application app;
    HttpServer server;
    /**
     * Volatile because the server thread reads it while the test thread changes it between calls.
     */
    volatile int status = 200;
    /**
     * Request bodies in arrival order, so the second upload in a test is at index 1.
     */
    final List<String> received = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/report", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                received.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            // A length of -1 sends the status with no body, so the reporter sees only the code.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    void configure(SdkContext.DeviceIdProvider provider) {
        // Config is static, so each test sets it before any reporter or task runs.
        SdkContext.config = new SdkContext.Config(app,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/report", provider);
    }

    int keptReports() {
        // Reports the uploader kept for later are files in this directory, so the count shows what
        // is still waiting.
        return ListPrefs.getReportDir(app).listFiles().length;
    }

    @Test
    public void acceptedReportLeavesNoFile() throws Exception {
        configure(null);
        new AnrReporter(app).reportAnr(new JSONObject().put("anr", "main thread blocked"));
        // Checked right after the call with no waiting, so the upload is expected to finish before
        // reportAnr returns.
        assertEquals(1, received.size());
        JSONObject sent = new JSONObject(received.get(0));
        assertEquals("main thread blocked", sent.getString("anr"));
        assertEquals("direct", sent.getString("upload_scene"));
        assertEquals(0, keptReports());

        // An empty JSON object is neither sent nor stored.
        new AnrReporter(app).reportAnr(new JSONObject());
        assertEquals(1, received.size());
        assertEquals(0, keptReports());
    }

    @Test
    public void refusedReportIsKeptUntilTheNetworkIsBack() throws Exception {
        configure(() -> "abc");
        // A 500 reply is treated as refused, and the report is kept as one file.
        status = 500;
        new AnrReporter(app).reportAnr(new JSONObject().put("anr", "late"));
        assertEquals(1, keptReports());

        status = 200;
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo up = connectivity.getActiveNetworkInfo();
        // With no active network, StartupTask must not upload, so the kept file stays and only the
        // first attempt has reached the server.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        new StartupTask(app).run();
        assertEquals(1, received.size());
        assertEquals(1, keptReports());

        shadowOf(connectivity).setActiveNetworkInfo(up);
        // With the network back, the kept report is resent and its file removed.
        new StartupTask(app).run();
        assertEquals(2, received.size());
        assertEquals("late", new JSONObject(received.get(1)).getString("anr"));
        assertEquals(0, keptReports());
    }

    @Test
    public void deviceIdIsPolledUntilARealOne() {
        // Traced: the first idle takes "" and stores nothing, the next 15 s takes "0" and stores
        // nothing, and the next 15 s takes "abc" and stores it. The assertions thus expect one
        // attempt per 15-second window.
        Iterator<String> ids = Arrays.asList("", "0", "abc").iterator();
        configure(ids::next);
        new StartupTask(app).run();
        Looper tasks = HandlerProvider.getHandler().getLooper();
        shadowOf(tasks).idle();
        assertEquals(null, SdkContext.getSettings().prefs.getString("device_id", null));
        shadowOf(tasks).idleFor(Duration.ofSeconds(15));
        assertEquals(null, SdkContext.getSettings().prefs.getString("device_id", null));
        shadowOf(tasks).idleFor(Duration.ofSeconds(15));
        assertEquals("abc", SdkContext.getSettings().prefs.getString("device_id", null));
        // All three ids were taken, and the polling stopped on "abc" without asking again.
        assertTrue(!ids.hasNext());
    }
}
