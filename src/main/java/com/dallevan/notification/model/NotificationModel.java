/*
 * Issues the notification REST calls and routes their results back through the
 * INotificationResponse it was built with. Most methods follow one pattern: build a progress
 * dialog, check connectivity, show the dialog, enqueue the Retrofit call, then in the callback
 * forward a non-null body with status true or let Utils.onSuccessError handle an empty one, and
 * finally dismiss the dialog. No state is shared between calls besides the response sink, so
 * requests can overlap, each with its own dialog. Callbacks run asynchronously, after the public
 * method has returned.
 */
package com.dallevan.notification.model;

import android.app.Activity;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.model.UserResponse;
import com.dallevan.notification.presenter.INotificationResponse;
import com.dallevan.views.LoadingProgressDialog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationModel implements INotificationModel {

    /**
     * Receiver of every parsed result, set once in the constructor; NotificationPresenter passes
     * itself here.
     */
    private INotificationResponse notificationResponse;


    public NotificationModel(INotificationResponse notificationResponse) {
        this.notificationResponse = notificationResponse;
    }


    @Override
    public void notificationListApiRequest(final Activity activity, int limit, int page, String types) {
        // The dialog is created before the connectivity check but only shown when the check
        // passes, so offline calls never display it.
        final LoadingProgressDialog progressdialog = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, true);
        // checkNetworkAndShowDialog gates the request; when it returns false the user gets the
        // check_internet short message instead.
        if (Utils.checkNetworkAndShowDialog(activity)) {
            progressdialog.showProgress();
            Call<UserResponse> notifyListAPI = AppController.getRestClient().getVplayServices().getNotificationList(limit);
            notifyListAPI.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    // A null body means Retrofit got a non-2xx status or an empty payload; that
                    // case goes to Utils.onSuccessError instead of the presenter.
                    if (null != response.body()) {
                        // Exceptions thrown by the presenter or view while handling the list are
                        // logged so the dialog below still gets dismissed.
                        try {
                            notificationResponse.getApiResponse(true, response);
                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                    } else {
                        Utils.onSuccessError(activity, response);
                    }
                    // Dismissing after handling keeps the spinner up while the view consumes the
                    // result; both branches above reach this line.
                    progressdialog.dismiss();
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    // Transport failures such as no connection, a timeout or a parse error are
                    // reported with the same check_internet text used for the offline case.
                    progressdialog.dismiss();
                    Logger.showShortMessage(activity, activity.getString(R.string.check_internet));
                }
            });
        } else {
            Logger.showShortMessage(activity, activity.getString(R.string.check_internet));
        }
    }

    @Override
    public void checkNotificationIsRead(final Activity activity, int notificationId) {
        // The read-status endpoint takes a map whose single id entry holds the numeric id as a
        // string, so 42 becomes "42".
        Map<String, String> paramsRequestMap = new HashMap<>();
        paramsRequestMap.put("id", String.valueOf(notificationId));
        // The call object is built before the connectivity check; when offline it is simply never
        // enqueued.
        Call<UserResponse> responseCall = AppController.getRestClient().getVplayServices().setReadStatus(paramsRequestMap);
        if (Utils.checkNetworkAndShowDialog(activity)) {
            // This request runs without a progress dialog and reports nothing back to the
            // presenter.
            responseCall.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    response.body();
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {

                }
            });
        } else {
            Logger.showShortMessage(activity, activity.getString(R.string.check_internet));
        }
    }

    @Override
    public void deleteNotification(final Activity activity, String notificationId) {
        final LoadingProgressDialog progressdialog = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, true);
        if (Utils.checkNetworkAndShowDialog(activity)) {
            progressdialog.showProgress();
            Call<UserResponse> deleteNotification = AppController.getRestClient().getVplayServices().deleteNotification(notificationId);
            deleteNotification.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (null != response.body()) {
                        try {
                            // Only RuntimeException is caught here, while the list request catches
                            // Exception; the interface method declares no checked exceptions, so
                            // none can arise from it.
                            notificationResponse.deleteNotificationResponse(true, response);
                        } catch (RuntimeException e) {
                            Logger.logError(e);
                        }
                    } else {
                        Utils.onSuccessError(activity, response);
                    }
                    progressdialog.dismiss();
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    // On transport failure only the dialog is closed; no message is shown.
                    progressdialog.dismiss();
                }
            });
        } else {
            Logger.showShortMessage(activity, activity.getString(R.string.check_internet));
        }
    }

    @Override
    public void clearAllNotification(final Activity activity) {
        final LoadingProgressDialog progressdialog = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, true);
        // When offline this method does nothing beyond whatever checkNetworkAndShowDialog itself
        // shows.
        if (Utils.checkNetworkAndShowDialog(activity)) {
            progressdialog.showProgress();
            Call<UserResponse> clearAllNotify = AppController.getRestClient().getVplayServices().clearAllNotification();
            clearAllNotify.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (null != response.body()) {
                        try {
                            notificationResponse.clearAllNotifyMessage(true, response);
                        } catch (RuntimeException e) {
                            Logger.logError(e);
                        }
                    } else {
                        Utils.onSuccessError(activity, response);
                    }
                    progressdialog.dismiss();
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    progressdialog.dismiss();
                }
            });
        }

    }

    @Override
    public void readNotification(Activity activity, String notificationId) {
        final LoadingProgressDialog progressdialog = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, true);
        if (Utils.checkNetworkAndShowDialog(activity)) {
            progressdialog.showProgress();
            Call<UserResponse> readNotification = AppController.getRestClient().getVplayServices().readNotification(notificationId);
            readNotification.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    // Here a null body skips Utils.onSuccessError and only leads to the dialog
                    // being dismissed.
                    if (null != response.body()) {
                        try {
                            notificationResponse.readNotifyResponse(true, response);
                        } catch (RuntimeException e) {
                            Logger.logError(e);
                        }
                    }
                    progressdialog.dismiss();
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    progressdialog.dismiss();
                }
            });
        }
    }
}
