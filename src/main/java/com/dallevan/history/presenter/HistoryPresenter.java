/*
 * Sits between the history activity and HistoryModel. It passes view requests to a model it
 * creates with itself as the result listener, and passes model results back to the view. The
 * view's two success handlers may throw IOException; it is caught and logged here, so it never
 * reaches the model's callbacks.
 */
package com.dallevan.history.presenter;

import android.app.Activity;
import android.content.Context;

import com.dallevan.app.Logger;
import com.dallevan.history.model.HistoryModel;
import com.dallevan.history.view.IHistoryActivity;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoViewAllResponse;

import java.io.IOException;

import retrofit2.Response;

public class HistoryPresenter implements IHistoryPresenter,IHistoryResponse
{
    private IHistoryActivity historyActivity;
    private HistoryModel historyModel;

    public HistoryPresenter(IHistoryActivity historyActivity)
    {
        this.historyActivity = historyActivity;
        // The model is given this presenter so that its callbacks come back here.
        historyModel=new HistoryModel(this);
    }
    @Override
    public void onGetVideos(Activity activity, String videoType,int page)
    {
        historyModel.onGetVideoType(activity,videoType,page);
    }

    @Override
    public void onRemoveFromHistoryList(Context activity, int position, String videoId,Boolean clearAll)
    {
        historyModel.removeFromHistory(activity,position,videoId,clearAll);
    }

    @Override
    public void onApiSuccess(Boolean result, Response<VideoViewAllResponse> response)
    {
        try
        {
            historyActivity.onPresenterSuccess(result,response);
        }
        catch (IOException e)
        {
            Logger.logError(e);
        }
    }

    @Override
    public void onRemoveFromListSuccess(Boolean result, int position, Response<UserResponse> response,String videoId,Boolean clearAll)
    {
        try
        {
            historyActivity.onRemoveHistorySuccess(result,position,response,videoId,clearAll);
        }
        catch (IOException e)
        {
            Logger.logError(e);
        }
    }

    @Override
    public void onInternetFailure(String msg)
    {
        // Failure messages go to the view unchanged.
        historyActivity.onInternetFailure(msg);
    }

    @Override
    public void onApiFailure(String msg)
    {
        historyActivity.onApiFailure(msg);
    }
}
