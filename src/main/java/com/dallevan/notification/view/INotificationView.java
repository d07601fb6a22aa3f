/*
 * Callbacks a notification view receives, each with a status flag and the Retrofit response, for
 * listing, deleting one, clearing all and marking read.
 */
package com.dallevan.notification.view;

import com.dallevan.model.UserResponse;

import retrofit2.Response;

public interface INotificationView {
    void onSuccess(boolean status, Response<UserResponse> response);

    void onDeleteNotification(boolean status, Response<UserResponse> response);

    void clearAllNotification(boolean status, Response<UserResponse> response);

    void readNotifyResponse(boolean status, Response<UserResponse> response);
}
