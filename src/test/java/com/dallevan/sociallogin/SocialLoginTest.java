package com.dallevan.sociallogin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.model.StateFields;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.profile.view.ProfileEditActivity;
import com.hbb20.CountryCodePicker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import host.AppHost;

import static com.dallevan.login.UserSees.answers;
import static com.dallevan.login.UserSees.api;
import static com.dallevan.login.UserSees.awaitAnswer;
import static com.dallevan.login.UserSees.click;
import static com.dallevan.login.UserSees.next;
import static com.dallevan.login.UserSees.returned;
import static com.dallevan.login.UserSees.send;
import static com.dallevan.login.UserSees.toast;
import static com.dallevan.login.UserSees.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {

    private static void sleep() {
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void noAccounts() {
        System.clearProperty("google.account");
        System.clearProperty("facebook.account");
    }

    /**
     * From the login screen: with no Google account on the device the sign-in is cancelled and
     * nothing is stored; with one, Google's answer logs in on the server and opens the home screen,
     * which has the new user complete the profile after accepting the terms: with no country yet,
     * picking one loads its states.
     */
    @Test
    public void googleLogIn() {
        Activity login = AppHost.launch();
        signIn(login, R.id.google_login);
        assertNull(next(login));
        assertFalse(AppController.getBooleanPreference("social_login", false));

        String id = "g" + UUID.randomUUID().toString().substring(0, 8);
        System.setProperty("google.account", "Gita Rao <" + id + "@gmail.example>");
        signIn(login, R.id.google_login);
        assertEquals("google+", AppController.getStringPreference("login_type", ""));
        assertFalse(AppController.getStringPreference("token", "").isEmpty());
        Activity home = AppHost.follow(next(login));
        assertEquals(MainActivity.class, home.getClass());
        assertTrue(AppController.getBooleanPreference("logged_in", false));
        assertEquals(id + "@gmail.example", AppController.getStringPreference("user_email", ""));
        assertEquals("Gita Rao", AppController.getStringPreference("name", ""));
        assertTrue(AppController.getIntegerPreferences("user_id", 0) > 0);

        // No mobile number yet: the home screen sends the new user to complete the profile, where
        // the terms must be accepted first.
        Intent toProfile = next(home);
        assertEquals(ProfileEditActivity.class.getName(), toProfile.getComponent().getClassName());
        Activity profile = AppHost.follow(toProfile);
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        AppHost.tap(terms.findViewById(R.id.button_submit));
        assertEquals(profile.getString(R.string.terms_strings), toast());
        AppHost.tap(terms.findViewById(R.id.terms_checkbox));
        int sent = answers();
        AppHost.tap(terms.findViewById(R.id.button_submit));
        awaitAnswer(sent);
        assertFalse(terms.isShowing());
        assertEquals(1, AppController.getIntegerPreferences("terms", 0));
        assertEquals("Gita Rao", ((TextView) profile.findViewById(R.id.edit_username)).getText().toString());

        // No country yet: picking one loads its states; the state picked is saved with the profile.
        Spinner country = profile.findViewById(R.id.country_spinner);
        sent = answers();
        AppHost.tap(country);
        AppHost.tapPopupEntry(1);
        awaitAnswer(sent);
        Spinner state = profile.findViewById(R.id.state_spinner);
        assertEquals("Texas", state.getAdapter().getItem(1).toString());
        AppHost.tap(state);
        AppHost.tapPopupEntry(1);
        ((CountryCodePicker) profile.findViewById(R.id.cpp)).setCountryForPhoneCode(1);
        type(profile, R.id.edit_mobile_no, "5551234567");
        type(profile, R.id.city_number_edit, "Austin");
        send(profile, R.id.button_update_profile);
        assertEquals("Profile updated.", toast());
        String stored = api("GET", "users/api/v2/profile", null, AppController.getStringPreference("login_user_access_token", ""));
        assertTrue(stored, stored.contains("\"country_id\":\"231\"") && stored.contains("\"state\":\"" + ((StateFields) state.getSelectedItem()).getId() + "\""));
    }

    /** Facebook's log-in, then the profile from Graph's /me, logs in on the server and opens the home screen. */
    @Test
    public void facebookLogIn() {
        String id = "f" + UUID.randomUUID().toString().substring(0, 8);
        System.setProperty("facebook.account", "Farid Khan <" + id + "@facebook.example>");
        Activity login = AppHost.launch();
        signIn(login, R.id.facebook_login);
        assertEquals("fb", AppController.getStringPreference("login_type", ""));
        Activity home = AppHost.follow(next(login));
        assertEquals(MainActivity.class, home.getClass());
        assertTrue(AppController.getBooleanPreference("logged_in", false));
        assertEquals(id + "@facebook.example", AppController.getStringPreference("user_email", ""));
        assertEquals("Farid Khan", AppController.getStringPreference("name", ""));
    }

    /**
     * Taps the button, then follows the screens opened for a result (the app's GooglePlusSignIn or
     * FacebookLogIn, the SDK's screens, the service's answer) until one finishes; each result then
     * goes back to the screen that opened it. A successful sign-in ends with the server's answer.
     */
    private static void signIn(Activity login, int button) {
        click(login, button);
        List<Activity> screens = new ArrayList<>(Collections.singletonList(login));
        List<Intent> opened = new ArrayList<>();
        for (Intent intent = next(login); intent != null; ) {
            Activity screen = AppHost.follow(screens.get(screens.size() - 1), intent);
            opened.add(intent);
            screens.add(screen);
            intent = screen.isFinishing() ? null : next(screen);
        }
        for (int i = screens.size() - 1; i > 0; i--) {
            Activity screen = screens.get(i);
            // FacebookLogIn finishes once Graph's /me has answered.
            for (int wait = 0; wait < 400 && !screen.isFinishing(); wait++) {
                shadowOf(Looper.getMainLooper()).idle();
                sleep();
            }
            assertTrue(screen + " waits", screen.isFinishing());
            int before = answers();
            returned(screens.get(i - 1), opened.get(i - 1), screen);
            if (i == 1 && shadowOf(screen).getResultCode() == Activity.RESULT_FIRST_USER) {
                awaitAnswer(before);
            }
        }
    }
}
