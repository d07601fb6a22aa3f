/*
 * Handles token refresh through the older FirebaseInstanceIdService. Each refresh saves the new
 * token under "mobile_device_id" and sends it through TokenRefreshPresenter with platform
 * "Android", with no login check. The presenter callbacks only log.
 */
package com.dallevan;

import android.app.NotificationManager;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.dallevan.app.AppController;
import com.dallevan.model.UserResponse;
import com.dallevan.tokenrefresh.presenter.TokenRefreshPresenter;
import com.dallevan.tokenrefresh.view.ITokenRefreshView;

import java.io.IOException;

import retrofit2.Response;

public class GetDeviceId extends FirebaseInstanceIdService implements ITokenRefreshView {
    /**
     * Uses FireBaseReceiver's class name, so logs from both services share one tag.
     */
    private static final String TAG = FireBaseReceiver.class.getSimpleName();
    private static final String CHANNEL_ID = "com.vplayed.NOTIFICATION_CHANNEL_ID";

    private NotificationManager notificationManager;

    TokenRefreshPresenter tokenRefreshPresenter;

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        AppController.storeStringPreferences("mobile_device_id", refreshedToken);
        Log.d("refresh token","get device id refresh token"+refreshedToken);
        // Unlike FireBaseReceiver, this sends the token whether or not the user is logged in.
        tokenRefreshPresenter = new TokenRefreshPresenter(this);
        tokenRefreshPresenter.onTokenRefresh(refreshedToken,"Android");
    }

    @Override
    public void onSuccessPresenter(boolean success, Response<UserResponse> response) throws IOException {
        Log.d(TAG, "onSuccessPresenter: ");
    }

    @Override
    public void onFailurePresenter(String msg) throws IOException {
        Log.d(TAG, "onFailurePresenter: ");
    }
}
