/*
 * Turns the detail screen's requests into Retrofit calls on the shared rest client and sends each
 * outcome to the one ISubCatDetailResponse given at construction. The paged video, story and short
 * requests work the same way. A non-null body goes to a success callback. A null body goes to
 * onApiFailure and then to Utils.onSuccessError. A transport failure goes to onApiFailure with the
 * throwable's message. History removal instead routes its responses through onSuccessApi, which
 * calls the listener only for a non-null body. The web-series and removal requests also create a
 * LoadingProgressDialog alongside the call.
 */
package com.dallevan.subcategoriesdetail.model;

import android.app.Activity;
import android.content.Context;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.model.UserResponse;
import com.dallevan.subcategoriesdetail.presenter.ISubCatDetailResponse;
import com.dallevan.views.LoadingProgressDialog;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Network layer for the sub-category detail screen. Each request checks connectivity first, then
 * enqueues a Retrofit call. Results reach the presenter only through subCatDetailResponse, after the
 * method has returned.
 */
public class SubCatDetailModel implements ISubCatDetailModel {

    /**
     * The single listener for every callback in this class; it is set only in the constructor, so
     * all requests made through one instance report to the same presenter.
     */
    ISubCatDetailResponse subCatDetailResponse;

    public SubCatDetailModel(ISubCatDetailResponse response) {
        this.subCatDetailResponse = response;
    }


    /**
     * Requests one page of a sub-category's videos. pageNumber is sent as its decimal string (3
     * becomes "3"), together with a fixed "0" argument and the sort value, and a success is passed
     * on with isAppend false. Without network, onInternetFailure gets the localized check_internet
     * string and nothing is enqueued.
     */
    @Override
    public void onGetVideoType(final Activity activity, String sub_category_id, int pageNumber, String sort_by) {

        if (Utils.checkNetworkAndShowDialog(activity)) {

            Call<UserResponse> call = AppController.getRestClient().getVplayServices().getSubCategoryDetailList(sub_category_id, "0", String.valueOf(pageNumber), sort_by);

            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        // If the presenter throws while it consumes the body, the exception is
                        // logged and turned into onApiFailure with the HTTP message, so it does
                        // not escape the Retrofit callback.
                        try {
                            subCatDetailResponse.onApiSuccess(false, response);
                        } catch (Exception e) {
                            Logger.logError(e);
                            subCatDetailResponse.onApiFailure(response.message());
                        }
                    } else {
                        // Retrofit leaves body() null for a non-2xx status. The status message is
                        // reported to the listener first, and then the raw response is handed to
                        // Utils.onSuccessError.
                        subCatDetailResponse.onApiFailure(response.message());
                        Utils.onSuccessError(activity, response);
                    }

                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    // Only transport-level errors arrive here, where no HTTP response exists;
                    // getMessage() may be null, and that null is passed on unchanged.
                    subCatDetailResponse.onApiFailure(t.getMessage());

                }
            });

        } else
            subCatDetailResponse.onInternetFailure(activity.getString(R.string.check_internet));


    }

    /**
     * Fetches a web-series category section starting at offset and delivers a success with
     * isAppend true. The Call is built before the network check but is enqueued only when that
     * check passes. A null body leads to no listener callback, only to the dialog dismissal.
     */
    @Override
    public void onGetWebSeriesCategorySection(Activity activity, String catId, int offset, String section) {
        final LoadingProgressDialog dialogLoading = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, true);
        Call<UserResponse> call = AppController.getRestClient().getVplayServices().getWebSeriesCategory(catId,offset,section);

        if (Utils.checkNetworkAndShowDialog(activity)) {

            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        subCatDetailResponse.onApiSuccess( true, response);
                    }
                    // Runs whether or not the body was null, after any listener call.
                    dialogLoading.dismiss();
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    subCatDetailResponse.onApiFailure(t.getMessage());
                    dialogLoading.dismiss();
                }
            });

        } else {
            subCatDetailResponse.onInternetFailure(activity.getString(R.string.check_internet));
            dialogLoading.dismiss();
        }
    }

    /**
     * clearAll must be non-null, because unboxing it in the if below throws a
     * NullPointerException. The request body is a one-entry map keyed "video_id". The response
     * goes to onSuccessApi with the same position, videoId and clearAll, and that method forwards
     * them unchanged to onRemoveFromListSuccess.
     */
    @Override
    public void removeFromHistory(final Context activity, final int position, final String videoId, final Boolean clearAll) {
        HashMap<String, String> param = new HashMap<>();
        // Clearing the whole history sends an empty video id
        if (clearAll) {
            param.put("video_id", "");
        } else
            param.put("video_id", videoId);
        Call<UserResponse> call = AppController.getRestClient().getVplayServices().removeHistory(param);
        final LoadingProgressDialog progressDialog = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, true);
        if (Utils.checkNetworkAndShowDialog(activity)) {
            progressDialog.dismiss();
            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    SubCatDetailModel.this.onSuccessApi(activity, response, progressDialog, position, videoId, clearAll);
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    // A failure is not reported to subCatDetailResponse. Only the dialog is closed.
                    progressDialog.dismiss();
                }
            });

        } else {
            // Without network, only a short message is shown. Unlike the other requests,
            // subCatDetailResponse is not called.
            Logger.showShortMessage(activity, activity.getString(R.string.check_internet));
        }
    }

    /**
     * Fetches one page of more stories for videoId. It follows the same flow as onGetVideoType,
     * except that pageNumber is passed as an int and a success goes to onStoryMoreApiSuccess.
     */
    @Override
    public void onGetStoryMoreList(Activity activity, String videoId, int pageNumber) {

        if (Utils.checkNetworkAndShowDialog(activity)) {

            Call<UserResponse> call = AppController.getRestClient().getVplayServices().getStorySectionsMore(videoId, pageNumber);

            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        try {
                            subCatDetailResponse.onStoryMoreApiSuccess(response);
                        } catch (Exception e) {
                            Logger.logError(e);
                            subCatDetailResponse.onApiFailure(response.message());
                        }
                    } else {
                        subCatDetailResponse.onApiFailure(response.message());
                        Utils.onSuccessError(activity, response);
                    }

                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    subCatDetailResponse.onApiFailure(t.getMessage());

                }
            });

        } else
            subCatDetailResponse.onInternetFailure(activity.getString(R.string.check_internet));
    }

    /**
     * Same flow as onGetStoryMoreList, but it calls getShortSectionsHomeMore and delivers a
     * success to onShortMoreApiSuccess.
     */
    @Override
    public void onGetShortMoreList(Activity activity, String videoId, int pageNumber) {

        if (Utils.checkNetworkAndShowDialog(activity)) {

            Call<UserResponse> call = AppController.getRestClient().getVplayServices().getShortSectionsHomeMore(videoId, pageNumber);

            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        try {
                            subCatDetailResponse.onShortMoreApiSuccess(response);
                        } catch (Exception e) {
                            Logger.logError(e);
                            subCatDetailResponse.onApiFailure(response.message());
                        }
                    } else {
                        subCatDetailResponse.onApiFailure(response.message());
                        Utils.onSuccessError(activity, response);
                    }

                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    subCatDetailResponse.onApiFailure(t.getMessage());

                }
            });

        } else
            subCatDetailResponse.onInternetFailure(activity.getString(R.string.check_internet));
    }

    /**
     * Handles each HTTP response of removeFromHistory. A non-null body reports success as true,
     * with the original position, videoId and clearAll. A null body goes only to
     * Utils.onSuccessError, with no listener call. Only a RuntimeException from the listener is
     * caught and logged, and the dialog is cancelled on both branches.
     */
    private void onSuccessApi(Context mActivity, Response<UserResponse> response, LoadingProgressDialog loadProgressBar, int position, String videoId, boolean clearAll) {
        if (response.body() != null) {
            try {
                subCatDetailResponse.onRemoveFromListSuccess(true, position, response, videoId, clearAll);

            } catch (RuntimeException e) {
                Logger.logError(e);
            }
        } else {
            Utils.onSuccessError(mActivity, response);
        }
        loadProgressBar.cancel();
    }

}
