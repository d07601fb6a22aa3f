// Robolectric host (the device here): a cast session with the host's cast device, as Google Play services
// opens it on a device: while connected it hands out the remote media client of the device's receiver.
package host.cast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import org.robolectric.shadow.api.Shadow;

final class HostCastSession extends CastSession {

    private RemoteMediaClient remoteMediaClient = Shadow.newInstanceOf(RemoteMediaClient.class);
    private boolean connected = true;

    HostCastSession(Context context, String category, String sessionId, CastOptions options) {
        super(context, category, sessionId, options, null, null);
    }

    void disconnect() {
        remoteMediaClient.stop();
        remoteMediaClient = null;
        connected = false;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }
}
