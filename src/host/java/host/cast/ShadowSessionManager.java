// Robolectric host (the device here): the cast session manager that Google Play services gives a device.
// Choosing the cast device on the media router starts a cast session; unselecting it (the app's or the
// cast dialog's disconnect) ends it. Listeners hear the session start and end as on a device.
package host.cast;

import android.content.Context;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds at most one cast session at a time; it starts and ends only through the router callback
 * that sessionsFromRoutes returns, which ShadowCastContext registers on the media router.
 */
@Implements(SessionManager.class)
public class ShadowSessionManager {

    /**
     * Only listeners registered for CastSession are kept; addSessionManagerListener drops any
     * other type.
     */
    private final List<SessionManagerListener<CastSession>> listeners = new ArrayList<>();
    private HostCastSession session;
    private Context context;
    /**
     * Sessions started so far, so each id differs: the first is "host-session-1", the next
     * "host-session-2".
     */
    private int sessions;

    /**
     * Keeps the context for endCurrentSession, which can only find a session to end after this
     * callback has started one.
     */
    MediaRouter.Callback sessionsFromRoutes(Context context, MediaRouteSelector selector, CastOptions options) {
        this.context = context;
        return new MediaRouter.Callback() {
            @Override
            public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route, int reason) {
                // A second selection while a session runs starts no new one.
                if (route.matchesSelector(selector) && session == null) {
                    String sessionId = "host-session-" + ++sessions;
                    // The selector that ShadowCastContext builds has one control category, so the
                    // first is the receiver's.
                    start(new HostCastSession(context, selector.getControlCategories().get(0), sessionId, options), sessionId);
                }
            }

            @Override
            public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route, int reason) {
                if (route.matchesSelector(selector) && session != null) {
                    end();
                }
            }
        };
    }

    /**
     * Listeners hear onSessionStarting before the session becomes current and onSessionStarted
     * after, so getCurrentCastSession returns null in the first and the new session in the second.
     * Looping over copies lets a listener add or remove listeners while it is being told.
     */
    private void start(HostCastSession started, String sessionId) {
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(listeners)) {
            listener.onSessionStarting(started);
        }
        session = started;
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(listeners)) {
            listener.onSessionStarted(started, sessionId);
        }
    }

    private void end() {
        HostCastSession ended = session;
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(listeners)) {
            listener.onSessionEnding(ended);
        }
        // Between onSessionEnding and onSessionEnded the session stops its remote media client and
        // drops it, so it reports no client and not connected in onSessionEnded.
        ended.disconnect();
        session = null;
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(listeners)) {
            listener.onSessionEnded(ended, 0);
        }
    }

    @Implementation
    protected CastSession getCurrentCastSession() {
        return session;
    }

    @Implementation
    @SuppressWarnings("unchecked")
    protected <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
        if (type == CastSession.class) {
            listeners.add((SessionManagerListener<CastSession>) listener);
        }
    }

    @Implementation
    protected <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
        // Removes the listener whatever type is passed; one never added is ignored.
        listeners.remove(listener);
    }

    /** As on a device, ending the session lets go of the cast device's route. */
    @Implementation
    protected void endCurrentSession(boolean stopCasting) {
        if (session != null) {
            // The session is not ended here: unselecting the route reaches onRouteUnselected,
            // which ends it.
            MediaRouter.getInstance(context).unselect(stopCasting ? MediaRouter.UNSELECT_REASON_STOPPED : MediaRouter.UNSELECT_REASON_DISCONNECTED);
        }
    }
}
