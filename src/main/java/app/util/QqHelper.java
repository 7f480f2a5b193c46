/*
 * Checks whether QQ is installed by its package name, and opens a QQ chat with QQ_NUMBER through
 * the mqqwpa link scheme.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Opens a QQ chat with the app's support number for feedback.
 */
public class QqHelper {
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    // 你的客服QQ号
    public static final String QQ_NUMBER = "YOUR_QQ_NUMBER";

    public Context context;

    public QqHelper(Context context) {
        this.context = context;
    }

    public static boolean isQqInstalled(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, which becomes
            // false.
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void sendFeedback() {
        // startActivity throws ActivityNotFoundException when no app handles this link, which is
        // why isQqInstalled is there to check first.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + QQ_NUMBER));
        // NEW_TASK allows context to be something other than an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
