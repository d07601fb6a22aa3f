/*
 * Sits between the notification view and NotificationModel in both directions. Requests from the
 * view pass straight to the model, and the model's asynchronous results come back through the
 * INotificationResponse methods, which forward them unchanged to matching INotificationView
 * callbacks. The presenter builds its own model with itself as the result sink, so construction
 * wires the whole loop.
 */
package com.dallevan.notification.presenter;

import android.app.Activity;

import com.dallevan.model.UserResponse;
import com.dallevan.notification.model.INotificationModel;
import com.dallevan.notification.model.NotificationModel;
import com.dallevan.notification.view.INotificationView;

import retrofit2.Response;

public class NotificationPresenter implements INotificationResponse, INotificationPresenter {

    private INotificationView notificationView;
    private INotificationModel notificationModel;

    public NotificationPresenter(INotificationView notificationView) {
        this.notificationView = notificationView;
        // Passing this makes the presenter the model's only result receiver; view callbacks
        // therefore fire from Retrofit callbacks, after the request methods have returned.
        notificationModel = new NotificationModel(this);
    }


    @Override
    public void getNotificationList(Activity activity, int limit, int page, String types) {
        notificationModel.notificationListApiRequest(activity, limit, page, types);
    }

    @Override
    public void setNotificationStatus(Activity activity, int notificationId) {
        // setNotificationStatus sends the read-status update; the model reports nothing back for
        // it, so no view callback follows.
        notificationModel.checkNotificationIsRead(activity, notificationId);
    }

    @Override
    public void deleteNotification(Activity activity, String notificationId) {
        notificationModel.deleteNotification(activity, notificationId);
    }

    @Override
    public void clearAllNotification(Activity activity) {
        notificationModel.clearAllNotification(activity);
    }

    @Override
    public void readNotification(Activity activity, String notifyId) {
        notificationModel.readNotification(activity, notifyId);
    }

    @Override
    public void getApiResponse(boolean status, Response<UserResponse> response) {
        notificationView.onSuccess(status, response);
    }

    @Override
    public void deleteNotificationResponse(boolean status, Response<UserResponse> response) {
        notificationView.onDeleteNotification(status, response);
    }

    @Override
    public void clearAllNotifyMessage(boolean status, Response<UserResponse> response) {
        notificationView.clearAllNotification(status, response);
    }

    @Override
    public void readNotifyResponse(boolean status, Response<UserResponse> response) {
        notificationView.readNotifyResponse(status, response);
    }
}
