/*
 * Callbacks through which the audio home model reports a level 2 result, a favourite result, or a
 * failure with its message and status code.
 */
package com.dallevan.audiohome.presenter;

import com.dallevan.model.Example;
import com.dallevan.model.UserResponse;

import retrofit2.Response;

public interface IAudioHomeResponsePresenter {
    void getLevel2APIResponse(Response<UserResponse> response);

    void onApiFailure(String message, int statusCode);

    void getFavouriteResponse(Response<Example> exampleResponse);

}
