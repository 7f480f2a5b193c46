/*
 * Closes the DaZiActivity when the view this listener is attached to is clicked.
 */
package app.ui.listener;

import android.view.View;

import com.example.baseapp.DaZiActivity;

// 退出按钮
public class FinishClickListener implements View.OnClickListener {
    public final DaZiActivity activity;

    public FinishClickListener(DaZiActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
