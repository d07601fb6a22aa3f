/*
 * View callbacks that the presenter forwards to: page results, removal results and two failure
 * messages; the two success methods may throw IOException, which the presenter catches and logs.
 */
package com.dallevan.history.view;

import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoViewAllResponse;

import java.io.IOException;

import retrofit2.Response;

public interface IHistoryActivity
{
    void onPresenterSuccess(Boolean isResult, Response<VideoViewAllResponse> response) throws IOException;
    void onInternetFailure(String msg);
    void onRemoveHistorySuccess(Boolean isResult, int position, Response<UserResponse> response,String videoID,Boolean clearAll) throws IOException;
    void onApiFailure(String msg);
}
