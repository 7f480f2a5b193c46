/*
 * Opens the system details-settings page for the activity's own package when a dialog button is
 * clicked. The activity supplies only the package name. The host launches the page, so the result
 * returns to the host's onActivityResult with request code 16061.
 */
package d.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final Object host;

    public SettingsClickListener(Activity activity, Object host) {
        this.activity = activity;
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a package-scheme URI from the package name, for example
        // "package:com.example.app".
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);

        // Host types are tried in order: Activity, support Fragment, then platform Fragment. Any
        // other host leaves the click with no effect.
        if (host instanceof Activity) {
            ((Activity) host).startActivityForResult(intent, 16061);
        } else if (host instanceof Fragment) {
            ((Fragment) host).startActivityForResult(intent, 16061);
        } else if (host instanceof android.app.Fragment) {
            ((android.app.Fragment) host).startActivityForResult(intent, 16061);
        }
    }
}
