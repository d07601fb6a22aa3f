/*
 * Callbacks a result screen implements to receive Retrofit responses and failure messages. Success
 * methods hand over the whole Response, so the implementer reads the body and status itself. The
 * feed, photo, album, video and comment methods also pass the page number their response belongs
 * to. Failures arrive as plain strings.
 */
package com.dallevan.llm.answer.view;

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

import java.io.IOException;

import retrofit2.Response;

public interface ILLMSearchResultView {
    void onFailure(String error);

    void onSuccess(boolean isSuccess, Response<UserResponse> response);

    /**
     * Both of these declare IOException, so any caller must catch it or declare it.
     */
    void onSuccessLoadMore(boolean isSuccess, Response<HindiTranslationResponse> response) throws IOException;
    void onSuccessRelatedQuestion(boolean isSuccess, Response<RelatedQuestionResponse> response) throws IOException;

    void getLevel2Response(Response<FeedResponse> response);

    void getFeedResponse(Response<QuestionAnswerLoaderResponse> response);

    void getPhotoFeedResponse(Response<PhotoFeedResponse> response, int page);

    void getPhotoCollectionResponse(Response<ExamplePhoto> response, int page);

    void getPhotoByAlbum(Response<PhotoBaseResponse> response, int page);

    void getAlbumResponse(Response<SeeAllAlbumResponse> response, int page);

    void getVideoAudioResponse(Response<VideoResponse> response, int page);

    void getCommentResponse(Response<CommentResponseModel> response, int page);

    /**
     * Failure is reported through two overloads; the second also carries a status code.
     */
    void onApiFailure(String message);

    void onInternetFailure(String message);

    void onApiFailure(String message, int statusCode);
}
