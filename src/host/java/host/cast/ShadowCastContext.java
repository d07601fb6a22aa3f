// Robolectric host (the device here): stands in for what Google Play services gives CastContext on a
// device. This host has no Play services and no cast devices: the context says so, with no session.
package host.cast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.SessionManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(CastContext.class)
public class ShadowCastContext {

    private static CastContext instance;
    private static SessionManager sessionManager;

    @Implementation
    protected static synchronized CastContext getSharedInstance(Context context) {
        if (instance == null) {
            instance = Shadow.newInstanceOf(CastContext.class);
            sessionManager = Shadow.newInstanceOf(SessionManager.class);
        }
        return instance;
    }

    @Implementation
    protected int getCastState() {
        return CastState.NO_DEVICES_AVAILABLE;
    }

    @Implementation
    protected SessionManager getSessionManager() {
        return sessionManager;
    }
}
