/*
 * Deletes one entry when the delete dialog is confirmed: the same index is removed from both
 * static name lists, both lists are saved under their keys, and the activity's list is refreshed.
 */
package app.ui.listener;

import android.content.DialogInterface;

import app.download.ListPrefs;
import com.example.baseapp.ChooseListActivity;

// 删除确认按钮
public class DeleteItemListener implements DialogInterface.OnClickListener {
    public final ChooseListActivity activity;
    public final int position;

    public void onClick(DialogInterface dialog, int which) {
        // Both lists must lose the same index so they stay aligned; position was fixed when the
        // dialog was built.
        ChooseListActivity.gameNameList.remove(position);
        ChooseListActivity.itemNameList.remove(position);
        ListPrefs.putList(activity.context, "gameNameArr",
                ChooseListActivity.gameNameList);
        ListPrefs.putList(activity.context, "itemNameArr",
                ChooseListActivity.itemNameList);
        activity.refreshList();
    }

    public DeleteItemListener(ChooseListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}
