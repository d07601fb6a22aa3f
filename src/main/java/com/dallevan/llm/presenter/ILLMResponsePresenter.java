/*
 * Callbacks the model uses to return results to the presenter. There are four success methods, one
 * per response type, each with a flag that LLMModel always sets to true. Failures are reported by
 * two methods that separate failed requests from missing connectivity.
 */
package com.dallevan.llm.presenter;

import com.dallevan.model.HindiTranslationResponse;
import com.dallevan.model.RelatedQuestionResponse;
import com.dallevan.model.SearchHistoryResponse;
import com.dallevan.model.UserResponse;

import retrofit2.Response;

public interface ILLMResponsePresenter {
    void onApiSuccess(boolean isSuccess, Response<UserResponse> response);
    void onApiSuccessRelatedQuestion(boolean isSuccess, Response<RelatedQuestionResponse> response);
    void onApiSuccessSearchHistory(boolean isSuccess, Response<SearchHistoryResponse> response);
    void onApiSuccessLoadMore(boolean isSuccess, Response<HindiTranslationResponse> response);
    void onApiFailure(String message);
    void onInternetFailure(String message);
}
