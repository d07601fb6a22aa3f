/*
 * Connects the search screen to its model in both directions. Request methods forward their
 * arguments unchanged to LLMModel. The model reports back through the ILLMResponsePresenter
 * methods, which forward to the view. An IOException thrown by the view's success handlers is
 * logged here and not passed on.
 */
package com.dallevan.llm.presenter;

import android.app.Activity;
import android.content.Context;

import com.dallevan.app.Logger;
import com.dallevan.llm.model.ILLMModel;
import com.dallevan.llm.model.LLMModel;
import com.dallevan.llm.view.ILLMView;
import com.dallevan.llm.view.LLMActivity;
import com.dallevan.model.HindiTranslationResponse;
import com.dallevan.model.RelatedQuestionResponse;
import com.dallevan.model.SearchHistoryResponse;
import com.dallevan.model.UserResponse;

import java.io.IOException;

import retrofit2.Response;

public class LLMPresenter implements ILLMPresenter, ILLMResponsePresenter {

    private ILLMView iLLMView;
    private ILLMModel llmModel;

    /**
     * Takes the concrete activity but keeps it only as ILLMView. The model is created with this
     * presenter, so every result of its requests comes back to this instance.
     */
    public LLMPresenter(LLMActivity llmActivity) {
        this.iLLMView = llmActivity;
        this.llmModel = new LLMModel(this);
    }

    @Override
    public void onLLMResult(final Context context, String search_txt) {
        llmModel.onGetLLMPage(context, search_txt);
    }

    @Override
    public void getHindiTranslation(Activity context, String english_text) {
        llmModel.getHindiTranslation(context, english_text);
    }

    @Override
    public void getRelatedQuestion(Context context) {
        llmModel.getRelatedQuestion(context);
    }

    @Override
    public void getSearchHistory(Context context) {
        llmModel.getSearchHistory(context);
    }

    @Override
    public void onApiSuccess(boolean isSuccess, Response<UserResponse> response) {
        iLLMView.onSuccess(isSuccess, response);
    }

    @Override
    public void onApiSuccessLoadMore(boolean isSuccess, Response<HindiTranslationResponse> response) {
        // Only IOException is caught here; any other exception propagates back into LLMModel's
        // callback, which logs it.
        try {
            iLLMView.onSuccessLoadMore(isSuccess, response);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onApiSuccessRelatedQuestion(boolean isSuccess, Response<RelatedQuestionResponse> response) {
        try {
            iLLMView.onSuccessRelatedQuestion(isSuccess, response);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onApiFailure(String message) {
        // Both failure kinds are passed on unchanged, keeping the view's separation between failed
        // requests and missing connectivity.
        iLLMView.onApiFailure(message);
    }

    @Override
    public void onInternetFailure(String message) {
        iLLMView.onInternetFailure(message);
    }

    @Override
    public void onApiSuccessSearchHistory(boolean isSuccess, Response<SearchHistoryResponse> response) {
        // Same handling as the other success callbacks: the response goes to the view and an
        // IOException is only logged.
        try {
            iLLMView.onSuccessSearchHistory(isSuccess, response);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }
}
