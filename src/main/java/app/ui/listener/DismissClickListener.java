/*
 * Listener for the cancel button of a DaZiActivity dialog; it does nothing, so the click only
 * dismisses the dialog.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.example.baseapp.DaZiActivity;

//取消按钮
public class DismissClickListener implements DialogInterface.OnClickListener {
    public final DaZiActivity activity;

    public DismissClickListener(DaZiActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
