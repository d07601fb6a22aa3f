package com.dallevan.settings.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.EditText;

import com.dallevan.app.AppController;
import com.dallevan.app.Utils;
import com.dallevan.model.ProfileLanguageResponse;
import com.dallevan.model.UserResponse;
import com.dallevan.settings.model.ISettingsModel;
import com.dallevan.settings.model.SettingsModel;
import com.dallevan.settings.view.ISettingsView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Manages the settings related data transfer between View and Model
 */
public class SettingsPresenter implements ISettingsPresenter, ISettingsResponsePresenter {

    private ISettingsModel settingsModel;
    private ISettingsPresenter settingsPresenter;
    private ISettingsView settingsView;

    /** keeps the view and creates settingsModel instance to access values for model part*/
    public SettingsPresenter(ISettingsView settingView) {
        this.settingsView = settingView;
        // The model gets this presenter as its ISettingsResponsePresenter, so its results come
        // back through the response methods below.
        settingsModel = new SettingsModel(this);
    }

    /**
     * method to retrieve view values
     * @param context context
     * @param currentPass current password
     * @param newPass new password
     * @param conformPass confirming password
     * @param etCurrent edittext currentPass for error displaying
     * @param etNewPass edittext for new password error displaying
     * @param etConfirmPass edittext for confirming password error displaying
     */
    public void changePasswordValues(Context context, String currentPass,String newPass, String conformPass,
                                     EditText etCurrent,EditText etNewPass,EditText etConfirmPass) {
        settingsModel.getChangePasswordValue(context,currentPass,newPass,conformPass,etCurrent,etNewPass,etConfirmPass);
    }

    /**method to take notificationFlag status
     * @param context context*/
    @Override
    public void notificationStatus(Context context, String notificationFlag, String notificationReplyComment, String autoPlayNotification, String notificationPost) {
        settingsModel.notificationStatus(context,notificationFlag, notificationReplyComment, autoPlayNotification, notificationPost);
    }

    @Override
    public void cancelSubscription(Context context) {
        settingsModel.cancelSubscription(context);
    }

    @Override
    public void updatePreferredLanguage(Context context, int languageId) {
        settingsModel.updatePreferredLanguage(context, languageId);
    }

    /** retrieving response of changing password @param message response message*/
    public void apiResponseMessage(String message) {
        settingsView.getResponseMessage(message);
    }

    /** retrieve response of toggle button changes @param isTrue status of update */
    public void notificationFlagResponse(boolean isTrue, Response<UserResponse> response) {
        // The raw Retrofit response is passed along unchanged so the view can read the body
        // itself.
        settingsView.notificationFlagResponse(isTrue, response);
    }

    @Override
    public void cancelSubscribeResponse(boolean isTrue, Response<UserResponse> response) {
        // Same pattern as notificationFlagResponse: the flag and the full response go straight to
        // the view.
        settingsView.cancelSubscribeResponse(isTrue, response);
    }

    @Override
    public void loadPreferredLanguage(Context context) {
        // Talks to the REST client directly instead of going through settingsModel; the result
        // reaches the view only via setPreferredLanguage.
        AppController.getRestClient()
                .getVplayServices().getPreferredLanguage()
                .enqueue(new Callback<ProfileLanguageResponse>() {
                    @Override
                    public void onResponse(Call<ProfileLanguageResponse> call, Response<ProfileLanguageResponse> response) {
                        // A non-2xx status or an empty body is dropped without telling the view,
                        // so the screen keeps its current language.
                        if (response.isSuccessful() && response.body() != null) {
                            int preferredLanguageId = response.body().getResponse().getPreferredLanguage();
                            settingsView.setPreferredLanguage(preferredLanguageId);
                            // Stored in the shared static field as well, so other screens read the
                            // same language id as this view.
                            Utils.languageType = preferredLanguageId;
                            Log.d("language", "onResponse: "+preferredLanguageId);
                        }
                    }

                    @Override
                    public void onFailure(Call<ProfileLanguageResponse> call, Throwable t) {
                        // Only logged: the view receives no callback, and Utils.languageType keeps
                        // its earlier value.
                        Log.d("language", "onFailure: failed");
                    }
                });
    }
}
