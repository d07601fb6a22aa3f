// Robolectric host (the device here): the media receiver on the host's cast device, as the app reaches
// it through a cast session's RemoteMediaClient. It keeps the queue that the app loads (giving each item
// an item id, as a receiver does) and plays from the position the app asks for: its reported position
// runs on with the host's clock until it is stopped.
package host.cast;

import android.os.SystemClock;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.MediaQueue;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.List;

@Implements(RemoteMediaClient.class)
public class ShadowRemoteMediaClient {

    private final List<MediaQueueItem> queue = new ArrayList<>();
    private MediaQueue mediaQueue;
    private int nextItemId = 1;
    private long positionMs;
    /** When playback last started (host clock), or -1 while stopped. */
    private long playingSince = -1;

    @Implementation
    protected PendingResult<RemoteMediaClient.MediaChannelResult> queueLoad(MediaQueueItem[] items, int startIndex, int repeatMode, long playPosition, JSONObject customData) {
        queue.clear();
        for (MediaQueueItem item : items) {
            queue.add(new MediaQueueItem.Builder(item).setItemId(nextItemId++).build());
        }
        play(playPosition);
        return null;
    }

    @Implementation
    protected PendingResult<RemoteMediaClient.MediaChannelResult> queueJumpToItem(int itemId, JSONObject customData) {
        play(0);
        return null;
    }

    @Implementation
    protected PendingResult<RemoteMediaClient.MediaChannelResult> queueRemoveItem(int itemId, JSONObject customData) {
        queue.removeIf(item -> item.getItemId() == itemId);
        return null;
    }

    @Implementation
    protected PendingResult<RemoteMediaClient.MediaChannelResult> stop() {
        positionMs = getApproximateStreamPosition();
        playingSince = -1;
        return null;
    }

    @Implementation
    protected long getApproximateStreamPosition() {
        return playingSince < 0 ? positionMs : positionMs + SystemClock.uptimeMillis() - playingSince;
    }

    @Implementation
    protected MediaQueue getMediaQueue() {
        if (mediaQueue == null) {
            mediaQueue = Shadow.newInstanceOf(MediaQueue.class);
            Shadow.<ShadowMediaQueue>extract(mediaQueue).items = queue;
        }
        return mediaQueue;
    }

    private void play(long fromMs) {
        positionMs = Math.max(fromMs, 0);
        playingSince = SystemClock.uptimeMillis();
    }
}
