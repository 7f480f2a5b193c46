/*
 * Converts a raw binder into an OpenIdServiceCompat under the same descriptor string. A null
 * binder gives null, and a same-process object implementing this interface is returned directly.
 * Anything else, including a local object of a different interface type, is wrapped in a Proxy
 * whose only behaviour is returning that binder.
 */
package app.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface OpenIdServiceCompat extends IInterface {

    public static abstract class Stub extends Binder implements OpenIdServiceCompat {

        public static OpenIdServiceCompat asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            // The instanceof check matters because another interface can be registered under the
            // same descriptor; such an object is wrapped rather than cast.
            if (iInterface != null && iInterface instanceof OpenIdServiceCompat) {
                return (OpenIdServiceCompat) iInterface;
            }
            return new Proxy(binder);
        }

        public static class Proxy implements OpenIdServiceCompat {

            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }

}
