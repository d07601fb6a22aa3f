// Robolectric host (the device here): lets MediaController run Android's own code against the
// SessionRecord in place of Robolectric's ShadowMediaController, which keeps its state apart from the session.
package host.media;

import android.media.session.MediaController;

import org.robolectric.annotation.Implements;

@Implements(MediaController.class)
public class ShadowSessionController {
}
