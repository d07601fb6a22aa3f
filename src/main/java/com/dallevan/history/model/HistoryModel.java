/*
 * Talks to the REST service for the watch-history screen: it requests a page of history videos and
 * removes one or all history entries, and reports each result to the IHistoryResponse given at
 * construction. Both requests check the network first. With no network, a fetch reports an
 * internet failure, while a removal only shows a short message. Fetch results reach the listener
 * straight from the Retrofit callbacks, whereas removal responses pass through onSuccessApi, which
 * also closes the progress dialog opened for that request.
 */
package com.dallevan.history.model;

import android.app.Activity;
import android.content.Context;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.history.presenter.IHistoryResponse;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoViewAllResponse;
import com.dallevan.views.LoadingProgressDialog;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryModel implements IHistoryModel
{
    /**
     * Listener for results; HistoryPresenter passes itself in here.
     */
    IHistoryResponse historyResponse;
    public HistoryModel(IHistoryResponse historyResponse)
    {
        this.historyResponse = historyResponse;
    }

    @Override
    public void onGetVideoType(final Activity activity, String videoType, int page)
    {
        // The request always asks for the history category and sends the page number as text; the
        // call is built before the network check but is only enqueued when that check passes.
        Call<VideoViewAllResponse> homeVideoCall = AppController.getRestClient().getVplayServices().getAllVideos("history",String.valueOf(page));
        if (Utils.checkNetworkAndShowDialog(activity))
        {

            homeVideoCall.enqueue(new Callback<VideoViewAllResponse>()
            {
                @Override
                public void onResponse(Call<VideoViewAllResponse> videoViewAllResponseCall,
                                       Response<VideoViewAllResponse> response)
                {
                    // Only responses with a parsed body are passed on to the listener.
                    if (response.body() != null)
                    {
                        try
                        {
                            // A RuntimeException thrown while the listener handles the page is
                            // logged and turned into the generic error message.
                            historyResponse.onApiSuccess(true, response);
                        }
                        catch (RuntimeException e)
                        {
                            historyResponse.onApiFailure(activity.getString(R.string.something_went_wrong));
                            Logger.logError(e);
                        }
                    }
                }

                @Override
                public void onFailure(Call<VideoViewAllResponse> videoViewAllResponseCall, Throwable t)
                {
                    // Transport failures, such as no connection or a body that cannot be
                    // converted, produce the same generic message as a listener crash.
                    historyResponse.onApiFailure(activity.getString(R.string.something_went_wrong));
                }
            });
        }
        else
        {
            historyResponse.onInternetFailure(activity.getString(R.string.check_internet));
        }
    }

    @Override
    public void removeFromHistory(final Context context, final int position, final String videoId,final Boolean clearAll)
    {
        HashMap<String,String> params = new HashMap<>();
        // The video_id key is always sent; when clearAll is set, a fixed empty value replaces the
        // given id.
        if(clearAll){
            params.put("video_id","");
        }
        else{
            params.put("video_id",videoId);
        }

        Call<UserResponse> removeHistoryCall = AppController.getRestClient().getVplayServices().removeHistory(params);
        // The dialog is created on every call but is only shown once the network check passes.
        final LoadingProgressDialog progressDialog = new LoadingProgressDialog(context,R.style.DialogThemeProgress,true);

        if(Utils.checkNetworkAndShowDialog(context))
        {
            progressDialog.showProgress();
            removeHistoryCall.enqueue(new Callback<UserResponse>()
            {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response)
                {
                    onSuccessApi(context, response, progressDialog, position, videoId, clearAll);
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t)
                {
                    // On a transport failure the dialog is only dismissed, and the listener is not
                    // told.
                    progressDialog.dismiss();
                }
            });
        }
        else {
            Logger.showShortMessage(context, context.getString(R.string.check_internet));
        }
    }

    /**
     * Handles each completed removal response. A non-null body goes to the listener with the
     * position, id and clearAll flag so the view can update; a null body goes to
     * Utils.onSuccessError instead. The dialog is cancelled last in both branches. A
     * RuntimeException from the listener is caught and only logged, so the dialog is still
     * cancelled in that case.
     */
    private void onSuccessApi(Context activity, Response<UserResponse> response, LoadingProgressDialog loadProgressBar, int position, String videoId, boolean clearAll)
    {
        if (response.body() != null)
        {
            try
            {
                historyResponse.onRemoveFromListSuccess(true, position, response, videoId, clearAll);
            }
            catch (RuntimeException e)
            {
                Logger.logError(e);
            }
        }
        else
        {
            Utils.onSuccessError(activity, response);
        }
        loadProgressBar.cancel();
    }
}
