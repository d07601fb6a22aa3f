/*
 * Contract a presenter uses to hand results back to a screen, with separate success hooks for
 * list, detail, watch-video and terms responses, plus API-error and no-connection callbacks.
 */
package com.dallevan.adminplaylist.view;

import com.dallevan.model.UserResponse;

import java.io.IOException;

import retrofit2.Response;

public interface IAdminPlaylistView {
    void onPresenterSuccess(Boolean isResult, Response<UserResponse> response) throws IOException;

    void onDetailPresenterSuccess(Boolean isResult, Response<UserResponse> response) throws IOException;

    void onWatchVideoSuccess(Boolean isResult, Response<UserResponse> body) throws IOException;

    void onPostTermsBooleanSuccess(Response<UserResponse> userResponseResponse);

    void onApiFailure(String s, int code);

    void onInternetFailure(String s);
}
