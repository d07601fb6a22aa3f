// Robolectric host (the device here): stands in for what Google Play services gives CastContext on a
// device. It reads the app's Cast options through the manifest's options provider, puts one cast device
// on the media router (HostCastDevice) and tells the cast state from that device and the session.
package host.cast;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(CastContext.class)
public class ShadowCastContext {

    private static CastContext instance;
    private static SessionManager sessionManager;
    private static MediaRouteSelector selector;
    private static Context appContext;
    /** The media router keeps its instances weakly: this one carries the session manager's callback. */
    private static MediaRouter router;

    @Implementation
    protected static synchronized CastContext getSharedInstance(Context context) {
        if (instance == null) {
            appContext = context.getApplicationContext();
            CastOptions options = castOptions(appContext);
            selector = new MediaRouteSelector.Builder()
                    .addControlCategory(CastMediaControlIntent.categoryForCast(options.getReceiverApplicationId()))
                    .build();
            instance = Shadow.newInstanceOf(CastContext.class);
            sessionManager = Shadow.newInstanceOf(SessionManager.class);
            router = MediaRouter.getInstance(appContext);
            router.addProvider(new HostCastDevice(appContext, selector));
            router.addCallback(selector, Shadow.<ShadowSessionManager>extract(sessionManager).sessionsFromRoutes(appContext, selector, options));
        }
        return instance;
    }

    /** The routes the app's cast buttons list: cast devices that run the app's receiver. */
    static MediaRouteSelector selector(Context context) {
        getSharedInstance(context);
        return selector;
    }

    private static CastOptions castOptions(Context context) {
        try {
            String provider = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString(CastContext.OPTIONS_PROVIDER_CLASS_NAME_KEY);
            return ((OptionsProvider) Class.forName(provider).getDeclaredConstructor().newInstance())
                    .getCastOptions(context);
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("the app names no usable Cast options provider", e);
        }
    }

    @Implementation
    protected int getCastState() {
        if (sessionManager.getCurrentCastSession() != null) {
            return CastState.CONNECTED;
        }
        return router.isRouteAvailable(selector, MediaRouter.AVAILABILITY_FLAG_IGNORE_DEFAULT_ROUTE)
                ? CastState.NOT_CONNECTED : CastState.NO_DEVICES_AVAILABLE;
    }

    @Implementation
    protected SessionManager getSessionManager() {
        return sessionManager;
    }
}
