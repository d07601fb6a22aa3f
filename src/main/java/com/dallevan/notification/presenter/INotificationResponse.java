/*
 * Results delivered from the network layer to the presenter, one per request kind; each carries a
 * success flag and the raw Retrofit response.
 */
package com.dallevan.notification.presenter;

import com.dallevan.model.UserResponse;

import retrofit2.Response;

public interface INotificationResponse {
    void getApiResponse(boolean status, Response<UserResponse> response);

    void deleteNotificationResponse(boolean status, Response<UserResponse> response);

    void clearAllNotifyMessage(boolean status, Response<UserResponse> response);

    void readNotifyResponse(boolean status, Response<UserResponse> response);
}
