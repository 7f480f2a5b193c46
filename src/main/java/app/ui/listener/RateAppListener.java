package app.ui.listener;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.util.PrefsUtil;
import app.util2.StringUtils;
import com.example.baseapp.DaZiActivity;

// 评论按钮
public class RateAppListener implements DialogInterface.OnClickListener {
    public final DaZiActivity activity;

    public RateAppListener(DaZiActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.parse(StringUtils.newBuilder(
                "market://details?id=")
                .append(activity.context.getPackageName())
                .toString());// 应用市场地址+包名

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);//action就是类似打开的动作，而data就是对应的数据
        // NEW_TASK starts the store screen in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ee) {
            Toast.makeText(activity, "您没有安装任何应用市场",
                    Toast.LENGTH_SHORT).show();
        }
        // The flag is set even when no store was found.
        PrefsUtil.putBoolean(activity.context,
                "FristUserPinLun", "isPinLun", true);
    }
}
