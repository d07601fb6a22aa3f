/*
 * Each request method checks for a connection, then enqueues an asynchronous Retrofit call and
 * sends its outcome back through the presenter held since construction. A reply with a body goes
 * to a success callback for that request only. A transport failure goes to onApiFailure, and a
 * missing connection goes to onInternetFailure. The methods share only the presenter, and each
 * call stands alone. A reply without a body is handled differently by the section paging request
 * than by the other two.
 */
package com.dallevan.shorts.model;

import android.content.Context;

import com.dallevan.app.AppController;
import com.dallevan.app.Utils;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoViewAllResponse;
import com.dallevan.shorts.presenter.IShortsResponsePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Issues the shorts page requests (banners, the sections page and one more page of a section)
 * and reports every outcome to the presenter given at construction.
 */
public class ShortsModel implements IShortsModel {

    /**
     * Every callback goes here; replies to overlapping requests may arrive in any order.
     */
    private IShortsResponsePresenter iShortsResponsePresenter;

    public ShortsModel(IShortsResponsePresenter iShortsResponsePresenter) {
        this.iShortsResponsePresenter = iShortsResponsePresenter;
    }

    @Override
    public void onGetStoryBanners(final Context context) {
        // Unlike the two section requests, this one does not test context for null before the
        // check.
        if (Utils.checkNetworkAndShowDialog(context)) {
            AppController.getRestClient().getVplayServices().getStoryPageBanners().
                    enqueue(new Callback<UserResponse>() {
                        @Override
                        public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                            // Retrofit leaves body() null for non-2xx replies, so server errors
                            // take the else branch.
                            if (response.body() != null) {
                                iShortsResponsePresenter.onResponseSuccess(response);
                            } else {
                                // The presenter is not called on this path, so its success or
                                // failure callbacks never fire for such a reply.
                                Utils.onSuccessError(context, response);
                            }
                        }

                        @Override
                        public void onFailure(Call<UserResponse> call, Throwable t) {
                            // Reached on network errors or when the reply cannot be converted,
                            // never for an HTTP error status.
                            iShortsResponsePresenter.onApiFailure();
                        }
                    });
        } else {
            iShortsResponsePresenter.onInternetFailure();
        }
    }

    /**
     * The sections come from the shorts page (new, popular and all short sections), which is what
     * the shorts screens read from the reply.
     */
    @Override
    public void onGetStorySections(final Context context) {
        // A null context is treated the same as no connection and reported as onInternetFailure.
        if (context != null && Utils.checkNetConnection(context)) {
            AppController.getRestClient().getVplayServices().getShortSections().
                    enqueue(new Callback<UserResponse>() {
                        @Override
                        public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                            if (response.body() != null) {
                                iShortsResponsePresenter.onStorySectionResponseSuccess(response);
                            } else {
                                Utils.onSuccessError(context, response);
                            }
                        }

                        @Override
                        public void onFailure(Call<UserResponse> call, Throwable t) {
                            iShortsResponsePresenter.onApiFailure();
                        }
                    });
        } else {
            iShortsResponsePresenter.onInternetFailure();
        }
    }

    /**
     * sectionId is the section's category type; the page is parsed as a view-all page, the type
     * the presenter passes on.
     */
    @Override
    public void onGetStorySectionsMore(final Context context, String sectionId, int page) {
        if (context != null && Utils.checkNetConnection(context)) {
            // sectionId and page are passed through unchanged; the caller decides which page comes
            // next.
            AppController.getRestClient().getVplayServices().getShortSectionsMore(sectionId, page).
                    enqueue(new Callback<VideoViewAllResponse>() {
                        @Override
                        public void onResponse(Call<VideoViewAllResponse> call, Response<VideoViewAllResponse> response) {
                            if (response.body() != null) {
                                iShortsResponsePresenter.onStorySectionMoreResponseSuccess(response);
                            } else {
                                // Here a reply without a body is reported to the presenter as a
                                // failure instead of going through Utils.onSuccessError.
                                iShortsResponsePresenter.onApiFailure();
                            }
                        }

                        @Override
                        public void onFailure(Call<VideoViewAllResponse> call, Throwable t) {
                            iShortsResponsePresenter.onApiFailure();
                        }
                    });
        } else {
            iShortsResponsePresenter.onInternetFailure();
        }
    }
}
