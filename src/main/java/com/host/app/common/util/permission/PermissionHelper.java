/*
 * Wraps runtime permission checks and requests for a host passed as an Object. Only an Activity
 * host can request or show a rationale; other hosts get false or no request. pendingHost records
 * the host whose request is waiting.
 */
package com.host.app.common.util.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission calls for a host activity.
 */
public class PermissionHelper {

    /**
     * The host whose request is waiting for its result, if any.
     */
    public static Object pendingHost;

    /**
     * Marks host as waiting; a later call replaces the earlier host.
     */
    public static void init(Object host) {
        pendingHost = host;
    }

    public static void onPermissionsResult(Object host) {
        // Clears only for the same host, so a result for an older host does not drop a newer
        // host's wait.
        if (pendingHost == host) {
            pendingHost = null;
        }
    }

    public static Activity getActivity(Object host) {
        return host instanceof Activity ? (Activity) host : null;
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean shouldShowRationale(Object host, String permission) {
        Activity activity = getActivity(host);
        // A host that is not an Activity gets false.
        return activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static void requestPermissions(Object host, String[] permissions, int requestCode) {
        Activity activity = getActivity(host);
        // A host that is not an Activity makes no request, so no result arrives for it.
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }
}
