package com.example.baseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.widget.TextView;

import app.ad.jsbridge.AdWebView;
import app.ui.UserAgreementSpan;
import app.util.PrefsUtil;

import com.bravonor.adsdk.center.AdCenter;
import com.example.baseapp.universal.SplashAdActivity;
import com.example.baseapp.universal.UserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start: consent dialog, splash ad, then MainActivity. Run alone, it prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static void show(String line) {
        System.out.println("[start] " + line);
    }

    /** Lets the stand-in splash page show and close. */
    static void runSplash(SplashAdActivity splash) {
        shadowOf(Looper.getMainLooper()).idle();
        show("SplashAdActivity shows the splash ad: " + (splash.splashContainer.getChildCount() > 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdWebView.CLOSE_DELAY_MS));
    }

    @Test
    public void firstStartAsksConsentThenSplashLeadsToMain() {
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        AlertDialog dialog = splash.privacyDialog;
        assertTrue(dialog.isShowing());
        TextView message = (TextView) shadowOf(dialog).getView();
        show("SplashAdActivity shows the dialog 温馨提示: " + message.getText());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        show("不同意 -> toast: " + ShadowToast.getTextOfLatestToast());
        assertEquals("同意后以便继续使用软件", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        Spanned text = (Spanned) message.getText();
        UserAgreementSpan link = text.getSpans(0, text.length(), UserAgreementSpan.class)[0];
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        link.onClick(message);
        Intent policy = shadowOf(splash).getNextStartedActivity();
        show("《隐私政策》 -> " + policy.getComponent().getShortClassName());
        assertEquals(UserActivity.class.getName(), policy.getComponent().getClassName());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        show("同意并继续 -> consent stored: " + PrefsUtil.getBoolean(splash, "FristOpen", "isFristOpen"));
        assertTrue(PrefsUtil.getBoolean(splash, "FristOpen", "isFristOpen"));
        assertFalse(dialog.isShowing());
        runSplash(splash);
        assertTrue(splash.isFinishing());
        Intent main = shadowOf(splash).getNextStartedActivity();
        show("splash ad closed -> " + main.getComponent().getShortClassName());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        show("MainActivity shows the tab: " + mainActivity.currentTab.getClass().getSimpleName());
    }

    @Test
    public void laterStartSkipsTheDialog() {
        PrefsUtil.putBoolean(RuntimeEnvironment.getApplication(), "FristOpen", "isFristOpen", true);
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        assertNull(splash.privacyDialog);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.splashContainer.getChildCount() > 0);
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdWebView.CLOSE_DELAY_MS));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    public static class VivoIdProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"value"});
            cursor.addRow(new Object[]{"vivo-oaid-1"});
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

    @Test
    public void vivoIdReachesAdCenter() {
        ShadowBuild.setManufacturer("vivo");
        Robolectric.setupContentProvider(VivoIdProvider.class, "com.vivo.vms.IdProvider");
        PrefsUtil.putBoolean(RuntimeEnvironment.getApplication(), "FristOpen", "isFristOpen", true);
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        assertEquals("vivo-oaid-1", splash.oaid);
        assertEquals("vivo-oaid-1", AdCenter.getInstance(splash).oaid);
    }
}
