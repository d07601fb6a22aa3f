/*
 * Launch activity that applies the saved language, resets the backpress_notification preference to
 * false and logs the launching intent. It then routes to MainActivity when the logged_in
 * preference is true, or to LoginActivity otherwise, and finishes itself. For MainActivity the
 * launching intent's extras are copied across. As an IHomeView, the banner and failure callbacks
 * record an outcome on the HomeBannerResponse singleton and then send a local "home_api"
 * broadcast; the other callbacks do nothing.
 */
package com.dallevan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.home.model.HomeBannerResponse;
import com.dallevan.home.view.IHomeView;
import com.dallevan.login.view.LoginActivity;
import com.dallevan.model.Example;
import com.dallevan.model.UserResponse;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.server.rest.RestClient;

import java.lang.annotation.Annotation;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;

public class SplashActivity extends Activity implements IHomeView {

    private String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadLocale must run first because it fills the language field that changeLocale reads;
        // with nothing stored, the language is "en".
        loadLocale();
        Utils.changeLocale(language, getApplicationContext(), this);
        AppController.storeBooleanPreferences(getString(R.string.backpress_notification), false);
        AppController.getBooleanPreference("is_walkthrough", false);
        handleIntent(getIntent());
        Intent intent;
        if (AppController.getBooleanPreference("logged_in", false)) {
            intent = new Intent(this, MainActivity.class);
            // putExtras copies every extra of the launching intent, so whatever data started the
            // app also reaches MainActivity; a launch without extras adds nothing.
            intent.putExtras(getIntent());
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Only logs, under the check_notify tag, and changes no state. A null intent logs nothing, and
     * an intent without extras logs just its action.
     */
    private void handleIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            Log.d("check_notify", "Intent action: " + action);

            Bundle extras = intent.getExtras();
            if (extras != null && !extras.isEmpty()) {
                Log.d("check_notify", "handlebundle " + extras);
                // Log the contents of the bundle for debugging
                for (String key : extras.keySet()) {
                    Log.d("check_notify", "Key: " + key + " Value: " + extras.get(key));
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onSuccessLoadBanner(boolean message, UserResponse userBean) {
        // The user details and "Success" status are stored before the broadcast is sent, so a
        // receiver that reads the singleton on "home_api" finds both.
        HomeBannerResponse.getInstance().setUser(userBean.getUserDetails());
        HomeBannerResponse.getInstance().setStatus("Success");
        Intent intent = new Intent("home_api");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    @Override
    public void onInternetFailure(String message) {
        Intent intent = new Intent("home_api");
        // Only the status string is recorded here; the status code on the singleton is not touched
        // before the broadcast.
        HomeBannerResponse.getInstance().setStatus("InternetFailure");
        LocalBroadcastManager.getInstance(SplashActivity.this).sendBroadcast(intent);
    }

    @Override
    public void onApiFailure(String message, Response<UserResponse> response) {
        Intent intent = new Intent("home_api");
        HomeBannerResponse.getInstance().setStatus("ApiFailure");
        if (response != null) {
            // For a non-null response, the error body is converted to UserResponse with the
            // Retrofit converter from RestClient, which yields its status code. Any exception
            // while converting or reading is logged, and the broadcast still goes out with status
            // ApiFailure.
            Converter<ResponseBody, UserResponse> errorConverter =
                    RestClient.getRetrofit(new OkHttpClient.Builder()).responseBodyConverter(UserResponse.class, new Annotation[0]);
            try {
                UserResponse userResponse = errorConverter.convert(response.errorBody());
                HomeBannerResponse.getInstance().setStatusCode(userResponse.getStatusCode());
            } catch (Exception e) {
                Logger.logError(e);
            }
        }
        LocalBroadcastManager.getInstance(SplashActivity.this).sendBroadcast(intent);
    }

    @Override
    public void onFollowSuccess(String toastMessage, int pos) {

    }

    @Override
    public void onUnFollowSuccess(String toastMessage, int pos) {

    }

    @Override
    public void onSendToModel(boolean message, UserResponse userBean) {

    }

    @Override
    public void getFavouriteResponse(Response<Example> response) {

    }

    @Override
    public void onFavouriteSuccess(String toastMessage, boolean status, int pos) {

    }

    @Override
    public void onFavouriteCategorySuccess(String toastMessage, boolean status, int pos) {

    }

    private void loadLocale() {
        language = AppController.getStringPreference("language", "en");
    }
}
