package com.dallevan.settings.view;

import com.dallevan.model.UserResponse;

import retrofit2.Response;

/**
 * Interface between Presenter and Activity
 */
public interface ISettingsView {

    /** retrieving response of changing password @param message response message*/
    void getResponseMessage(String message);

    /** retrieve response of toggle button changes @param update status of update */
    void notificationFlagResponse(boolean update, Response<UserResponse> response);

    void cancelSubscribeResponse(boolean isTrue, Response<UserResponse> response);

    /**
     * Called from the Retrofit callback, which Android delivers on the main thread, so views may
     * be updated directly.
     */
    void setPreferredLanguage(int preferredLanguage);

    void onPreferredLanguageUpdated();
}
