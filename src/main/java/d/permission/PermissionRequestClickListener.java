/*
 * Dialog click handler that, on any button, asks PermissionHelper to request the stored
 * permissions for the target under the stored request code.
 */
package d.permission;

import android.content.DialogInterface;

import com.host.app.common.util.permission.PermissionHelper;

public final class PermissionRequestClickListener implements DialogInterface.OnClickListener {

    public final Object target;
    public final String[] permissions;
    public final int requestCode;

    /**
     * Here permissions come before requestCode, the reverse of PermissionRationaleClickListener's
     * constructor, so callers must keep the argument order straight.
     */
    public PermissionRequestClickListener(Object target, String[] permissions, int requestCode) {
        this.target = target;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionHelper.requestPermissions(target, permissions, requestCode);
    }
}
