/*
 * Callbacks through which a presenter hands a screen its response or failure.
 */
package com.dallevan.Level2.view;

import com.dallevan.model.UserResponse;

import retrofit2.Response;

public interface ILevel2View {
    void getLevel2Response(Response<UserResponse> response);

    void onApiFailure(String message, int errorCode);
}
