/*
 * Listener for the cancel button of the delete dialog; it does nothing, since an AlertDialog
 * button click dismisses the dialog by itself.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.example.baseapp.ChooseListActivity;

// 取消删除按钮
public class CancelDialogListener implements DialogInterface.OnClickListener {
    public final ChooseListActivity activity;

    public CancelDialogListener(ChooseListActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
