package com.dallevan.llm.view;

import com.dallevan.model.HindiTranslationResponse;
import com.dallevan.model.RelatedQuestionResponse;
import com.dallevan.model.SearchHistoryResponse;
import com.dallevan.model.UserResponse;

import java.io.IOException;

import retrofit2.Response;

/**
 * Callbacks through which LLMPresenter hands the question screen its results: suggestions,
 * the translated question, sample questions and the search history, or a failure.
 */
public interface ILLMView {
    void onFailure(String message);

    void onSuccess(boolean isSuccess, Response<UserResponse> response);

    void onSuccessLoadMore(boolean isSuccess, Response<HindiTranslationResponse> response) throws IOException;

    void onSuccessRelatedQuestion(boolean isSuccess, Response<RelatedQuestionResponse> response) throws IOException;

    void onSuccessSearchHistory(boolean isSuccess, Response<SearchHistoryResponse> response) throws IOException;

    void onApiFailure(String message);

    void onInternetFailure(String message);
}
