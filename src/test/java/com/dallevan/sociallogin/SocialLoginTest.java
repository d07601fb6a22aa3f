package com.dallevan.sociallogin;

import android.app.Activity;
import android.content.Intent;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.facebook.login.LoginClient;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.UUID;

import host.AppHost;

import static com.dallevan.login.UserSees.click;
import static com.dallevan.login.UserSees.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {

    /** J2: Google sign-in answers with an account; the app logs in with it on the server and opens the home screen. */
    @Test
    public void googleSignInLogsIn() throws Exception {
        Activity login = AppHost.launch();
        click(login, R.id.google_login);
        Intent toGoogle = next(login);
        assertEquals(GooglePlusSignIn.class.getName(), toGoogle.getComponent().getClassName());
        Activity google = AppHost.follow(toGoogle);

        // The Google sign-in screen of Play services is where the sign-in service answers.
        Intent signIn = next(google);
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.getAction());
        String id = "g" + UUID.randomUUID().toString().substring(0, 8);
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"" + id + "\",\"tokenId\":\"id-token-" + id + "\","
                + "\"email\":\"" + id + "@gmail.example\",\"displayName\":\"Gita Rao\",\"photoUrl\":\"https://photos.example/" + id + ".png\","
                + "\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600) + "\",\"obfuscatedIdentifier\":\"" + id + "\",\"grantedScopes\":[\"email\"]}");
        try {
            shadowOf(google).receiveResult(signIn, Activity.RESULT_OK, new Intent()
                    .putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        } catch (IllegalStateException notConnected) {
            // Play services has no binder here, so the GoogleApiClient never connects and the
            // sign-out that follows the stored result throws; the result is already set.
            assertEquals("GoogleApiClient is not connected yet.", notConnected.getMessage());
        }
        assertTrue(google.isFinishing());
        assertEquals("google+", AppController.getStringPreference("login_type", ""));
        assertEquals("id-token-" + id, AppController.getStringPreference("token", ""));

        ShadowActivity shadowGoogle = shadowOf(google);
        shadowOf(login).receiveResult(toGoogle, shadowGoogle.getResultCode(), shadowGoogle.getResultIntent());
        AppHost.settle();
        Intent toMain = next(login);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(AppController.getBooleanPreference("logged_in", false));
        assertTrue(AppController.getBooleanPreference("social_login", false));
        assertEquals(id + "@gmail.example", AppController.getStringPreference("user_email", ""));
        assertEquals("Gita Rao", AppController.getStringPreference("name", ""));
        assertTrue(AppController.getIntegerPreferences("user_id", 0) > 0);
    }

    /** J2: Facebook log-in opens the Facebook SDK's login screen with the permissions the app asks for. */
    @Test
    public void facebookLogInOpensFacebookLogin() {
        Activity login = AppHost.launch();
        click(login, R.id.facebook_login);
        Intent toFacebook = next(login);
        assertEquals(FacebookLogIn.class.getName(), toFacebook.getComponent().getClassName());
        Activity facebook = AppHost.follow(toFacebook);

        Intent facebookLogin = next(facebook);
        assertEquals("com.facebook.FacebookActivity", facebookLogin.getComponent().getClassName());
        LoginClient.Request request = facebookLogin.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        assertTrue(request.getPermissions().containsAll(Arrays.asList("user_photos", "email", "public_profile")));
    }

    /** A failed or cancelled Google sign-in stores nothing and leaves the login screen as it was. */
    @Test
    public void cancelledGoogleSignInStoresNothing() {
        Activity login = AppHost.launch();
        click(login, R.id.google_login);
        Intent toGoogle = next(login);
        Activity google = AppHost.follow(toGoogle);
        Intent signIn = next(google);
        shadowOf(google).receiveResult(signIn, Activity.RESULT_CANCELED, new Intent()
                .putExtra("googleSignInStatus", Status.RESULT_CANCELED));
        assertTrue(google.isFinishing());
        shadowOf(login).receiveResult(toGoogle, shadowOf(google).getResultCode(), shadowOf(google).getResultIntent());
        AppHost.settle();
        assertNull(next(login));
        assertTrue(!AppController.getBooleanPreference("social_login", false));
        assertTrue(!AppController.getBooleanPreference("logged_in", false));
    }
}
