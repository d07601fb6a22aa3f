// Robolectric host (the device here): the queue of the receiver on the host's cast device, as the app
// reads it through RemoteMediaClient.getMediaQueue (its MediaQueueRecyclerViewAdapter counts and gets items).
package host.cast;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.MediaQueue;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

@Implements(MediaQueue.class)
public class ShadowMediaQueue {

    List<MediaQueueItem> items;

    @Implementation
    protected int getItemCount() {
        return items.size();
    }

    @Implementation
    protected MediaQueueItem getItemAtIndex(int index) {
        return index < items.size() ? items.get(index) : null;
    }
}
