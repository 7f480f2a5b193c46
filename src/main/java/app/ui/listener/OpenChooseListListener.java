/*
 * Opens ChooseListActivity for a result with request code 1, so its result returns to DaZiActivity
 * tagged with that code.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.example.baseapp.ChooseListActivity;
import com.example.baseapp.DaZiActivity;

// 点击选择按钮监听
public class OpenChooseListListener implements
        View.OnClickListener {
    public final DaZiActivity activity;

    public void onClick(View v) {
        Intent intent = new Intent(activity.context,
                ChooseListActivity.class);
        activity.startActivityForResult(intent, 1);
    }

    public OpenChooseListListener(DaZiActivity activity) {
        this.activity = activity;
    }
}
