/*
 * Declares the result and failure callbacks of the LLM search screen, each taking the raw Retrofit
 * Response for one kind of data. LLMSearchResultPresenter implements it and passes itself to the
 * LLMSearchResultModel constructor. The paged callbacks carry a page number next to the response,
 * and the presenter hands it on unchanged.
 */
package com.dallevan.llm.answer.presenter;

import com.dallevan.model.CommentResponseModel;
import com.dallevan.model.ExamplePhoto;
import com.dallevan.model.FeedResponse;
import com.dallevan.model.HindiTranslationResponse;
import com.dallevan.model.PhotoBaseResponse;
import com.dallevan.model.PhotoFeedResponse;
import com.dallevan.model.QuestionAnswerLoaderResponse;
import com.dallevan.model.RelatedQuestionResponse;
import com.dallevan.model.SeeAllAlbumResponse;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoResponse;

import retrofit2.Response;

public interface ILLMSearchResultPresenter {
    void getLevel2APIResponse(Response<FeedResponse> data);
    void getFeedResponse(Response<QuestionAnswerLoaderResponse> feedResponseResponse);
    /**
     * The page argument is passed through unchanged to the view, so the receiver can tell which
     * requested page this response answers.
     */
    void getCommentsResponse(Response<CommentResponseModel> commentResponseModelResponse,int page);
    void getPhotoFeedResponse(Response<PhotoFeedResponse> photoFeedResponseResponse,int page);
    void getAllAlbumResponse(Response<SeeAllAlbumResponse> seeAllAlbumResponseResponse,int page);
    void getPhotoOffAlbum(Response<PhotoBaseResponse> photoBaseResponseResponse,int page);
    void getVideoAudioResponse(Response<VideoResponse> videoResponseResponse,int page);
    void getImageCollectionResponse(Response<ExamplePhoto> examplePhotoResponse,int page);
    /**
     * This overload keeps the HTTP status code; the one-argument onApiFailure below carries only
     * the message.
     */
    void onApiFailure(String message, int statuscode);
    void onApiSuccess(boolean isSuccess, Response<UserResponse> response);
    void onApiSuccessLoadMore(boolean isSuccess, Response<HindiTranslationResponse> hindiTranslation);
    void onApiSuccessRelatedQuestion(boolean isSuccess, Response<RelatedQuestionResponse> relatedquestion);
    void onApiFailure(String message);
    void onInternetFailure(String message);
}
