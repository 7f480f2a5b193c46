/*
 * End-to-end tests of DaZiActivity, opened from MainActivity's tabs in practice (mode 2),
 * one-minute practice (mode 3) and challenge (mode 1). Stored texts are written through ListPrefs
 * before the screen opens. Helpers type into row inputs, move the main looper's clock forward, and
 * fire chronometer ticks by hand. The checks cover speed in 字/分, accuracy, the result dialog,
 * saved speeds and times, the star rank, the daily challenge limit with its video offer, and the
 * rating prompt.
 */
package com.example.baseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.download.ListPrefs;
import app.quiz.ChallengeFragment;
import app.quiz.RecordFragment;
import app.util.PrefsUtil;

import com.ehgdjicgg.R;
import com.example.baseapp.universal.UserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaZiActivityTest {
    /**
     * With LINE1 + LINE2 the screen makes two rows, the first being LINE1, so the first row holds
     * 15 characters and the second 5.
     */
    static final String LINE1 = "一二三四五六七八九十一二三四五";
    static final String LINE2 = "上山打老虎";

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the main looper's clock forward and runs everything due by then, which is how elapsed
     * typing time is made.
     */
    static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Types into a row: the one on screen where it is laid out, else the adapter's row view. */
    static void type(DaZiActivity activity, int row, String text) {
        // A row not yet laid out is built by the adapter, so text typed into it still reaches that
        // row's watcher.
        View view = row < activity.listView.getChildCount() ? activity.listView.getChildAt(row)
                : activity.adapter.getView(row, null, activity.listView);
        ((EditText) view.findViewById(R.id.content_text)).setText(text);
        idle();
    }

    /**
     * Robolectric keeps activity windows hidden, so a Chronometer does not tick by itself: this
     * brings its text to the clock's time and ticks it.
     */
    static void tick(DaZiActivity activity) {
        activity.chronometer.setBase(activity.chronometer.getBase());
        // Calling the listener directly lets the activity's per-tick checks, such as the
        // one-minute end, run at the time just set.
        activity.chronometer.getOnChronometerTickListener().onChronometerTick(activity.chronometer);
    }

    static int perMinute(DaZiActivity activity) {
        String speed = activity.speedText.getText().toString();
        assertTrue(speed.endsWith("字/分"));
        // For example, "90字/分" drops its three-character unit and parses to 90.
        return Integer.parseInt(speed.substring(0, speed.length() - 3));
    }

    /**
     * Idles after the tab click so its fragment is shown before the start button is clicked, then
     * builds the screen from the intent that button started.
     */
    static DaZiActivity open(ActivityController<MainActivity> main, int tab, int button) {
        main.get().findViewById(tab).performClick();
        idle();
        main.get().findViewById(button).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        return Robolectric.buildActivity(DaZiActivity.class, intent).setup().get();
    }

    static ActivityController<MainActivity> mainWithText(String text) {
        // Granted before MainActivity is set up, so it starts with the permission in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // A null text leaves both lists unset, and a challenge then falls back to its own text of
        // at least 100 characters.
        if (text != null) {
            ListPrefs.putList(main.get(), "gameNameArr", Arrays.asList("短文"));
            ListPrefs.putList(main.get(), "itemNameArr", Arrays.asList(text));
        }
        return main;
    }

    @Test
    public void practiceWithOneWrongCharacterIsSavedToTheRecords() {
        ActivityController<MainActivity> main = mainWithText(LINE1 + LINE2);
        DaZiActivity activity = open(main, R.id.tab_practice, R.id.startLX);
        assertEquals(2, activity.mode);
        assertEquals(2, activity.adapter.getCount());
        assertEquals(LINE1, ((TextView) activity.listView.getChildAt(0).findViewById(R.id.tip_text)).getText().toString());
        assertFalse(activity.started);

        // The first character typed starts the session.
        type(activity, 0, "一");
        assertTrue(activity.started);
        wait(10);
        type(activity, 0, "一二三四五六七八九十一二三四六");
        // Worked example: 15 characters in 10 seconds is 90 per minute, with a delta of 2. With 14
        // of 15 right, accuracy shows 93%.
        assertEquals(90, perMinute(activity), 2);
        assertEquals("93%", activity.accuracyText.getText().toString());
        // A finished line moves the focus to the next row, and the dialog waits until every row is
        // typed.
        assertTrue(activity.listView.getChildAt(1).findViewById(R.id.content_text).isFocused());
        assertNull(activity.resultDialog);
        wait(5);
        // After 15 seconds in all, 20 characters give 80 per minute, and 19 of 20 right gives 95%.
        type(activity, 1, LINE2);

        assertTrue(activity.resultDialog.isShowing());
        String result = ((TextView) activity.resultDialog.findViewById(R.id.jieguo)).getText().toString();
        String speed = activity.speedText.getText().toString();
        assertEquals("速度：" + activity.speedText.getText() + "\n正确率：95%", result);
        assertEquals(80, perMinute(activity), 2);
        // Saving stores the shown speed text in "shuduArr", ends the session and clears the speed
        // display.
        activity.resultDialog.findViewById(R.id.pt_delect).performClick();
        assertEquals("当前数据已保存", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(speed), ListPrefs.getList(activity, "shuduArr"));
        assertFalse(activity.started);
        assertEquals("", activity.speedText.getText().toString());

        main.get().findViewById(R.id.tab_record).performClick();
        idle();
        // Tab index 2 is the record list, and its first row shows the accuracy just saved.
        RecordFragment records = (RecordFragment) main.get().tabs[2];
        View row = records.list.getAdapter().getView(0, null, records.list);
        assertEquals("95%", ((TextView) row.findViewById(R.id.zql_text)).getText().toString());
    }

    static int watchers(EditText input) {
        // Counts the text watchers through TextView's private listener list, which has no public
        // getter.
        return ((List<?>) ReflectionHelpers.getField(input, "mListeners")).size();
    }

    @Test
    public void aRowViewBoundToAFinishedLineKeepsOneWatcherAndTheFocus() {
        // Three rows, two of them LINE1. After both are typed, the focus index is 2.
        DaZiActivity activity = open(mainWithText(LINE1 + LINE1 + LINE2), R.id.tab_practice, R.id.startLX);
        type(activity, 0, LINE1);
        type(activity, 1, LINE1);
        assertEquals(2, activity.adapter.focusIndex);
        View recycled = activity.listView.getChildAt(2);
        EditText input = recycled.findViewById(R.id.content_text);
        int before = watchers(input);
        // Rebinding the focused row's view to a finished line must not add a watcher, must show
        // that line's typed text and must leave the focus index where it was.
        activity.adapter.getView(0, recycled, activity.listView);
        assertEquals(before, watchers(input));
        assertEquals(LINE1, input.getText().toString());
        assertEquals(2, activity.adapter.focusIndex);
    }

    @Test
    public void oneMinutePracticeEndsAtOneMinuteAndSavesNoData() {
        // The startXSLX button opens mode 3, which ends at one minute.
        DaZiActivity activity = open(mainWithText(LINE1 + LINE2), R.id.tab_practice, R.id.startXSLX);
        assertEquals(3, activity.mode);
        type(activity, 0, "一");
        wait(59);
        tick(activity);
        assertEquals("00:59", activity.chronometer.getText().toString());
        assertNull(activity.resultDialog);
        wait(1);
        tick(activity);
        assertEquals("01:00", activity.chronometer.getText().toString());
        assertTrue(activity.resultDialog.isShowing());
        activity.resultDialog.findViewById(R.id.pt_delect).performClick();
        // A session ended by the clock saves nothing: the toast says there is no data and
        // "shuduArr" is never created.
        assertEquals("当前无数据", ShadowToast.getTextOfLatestToast());
        assertNull(ListPrefs.getList(activity, "shuduArr"));
    }

    @Test
    public void practiceDoesNotStopAtOneMinute() {
        // The startLX button opens mode 2, which keeps running past one minute with no dialog.
        DaZiActivity activity = open(mainWithText(LINE1 + LINE2), R.id.tab_practice, R.id.startLX);
        type(activity, 0, "一");
        wait(60);
        tick(activity);
        assertEquals("01:00", activity.chronometer.getText().toString());
        assertNull(activity.resultDialog);
        assertTrue(activity.started);
    }

    /**
     * Types each row's own tip text exactly, so every session finished this way is fully correct.
     */
    static void typeThrough(DaZiActivity activity) {
        for (int row = 0; row < activity.lines.size(); row++) {
            type(activity, row, (String) activity.lines.get(row).get("tipText"));
        }
        assertTrue(activity.resultDialog.isShowing());
    }

    @Test
    public void finishedChallengeAddsOneStar() {
        ActivityController<MainActivity> main = mainWithText(null);
        ChallengeFragment challenge = (ChallengeFragment) main.get().tabs[0];
        assertEquals("青铜1星", challenge.dwText.getText().toString());
        DaZiActivity activity = open(main, R.id.tab_challenge, R.id.startTZ);
        assertEquals(1, activity.mode);
        assertTrue(activity.content.length() >= 100);
        typeThrough(activity);
        // A finished challenge raises the stored "dw" value from 0 to 1. After pt_cancal, a second
        // run in the same screen leaves it at 1.
        assertEquals(1, PrefsUtil.getInt(activity, "dw", "dw"));
        activity.resultDialog.findViewById(R.id.pt_cancal).performClick();
        typeThrough(activity);
        assertEquals(1, PrefsUtil.getInt(activity, "dw", "dw"));
        activity.resultDialog.findViewById(R.id.end).performClick();
        assertTrue(activity.isFinishing());
        main.pause().resume();
        // A "dw" of 1 shows as 青铜2星 and the starting 0 as 青铜1星.
        assertEquals("青铜2星", challenge.dwText.getText().toString());

        challenge.yinsi.performClick();
        assertEquals(UserActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void challengeNeedsALongText() {
        ActivityController<MainActivity> main = mainWithText(LINE1 + LINE2);
        // The start button is clicked without opening the challenge tab, and a 20-character text
        // is refused with no screen started.
        main.get().findViewById(R.id.startTZ).performClick();
        assertEquals("请先在内容列表里添加百字以上内容以供挑战", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void challengeRefusesAPickedTextUnderAHundredCharacters() {
        DaZiActivity activity = open(mainWithText(null), R.id.tab_challenge, R.id.startTZ);
        String first = activity.content;
        activity.findViewById(R.id.choose_button).performClick();
        Intent choose = shadowOf(activity).getNextStartedActivity();
        String longer = activity.getString(R.string.bcy);
        // A picked 5-character text is refused and the current content kept. The longer string
        // resource is then accepted.
        shadowOf(activity).receiveResult(choose, DaZiActivity.RESULT_OK, new Intent().putExtra("content", LINE2));
        assertEquals("挑战内容需百字以上", ShadowToast.getTextOfLatestToast());
        assertEquals(first, activity.content);
        shadowOf(activity).receiveResult(choose, DaZiActivity.RESULT_OK, new Intent().putExtra("content", longer));
        assertEquals(longer, activity.content);
    }

    @Test
    public void thirdChallengeOfTheDayOffersTheVideo() {
        ActivityController<MainActivity> main = mainWithText(null);
        ChallengeFragment challenge = (ChallengeFragment) main.get().tabs[0];
        // Two challenges start on a given day, and the third shows the video offer instead.
        for (int i = 0; i < 2; i++) {
            challenge.startTZ.performClick();
            assertEquals(1, shadowOf(main.get()).getNextStartedActivity().getIntExtra("mode", 0));
        }
        challenge.startTZ.performClick();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        assertTrue(challenge.alertDialog.isShowing());
        // Accepting the offer grants exactly one more challenge. The start after it is refused
        // again.
        challenge.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("挑战次数增加，可继续挑战", ShadowToast.getTextOfLatestToast());
        challenge.startTZ.performClick();
        assertEquals(1, shadowOf(main.get()).getNextStartedActivity().getIntExtra("mode", 0));
        challenge.startTZ.performClick();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void ratingPromptComesAfterSomeSaveUntilRated() {
        DaZiActivity activity = open(mainWithText(LINE2), R.id.tab_practice, R.id.startLX);
        int saves = 0;
        // Short-circuit evaluation skips the increment once the prompt exists, so saves equals the
        // number of saves made. If 60 saves pass with no prompt, the next line fails.
        while (activity.rateDialog == null && saves++ < 60) {
            type(activity, 0, LINE2);
            activity.resultDialog.findViewById(R.id.pt_delect).performClick();
            idle();
        }
        assertTrue(activity.rateDialog.isShowing());
        activity.rateDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button opens the app's store page and records that it was rated.
        assertEquals("market://details?id=com.ehgdjicgg", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(PrefsUtil.getBoolean(activity, "FristUserPinLun", "isPinLun"));
        // Cleared so that any new prompt created in the next 30 saves would show here. After
        // rating, none is expected.
        activity.rateDialog = null;
        for (int i = 0; i < 30; i++) {
            type(activity, 0, LINE2);
            activity.resultDialog.findViewById(R.id.pt_delect).performClick();
            idle();
        }
        assertNull(activity.rateDialog);
        // Every save adds one entry to "timeArr", whether or not a prompt came.
        assertEquals(saves + 30, ListPrefs.getList(activity, "timeArr").size());
    }
}
