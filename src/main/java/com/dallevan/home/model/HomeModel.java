/*
 * Runs the home screen's network work through Retrofit calls from AppController's rest client and
 * reports each outcome to the IHomeResponsePresenter given at construction. The home page load
 * caches the JSON body in the homePageResponseBanner preference when online and replays that cache
 * when offline. Follow and unfollow post a playlist_slug map; favouriting a video posts a
 * video_slug map; favouriting a category sends the id as a string. Each request is enqueued, so
 * results arrive later in callbacks rather than as return values. The two favourite requests share
 * the loadingProgressDialog field, while follow requests use a local dialog.
 */
package com.dallevan.home.model;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.home.presenter.IHomeResponsePresenter;
import com.dallevan.model.Example;
import com.dallevan.model.UserResponse;
import com.dallevan.views.LoadingProgressDialog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeModel implements IHomeModel {

    private IHomeResponsePresenter homeResponsePresenter;
    /**
     * Replaced at the start of each video or category favourite request and read again inside that
     * request's callbacks when they run.
     */
    private LoadingProgressDialog loadingProgressDialog;

    public HomeModel(IHomeResponsePresenter homePresenter) {
        this.homeResponsePresenter = homePresenter;
    }

    /**
     * Delegates to apiRequest with isFollow true, which sends videoId under the playlist_slug key.
     */
    @Override
    public void onFollowVideo(Activity activity, int videoId, int adapterPosition) {
        apiRequest(activity, videoId, true);
    }

    @Override
    public void onUnFollowVideo(Activity activity, int videoId, int adapterPosition) {
        apiRequest(activity, videoId, false);
    }

    /**
     * A status of true adds the video to favourites; false removes it.
     */
    @Override
    public void favouriteVideoApi(Activity activity, int videoId,boolean status) {
        callApiRequest(activity, videoId, status);
    }

    /**
     * A status of true calls addCategoryFavourite; false calls removeCategoryFavourite.
     */
    @Override
    public void favouriteCategoryApiRequest(Activity activity, int categoryId,boolean status) {
        callFavouriteCategoryApiRequest(activity, categoryId, status);
    }

    private void setOfflineResponseHome(String homepageresponse, Context context) {
        if (homepageresponse.isEmpty()) {
            homeResponsePresenter.onInternetFailure(context.getString(R.string.check_internet));
        } else {
            UserResponse response = new Gson().fromJson(homepageresponse, UserResponse.class);
            if (response != null) {
                try {
                    homeResponsePresenter.onApiSuccess(true, response);
                } catch (Exception e) {
                    Logger.logError(e);
                }
            }
        }
    }


    @Override
    public void onLoadHomePage(final Context context) {

        // With a connection the page is fetched; without one the cached JSON is parsed instead, so
        // the presenter receives the same onApiBannerSuccess callback either way.
        if (Utils.checkNetConnection(context)) {

            AppController.getRestClient().getVplayServices().getHomePageData().enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    // Retrofit leaves body() null for non-2xx responses, so a null body is treated
                    // as a failure.
                    if (response.body() != null) {
                        try {
                            // Both timestamps come from the underlying OkHttp response; for
                            // example, sent at 1000 and received at 1250 prints a response time of
                            // 250 ms.
                            long startTime = response.raw().sentRequestAtMillis();
                            long endTime = response.raw().receivedResponseAtMillis();

                            System.out.println("Start time : " + startTime + " ms\n"
                                    + "End time : " + endTime
                                    + " ms\n" + "response time : "
                                    + (endTime - startTime) + " ms");
                            // The cache is written before the presenter is notified, and each
                            // successful load overwrites the previous copy.
                            AppController.storeStringPreferences("homePageResponseBanner", new Gson().toJson(response.body()));
                            homeResponsePresenter.onApiBannerSuccess(true, response.body());
                        } catch (Exception e) {
                            Logger.logError(e);
                            // Any exception in this block, including one thrown inside
                            // onApiBannerSuccess, is reported to the presenter as a failure
                            // carrying the response.
                            homeResponsePresenter.onApiFailure(context.getString(R.string.something_went_wrong), response);
                        }
                    } else {
                        // The presenter is told first, then Utils.onSuccessErrorHome receives the
                        // same response.
                        homeResponsePresenter.onApiFailure(context.getString(R.string.something_went_wrong), response);
                        Utils.onSuccessErrorHome(context, response);
                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    // A transport failure passes a null response, so onApiFailure has to accept
                    // null.
                    homeResponsePresenter.onApiFailure(context.getString(R.string.something_went_wrong), null);
                }
            });

        } else {
            // The empty default makes setOfflineResponseBanner report check_internet when no page
            // has been cached yet.
            setOfflineResponseBanner(AppController.getStringPreference("homePageResponseBanner", ""), context);
        }
    }

    @Override
    public void setFavoriteAlbum(final Context context, int audioSlug) {
        // No connectivity check is made before the call. A response with a body is not passed on
        // to the presenter.
        AppController.getRestClient().getVplayServices().setFavouriteAlbum(audioSlug).enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                // The connection is checked only after a response arrives; if it is down at that
                // moment, the check_internet message is shown instead of the response's own
                // message.
                if (Utils.checkNetConnection(context)) {

                    if (response.body() == null) {
                        Logger.showShortMessage(context, response.message());
                    }
                } else {
                    Logger.showShortMessage(context, context.getString(R.string.check_internet));
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Logger.showShortMessage(context, t.getMessage());
            }
        });
    }

    @Override
    public void deleteFavouriteAlbum(final Context context, int audioSlug) {
        // The same flow as setFavoriteAlbum, except that a non-null body is handed to the
        // presenter through getFavouriteResponse.
        AppController.getRestClient().getVplayServices().deleteFavouriteAlbum(audioSlug).enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                if (Utils.checkNetConnection(context)) {

                    if (response.body() != null) {
                        homeResponsePresenter.getFavouriteResponse(response);
                    } else {
                        Logger.showShortMessage(context, response.message());
                    }
                } else {
                    Logger.showShortMessage(context, context.getString(R.string.check_internet));
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Logger.showShortMessage(context, t.getMessage());
            }
        });
    }



    /**
     * Empty input means nothing was cached, which is reported as an internet failure. A null parse
     * result is dropped without any callback, and an exception from the presenter is only logged.
     */
    private void setOfflineResponseBanner(String homepageresponse, Context context) {
        if (homepageresponse.isEmpty()) {
            homeResponsePresenter.onInternetFailure(context.getString(R.string.check_internet));
        } else {
            UserResponse response = new Gson().fromJson(homepageresponse, UserResponse.class);
            if (response != null) {
                try {
                    homeResponsePresenter.onApiBannerSuccess(true, response);
                } catch (Exception e) {
                    Logger.logError(e);
                }
            }
        }
    }

    /**
     * The call is built before connectivity is checked. If the check fails, the call is never
     * enqueued.
     */
    private void callApiRequest(final Activity activity, final int videoId,final boolean isFavourite) {

        Call<UserResponse> call;
        HashMap<String, Integer> map = new HashMap<>();
        map.put("video_slug", videoId);
        if (isFavourite) {
            call = AppController.getRestClient().getVplayServices().addFavourite(map);
        } else {
            call = AppController.getRestClient().getVplayServices().removeFavourite(map);
        }
        loadingProgressDialog = new LoadingProgressDialog(activity);
        // Only when this returns true is the shared dialog shown and the call enqueued; otherwise
        // a short check_internet message is shown.
        if (Utils.checkNetworkAndShowDialog(activity)) {
            loadingProgressDialog.showProgress();
            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    // The dialog is cancelled before any branch, so the early return on a null
                    // body still clears it.
                    loadingProgressDialog.cancel();
                    // A null body goes to Utils.onSuccessError and returns; the presenter gets no
                    // callback in this case.
                    if (response.body() == null) {
                        Utils.onSuccessError(activity, response);
                        return;
                    }
                    try {
                        // isFavourite and videoId are passed back so the presenter knows which
                        // video and which direction the server message belongs to.
                        homeResponsePresenter.favouriteSuccess(response.body().getMessage(), isFavourite, videoId);
                    } catch (Exception e) {
                        Logger.logError(e);
                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    // A transport failure only clears the dialog and does not notify the
                    // presenter.
                    loadingProgressDialog.cancel();
                }
            });
        } else {
            Logger.showShortMessage(activity, activity.getString(R.string.check_internet));
        }
    }

    /**
     * The id is turned into a string before sending, for example 42 becomes "42".
     */
    private void callFavouriteCategoryApiRequest(final Activity activity, final int category_id,final boolean isFavourite) {

        Call<UserResponse> call;
        if (isFavourite) {
            call = AppController.getRestClient().getVplayServices().addCategoryFavourite("" + category_id);
        } else {
            call = AppController.getRestClient().getVplayServices().removeCategoryFavourite("" + category_id);
        }
        loadingProgressDialog = new LoadingProgressDialog(activity);
        if (Utils.checkNetworkAndShowDialog(activity)) {
            loadingProgressDialog.showProgress();
            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    loadingProgressDialog.cancel();
                    // Unlike the video favourite request, a null body here also calls onApiFailure
                    // after Utils.onSuccessError.
                    if (response.body() == null) {
                        Utils.onSuccessError(activity, response);
                        homeResponsePresenter.onApiFailure(activity.getString(R.string.something_went_wrong), response);
                        return;
                    }
                    try {
                        homeResponsePresenter.favouriteCategorySuccess(response.body().getMessage(), isFavourite, category_id);
                    } catch (Exception e) {
                        Logger.logError(e);
                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    loadingProgressDialog.cancel();
                    // The presenter is notified with a null response, matching the home page
                    // failure path.
                    homeResponsePresenter.onApiFailure(activity.getString(R.string.something_went_wrong), null);
                }
            });
        } else {
            // When offline, both a short message and the presenter's onInternetFailure are
            // triggered.
            Logger.showShortMessage(activity, activity.getString(R.string.check_internet));
            homeResponsePresenter.onInternetFailure(activity.getString(R.string.check_internet));
        }
    }

    /**
     * The progress dialog is shown before the call is built, with no connectivity check, and is
     * held in a local variable rather than the shared field.
     */
    private void apiRequest(final Activity activity, final int videoId, final boolean isFollow) {
        Call<UserResponse> call;
        Map<String, Integer> map = new HashMap<>();
        final LoadingProgressDialog progressDialog = new LoadingProgressDialog(activity);
        progressDialog.showProgress();
        map.put("playlist_slug", videoId);

        if (isFollow) {
            call = AppController.getRestClient().getVplayServices().followPlaylist(map);
        } else {
            call = AppController.getRestClient().getVplayServices().unFollowPlaylist(map);
        }
        // Both callbacks dismiss the dialog; in onResponse this happens only after the presenter
        // or Utils has handled the response.
        call.enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                if (response.body() != null) {
                    // videoId is passed into the parameter named adapterPosition, so the presenter
                    // receives the playlist id in that position.
                    successResponse(isFollow, response, videoId);
                } else {
                    Utils.onSuccessError(activity, response);
                }

                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                progressDialog.dismiss();
            }

        });
    }

    /**
     * Chooses the follow or unfollow callback from isFollow and forwards the server message; an
     * exception from either callback is only logged.
     */
    private void successResponse(boolean isFollow, Response<UserResponse> response, int adapterPosition) {
        try {
            if (isFollow) {
                homeResponsePresenter.onFollowSuccess(response.body().getMessage(), adapterPosition);
            } else {
                homeResponsePresenter.onUnFollowSuccess(response.body().getMessage(), adapterPosition);
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }
}
