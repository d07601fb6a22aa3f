package com.dallevan.login;

import android.app.Activity;
import android.content.Intent;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.login.view.LoginActivity;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.testing.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import host.AppHost;

import static com.dallevan.login.UserSees.api;
import static com.dallevan.login.UserSees.click;
import static com.dallevan.login.UserSees.drawer;
import static com.dallevan.login.UserSees.error;
import static com.dallevan.login.UserSees.next;
import static com.dallevan.login.UserSees.send;
import static com.dallevan.login.UserSees.toast;
import static com.dallevan.login.UserSees.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** Email and password on the login screen reach the home screen and store the session. */
    @Test
    public void logInStoresSessionAndOpensMain() {
        String email = AppSession.newAccount();
        Activity main = AppSession.logIn(email, AppSession.PASSWORD);

        assertEquals(MainActivity.class, main.getClass());
        assertTrue(AppController.getBooleanPreference("logged_in", false));
        assertFalse(AppController.getStringPreference("login_user_access_token", "").isEmpty());
        assertEquals(email, AppController.getStringPreference("user_email", ""));
        assertEquals("Test User", AppController.getStringPreference("name", ""));
        // Only the sign is checked, since the test does not know the exact id.
        assertTrue(AppController.getIntegerPreferences("user_id", 0) > 0);
        assertEquals("en", AppController.getStringPreference("language", ""));
        // The default of -1 makes a missing key fail the check instead of passing as 0.
        assertEquals(0, AppController.getIntegerPreferences("is_subscribed", -1));
    }

    /**
     * Fields the login screen checks, and the server's answer to a wrong password or an unknown
     * user; then the right password of a Hindi-preferring account opens the home screen in Hindi.
     */
    @Test
    public void refusedLogInsStayOnLogin() {
        // A random email, and a phone number between 5550000000 and 5550999998, so repeated runs
        // register new accounts; preferred_language=2 is what later yields the language "hi".
        String email = "h" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        String phone = String.valueOf(5550000000L + (long) (Math.random() * 999999));
        // Registration goes straight to the server rather than through the app, and it must answer
        // 200 before the login screen is launched.
        assertTrue(api("POST", "users/api/v2/auth/otp/register", "name=Hema&email=" + email + "&password=" + AppSession.PASSWORD
                + "&phone=" + phone + "&country_code=1&country_id=231&preferred_language=2", null).startsWith("200 "));
        Activity login = AppHost.launch();

        // Each step fills in one more field, so the errors come in order: empty email, then empty
        // password, then a 5-character password below the minimum length.
        click(login, R.id.button_login);
        assertEquals(login.getString(R.string.email_id_login), String.valueOf(error(login, R.id.edit_username)));

        type(login, R.id.edit_username, email);
        click(login, R.id.button_login);
        assertEquals(login.getString(R.string.password_please), String.valueOf(error(login, R.id.edit_password)));

        type(login, R.id.edit_password, "12345");
        click(login, R.id.button_login);
        assertEquals(login.getString(R.string.password_min_length), String.valueOf(error(login, R.id.edit_password)));

        // From here the input passes the local checks, so send is used: the refusal arrives as the
        // server's message in a toast, and no screen is started.
        type(login, R.id.edit_password, "wrong-password");
        send(login, R.id.button_login);
        assertEquals("The password is incorrect.", toast());
        assertNull(next(login));
        assertFalse(login.isFinishing());
        assertFalse(AppController.getBooleanPreference("logged_in", false));

        type(login, R.id.edit_username, "nobody@example.com");
        type(login, R.id.edit_password, AppSession.PASSWORD);
        send(login, R.id.button_login);
        assertEquals("These credentials do not match our records.", toast());
        assertNull(next(login));

        // The correct password is still in the field from the previous attempt, so only the email
        // changes.
        type(login, R.id.edit_username, email);
        send(login, R.id.button_login);
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        // The account's preferred_language of 2 is stored as "2", and the language is stored as
        // "hi".
        assertEquals("hi", AppController.getStringPreference("language", ""));
        assertEquals("2", AppController.getStringPreference("preferred_language", ""));
    }

    /** A 401 on a user call (Utils.onSuccessError) drops the session and opens the login screen. */
    @Test
    public void unauthorisedAnswerSendsBackToLogin() {
        // The token is overwritten with a value the server refuses; the drawer's profile picture
        // then opens the profile screen, whose user call gets the 401.
        Activity main = AppSession.loggedIn();
        AppController.storeStringPreferences("login_user_access_token", "expired-token");
        // Clears what the login started, so next(main) returns only the profile screen.
        shadowOf(main).clearNextStartedActivities();
        AppHost.tap(drawer(main).getHeaderView(0).findViewById(R.id.edit_profile_iv));
        // follow brings up the started profile screen so that the screen it starts next can be
        // read.
        Activity profile = AppHost.follow(next(main));

        Intent login = next(profile);
        assertNotNull(login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(AppController.getBooleanPreference("logged_in", false));
        assertEquals("", AppController.getStringPreference("login_user_access_token", ""));
    }
}
