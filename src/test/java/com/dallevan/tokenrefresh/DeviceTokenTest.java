/*
 * Robolectric test of the push-token service. FireBaseReceiver is built as a service and given
 * tokens through onNewToken, first before any log-in and then after AppSession logs a fresh
 * account in. A UserSees.Wire opened around each step records the server answers given meanwhile,
 * and the mobile_device_id preference is checked each time.
 */
package com.dallevan.tokenrefresh;

import android.os.Looper;

import com.dallevan.FireBaseReceiver;
import com.dallevan.app.AppController;
import com.dallevan.login.UserSees;
import com.dallevan.testing.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceTokenTest {

    /** A new FCM token (FCM calls onNewToken) is stored and, when logged in, sent to the server. */
    @Test
    public void newPushTokenIsSentWhenLoggedIn() {
        // Clearing the stored id first means the value read back can only come from onNewToken.
        AppController.storeStringPreferences("mobile_device_id", "");
        FireBaseReceiver receiver = Robolectric.buildService(FireBaseReceiver.class).create().get();
        try (UserSees.Wire wire = new UserSees.Wire()) {
            receiver.onNewToken("fcm-before-login");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("fcm-before-login", AppController.getStringPreference("mobile_device_id", ""));
            // A null answer means no device_token call was made while logged out.
            assertNull(wire.answerOf("users/api/v2/auth/device_token"));
        }

        AppSession.loggedIn();
        try (UserSees.Wire wire = new UserSees.Wire()) {
            // The answer count taken before the new token lets awaitAnswer wait for the next
            // answer, since the call can finish after onNewToken returns.
            int before = UserSees.answers();
            receiver.onNewToken("fcm-token-2");
            UserSees.awaitAnswer(before);
            String answer = wire.answerOf("users/api/v2/auth/device_token");
            assertTrue(answer, answer.contains("200") && answer.contains("\"device_token\":\"fcm-token-2\""));
            assertEquals("fcm-token-2", AppController.getStringPreference("mobile_device_id", ""));
        }
    }
}
