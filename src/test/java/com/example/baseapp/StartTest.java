/*
 * Drives the app's start flow. SplashAdActivity's consent dialog comes first, then its splash ad,
 * then MainActivity; a stored "isFristOpen" flag skips the dialog on later starts. Several tests
 * preset that flag and set a device maker, then register a content provider or a bound binder
 * service for that maker's id. They check that the id reaches AdCenter. `show` prints each step,
 * so a single run reads as a trace.
 */
package com.example.baseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.text.Spanned;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ad.jsbridge.AdWebView;
import app.ui.UserAgreementSpan;
import app.util.PrefsUtil;

import com.bravonor.adsdk.center.AdCenter;
import com.example.baseapp.universal.SplashAdActivity;
import com.example.baseapp.universal.UserActivity;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start: consent dialog, splash ad, then MainActivity. Run alone, it prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Prefixes each traced step so these lines stand out in test output.
     */
    static void show(String line) {
        System.out.println("[start] " + line);
    }

    /** Lets the stand-in splash page show and close. */
    static void runSplash(SplashAdActivity splash) {
        // The first idle runs the ad callbacks posted with no delay. `idleFor` then moves the
        // looper's clock by `CLOSE_DELAY_MS`, so the delayed close runs and the splash moves on.
        shadowOf(Looper.getMainLooper()).idle();
        show("SplashAdActivity shows the splash ad: " + (splash.splashContainer.getChildCount() > 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdWebView.CLOSE_DELAY_MS));
    }

    @Test
    public void firstStartAsksConsentThenSplashLeadsToMain() {
        ActivityController<SplashAdActivity> start = Robolectric.buildActivity(SplashAdActivity.class).setup();
        SplashAdActivity splash = start.get();
        AlertDialog dialog = splash.privacyDialog;
        assertTrue(dialog.isShowing());
        // The shadow returns the custom view set on the dialog, which here is the message TextView
        // itself.
        TextView message = (TextView) shadowOf(dialog).getView();
        show("SplashAdActivity shows the dialog 温馨提示: " + message.getText());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        show("不同意 -> toast: " + ShadowToast.getTextOfLatestToast());
        assertEquals("同意后以便继续使用软件", ShadowToast.getTextOfLatestToast());
        // Refusing only shows the toast; the dialog stays up until consent is given.
        assertTrue(dialog.isShowing());

        Spanned text = (Spanned) message.getText();
        // Takes the first UserAgreementSpan in the message and checks that it covers exactly the
        // policy title.
        UserAgreementSpan link = text.getSpans(0, text.length(), UserAgreementSpan.class)[0];
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        // Calls the span's click directly, as a tap on the linked text would.
        link.onClick(message);
        Intent policy = shadowOf(splash).getNextStartedActivity();
        show("《隐私政策》 -> " + policy.getComponent().getShortClassName());
        assertEquals(UserActivity.class.getName(), policy.getComponent().getClassName());
        // After a trip to the policy page and back, the old dialog is gone and `privacyDialog`
        // names a new showing one. So the activity rebuilds the dialog on return.
        start.pause().stop().restart().start().resume();
        assertFalse(dialog.isShowing());
        dialog = splash.privacyDialog;
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Consent is stored as boolean "isFristOpen" in the "FristOpen" preferences, the same flag
        // the later tests preset.
        show("同意并继续 -> consent stored: " + PrefsUtil.getBoolean(splash, "FristOpen", "isFristOpen"));
        assertTrue(PrefsUtil.getBoolean(splash, "FristOpen", "isFristOpen"));
        assertFalse(dialog.isShowing());
        runSplash(splash);
        // Once the ad closes, the splash finishes and exactly one activity, MainActivity, has been
        // started; the null check below proves there is no second start.
        assertTrue(splash.isFinishing());
        Intent main = shadowOf(splash).getNextStartedActivity();
        show("splash ad closed -> " + main.getComponent().getShortClassName());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
        show("Umeng initialised: " + UMConfigure.getInitStatus());
        // Consent is also the point where UMConfigure reports itself initialised.
        assertTrue(UMConfigure.getInitStatus());
        // Starts MainActivity with the very intent the splash sent, so any extras it carries are
        // used.
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        show("MainActivity shows the tab: " + mainActivity.currentTab.getClass().getSimpleName());
    }

    @Test
    public void laterStartSkipsTheDialog() {
        // With the flag preset, no consent dialog is created and the ad starts at once.
        PrefsUtil.putBoolean(RuntimeEnvironment.getApplication(), "FristOpen", "isFristOpen", true);
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        assertNull(splash.privacyDialog);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.splashContainer.getChildCount() > 0);
        // The splash stays open until the close delay has passed.
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdWebView.CLOSE_DELAY_MS));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingSkipOnTheSplashAdReachesMain() {
        PrefsUtil.putBoolean(RuntimeEnvironment.getApplication(), "FristOpen", "isFristOpen", true);
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The skip label is the second child of the ad view inside `splashContainer`.
        TextView skip = (TextView) ((ViewGroup) splash.splashContainer.getChildAt(0)).getChildAt(1);
        assertEquals("跳过 5", skip.getText().toString());
        // Tapping skip starts MainActivity at once, without waiting for the close delay.
        skip.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** A maker's id provider, as Vivo and Meizu phones carry one. */
    public static class IdProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // One row, with code 0 and value "provider-oaid"; the test expects that value string
            // to reach AdCenter.
            MatrixCursor cursor = new MatrixCursor(new String[]{"code", "value"});
            cursor.addRow(new Object[]{0, "provider-oaid"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static SplashAdActivity startAs(String maker) {
        // The maker is set before the activity is built, so its startup sees it; the consent flag
        // is preset so no dialog stands in the way.
        ShadowBuild.setManufacturer(maker);
        PrefsUtil.putBoolean(RuntimeEnvironment.getApplication(), "FristOpen", "isFristOpen", true);
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @Test
    public void vivoAndMeizuIdsReachAdCenter() {
        // One provider class serves both maker authorities, and each maker should query its own.
        Robolectric.setupContentProvider(IdProvider.class, "com.vivo.vms.IdProvider");
        Robolectric.setupContentProvider(IdProvider.class, "com.meizu.flyme.openidsdk");
        for (String maker : new String[]{"vivo", "meizu"}) {
            // Clears the stored center so each maker's check starts fresh rather than reading the
            // previous loop's id.
            AdCenter.instance = null;
            // The maker string is the assertion message, so a failure names which maker broke.
            assertEquals(maker, "provider-oaid", AdCenter.getInstance(startAs(maker)).oaid);
        }
    }

    /** A maker's bound id service: it answers each call with an id that names the call's code. */
    static IBinder idService(String component) {
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Writes the no-exception header before the string, as a Parcel reply read with
                // readException expects. The id then ends with the transaction code, so
                // "service-oaid-5" shows the app called code 5.
                reply.writeNoException();
                reply.writeString("service-oaid-" + code);
                return true;
            }
        };
        // Robolectric hands this binder to any bindService call for that component.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                ComponentName.unflattenFromString(component), service);
        return service;
    }

    @Test
    public void lenovoAndMotorolaIdsReachAdCenterWhenTheServiceAnswers() {
        // Both makers bind the same service component, and both calls use transaction code 5.
        idService("com.zui.deviceidservice/.DeviceidService");
        for (String maker : new String[]{"lenovo", "motorola"}) {
            AdCenter.instance = null;
            assertEquals(maker, "service-oaid-5", AdCenter.getInstance(startAs(maker)).oaid);
        }
    }

    @Test
    public void samsungIdReachesAdCenterAndTheStartGoesOn() {
        idService("com.samsung.android.deviceidservice/.DeviceIdService");
        SplashAdActivity splash = startAs("samsung");
        // This service is called with transaction code 1.
        assertEquals("service-oaid-1", AdCenter.getInstance(splash).oaid);
        // The splash ad still shows after the id lookup, so the start flow is not held up by it.
        assertTrue(splash.splashContainer.getChildCount() > 0);
    }
}
