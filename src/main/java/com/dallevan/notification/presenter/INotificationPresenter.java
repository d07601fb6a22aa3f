/*
 * Entry points the notification screen calls; each method maps onto one network request, with the
 * Activity used for dialogs and messages.
 */
package com.dallevan.notification.presenter;

import android.app.Activity;

public interface INotificationPresenter {
    void getNotificationList(Activity activity, int limit, int page, String types);

    void setNotificationStatus(Activity activity, int notificationId);

    void deleteNotification(Activity activity, String notificationId);

    void clearAllNotification(Activity activity);

    void readNotification(Activity activity, String notifyId);
}
