package com.dallevan.mypage.view;

import com.dallevan.model.UserResponse;

import retrofit2.Response;

/**
 * Callbacks through which MyPagePresenter delivers the my-page data, the preferred language or a
 * failure.
 */
public interface IMyPageView {
    void getMyPageResponse(Response<UserResponse> response);

    void onApiFailure(String message, int statusCode);

    void onInternetFailure(String message);

    void setPreferredLanguage(int preferredLanguage);
}
