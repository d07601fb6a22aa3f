/*
 * Logs out through the home screen's drawer and checks what survives: the session preferences are
 * cleared, the language is reset to "en", and dark_theme keeps its stored value. The test waits in
 * settle rounds until the home screen finishes, and then reads the started login screen and the
 * toast.
 */
package com.dallevan.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.login.view.LoginActivity;
import com.dallevan.testing.AppSession;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.AppHost;

import static com.dallevan.login.UserSees.drawer;
import static com.dallevan.login.UserSees.entry;
import static com.dallevan.login.UserSees.next;
import static com.dallevan.login.UserSees.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    /** The drawer's log-out, confirmed, clears the session (keeping the theme) and opens the login screen. */
    @Test
    public void logOutFromDrawer() {
        Activity main = AppSession.loggedIn();
        // Stores non-default values first: reading dark_theme back with a default of true proves
        // the key survived, while the language "hi" must come back as "en".
        AppController.storeBooleanPreferences("dark_theme", false);
        AppController.storeStringPreferences("language", "hi");
        shadowOf(main).clearNextStartedActivities();
        NavigationView drawer = drawer(main);
        // Until the drawer's list is scrolled to its last item, the log-out entry has no view;
        // idling the main looper lets the list lay it out.
        if (entry(drawer, R.id.logout) == null) { // below the drawer's fold: swipe its list down
            RecyclerView menu = (RecyclerView) drawer.getChildAt(0);
            menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AppHost.tap(entry(drawer, R.id.logout));
        // The tap only shows a confirmation dialog; the session is checked only after its positive
        // button has been pressed.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        AppHost.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // The sign-out ends in a background task (deleteInstanceId) before the login screen opens.
        for (int i = 0; i < 20 && !main.isFinishing(); i++) {
            AppHost.settle();
        }

        assertFalse(AppController.getBooleanPreference("logged_in", false));
        assertEquals("", AppController.getStringPreference("login_user_access_token", ""));
        assertEquals("en", AppController.getStringPreference("language", ""));
        assertFalse(AppController.getBooleanPreference("dark_theme", true));
        Intent toLogin = next(main);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals(main.getString(R.string.logout_success), toast());
    }
}
