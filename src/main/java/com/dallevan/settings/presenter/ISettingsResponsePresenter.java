package com.dallevan.settings.presenter;

import com.dallevan.model.UserResponse;

import retrofit2.Response;

/**
 * Interface between Model and Presenter
 */
public interface ISettingsResponsePresenter {

    /** retrieving response of changing password @param message response message*/
    void apiResponseMessage(String message);

    /** retrieve response of toggle button changes @param update status of update */
    void notificationFlagResponse(boolean update, Response<UserResponse> response);

    /**
     * The Retrofit response is passed along so the receiver can inspect its status and body.
     */
    void cancelSubscribeResponse(boolean isTrue, Response<UserResponse> response);
}
