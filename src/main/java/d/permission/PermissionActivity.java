/*
 * Base activity that turns runtime-permission results into callbacks. It splits the parallel
 * result arrays into granted and denied lists and reports each list. It signals "all granted" only
 * when nothing was denied. On denial it shows one dialog that offers to open the app's system
 * settings page through SettingsClickListener, with this activity as the host. The lifecycle
 * overrides only delegate to the superclass.
 */
package d.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.host.app.common.util.permission.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

public class PermissionActivity extends AppCompatActivity implements PermissionCallbacks {

    public interface PermissionListener{
    }

    public PermissionListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The helper is notified before any of the callbacks below run.
        PermissionHelper.onPermissionsResult(this);

        // Split the results into granted and denied permissions.
        final List<String> granted = new ArrayList<>();
        final List<String> denied = new ArrayList<>();
        // permissions and grantResults are parallel arrays, so index i in one matches index i in
        // the other. When a request is interrupted, both arrays arrive empty, and then no callback
        // fires.
        for (int i = 0, length = permissions.length; i < length; i++) {
            final String perm = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(perm);
            } else {
                denied.add(perm);
            }
        }

        // Granted is reported before denied. For example, with CAMERA granted and LOCATION denied,
        // onPermissionsGranted gets [CAMERA], onPermissionsDenied gets [LOCATION], and
        // onAllPermissionsGranted is skipped.
        if (!granted.isEmpty()) {
            onPermissionsGranted(requestCode, granted);
        }

        if (!denied.isEmpty()) {
            onPermissionsDenied(requestCode, denied);
        }

        // The non-empty check keeps an empty result from counting as all granted.
        if (!granted.isEmpty() && denied.isEmpty()) {
            onAllPermissionsGranted();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Show a dialog prompting the user to go to Settings.
        final String rationale = getString(PermissionResources.perm_tip);
        final int settingsBtn = PermissionResources.setting;
        final int cancel = PermissionResources.cancel;

        for (String perm : perms) {
            // Each permission's current state is checked again instead of trusting the list, so a
            // permission granted meanwhile does not raise the dialog.
            boolean hasPermission = PermissionHelper.hasPermission(this, perm);
            if (!hasPermission) {
                final Activity activity = PermissionHelper.getActivity(this);
                // With no activity available, no dialog is shown, but the loop still ends.
                if (activity != null) {
                    new AlertDialog.Builder(activity)
                            .setMessage(rationale)
                            .setPositiveButton(settingsBtn, new SettingsClickListener(activity, this))
                            .setNegativeButton(cancel, null /* click listener */)
                            .create()
                            .show();
                }
                // Stopping at the first missing permission means at most one dialog appears per
                // call.
                break;
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onAllPermissionsGranted() {
        if (listener != null){
            // The listener declares no callback to invoke.
        }
    }
}
