/*
 * Sends the device token and device type to the token-refresh endpoint asynchronously through
 * Retrofit. Results go to the presenter passed at construction. A response with a non-null body
 * calls onTokenRefreshSuccess with true. A transport failure calls onTokenRefreshFailure with the
 * throwable's message. A response whose body is null, such as an HTTP error, produces no callback
 * at all.
 */
package com.dallevan.tokenrefresh.model;

import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.model.UserResponse;
import com.dallevan.tokenrefresh.presenter.ITokenRefreshResponsePresenter;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TokenRefreshModel implements ITokenRefreshModel {


    private ITokenRefreshResponsePresenter iTokenRefreshResponsePresenter;


    public TokenRefreshModel(ITokenRefreshResponsePresenter iTokenRefreshResponsePresenter) {
        this.iTokenRefreshResponsePresenter = iTokenRefreshResponsePresenter;
    }


    @Override
    public void onTokenRefreshApi(String deviceToken,String deviceType) {

        // These keys are the form field names the endpoint receives. A null token or type is
        // stored as-is, because HashMap accepts null values.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("device_token",deviceToken);
        hashMap.put("device_type",deviceType);


        Call<UserResponse> call = AppController.getRestClient().getVplayServices().onTokenRefresh(hashMap);
        // enqueue returns at once; the request runs in the background, and Retrofit on Android
        // delivers the callbacks on the main thread.
        call.enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                if (response.body() != null) {
                    // A RuntimeException thrown by the presenter or the view is logged here, so it
                    // does not escape the Retrofit callback.
                    try {
                        iTokenRefreshResponsePresenter.onTokenRefreshSuccess(true, response);
                    } catch (RuntimeException e) {
                        Logger.logError(e);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                // The message can be null, and it is passed on unchanged.
                iTokenRefreshResponsePresenter.onTokenRefreshFailure(t.getMessage());
            }
        });
    }
}
