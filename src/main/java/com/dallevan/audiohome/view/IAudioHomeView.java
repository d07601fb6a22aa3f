package com.dallevan.audiohome.view;

import com.dallevan.model.Example;
import com.dallevan.model.UserResponse;

import retrofit2.Response;

/**
 * Class : IAudioHomeView
 * Description : Callbacks delivered to the audio home view.
 */
public interface IAudioHomeView {

    void getLevel2Response(Response<UserResponse> response);

    void onApiFailure(String error, int value);

    /**
     * The outcome of a favourite add or remove arrives here as the raw Retrofit response.
     */
    void getFavouriteResponse(Response<Example> exampleResponse);
}
