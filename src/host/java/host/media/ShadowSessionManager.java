// Robolectric host (the device here): MediaSessionManager.createSession, which on Android registers the
// session with the system server; here it gets a SessionRecord in this process.
package host.media;

import android.media.session.ISession;
import android.media.session.MediaSessionManager;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaSessionManager;

@Implements(MediaSessionManager.class)
public class ShadowSessionManager extends ShadowMediaSessionManager {

    @Implementation
    protected ISession createSession(@ClassName("android.media.session.MediaSession$CallbackStub") Object callbackStub,
                                     String tag, Bundle sessionInfo) {
        return new SessionRecord(callbackStub, RuntimeEnvironment.getApplication().getPackageName(), tag, sessionInfo).session();
    }
}
