/*
 * Sends the search screen's four Retrofit requests and routes every outcome to one presenter. Each
 * method first checks connectivity. With no connection it reports onInternetFailure with a string
 * resource and sends nothing. With a connection it enqueues the call asynchronously. A non-null
 * body goes to the matching presenter success method with isSuccess true. A null body goes to
 * onApiFailure, or to Utils.onSuccessError for the search call. A transport failure goes to
 * onApiFailure with the throwable's message.
 */
package com.dallevan.llm.model;

import android.app.Activity;
import android.content.Context;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.llm.presenter.ILLMResponsePresenter;
import com.dallevan.model.HindiTranslationResponse;
import com.dallevan.model.RelatedQuestionResponse;
import com.dallevan.model.SearchHistoryResponse;
import com.dallevan.model.UserResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LLMModel implements ILLMModel {

    /**
     * Receives every success and failure from this model; set once in the constructor and shared
     * by all four requests.
     */
    private ILLMResponsePresenter responsePresenter;

    public LLMModel(ILLMResponsePresenter responsePresenter) {
        this.responsePresenter = responsePresenter;
    }

    @Override
    public void onGetLLMPage(final Context context, String search_txt) {
        // Uses a different connectivity helper and a different message string (check_internet2)
        // from the other three methods.
        if (Utils.checkNetConnection(context)) {
            // enqueue returns at once; the callbacks below run later, when the server answers or
            // the call fails.
            AppController.getRestClient().getVplayServices().searchSuggestion(search_txt, "1").enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    // Retrofit returns a null body for an unsuccessful HTTP status or an empty
                    // reply. That case is handed to Utils.onSuccessError instead of the presenter,
                    // so the presenter hears nothing from this request then.
                    if (response.body() != null) {
                        // Any exception thrown while the presenter or view handles the result is
                        // only logged here, so it does not escape the Retrofit callback.
                        try {
                            responsePresenter.onApiSuccess(true, response);
                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                    } else {
                        Utils.onSuccessError(context, response);
                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    // Reached when no HTTP response arrived at all; the message passed on can be
                    // null.
                    responsePresenter.onApiFailure(t.getMessage());
                }
            });
        } else {
            responsePresenter.onInternetFailure(context.getString(R.string.check_internet2));
        }
    }

    @Override
    public void getHindiTranslation(Activity context, String english_text) {
        if (Utils.checkNetworkAndShowDialog(context)) {
            AppController.getRestClient().getVplayServices().getHindiTranslation(english_text).enqueue(new Callback<HindiTranslationResponse>() {
                @Override
                public void onResponse(Call<HindiTranslationResponse> call, Response<HindiTranslationResponse> response) {
                    if (response.body() != null) {
                        try {
                            responsePresenter.onApiSuccessLoadMore(true, response);
                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                    } else {
                        // For a null body the presenter receives the HTTP reason phrase, for
                        // example "Not Found" on a 404.
                        responsePresenter.onApiFailure(response.message());
                    }
                }

                @Override
                public void onFailure(Call<HindiTranslationResponse> call, Throwable t) {
                    responsePresenter.onApiFailure(t.getMessage());
                }
            });
        } else {
            // No request is made in this branch; only the failure message is reported.
            responsePresenter.onInternetFailure(context.getString(R.string.check_internet));
        }
    }

    @Override
    public void getRelatedQuestion(Context context) {
        if (Utils.checkNetworkAndShowDialog(context)) {
            AppController.getRestClient().getVplayServices().getRelatedQuestion().enqueue(new Callback<RelatedQuestionResponse>() {
                @Override
                public void onResponse(Call<RelatedQuestionResponse> call, Response<RelatedQuestionResponse> response) {
                    if (response.body() != null) {
                        try {
                            responsePresenter.onApiSuccessRelatedQuestion(true, response);
                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                    } else {
                        responsePresenter.onApiFailure(response.message());
                    }
                }

                @Override
                public void onFailure(Call<RelatedQuestionResponse> call, Throwable t) {
                    responsePresenter.onApiFailure(t.getMessage());
                }
            });
        } else {
            responsePresenter.onInternetFailure(context.getString(R.string.check_internet));
        }
    }

    @Override
    public void getSearchHistory(Context context) {
        if (Utils.checkNetworkAndShowDialog(context)) {
            // Same flow as the two methods above; a parsed body is routed to
            // onApiSuccessSearchHistory.
            AppController.getRestClient().getVplayServices().getSearchHistory().enqueue(new Callback<SearchHistoryResponse>() {
                @Override
                public void onResponse(Call<SearchHistoryResponse> call, Response<SearchHistoryResponse> response) {
                    if (response.body() != null) {
                        try {
                            responsePresenter.onApiSuccessSearchHistory(true, response);
                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                    } else {
                        responsePresenter.onApiFailure(response.message());
                    }
                }

                @Override
                public void onFailure(Call<SearchHistoryResponse> call, Throwable t) {
                    responsePresenter.onApiFailure(t.getMessage());
                }
            });
        } else {
            responsePresenter.onInternetFailure(context.getString(R.string.check_internet));
        }
    }
}
