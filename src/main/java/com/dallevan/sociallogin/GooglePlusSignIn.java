/*
 * Runs a Google sign-in in its own activity and stores the signed-in account in app preferences.
 * onCreate builds a sign-in client asking for email and an ID token and, on first creation,
 * launches the sign-in screen under request code 2000; onActivityResult unpacks the answer, saves
 * the account on success and finishes with RESULT_FIRST_USER, and otherwise finishes with the
 * default RESULT_CANCELED.
 */
package com.dallevan.sociallogin;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.dallevan.R;
import com.dallevan.app.AppController;

public class GooglePlusSignIn extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener{

    private GoogleApiClient mGoogleApiClient;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Asking for an ID token for this web client ID is what makes getIdToken return a value
        // later; it is saved as the token.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(getString(R.string.google_web_client_id))
                .build();

        // Auto-manage ties connecting and disconnecting the client to this activity's lifecycle
        // and sends connection failures to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);

        // Skipped on recreation so a second sign-in screen is not launched over the pending one.
        if (savedInstanceState == null) {
            startActivityForResult(signInIntent, 2000);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // 2000 matches the request code used in onCreate; other results are ignored.
        if (requestCode == 2000) {
            GoogleSignInResult sr = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if(sr != null && sr.isSuccess()){
                handleSignInResult(sr);
            } else {
                finish();
            }

        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
    private void handleSignInResult(GoogleSignInResult result) {
        GoogleSignInAccount acct = result.getSignInAccount();
        String name = acct.getDisplayName();
        String email = acct.getEmail();
        String id = acct.getId();
        String token = acct.getIdToken();
        // A missing photo is stored as an empty string rather than null.
        String photoURL = acct.getPhotoUrl()!=null?acct.getPhotoUrl().toString():"";
        AppController.storeStringPreferences("name", name);
        AppController.storeStringPreferences("user_email", email);
        AppController.storeStringPreferences("phone", "");
        AppController.storeStringPreferences("password", "");
        AppController.storeStringPreferences("login_type", "google+");
        AppController.storeStringPreferences("social_user_id", id);
        AppController.storeStringPreferences("token", token);
        AppController.storeStringPreferences("profile_picture", photoURL);
        AppController.storeBooleanPreferences("social_login", true);

        setResult(RESULT_FIRST_USER);
        finish();
        // Signing out after saving clears the Google session, so the next sign-in does not
        // silently reuse this account.
        signOut();
    }
    private void signOut() {
        Auth.GoogleSignInApi.signOut(mGoogleApiClient);
    }
}
