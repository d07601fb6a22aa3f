package com.dallevan.sociallogin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.profile.view.ProfileEditActivity;
import com.facebook.login.LoginClient;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.UUID;

import host.AppHost;

import static com.dallevan.login.UserSees.answers;
import static com.dallevan.login.UserSees.awaitAnswer;
import static com.dallevan.login.UserSees.click;
import static com.dallevan.login.UserSees.next;
import static com.dallevan.login.UserSees.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {

    /**
     * J2 from the login screen: Facebook opens the Facebook SDK's login with the app's
     * permissions (Facebook would answer there); a cancelled Google sign-in stores nothing; a
     * Google account, as the sign-in service answers, logs in on the server and opens the home
     * screen, which has the new user complete the profile after accepting the terms.
     */
    @Test
    public void socialLogIn() throws Exception {
        Activity login = AppHost.launch();

        click(login, R.id.facebook_login);
        Intent toFacebook = next(login);
        assertEquals(FacebookLogIn.class.getName(), toFacebook.getComponent().getClassName());
        Activity facebook = AppHost.follow(toFacebook);
        Intent facebookLogin = next(facebook);
        assertEquals("com.facebook.FacebookActivity", facebookLogin.getComponent().getClassName());
        LoginClient.Request request = facebookLogin.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        assertTrue(request.getPermissions().containsAll(Arrays.asList("user_photos", "email", "public_profile")));

        signInWithGoogle(login, Activity.RESULT_CANCELED, new Intent().putExtra("googleSignInStatus", Status.RESULT_CANCELED));
        assertNull(next(login));
        assertFalse(AppController.getBooleanPreference("social_login", false));

        String id = "g" + UUID.randomUUID().toString().substring(0, 8);
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"" + id + "\",\"tokenId\":\"id-token-" + id + "\","
                + "\"email\":\"" + id + "@gmail.example\",\"displayName\":\"Gita Rao\",\"photoUrl\":\"https://photos.example/" + id + ".png\","
                + "\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600) + "\",\"obfuscatedIdentifier\":\"" + id + "\",\"grantedScopes\":[\"email\"]}");
        signInWithGoogle(login, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        assertEquals("google+", AppController.getStringPreference("login_type", ""));
        assertEquals("id-token-" + id, AppController.getStringPreference("token", ""));
        Intent toMain = next(login);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(AppController.getBooleanPreference("logged_in", false));
        assertTrue(AppController.getBooleanPreference("social_login", false));
        assertEquals(id + "@gmail.example", AppController.getStringPreference("user_email", ""));
        assertEquals("Gita Rao", AppController.getStringPreference("name", ""));
        assertTrue(AppController.getIntegerPreferences("user_id", 0) > 0);

        // No mobile number yet: the home screen sends the new user to complete the profile, where
        // the terms must be accepted first.
        Activity home = AppHost.follow(toMain);
        Intent toProfile = next(home);
        assertEquals(ProfileEditActivity.class.getName(), toProfile.getComponent().getClassName());
        assertTrue(toProfile.getBooleanExtra("isFromMain", false));
        Activity profile = AppHost.follow(toProfile);
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        terms.findViewById(R.id.button_submit).performClick();
        assertEquals(profile.getString(R.string.terms_strings), toast());
        ((CompoundButton) terms.findViewById(R.id.terms_checkbox)).setChecked(true);
        int sent = answers();
        terms.findViewById(R.id.button_submit).performClick();
        awaitAnswer(sent);
        assertFalse(terms.isShowing());
        assertEquals(1, AppController.getIntegerPreferences("terms", 0));
        assertEquals("Gita Rao", ((TextView) profile.findViewById(R.id.edit_username)).getText().toString());
    }

    /** Google button → GooglePlusSignIn → Play services' sign-in screen, which answers with the given result. */
    private static void signInWithGoogle(Activity login, int resultCode, Intent answer) {
        click(login, R.id.google_login);
        Intent toGoogle = next(login);
        assertEquals(GooglePlusSignIn.class.getName(), toGoogle.getComponent().getClassName());
        Activity google = AppHost.follow(toGoogle);
        Intent signIn = next(google);
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.getAction());
        try {
            shadowOf(google).receiveResult(signIn, resultCode, answer);
        } catch (IllegalStateException notConnected) {
            // Play services has no binder here, so the GoogleApiClient never connects and the
            // sign-out that follows the stored result throws; the result is already set.
            assertEquals("GoogleApiClient is not connected yet.", notConnected.getMessage());
        }
        assertTrue(google.isFinishing());
        int before = answers();
        shadowOf(login).receiveResult(toGoogle, shadowOf(google).getResultCode(), shadowOf(google).getResultIntent());
        if (resultCode == Activity.RESULT_OK) {
            awaitAnswer(before);
        }
    }
}
