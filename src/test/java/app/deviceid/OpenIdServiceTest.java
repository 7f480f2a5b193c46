package app.deviceid;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenIdServiceTest {

    @Test
    public void remoteBinderIsWrappedAndLocalObjectReturned() {
        Binder remote = new Binder();
        assertSame(remote, OpenIdService.Stub.asInterface(remote).asBinder());
        assertSame(remote, OpenIdServiceCompat.Stub.asInterface(remote).asBinder());
        assertNull(OpenIdService.Stub.asInterface(null));

        Binder local = new Binder();
        OpenIdService service = new OpenIdService.Stub.Proxy(local);
        local.attachInterface(service, "com.heytap.openid.IOpenID");
        assertSame(service, OpenIdService.Stub.asInterface(local));
        Binder localCompat = new Binder();
        OpenIdServiceCompat compat = new OpenIdServiceCompat.Stub.Proxy(localCompat);
        localCompat.attachInterface(compat, "com.heytap.openid.IOpenID");
        assertSame(compat, OpenIdServiceCompat.Stub.asInterface(localCompat));
    }
}
