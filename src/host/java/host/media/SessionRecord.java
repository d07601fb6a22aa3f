// Robolectric host (the device here): what Android's system server does between a MediaSession and its
// MediaControllers (MediaSessionRecord), which Robolectric lacks: controllers' commands reach the
// session's callback, and the state the session publishes reaches its controllers.
package host.media;

import android.content.Intent;
import android.content.pm.ParceledListSlice;
import android.media.MediaMetadata;
import android.media.session.ISession;
import android.media.session.ISessionCallback;
import android.media.session.ISessionController;
import android.media.session.ISessionControllerCallback;
import android.media.session.MediaSession;
import android.media.session.ParcelableListBinder;
import android.media.session.PlaybackState;
import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Process;
import android.view.KeyEvent;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps what the system server would hold for one session: the callback stub it was created with,
 * the state it last published, and the controller callbacks that registered. It hands out two
 * proxies; calls on the ISession side store state and push it to controllers, while calls on the
 * ISessionController side read that state back or become calls on the session callback.
 */
final class SessionRecord {

    /** Controller commands whose session callback is not named "on" + the command's name. */
    private static final Map<String, String> CALLBACK_NAMES = Map.of(
            "sendCommand", "onCommand", "sendCustomAction", "onCustomAction", "skipToQueueItem", "onSkipToTrack");

    /**
     * Commands from controllers call this stub directly on the caller's thread, with this
     * process's pid and uid as the caller's identity.
     */
    private final ISessionCallback callback;
    private final String packageName;
    private final String tag;
    private final Bundle sessionInfo;
    /**
     * Each session change goes to every entry in registration order; destroySession empties the
     * list.
     */
    private final List<ISessionControllerCallback> controllers = new ArrayList<>();
    private final ISession session;
    private final ISessionController controller;
    /**
     * Last values the session published, null or 0 until set. A controller that registers later
     * gets no callback for them and reads them through the getters below.
     */
    private MediaMetadata metadata;
    private PlaybackState playbackState;
    private List<MediaSession.QueueItem> queue;
    private CharSequence queueTitle;
    private Bundle extras;
    private int ratingType;
    private long flags;
    private android.app.PendingIntent launchIntent;

    SessionRecord(Object callbackStub, String packageName, String tag, Bundle sessionInfo) {
        this.callback = (ISessionCallback) callbackStub;
        this.packageName = packageName;
        this.tag = tag;
        this.sessionInfo = sessionInfo;
        // Both proxies are made once here, so getController returns the same controller object on
        // every call.
        this.session = proxy(ISession.class, this::onSession);
        this.controller = proxy(ISessionController.class, this::onController);
    }

    ISession session() {
        return session;
    }

    /**
     * Object methods and asBinder are answered here, so the handlers only see interface calls.
     * Without this, hashCode would reach a handler's default branch, get null, and fail when
     * unboxed. Each proxy owns one Binder, and equality is identity.
     */
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        Binder binder = new Binder();
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            switch (m.getName()) {
                case "asBinder":
                    return binder;
                case "hashCode":
                    return System.identityHashCode(p);
                case "equals":
                    return p == a[0];
                case "toString":
                    return type.getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(p));
                default:
                    return handler.invoke(p, m, a);
            }
        }));
    }

    private Object onSession(Object proxy, Method method, Object[] args) throws Exception {
        switch (method.getName()) {
            case "getController":
                return controller;
            case "setMetadata":
                metadata = (MediaMetadata) args[0];
                each(c -> c.onMetadataChanged(metadata));
                return null;
            case "setPlaybackState":
                playbackState = (PlaybackState) args[0];
                each(c -> c.onPlaybackStateChanged(playbackState));
                return null;
            case "resetQueue":
                queue = null;
                each(c -> c.onQueueChanged(null));
                return null;
            // The session sends the queue through the returned binder. On arrival the queue
            // becomes a copy of the list and each controller gets it as a new slice. The lambda
            // can't throw checked exceptions, so a failed delivery is rethrown unchecked.
            case "getBinderForSetQueue":
                return new ParcelableListBinder<>(MediaSession.QueueItem.class, list -> {
                    queue = new ArrayList<>(list);
                    try {
                        each(c -> c.onQueueChanged(new ParceledListSlice<>(queue)));
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                });
            case "setQueueTitle":
                queueTitle = (CharSequence) args[0];
                each(c -> c.onQueueTitleChanged(queueTitle));
                return null;
            case "setExtras":
                extras = (Bundle) args[0];
                each(c -> c.onExtrasChanged(extras));
                return null;
            case "sendEvent":
                each(c -> c.onEvent((String) args[0], (Bundle) args[1]));
                return null;
            // Rating type and flags reach controllers only through getRatingType and getFlags, not
            // as a callback. The int flags are widened into the long field.
            case "setRatingType":
                ratingType = (Integer) args[0];
                return null;
            case "setFlags":
                flags = (Integer) args[0];
                return null;
            case "setLaunchPendingIntent":
                launchIntent = (android.app.PendingIntent) args[0];
                return null;
            // Controllers are told first, then dropped, so no later state change reaches them. The
            // stored state stays readable.
            case "destroySession":
                each(ISessionControllerCallback::onSessionDestroyed);
                controllers.clear();
                return null;
            default:
                // setActive, media button receivers, volume handling: nothing for controllers to see.
                return null;
        }
    }

    private Object onController(Object proxy, Method method, Object[] args) throws Exception {
        switch (method.getName()) {
            case "registerCallback":
                // The callback is the second argument of the call.
                controllers.add((ISessionControllerCallback) args[1]);
                return null;
            case "unregisterCallback":
                // Matched by binder, not by object, because the callback passed in may be a
                // different object for the same binder. Every match is removed.
                controllers.removeIf(c -> c.asBinder() == ((IInterface) args[0]).asBinder());
                return null;
            case "getPackageName":
                return packageName;
            case "getTag":
                return tag;
            case "getSessionInfo":
                return sessionInfo;
            case "getLaunchPendingIntent":
                return launchIntent;
            case "getFlags":
                return flags;
            case "getMetadata":
                return metadata;
            case "getPlaybackState":
                return playbackState;
            case "getQueue":
                // Null when no queue was set or after resetQueue; otherwise a fresh slice over the
                // stored list on each call.
                return queue == null ? null : new ParceledListSlice<>(queue);
            case "getQueueTitle":
                return queueTitle;
            case "getExtras":
                return extras;
            case "getRatingType":
                return ratingType;
            case "getVolumeAttributes":
            case "adjustVolume":
            case "setVolumeTo":
                return null;
            case "sendMediaButton":
                // The key event is wrapped in an ACTION_MEDIA_BUTTON intent, as the session
                // callback receives it, and the call reports true.
                Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, (KeyEvent) args[1]);
                callback.onMediaButtonFromController((String) args[0], Process.myPid(), Process.myUid(), intent);
                return true;
            default:
                return command(method, args);
        }
    }

    /** A transport command: the session callback of the same name, with the caller's identity after the package. */
    private Object command(Method method, Object[] args) throws Exception {
        // Names map as "on" plus the capitalised command: play becomes onPlay, fastForward becomes
        // onFastForward. Names in CALLBACK_NAMES go to their mapped callback instead, so
        // skipToQueueItem becomes onSkipToTrack.
        String name = CALLBACK_NAMES.getOrDefault(method.getName(),
                "on" + Character.toUpperCase(method.getName().charAt(0)) + method.getName().substring(1));
        // The pid and uid are inserted after the first argument. For example, seekTo(pkg, 5000)
        // becomes onSeekTo(pkg, pid, uid, 5000), an array of 4 built from 2.
        Object[] callArgs = new Object[args.length + 2];
        callArgs[0] = args[0];
        callArgs[1] = Process.myPid();
        callArgs[2] = Process.myUid();
        System.arraycopy(args, 1, callArgs, 3, args.length - 1);
        // The first callback method with the derived name and the new argument count is called. An
        // exception it throws is unwrapped, so the controller's caller sees the callback's own
        // exception.
        for (Method target : ISessionCallback.class.getMethods()) {
            if (target.getName().equals(name) && target.getParameterCount() == callArgs.length) {
                try {
                    return target.invoke(callback, callArgs);
                } catch (InvocationTargetException e) {
                    throw (Exception) e.getCause();
                }
            }
        }
        throw new UnsupportedOperationException("no session callback for " + method.getName());
    }

    /**
     * Lets a delivery lambda throw the checked exceptions of the controller callback methods.
     */
    private interface Delivery {
        void to(ISessionControllerCallback controller) throws Exception;
    }

    private void each(Delivery delivery) throws Exception {
        // A copy is walked, so a controller that registers or unregisters during delivery does not
        // disturb the loop. An exception from one controller stops delivery to the ones after it.
        for (ISessionControllerCallback c : new ArrayList<>(controllers)) {
            delivery.to(c);
        }
    }
}
