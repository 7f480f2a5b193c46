/*
 * Binds the ZUI device id service, reads the id once through the binder, unbinds, and hands the id
 * to the callback. The result arrives later in onServiceConnected, so fetchOaid returns before any
 * id is known.
 */
package app.base.core.util.device.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.deviceid.DeviceIdProxy;

/**
 * Reads the OAID from the ZUI id service of Lenovo and Motorola devices.
 */
public class LenovoIdHelper {
    public Context context;

    public LenovoIdHelper(Context context) {
        this.context = context;
    }

    public void fetchOaid(final NamedItem.OaidCallback callback) {
        Intent intent = new Intent();
        intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
        context.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder binder) {
                String oaid = new DeviceIdProxy(binder).getDeviceId();
                // Unbinds inside the callback right after the single read, so the connection lasts
                // for one id.
                context.unbindService(this);
                // A null callback is allowed: the id is still read and the service unbound.
                if (callback != null) {
                    callback.setOaid(oaid);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
            }
        }, Context.BIND_AUTO_CREATE);
    }
}
