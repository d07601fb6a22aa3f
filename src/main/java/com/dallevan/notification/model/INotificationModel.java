/*
 * Network contract for notifications: listing, marking read, deleting one, clearing all and
 * reading, each given an Activity for dialogs and messages.
 */
package com.dallevan.notification.model;

import android.app.Activity;

public interface INotificationModel {
    void notificationListApiRequest(Activity activity, int limit, int page, String types);

    void checkNotificationIsRead(Activity activity, int notificationId);

    void deleteNotification(Activity activity, String notificationId);

    void clearAllNotification(Activity activity);

    void readNotification(Activity activity, String notifyId);
}
