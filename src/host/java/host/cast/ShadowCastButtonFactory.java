// Robolectric host (the device here): what Google Play services' CastButtonFactory does on a device: the
// app's cast buttons list the cast devices that run the app's receiver (the host's one device).
package host.cast;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.framework.CastButtonFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CastButtonFactory.class)
public class ShadowCastButtonFactory {

    @Implementation
    protected static MenuItem setUpMediaRouteButton(Context context, Menu menu, int menuResourceId) {
        MenuItem item = menu.findItem(menuResourceId);
        if (MenuItemCompat.getActionProvider(item) instanceof MediaRouteActionProvider) {
            ((MediaRouteActionProvider) MenuItemCompat.getActionProvider(item)).setRouteSelector(ShadowCastContext.selector(context));
        }
        return item;
    }

    @Implementation
    protected static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
        button.setRouteSelector(ShadowCastContext.selector(context));
    }
}
