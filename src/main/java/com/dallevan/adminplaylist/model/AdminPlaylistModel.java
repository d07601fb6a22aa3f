/*
 * Fetches admin playlist data from the REST service with Retrofit and reports each outcome through
 * the response-presenter given at construction. Each request method first builds its call, then
 * enqueues it only if the network check passes; otherwise it reports an internet failure with a
 * localized message. A response with a body goes to a method-specific success callback. A response
 * without one goes to onApiFailure plus a shared error handler, and a transport error goes to
 * onApiFailure with code 0. The terms request differs: it shows a progress dialog and reports only
 * success to the presenter.
 */
package com.dallevan.adminplaylist.model;

import android.app.Activity;

import com.dallevan.R;
import com.dallevan.adminplaylist.presenter.IAdminPlaylistResponsePresenter;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.model.UserResponse;
import com.dallevan.views.LoadingProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminPlaylistModel implements IAdminPlaylistModel {

    /**
     * Receives every result of all four requests; it is fixed at construction.
     */
    private IAdminPlaylistResponsePresenter iAdminPlaylistResponsePresenter;
    public AdminPlaylistModel(IAdminPlaylistResponsePresenter iAdminPlaylistResponsePresenter) {
        this.iAdminPlaylistResponsePresenter = iAdminPlaylistResponsePresenter;
    }

    @Override
    public void onGetAdminPlaylistVideos(final Activity activity, int page) {
        // The call is built before the network check, so it is created even when it is never
        // enqueued; page is passed straight to the service.
        Call<UserResponse> adminPlaylistCall = AppController.getRestClient().getVplayServices().getAllAdminPlaylist(page);
        if (Utils.checkNetworkAndShowDialog(activity)) {
            // Enqueue is asynchronous: this method returns at once and results arrive only through
            // the presenter.
            adminPlaylistCall.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    // Retrofit leaves body() null for non-2xx replies, so this branch separates
                    // usable data from HTTP errors.
                    if (response.body() != null) {
                        try {
                            iAdminPlaylistResponsePresenter.onApiSuccess(true, response);
                        }catch (RuntimeException e){
                            // A RuntimeException thrown while the presenter and view consume the
                            // data is logged and turned into an API failure; for example, a 200
                            // reply whose handling throws reaches the view as onApiFailure with
                            // code 200.
                            Logger.logError(e);
                            iAdminPlaylistResponsePresenter.onApiFailure(response.message(),response.raw().code());
                        }
            
                    }else {
                        iAdminPlaylistResponsePresenter.onApiFailure(response.message(), response.raw().code());
                        // The shared error handler receives the activity and raw response after
                        // the presenter has already been notified.
                        Utils.onSuccessError(activity, response);
            
                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    // Code 0 marks a failure with no HTTP reply, such as a timeout or conversion
                    // error, keeping it apart from real HTTP status codes.
                    iAdminPlaylistResponsePresenter.onApiFailure(t.getMessage(), 0);
                }
            });
        }else {
            // Offline: no request is sent, and only onInternetFailure fires, never onApiFailure.
            iAdminPlaylistResponsePresenter.onInternetFailure(activity.getString(R.string.check_internet));
        }
    }

    @Override
    public void onGetPlaylistDetailVideo(Activity activity, int page, int playlistId) {
        // playlistId comes before page in the service call, the reverse of this method's parameter
        // order.
        Call<UserResponse> playlistDetailCall = AppController.getRestClient().getVplayServices().getAdminPlaylistDetail(playlistId,page);
        if (Utils.checkNetworkAndShowDialog(activity)) {
            playlistDetailCall.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        try {
                            // Same handling as the playlist list request, but success goes to
                            // onGetPlaylistDetailSuccess so the view can tell the two responses
                            // apart.
                            iAdminPlaylistResponsePresenter.onGetPlaylistDetailSuccess(true, response);
                        }catch (RuntimeException e){
                            Logger.logError(e);
                            iAdminPlaylistResponsePresenter.onApiFailure(response.message(),response.raw().code());
                        }
            
                    }else {
                        iAdminPlaylistResponsePresenter.onApiFailure(response.message(), response.raw().code());
                        Utils.onSuccessError(activity, response);
            
                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    iAdminPlaylistResponsePresenter.onApiFailure(t.getMessage(), 0);
                }
            });
        }else {
            iAdminPlaylistResponsePresenter.onInternetFailure(activity.getString(R.string.check_internet));
        }
    }

    @Override
    public void onLoadPlaylistDataApi(Activity activity, int videoId, int playlistId) {
        // videoId is sent as a string and playlistId as an int.
        Call<UserResponse> getVideoServices = AppController.getRestClient().getVplayServices().getAdminPlaylistVideoData(String.valueOf(videoId), playlistId);
        if (Utils.checkNetworkAndShowDialog(activity)) {
            getVideoServices.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        // Success is handed on with no exception conversion around it, unlike the
                        // two paging requests.
                        iAdminPlaylistResponsePresenter.onApiSuccessLoadPlaylistData(true, response);
            
                    } else {
                        iAdminPlaylistResponsePresenter.onApiFailure(response.message(), response.raw().code());
                        Utils.onSuccessError(activity, response);
            
                    }
        
                }
    
                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    iAdminPlaylistResponsePresenter.onApiFailure(t.getMessage(), 0);
                }
            });
        }else {
            iAdminPlaylistResponsePresenter.onInternetFailure(activity.getString(R.string.check_internet));
        }
    }

    @Override
    public void onPostTerms(Activity activity) {
        // The dialog is created and shown before the network check, so each branch below dismisses
        // it.
        LoadingProgressDialog loadingDialog = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, false);
        loadingDialog.showProgress();
        if (Utils.checkNetworkAndShowDialog(activity)){
            AppController.getRestClient().getVplayServices().postTermsBoolean().enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if(response.body() != null){
                        // Only success reaches the presenter; a null body is handled by
                        // Utils.onSuccessError alone.
                        iAdminPlaylistResponsePresenter.onPostTermsBooleanSuccess(response);
            
                    }else {
                        Utils.onSuccessError(activity, response);
            
                    }
                    // Dismissed after either branch so the dialog closes once the response is
                    // handled.
                    loadingDialog.dismiss();
        
                }
    
                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    // A transport failure only closes the dialog; no presenter callback fires.
                    loadingDialog.dismiss();
        
                }
            });
        }else {
            // Offline path: closes the dialog that was already shown; nothing is reported.
            loadingDialog.dismiss();
        }
    }
}
