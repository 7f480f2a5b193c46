/*
 * Turns a raw binder into an OpenIdService. A null binder gives null. A local object registered
 * under the descriptor that already implements this interface is returned as is. Anything else is
 * wrapped in a Proxy, which only keeps the binder and hands it back from asBinder and adds no
 * calls of its own.
 */
package app.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface OpenIdService extends IInterface {

    public static abstract class Stub extends Binder implements OpenIdService {

        public static OpenIdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface yields an object only when the binder lives in this process; for
            // a remote binder it gives null and control falls through to the Proxy.
            IInterface iInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (iInterface != null && iInterface instanceof OpenIdService) {
                return (OpenIdService) iInterface;
            }
            return new Proxy(binder);
        }

        public static class Proxy implements OpenIdService {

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
