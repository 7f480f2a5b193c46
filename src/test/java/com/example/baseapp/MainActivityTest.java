/*
 * Tests the main screen's three tabs, its banner, the phone-state permission flow and the practice
 * and record tabs. Each test builds MainActivity through Robolectric and then acts on real views
 * or fragments. Work that the activity queues on the main looper runs only when `idle()` drains
 * that looper, so most checks come after a click-and-idle. Records are seeded through ListPrefs
 * before the activity starts.
 */
package com.example.baseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.download.ListPrefs;
import app.quiz.MenuFragment;
import app.quiz.RecordFragment;

import com.ehgdjicgg.R;
import com.example.baseapp.universal.UserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs the activity through create, start and resume, so its tabs and views exist by the time
     * this returns.
     */
    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void idle() {
        // Runs every task queued on the main looper, such as committed fragment transactions and
        // posted dialog work; checks made before this would still see the old state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the view and then drains the looper, so callers can assert on the new state at once.
     */
    static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void tabsSwitchByShowingAndHiding() {
        MainActivity activity = start();
        // Only the first tab starts visible, and the other two are added but hidden.
        assertTrue(activity.tabs[0].isVisible());
        assertTrue(activity.tabs[1].isHidden() && activity.tabs[2].isHidden());
        // A tab click shows its fragment and hides the one shown before, so the previous tab
        // reports hidden rather than being removed.
        click(activity, R.id.tab_practice);
        assertTrue(activity.tabs[1].isVisible());
        assertTrue(activity.tabs[0].isHidden());
        click(activity, R.id.tab_record);
        assertTrue(activity.tabs[2].isVisible());
        assertTrue(activity.tabs[1].isHidden());
    }

    /**
     * Joins the simple class names of the visible fragments with single spaces, in
     * fragment-manager order, and trims the result. No visible page gives an empty string, and two
     * give "A B".
     */
    static String shownPages(MainActivity activity) {
        StringBuilder shown = new StringBuilder();
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page.isVisible()) {
                shown.append(page.getClass().getSimpleName()).append(' ');
            }
        }
        return shown.toString().trim();
    }

    @Test
    public void recreatedMainScreenKeepsItsThreeTabsOnce() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.tab_practice);
        // Recreating restores the fragments from saved state before the activity's own setup runs
        // again.
        main.recreate();
        idle();
        // Three fragments after recreation shows that setup reuses the restored tabs instead of
        // adding a second set, which would make six.
        assertEquals(3, main.get().getSupportFragmentManager().getFragments().size());
        // The practice tab chosen before recreation is still the only one shown.
        assertEquals("MenuFragment", shownPages(main.get()));
        click(main.get(), R.id.tab_record);
        // Clicking a tab after recreation still switches pages, so the tab array points at the
        // restored fragments.
        assertEquals("RecordFragment", shownPages(main.get()));
    }

    @Test
    public void mainScreenHoldsOneBannerAfterTripsAway() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        for (int trip = 0; trip < 3; trip++) {
            // Each trip stops and restarts the activity. The test repeats this three times so that
            // a banner added on every start would show up as extra children.
            main.pause().stop().restart().start().resume();
        }
        // One child after three trips means returning to the screen never stacks a second banner.
        assertEquals(1, main.get().getBannerContainer().getChildCount());
    }

    @Test
    public void deniedPhoneStateOpensTheSettingsDialog() {
        MainActivity activity = start();
        // Startup asks for phone state without any rationale, because none is set up here.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);

        // Feeds a denial straight to the result callback, as the system would after the user
        // refuses.
        activity.onRequestPermissionsResult(123, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = latestAlert();
        assertEquals("缺少必要权限，请在设置中开启后再使用。",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("设置", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Pops the next activity started for a result, which is the app-details settings screen
        // for this package.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(16061, settings.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:com.ehgdjicgg", settings.intent.getDataString());
    }

    /**
     * Returns the last showing AlertDialog in the shown-dialog list, or null if none is showing. A
     * newer dialog therefore wins over an older one that is still open.
     */
    static AlertDialog latestAlert() {
        AlertDialog alert = null;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                alert = (AlertDialog) dialog;
            }
        }
        return alert;
    }

    @Test
    public void rationaleComesFirstAndItsCancelIsADenial() {
        // With a rationale due, startup must explain before asking.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
        MainActivity activity = start();
        // No permission request has been made yet while the rationale is up.
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
        AlertDialog rationale = latestAlert();
        assertEquals("读取手机状态权限用于统计和广告，请允许。",
                ((TextView) rationale.findViewById(android.R.id.message)).getText().toString());
        // The negative button is handled like a denial and leads to the same settings dialog.
        rationale.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("缺少必要权限，请在设置中开启后再使用。",
                ((TextView) latestAlert().findViewById(android.R.id.message)).getText().toString());

        // A second activity gets its own rationale. It is the newest showing dialog, so
        // `latestAlert` picks it over the first activity's settings dialog.
        MainActivity again = start();
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Accepting the rationale sends the actual request, with the same request code 123.
        assertEquals(123, shadowOf(again).getLastRequestedPermission().requestCode);
    }

    @Test
    public void grantedPhoneStateAsksNothing() {
        // Granting the permission before startup means nothing is requested.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals(null, shadowOf(start()).getLastRequestedPermission());
    }

    @Test
    public void recordsAreListedAndDeletedFromAllThreeLists() {
        // The three lists run in parallel, so index 0 of each belongs to one record.
        ListPrefs.putList(RuntimeEnvironment.getApplication(), "shuduArr", Arrays.asList("30字/分", "40字/分"));
        ListPrefs.putList(RuntimeEnvironment.getApplication(), "zqlArr", Arrays.asList("90%", "100%"));
        ListPrefs.putList(RuntimeEnvironment.getApplication(), "timeArr", Arrays.asList("01.01 10:00:00", "01.02 10:00:00"));
        MainActivity activity = start();
        click(activity, R.id.tab_record);
        RecordFragment records = (RecordFragment) activity.tabs[2];
        ListView list = records.list;
        assertEquals(2, list.getAdapter().getCount());
        // A null convertView makes the adapter build a fresh row for position 0.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("30字/分", ((TextView) first.findViewById(R.id.rate_text)).getText().toString());
        assertEquals("01.01 10:00:00", ((TextView) first.findViewById(R.id.date_text)).getText().toString());

        // Deleting row 0 removes index 0 from all three stored lists, not just the shown one.
        first.findViewById(R.id.btnDelete).performClick();
        assertEquals(Arrays.asList("40字/分"), ListPrefs.getList(activity, "shuduArr"));
        assertEquals(Arrays.asList("100%"), ListPrefs.getList(activity, "zqlArr"));
        assertEquals(Arrays.asList("01.02 10:00:00"), ListPrefs.getList(activity, "timeArr"));
        // The adapter reflects the shortened lists right away, with no idle needed.
        assertEquals(1, list.getAdapter().getCount());

        records.rootView.findViewById(R.id.yinsi).performClick();
        assertEquals(UserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        records.rootView.findViewById(R.id.yijian).performClick();
        // No QQ package is installed in this test, so the feedback button only shows a toast.
        assertEquals("暂未安装QQ,无法联系", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void practiceTabStartsPracticeAddingRatingAndFeedback() {
        MainActivity activity = start();
        click(activity, R.id.tab_practice);
        MenuFragment menu = (MenuFragment) activity.tabs[1];
        menu.startLX.performClick();
        Intent practice = shadowOf(activity).getNextStartedActivity();
        assertEquals(DaZiActivity.class.getName(), practice.getComponent().getClassName());
        // The two practice buttons differ only in the mode extra: 2 for one and 3 for the other.
        assertEquals(2, practice.getIntExtra("mode", 0));
        menu.startXSLX.performClick();
        assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("mode", 0));
        menu.addNR.performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(addItemActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(1000, add.getIntExtra("num", 0));

        menu.pinjia.performClick();
        assertEquals("market://details?id=com.ehgdjicgg", shadowOf(activity).getNextStartedActivity().getDataString());
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // that nothing resolves. The rating button must catch this and show a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        menu.pinjia.performClick();
        assertEquals("您没有安装任何应用市场", ShadowToast.getTextOfLatestToast());
        // Turns checking off again so later starts in this test are only recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        menu.yijian.performClick();
        assertEquals("暂未安装QQ,无法联系", ShadowToast.getTextOfLatestToast());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Once the package is installed, the feedback button starts a chat intent instead of the
        // toast.
        shadowOf(activity.getPackageManager()).installPackage(qq);
        menu.yijian.performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(chat);
        assertTrue(chat.getDataString().startsWith("mqqwpa://im/chat?chat_type=wpa&uin="));
    }
}
