/*
 * Exercises the saved-text list through three activities. addItemActivity stores a name and
 * content in the "gameNameArr" and "itemNameArr" lists through ListPrefs. ChooseListActivity shows
 * those entries, opens the editor or asks before deleting, and when a row is picked returns its
 * text as a result. DaZiActivity takes that text as its next line. In this list, a row's btnDelete
 * opens the editor and its btnCopy opens the delete prompt. The main looper is idled after dialog
 * clicks so their posted work runs.
 */
package com.example.baseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.download.ListPrefs;

import com.ehgdjicgg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ChooseListActivityTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Callers pass num 1000 to add an entry. The editor opened from row 1 instead receives num 1
     * and overwrites that entry, as the later list checks show.
     */
    static addItemActivity save(int num, String name, String content) {
        addItemActivity activity = Robolectric.buildActivity(addItemActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), addItemActivity.class).putExtra("num", num)).setup().get();
        activity.nameInput.setText(name);
        activity.contentInput.setText(content);
        activity.findViewById(R.id.save_button).performClick();
        return activity;
    }

    static View row(ChooseListActivity list, int position) {
        // Builds a fresh row view from the adapter, so clicks go through the listeners bound for
        // that position.
        return list.listView.getAdapter().getView(position, null, list.listView);
    }

    @Test
    public void textsAreAddedEditedAndDeleted() {
        // A valid save finishes the editor.
        assertTrue(save(1000, "甲", "第一段").isFinishing());
        save(1000, "乙", "第二段");
        ActivityController<ChooseListActivity> controller = Robolectric.buildActivity(ChooseListActivity.class).setup();
        ChooseListActivity list = controller.get();
        assertEquals(2, list.listView.getAdapter().getCount());
        // Row 1's date_text shows the second saved name.
        assertEquals("乙", ((TextView) row(list, 1).findViewById(R.id.date_text)).getText().toString());

        row(list, 1).findViewById(R.id.btnDelete).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        // The edit intent carries the row's position as num.
        assertEquals(1, edit.getIntExtra("num", -1));
        addItemActivity editor = Robolectric.buildActivity(addItemActivity.class, edit).setup().get();
        assertEquals("第二段", editor.contentInput.getText().toString());
        editor.nameInput.setText("丙");
        editor.contentInput.setText("第三段");
        editor.findViewById(R.id.save_button).performClick();
        assertEquals(Arrays.asList("甲", "丙"), ListPrefs.getList(list, "gameNameArr"));
        assertEquals(Arrays.asList("第一段", "第三段"), ListPrefs.getList(list, "itemNameArr"));
        // Pausing and resuming makes the list reread the stored lists, so row 1 now shows the
        // edited name.
        controller.pause().resume();
        assertEquals("丙", ((TextView) row(list, 1).findViewById(R.id.date_text)).getText().toString());

        row(list, 0).findViewById(R.id.btnCopy).performClick();
        assertEquals("是否删除该内容？", ((TextView) list.deleteDialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The positive button closes the prompt without deleting: both rows remain.
        list.deleteDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(2, list.listView.getAdapter().getCount());
        row(list, 0).findViewById(R.id.btnCopy).performClick();
        // In this prompt the negative button is labelled 确定, and it is the one that deletes.
        assertEquals("确定", list.deleteDialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        list.deleteDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Deleting row 0 removes its entry from both stored lists at the same index.
        assertEquals(Arrays.asList("丙"), ListPrefs.getList(list, "gameNameArr"));
        assertEquals(Arrays.asList("第三段"), ListPrefs.getList(list, "itemNameArr"));
        assertEquals(1, list.listView.getAdapter().getCount());
    }

    @Test
    public void emptyContentIsRefused() {
        // Content of a single space is refused like empty content. The editor stays open and no
        // list is created.
        addItemActivity activity = save(1000, "甲", " ");
        assertEquals("名称和内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
        assertNull(ListPrefs.getList(activity, "gameNameArr"));
    }

    @Test
    public void pickedTextIsTypedNext() {
        ListPrefs.putList(RuntimeEnvironment.getApplication(), "gameNameArr", Arrays.asList("甲", "乙"));
        ListPrefs.putList(RuntimeEnvironment.getApplication(), "itemNameArr", Arrays.asList("第一段文字", "第二段文字"));
        // Mode 2 with two stored texts puts the first text on the first line.
        DaZiActivity typing = Robolectric.buildActivity(DaZiActivity.class, new Intent().putExtra("mode", 2)).setup().get();
        assertEquals("第一段文字", typing.lines.get(0).get("tipText"));
        ((EditText) typing.listView.getChildAt(0).findViewById(R.id.content_text)).setText("第一");
        assertTrue(typing.started);

        typing.findViewById(R.id.choose_button).performClick();
        Intent open = shadowOf(typing).getNextStartedActivityForResult().intent;
        assertEquals(ChooseListActivity.class.getName(), open.getComponent().getClassName());
        ChooseListActivity list = Robolectric.buildActivity(ChooseListActivity.class, open).setup().get();
        // Picking row 1 finishes the list with a result. Once it is delivered, the typing screen
        // shows the second text and its session is reset.
        list.listView.performItemClick(row(list, 1), 1, 1);
        assertTrue(list.isFinishing());
        shadowOf(typing).receiveResult(open, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        idle();
        assertEquals("第二段文字", ((TextView) typing.listView.getChildAt(0).findViewById(R.id.tip_text)).getText().toString());
        assertTrue(!typing.started);
    }
}
