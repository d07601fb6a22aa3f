// Robolectric host (the device here): the one cast device that Google Play services' cast route
// provider would find on the network, published on the media router for the app's receiver. Its name
// is the host setting cast.device.name ("Living Room TV" by default).
package host.cast;

import android.content.Context;
import android.content.IntentFilter;

import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

final class HostCastDevice extends MediaRouteProvider {

    HostCastDevice(Context context, MediaRouteSelector selector) {
        super(context);
        IntentFilter filter = new IntentFilter();
        for (String category : selector.getControlCategories()) {
            filter.addCategory(category);
        }
        setDescriptor(new MediaRouteProviderDescriptor.Builder()
                .addRoute(new MediaRouteDescriptor.Builder("host-cast-device", System.getProperty("cast.device.name", "Living Room TV"))
                        .addControlFilter(filter)
                        .setDeviceType(MediaRouter.RouteInfo.DEVICE_TYPE_TV)
                        .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                        .setEnabled(true)
                        .build())
                .build());
    }

    @Override
    public RouteController onCreateRouteController(String routeId) {
        return new RouteController() {
        };
    }
}
