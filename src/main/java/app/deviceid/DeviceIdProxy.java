/*
 * Wraps a remote binder and asks it for an identifier string through one raw binder transaction.
 * The call writes the interface descriptor token, sends transaction code 5 and reads back a single
 * string.
 */
package app.deviceid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class DeviceIdProxy implements IInterface {

    public IBinder remote;

    public DeviceIdProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    /**
     * Returns null when anything in the exchange throws, including an exception rethrown by
     * readException. Both parcels are recycled on every path.
     */
    public String getDeviceId() {
        String value = null;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            //写入本地服务存根描述字符串
            data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
            remote.transact(5, data, reply, 0);
            // The reply begins with the remote exception header, so it must be consumed before
            // readString; otherwise the string would be read from the wrong offset.
            reply.readException();
            value = reply.readString();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            reply.recycle();
            data.recycle();
        }
        return value;
    }
}
