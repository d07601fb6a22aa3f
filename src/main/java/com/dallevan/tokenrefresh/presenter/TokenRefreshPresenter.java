/*
 * Connects a token-refresh view to TokenRefreshModel. It builds the model with itself as the
 * result callback and forwards refresh requests unchanged. Success and failure results are passed
 * on to the view, and any IOException the view throws is logged instead of rethrown. No result
 * arrives until the model's request has been enqueued, so the view field is always set before a
 * callback can use it.
 */
package com.dallevan.tokenrefresh.presenter;

import com.dallevan.app.Logger;
import com.dallevan.model.UserResponse;
import com.dallevan.tokenrefresh.model.TokenRefreshModel;
import com.dallevan.tokenrefresh.view.ITokenRefreshView;

import java.io.IOException;

import retrofit2.Response;

public class TokenRefreshPresenter implements ITokenRefreshPresenter,ITokenRefreshResponsePresenter {

    private  ITokenRefreshView iLoginView;

    private TokenRefreshModel user;

    public TokenRefreshPresenter(ITokenRefreshView loginView) {
        iLoginView = loginView;
        // Passing this lets the model report results back through ITokenRefreshResponsePresenter.
        user = new TokenRefreshModel(this);
    }


    @Override
    public void onTokenRefresh(String deviceToken,String deviceType) {
        user.onTokenRefreshApi(deviceToken,deviceType);
    }

    @Override
    public void onTokenRefreshSuccess(boolean isRegisterSuccess, Response<UserResponse> response) {

        try {
            iLoginView.onSuccessPresenter(isRegisterSuccess,response);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onTokenRefreshFailure(String errorMessage) {

        try {
            iLoginView.onFailurePresenter(errorMessage);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }
}
