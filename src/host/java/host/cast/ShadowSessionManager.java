// Robolectric host (the device here): the cast session manager of a device with no cast devices.
package host.cast;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SessionManager.class)
public class ShadowSessionManager {

    @Implementation
    protected CastSession getCurrentCastSession() {
        return null;
    }

    @Implementation
    protected <T extends com.google.android.gms.cast.framework.Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
    }

    @Implementation
    protected <T extends com.google.android.gms.cast.framework.Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
    }

    @Implementation
    protected void endCurrentSession(boolean stopCasting) {
    }
}
