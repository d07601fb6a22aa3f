/*
 * Sends the favourites requests through the app's Retrofit service and reports each outcome to the
 * presenter given at construction. Each public method builds its call and checks the network with
 * a helper that shows a dialog. It enqueues the call only if that check passes. Without network,
 * the list and album loads report onInternetFailure, while removal only shows a short message.
 * Responses with a body go to the presenter's success callbacks. Responses without one go to
 * onApiFailure plus a Utils error handler. Removal also keeps a progress dialog up while its
 * request runs.
 */
package com.dallevan.myfavourites.model;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.model.MyFavouriteAlbumResponseParent;
import com.dallevan.model.UserResponse;
import com.dallevan.myfavourites.presenter.IFavouritesResponsePresenter;
import com.dallevan.views.LoadingProgressDialog;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFavouritesModel implements IMyFavouritesModel {

    private IFavouritesResponsePresenter iFavouritesResponsePresenter;

    public MyFavouritesModel(IFavouritesResponsePresenter iFavouritesResponsePresenter){
        this.iFavouritesResponsePresenter=iFavouritesResponsePresenter;
    }

    @Override
    public void onGetFavourite(final Activity activity, int currentPage) {
        // The call is built before the network check, so without network it is created but never
        // enqueued.
        final Call<UserResponse> call = AppController.getRestClient().getVplayServices().getFavouriteList(currentPage);

        if (Utils.checkNetworkAndShowDialog(activity)) {
            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(@NonNull Call<UserResponse> call,
                                       @NonNull final Response<UserResponse> response) {
                    // Retrofit leaves the body null for non-2xx responses, so this branch
                    // separates returned data from server errors.
                    if (response.body() != null) {
                        try {
                            iFavouritesResponsePresenter.onApiSuccess(true,response);
                        } catch (RuntimeException e) {
                            Logger.logError(e);
                            iFavouritesResponsePresenter.onApiFailure(response.message());
                        }
                    } else {
                        iFavouritesResponsePresenter.onApiFailure(response.message());
                        Utils.onSuccessError(activity, response);
                    }
                }
                @Override
                public void onFailure(@NonNull Call<UserResponse> call, Throwable t) {
                    // Transport errors such as timeouts or a lost connection arrive here; only the
                    // throwable's message, which can be null, is passed on.
                    iFavouritesResponsePresenter.onApiFailure(t.getMessage());
                }
            });
        } else {
            iFavouritesResponsePresenter.onInternetFailure(activity.getString(R.string.check_internet));
        }
    }

    @Override
    public void onGetFavouriteAlbum(final Activity activity, int currentPage) {

        // Follows the same flow as the video list, but is typed to the album response and routed
        // to onAlbumApiSuccess and Utils.onAlbumSuccessError.
        final Call<MyFavouriteAlbumResponseParent> call = AppController.getRestClient().getVplayServices().getFavouriteAlbum(currentPage);

        if (Utils.checkNetworkAndShowDialog(activity)) {
            call.enqueue(new Callback<MyFavouriteAlbumResponseParent>() {
                @Override
                public void onResponse(@NonNull Call<MyFavouriteAlbumResponseParent> call, @NonNull final Response<MyFavouriteAlbumResponseParent> response) {
                    if (response.body() != null) {
                        try {
                            iFavouritesResponsePresenter.onAlbumApiSuccess(true,response);
                        } catch (RuntimeException e) {
                            Logger.logError(e);
                            iFavouritesResponsePresenter.onApiFailure(response.message());
                        }
                    } else {
                        iFavouritesResponsePresenter.onApiFailure(response.message());
                        Utils.onAlbumSuccessError(activity, response);
                    }
                }
                @Override
                public void onFailure(@NonNull Call<MyFavouriteAlbumResponseParent> call, Throwable t) {
                    // Album transport failures are also logged under the fav_res tag before the
                    // presenter is told.
                    Log.d("fav_res", "onResponse: api failed response");
                    iFavouritesResponsePresenter.onApiFailure(t.getMessage());
                }
            });
        } else
            iFavouritesResponsePresenter.onInternetFailure(activity.getString(R.string.check_internet));

    }

    @Override
    public void removeFromFavourite(final Context activity, final int position, final int videoId) {
        // The request body is a single-entry map whose key video_slug carries the numeric id, e.g.
        // {video_slug=42} for videoId 42.
        final HashMap<String, Integer> map = new HashMap<>();
        map.put("video_slug", videoId);
        final Call<UserResponse> call = AppController.getRestClient().getVplayServices().removeFavourite(map);

        final LoadingProgressDialog loadProgressBar = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, true);

        if (Utils.checkNetworkAndShowDialog(activity)) {
            loadProgressBar.showProgress();
            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(@NonNull Call<UserResponse> call, @NonNull final Response<UserResponse> response) {
                    // Position and videoId are carried through so the view can drop the right row;
                    // onSuccessApi closes the dialog after notifying the presenter.
                    onSuccessApi(activity, response, loadProgressBar,position,videoId);
                    loadProgressBar.dismiss();
                }

                @Override
                public void onFailure(@NonNull Call<UserResponse> call, Throwable t) {
                    // On transport failure the dialog closes and the presenter gets onApiFailure,
                    // so the view keeps the row.
                    loadProgressBar.dismiss();
                    iFavouritesResponsePresenter.onApiFailure(t.getMessage());
                }
            });

        } else
            Logger.showShortMessage(activity, activity.getString(R.string.check_internet));
    }

    /**
     * Turns a removal response into a presenter callback. With a body, it reports
     * onRemoveFromListSuccess with the row position and video id. Otherwise it leaves the error to
     * Utils.onSuccessError and does not call the presenter. A RuntimeException from the presenter
     * chain is only logged. Either way the progress dialog is cancelled last.
     */
    private void onSuccessApi(Context activity, Response<UserResponse> response, LoadingProgressDialog loadProgressBar, int position,int videoId) {
        if (response.body() != null) {
            try {
                iFavouritesResponsePresenter.onRemoveFromListSuccess(true,position,response,videoId);
            } catch (RuntimeException e) {
                Logger.logError(e);
            }
        } else
            Utils.onSuccessError(activity, response);

        loadProgressBar.cancel();

    }
}
