/*
 * Checks asInterface on both OpenIdService.Stub and OpenIdServiceCompat.Stub. A plain Binder with
 * no local interface should be wrapped so that asBinder gives it back. A null binder should give
 * null. A stub that attached itself under "com.heytap.openid.IOpenID" should come back unchanged.
 */
package app.deviceid;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenIdServiceTest {

    @Test
    public void remoteBinderIsWrappedAndSameProcessStubReturned() {
        Binder remote = new Binder();
        // A bare Binder has no local interface, so asInterface has to wrap it, and the wrapper's
        // asBinder is expected to return the same object.
        assertSame(remote, OpenIdService.Stub.asInterface(remote).asBinder());
        assertSame(remote, OpenIdServiceCompat.Stub.asInterface(remote).asBinder());
        assertNull(OpenIdService.Stub.asInterface(null));

        OpenIdService.Stub local = new OpenIdService.Stub() {
            @Override
            public IBinder asBinder() {
                return this;
            }
        };
        // Binder.queryLocalInterface returns the object attached under a matching descriptor, and
        // that is what lets asInterface return the stub itself instead of a wrapper.
        local.attachInterface(local, "com.heytap.openid.IOpenID");
        assertSame(local, OpenIdService.Stub.asInterface(local));
        OpenIdServiceCompat.Stub localCompat = new OpenIdServiceCompat.Stub() {
            @Override
            public IBinder asBinder() {
                return this;
            }
        };
        localCompat.attachInterface(localCompat, "com.heytap.openid.IOpenID");
        assertSame(localCompat, OpenIdServiceCompat.Stub.asInterface(localCompat));
    }
}
