// Robolectric host (the device here): stands in for Google Play services' side of a GoogleApiClient (the
// client that GoogleApiClient.Builder.build() makes). On a device the client binds to Play services and its
// calls run there; this host has no Play services, so a client connects at once and answers the one call
// that the app makes through one: the sign-in API's sign-out. The account itself comes from the host's
// stand-in for Play services' sign-in screen (GoogleSignInStandIn), which keeps no sign-in to forget.
package host.gms;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.google.android.gms.common.api.internal.zabe")
public class ShadowGoogleApiClient {

    private boolean connected;

    @Implementation
    protected void connect() {
        connected = true;
    }

    @Implementation
    protected void disconnect() {
        connected = false;
    }

    @Implementation
    protected boolean isConnected() {
        return connected;
    }

    /** Play services runs the call: of the sign-in API the app calls sign-out, which succeeds. */
    @Implementation
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected BaseImplementation.ApiMethodImpl execute(BaseImplementation.ApiMethodImpl call) {
        if (!connected) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        if (call.getApi() != Auth.GOOGLE_SIGN_IN_API) {
            throw new UnsupportedOperationException("no stand-in for " + call.getApi().zad());
        }
        call.setResult(Status.RESULT_SUCCESS);
        return call;
    }
}
