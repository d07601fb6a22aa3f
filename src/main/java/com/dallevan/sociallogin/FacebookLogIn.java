/*
 * Runs a Facebook login in its own activity and reports the outcome through the activity result.
 * On first creation it clears any session and starts a login with three read permissions; the
 * SDK's answer comes through onActivityResult, the CallbackManager and the registered callback. On
 * success a Graph me request fetches the profile, which is saved to app preferences before
 * finishing with RESULT_FIRST_USER; errors and parse failures finish with RESULT_OK, and cancel
 * leaves the default RESULT_CANCELED.
 */
package com.dallevan.sociallogin;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookLogIn extends AppCompatActivity {

    private CallbackManager callbackManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        FacebookSdk.sdkInitialize(getApplicationContext());

        // Logs a Base64 digest of each signature of the package named in resources, using the
        // algorithm named in resources; any failure is logged and shown but does not stop the
        // login.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    this.getResources().getString(R.string.package_name),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance(this.getResources()
                        .getString(R.string.sha_key));
                md.update(signature.toByteArray());
                Logger.logInfo(Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (Exception e) {
            Logger.logError(e);
            Logger.showShortMessage(this, e.getMessage());
        }

        // Must exist before the callback is registered and before onActivityResult forwards
        // results into it.
        callbackManager = CallbackManager.Factory.create();

        List<String> permissions = Arrays.asList(this.getResources().getString(R.string.user_photos),
                this.getResources().getString(R.string.permission_email),
                this.getResources().getString(R.string.public_profile));

        // Only on first creation, since after a recreation the started login is still pending and
        // a second one would be launched; logOut first drops any cached session.
        if (savedInstanceState == null) {
            LoginManager.getInstance().logOut();
            LoginManager.getInstance().logInWithReadPermissions(this, permissions);
        }

        // Registered on every creation, because a recreated activity has a new CallbackManager
        // that must still receive the pending result.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(final LoginResult loginResult) {
                        onSuccessCall(loginResult);
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }

                    @Override
                    public void onError(FacebookException e) {
                        // An error is signalled with RESULT_OK, the same code the profile-parsing
                        // failures use, while success uses RESULT_FIRST_USER.
                        setResult(RESULT_OK);
                        finish();
                    }
                });


    }

    private void onSuccessCall(LoginResult loginResult){
        GraphRequest graphRequest = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        getProfileDetails(object);
                    }
                });
        // Parameters must be set before executeAsync sends the request; its callback then runs
        // getProfileDetails.
        graphCall(graphRequest);
        graphRequest.executeAsync();
    }

    /**
     * Sets the requested profile fields as one string made by plainly concatenating five resource
     * strings, so any separators between field names must be part of those strings.
     */
    private void graphCall(GraphRequest graphRequest){
        Bundle graphBundle = new Bundle();
        graphBundle.putString(this.getResources().getString(R.string.fields),
                this.getResources().getString(R.string.id)
                        + this.getResources().getString(R.string.first_name)
                        + this.getResources().getString(R.string.last_name)
                        + this.getResources().getString(R.string.email)
                        + this.getResources().getString(R.string.picture));

        graphRequest.setParameters(graphBundle);
    }



    private void getProfileDetails(JSONObject object) {
        // A null object leaves preferences untouched and finishes with RESULT_OK.
        if (object != null) {
            // All getString calls come before the first store, so a missing field throws
            // JSONException before any preference is written.
            try {
                String userId = object.getString(this.getResources().getString(R.string.json_object_id));
                String profilePicture = "http://graph.facebook.com/" + userId + "/picture?type=large";
                String emailId = object.getString(this.getResources().getString(R.string.json_object_email));
                String userName = object.getString(this.getResources()
                        .getString(R.string.json_object_first_name))
                        + " "
                        + object.getString(this.getResources().getString(R.string.json_object_last_name));
                String token = AccessToken.getCurrentAccessToken().getToken();
                AppController.storeStringPreferences("name", userName);
                AppController.storeStringPreferences("user_email", emailId);
                // Phone and password are stored as empty strings, overwriting values left by an
                // earlier login.
                AppController.storeStringPreferences("phone", "");
                AppController.storeStringPreferences("password", "");
                AppController.storeStringPreferences("login_type", "fb");
                AppController.storeStringPreferences("social_user_id", userId);
                AppController.storeStringPreferences("token", token);
                AppController.storeStringPreferences("profile_picture", profilePicture);
                AppController.storeBooleanPreferences("social_login", true);
                // The result is set before finish so the caller sees it; logging out afterwards
                // clears the Facebook session for the next attempt.
                setResult(RESULT_FIRST_USER);
                finish();
                LoginManager.getInstance().logOut();
            } catch (JSONException e) {
                // The email message is shown only when the email key is missing or null; any other
                // parse failure is just logged.
                if (object.isNull(this.getResources()
                        .getString(R.string.json_object_email))) {
                    Logger.showShortMessage(this,getString(R.string.facebook_emailid_message));
                }
                Logger.logErrorThrowable(
                        this.getResources().getString(R.string.error_passing_data)
                        ,e);
                LoginManager.getInstance().logOut();

                setResult(RESULT_OK);
                finish();
            }
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the CallbackManager; without this the login callback
        // registered in onCreate never fires.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
