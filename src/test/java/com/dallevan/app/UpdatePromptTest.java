/*
 * A Robolectric test of the two update prompts shown at start. installed rewrites the PackageInfo
 * that Robolectric's package manager holds for the app, which sets the version code and name the
 * app sees. config sets Remote Config defaults and waits for that asynchronous task to finish.
 * Both are called before the activity is launched, because the assertions read the dialogs shown
 * during start. The finally block turns the forced update off even when an assertion fails.
 */
package com.dallevan.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.dallevan.ForceUpdateChecker;
import com.dallevan.R;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.testing.AppSession;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import host.AppHost;

import static com.dallevan.login.UserSees.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest {

    /**
     * On the home screen: the server's Android version code above the installed one shows the
     * update popup, which leads to the store; at the same code there is none. Remote Config's
     * forced update for a higher version name shows a dialog that cannot be dismissed.
     */
    @Test
    public void updatePrompts() {
        // With version code 0, any positive code from the server counts as newer.
        installed(0, "1.0.2");
        Activity main = AppSession.loggedIn();
        assertEquals(MainActivity.class, main.getClass());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals(main.getString(R.string.app_update_available_message),
                ((TextView) popup.findViewById(R.id.update_message_text)).getText().toString());
        // Clearing the recorded starts makes next(main) return the intent from the update tap and
        // not one from log-in.
        shadowOf(main).clearNextStartedActivities();
        AppHost.tap(popup.findViewById(R.id.button_update));
        Intent store = next(main);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.dallevan", store.getDataString());

        // Code 1 matches the server's code, so the version-code popup should stay hidden and only
        // Remote Config's rule can show a dialog.
        installed(1, "1.0.2");
        try {
            config(true, "1.0.3");
            // After the reset, getShownDialogs covers only this launch.
            ShadowDialog.reset();
            main = AppHost.launch();
            // None of the shown dialogs may hold the update message view, which proves the
            // version-code popup did not appear.
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                assertNull(shown.findViewById(R.id.update_message_text));
            }
            AlertDialog forced = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(forced.isShowing());
            assertEquals("Please update", shadowOf(forced).getTitle().toString());
            assertEquals("A new version is required.", shadowOf(forced).getMessage().toString());
            // A dialog that cannot be cancelled cannot be dismissed with back or an outside touch.
            assertFalse(shadowOf(forced).isCancelable());
            shadowOf(main).clearNextStartedActivities();
            AppHost.tap(forced.getButton(DialogInterface.BUTTON_POSITIVE));
            // The positive button opens the URL stored under KEY_UPDATE_URL.
            assertEquals("https://play.google.com/store/apps/details?id=com.dallevan", next(main).getDataString());

            // The same version as installed: nothing to force.
            config(true, "1.0.2");
            // After the reset, a null latest alert means that this launch showed none.
            ShadowAlertDialog.reset();
            AppHost.launch();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            config(false, "1.0");
        }
    }

    private static void installed(int versionCode, String versionName) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The returned PackageInfo is the one the shadow package manager keeps, so changing its
        // fields changes what the app reads.
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg);
        info.versionCode = versionCode;
        info.versionName = versionName;
    }

    /** What Remote Config would hold once its server answered (no server here: set as its values). */
    private static void config(boolean required, String version) {
        Map<String, Object> values = new HashMap<>();
        values.put(ForceUpdateChecker.KEY_UPDATE_REQUIRED, required);
        values.put(ForceUpdateChecker.KEY_CURRENT_VERSION, version);
        values.put(ForceUpdateChecker.KEY_UPDATE_URL, "https://play.google.com/store/apps/details?id=com.dallevan");
        values.put(ForceUpdateChecker.KEY_UPDATE_TITLE, "Please update");
        values.put(ForceUpdateChecker.KEY_UPDATE_MESSAGE, "A new version is required.");
        // setDefaultsAsync stores the values as defaults, which the app then reads while no
        // fetched values exist.
        Task<Void> set = FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
        // The wait lasts at most 500 rounds of 20 ms, about 10 seconds. Each round idles the main
        // looper, so callbacks queued there can complete the task.
        for (int i = 0; i < 500 && !set.isComplete(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the loop keeps polling.
                Thread.currentThread().interrupt();
            }
        }
        // This fails both when the task did not complete in time and when it completed with an
        // error.
        assertTrue(set.isSuccessful());
    }
}
