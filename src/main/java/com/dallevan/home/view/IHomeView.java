/*
 * Callbacks a home screen view receives. These cover favourite and follow results with a message
 * and list position, the loaded user data through onSendToModel or onSuccessLoadBanner, and
 * internet or API failures, the latter with the Retrofit response.
 */
package com.dallevan.home.view;

import com.dallevan.model.Example;
import com.dallevan.model.UserResponse;

import retrofit2.Response;

public interface IHomeView {

    void onFavouriteSuccess(String message, boolean isResult, int position);

    void onFavouriteCategorySuccess(String message, boolean isResult, int position);

    void onSendToModel(boolean isResult, UserResponse userResponse);

    void onSuccessLoadBanner(boolean isResult, UserResponse userResponse);

    void onInternetFailure(String message);

    void onApiFailure(String message, Response<UserResponse> response);

    void getFavouriteResponse(Response<Example> response);

    void onFollowSuccess(String message, int position);

    void onUnFollowSuccess(String message, int position);

}
