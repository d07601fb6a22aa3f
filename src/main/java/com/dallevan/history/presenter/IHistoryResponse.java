/*
 * Callbacks the model reports to when a request ends: a page of videos, a finished removal, a
 * missing network, or a failed request.
 */
package com.dallevan.history.presenter;

import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoViewAllResponse;

import retrofit2.Response;

public interface IHistoryResponse
{
    void onApiSuccess(Boolean result, Response<VideoViewAllResponse> response);
    void onRemoveFromListSuccess(Boolean result, int position, Response<UserResponse> response,String videoId,Boolean clearAll);
    void onInternetFailure(String msg);
    void onApiFailure(String msg);
}
