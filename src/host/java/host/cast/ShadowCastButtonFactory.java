// Robolectric host (the device here): with no Play services, the cast button gets no route selector.
package host.cast;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.framework.CastButtonFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CastButtonFactory.class)
public class ShadowCastButtonFactory {

    @Implementation
    protected static MenuItem setUpMediaRouteButton(Context context, Menu menu, int menuResourceId) {
        return menu.findItem(menuResourceId);
    }

    @Implementation
    protected static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
    }
}
