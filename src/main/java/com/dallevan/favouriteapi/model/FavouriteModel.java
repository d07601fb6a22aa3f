/*
 * Sends add-to-favourite and remove-from-favourite requests for a video and routes the outcome
 * back to the presenter given at construction. Both public methods funnel into one request
 * builder, where a boolean chooses which service call to make. The request is sent asynchronously
 * only when the network check passes. A response with a body goes to the matching presenter
 * callback, while a bodiless response or a transport failure is reported to the user on the
 * activity.
 */
package com.dallevan.favouriteapi.model;

import android.app.Activity;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.favouriteapi.presenter.IFavouriteResponsePresenter;
import com.dallevan.model.UserResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavouriteModel implements IFavouriteModel {
    /**
     * Receives the success callbacks; it is set once in the constructor and used on every
     * response.
     */
    private IFavouriteResponsePresenter favouriteResponsePresenter;

    public FavouriteModel(IFavouriteResponsePresenter
                              favouriteResponsePresenter) {
        this.favouriteResponsePresenter = favouriteResponsePresenter;
    }

    @Override
    public void addToFavouriteApi(Activity activity, int videoSlug) {
        callApiRequest(activity, videoSlug, true);
    }

    @Override
    public void removeFromFavouriteApi(Activity activity, int videoSlug) {
        callApiRequest(activity, videoSlug, false);
    }

    /**
     * type true selects addFavourite and false selects removeFavourite. For example, videoSlug 42
     * is sent as the map {video_slug=42}. The Call is built before the network check but is only
     * enqueued when the check passes, so when offline no request is sent and the check_internet
     * message is shown instead.
     */
    private void callApiRequest(final Activity activity, final int videoSlug,
                                final boolean type) {
        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("video_slug", videoSlug);
        Call<UserResponse> favouriteCall;
        if (type) {
            favouriteCall = AppController.getRestClient().getVplayServices()
                    .addFavourite(hashMap);
        } else {
            favouriteCall = AppController.getRestClient().getVplayServices()
                    .removeFavourite(hashMap);
        }
        if (Utils.checkNetworkAndShowDialog(activity)) {
            favouriteCall.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse>
                        response) {
                    responseStructure(activity, response, type, videoSlug);
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    // Any transport failure, not only a lost connection, shows the same
                    // check_internet message, and the presenter is not called.
                    Logger.showShortMessage(activity, activity.getString(R.string.check_internet));
                }
            });
        } else {
            Logger.showShortMessage(activity, activity.getString(R.string.check_internet));
        }
    }

    /**
     * Passes a successful response to the presenter, or shows the error otherwise.
     * type is true for adding to favourites and false for removing.
     */
    private void responseStructure(Activity activity, Response<UserResponse> response, boolean type, int videoSlug) {
        // Retrofit leaves body() null for non-2xx responses, so those responses go to
        // Utils.onSuccessError. The presenter is always passed isSuccess true.
        if (response.body() != null) {
            try {
                if (type) {
                    favouriteResponsePresenter.onSuccessAddFavourite(true, response, videoSlug);
                } else {
                    favouriteResponsePresenter.onSuccessRemoveFavourite(true, response, videoSlug);
                }
            } catch (RuntimeException ex) {
                Logger.logError(ex);
            }
        } else {
            Utils.onSuccessError(activity, response);
        }
    }
}
