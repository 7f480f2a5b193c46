/*
 * Dialog click handler that reports its stored permissions as denied, with its stored request
 * code, to the target if the target implements PermissionCallbacks; for any other target the click
 * does nothing.
 */
package d.permission;

import android.content.DialogInterface;

import java.util.Arrays;

public final class PermissionRationaleClickListener implements DialogInterface.OnClickListener {

    public final Object target;
    public final int requestCode;
    public final String[] permissions;

    public PermissionRationaleClickListener(Object target, int requestCode, String[] permissions) {
        this.target = target;
        this.requestCode = requestCode;
        this.permissions = permissions;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Which button was pressed is ignored. Arrays.asList gives a fixed-size list backed by the
        // permissions array.
        if (target instanceof PermissionCallbacks) {
            ((PermissionCallbacks) target).onPermissionsDenied(requestCode, Arrays.asList(permissions));
        }
    }
}
