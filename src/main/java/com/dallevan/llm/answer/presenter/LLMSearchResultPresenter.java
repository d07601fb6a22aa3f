/*
 * Links the LLM search view to its model. Each request method, from ILLMSearchResultModel,
 * forwards its arguments unchanged to an LLMSearchResultModel built with this presenter. Each
 * result callback, from ILLMSearchResultPresenter, forwards the Response to ILLMSearchResultView,
 * sometimes under a different method name, such as getAlbumResponse or getPhotoByAlbum. The only
 * state is these two references, both set in the constructor.
 */
package com.dallevan.llm.answer.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.dallevan.app.Logger;
import com.dallevan.llm.answer.model.ILLMSearchResultModel;
import com.dallevan.llm.answer.model.LLMSearchResultModel;
import com.dallevan.llm.answer.view.ILLMSearchResultView;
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

public class LLMSearchResultPresenter implements ILLMSearchResultModel,ILLMSearchResultPresenter {
    /**
     * Every callback uses this without a null check, so the view passed to the constructor must be
     * non-null.
     */
    private ILLMSearchResultView iSearchResultView;
    private LLMSearchResultModel searchResultModel;
    public LLMSearchResultPresenter(ILLMSearchResultView searchResultView) {
        this.iSearchResultView = searchResultView;
        // The model is built with this presenter as its argument, so each presenter has its own
        // model instance.
        this.searchResultModel = new LLMSearchResultModel(this);
    }

    @Override
    public void getLevel2Api(Context context, String searchStr,String translated_question) {
        searchResultModel.getLevel2Api(context,searchStr,translated_question);
    }

    @Override
    public void getSearchFromHistory(Context context, int historyId) {
        searchResultModel.getSearchFromHistory(context,historyId);
    }

    @Override
    public void getFeeds(Context context) {
        searchResultModel.getFeeds(context);
    }

    @Override
    public void getComments(Context context, int id, int asset_type,int page) {
        searchResultModel.getComments(context,id,asset_type,page);
    }

    @Override
    public void getPhotoFeeds(Context context,int page) {
        searchResultModel.getPhotoFeeds(context,page);
    }

    @Override
    public void getAllAlbums(Context context,int page) {
        searchResultModel.getAllAlbums(context,page);
    }

    @Override
    public void getPhotoOffAlbum(Context context, int id,int page) {
        searchResultModel.getPhotoOffAlbum(context,id,page);
    }

    @Override
    public void getVideoAudioFeed(Context context, int post_type,int page) {
        searchResultModel.getVideoAudioFeed(context,post_type,page);
    }

    @Override
    public void getShortVideoFeed(Context context, int post_type,int content_Type,int page) {
        searchResultModel.getShortVideoFeed(context,post_type,content_Type,page);
    }

    @Override
    public void getSearch(Context context, String name,int page) {
        searchResultModel.getSearch(context,name,page);
    }

    @Override
    public void sendLike(Context context,String asset_id,int like_type) {
        // Logs the context, asset id and like type joined with no separators under the tag "like",
        // then forwards them.
        Log.d("like", "sendLike: "+context+asset_id+like_type);
        searchResultModel.sendLike(context,asset_id,like_type);
    }

    @Override
    public void getImageCollection(Context context, int id, int imagelimit) {
        searchResultModel.getImageCollection(context,id,imagelimit);
    }

    @Override
    public void getLevel2APIResponse(Response<FeedResponse> data) {
        // Forwards the level-2 feed response unchanged to the view's getLevel2Response.
        iSearchResultView.getLevel2Response(data);
    }

    @Override
    public void getFeedResponse(Response<QuestionAnswerLoaderResponse> feedResponseResponse) {
        iSearchResultView.getFeedResponse(feedResponseResponse);
    }

    @Override
    public void getCommentsResponse(Response<CommentResponseModel> commentResponseModelResponse,int page) {
        iSearchResultView.getCommentResponse(commentResponseModelResponse,page);
    }

    @Override
    public void getPhotoFeedResponse(Response<PhotoFeedResponse> photoFeedResponseResponse,int page) {
        iSearchResultView.getPhotoFeedResponse(photoFeedResponseResponse,page);
    }

    @Override
    public void getAllAlbumResponse(Response<SeeAllAlbumResponse> seeAllAlbumResponseResponse,int page) {
        // Result for getAllAlbums; the view's method for it is named getAlbumResponse.
        iSearchResultView.getAlbumResponse(seeAllAlbumResponseResponse,page);
    }

    @Override
    public void getPhotoOffAlbum(Response<PhotoBaseResponse> response,int page) {
        // Shares its name with the request method getPhotoOffAlbum above; Java tells them apart by
        // their parameter types, Response here and Context there.
        iSearchResultView.getPhotoByAlbum(response,page);
    }

    @Override
    public void getVideoAudioResponse(Response<VideoResponse> response,int page) {
        iSearchResultView.getVideoAudioResponse(response,page);
    }

    @Override
    public void getImageCollectionResponse(Response<ExamplePhoto> response,int page) {
        // The view's method for image collections is named getPhotoCollectionResponse.
        iSearchResultView.getPhotoCollectionResponse(response,page);
    }

    @Override
    public void onApiFailure(String message, int statuscode) {
        // Keeps the status code for the view; the one-argument overload further down forwards the
        // message alone.
        iSearchResultView.onApiFailure(message, statuscode);
    }

    @Override
    public void onApiSuccess(boolean isSuccess, Response<UserResponse> response) {
       // Maps onApiSuccess to the view's onSuccess, passing the flag and the UserResponse as they
       // are.
       iSearchResultView.onSuccess(isSuccess,response);
    }

    @Override
    public void onApiSuccessLoadMore(boolean isSuccess, Response<HindiTranslationResponse> hindiTranslation) {
        // The view's onSuccessLoadMore must declare IOException for this catch to compile; the
        // error is logged through Logger and not rethrown, so the caller sees a normal return.
        try {
            iSearchResultView.onSuccessLoadMore(isSuccess,hindiTranslation);
        }
        catch (IOException e)
        {
            Logger.logError(e);
        }
    }

    @Override
    public void onApiSuccessRelatedQuestion(boolean isSuccess, Response<RelatedQuestionResponse> relatedquestion) {

        try {
            // Same handling as the load-more callback: an IOException from the view is logged and
            // swallowed.
            iSearchResultView.onSuccessRelatedQuestion(isSuccess,relatedquestion);
        }
        catch (IOException e)
        {
            Logger.logError(e);
        }
    }

    @Override
    public void onApiFailure(String message) {
        iSearchResultView.onApiFailure(message);
    }

    @Override
    public void onInternetFailure(String message) {
        iSearchResultView.onInternetFailure(message);
    }

    /**
     * Not an override, so callers need a reference of type LLMSearchResultPresenter, not one of
     * its interfaces; it forwards to the model's sendComments.
     */
    public void sendComment(Context context, int assetType, int assetId, String comment, String comment_id) {
        searchResultModel.sendComments(context, assetType, assetId, comment, comment_id);
    }

    @Override
    public void onGetLLMPage(Context context, String search_txt) {
       searchResultModel.onGetLLMPage(context,search_txt);
    }

    @Override
    public void getHindiTranslation(Activity context, String english_text) {
        // Unlike the other request methods, this one needs an Activity rather than a plain
        // Context.
        searchResultModel.getHindiTranslation(context,english_text);
    }

    @Override
    public void getRelatedQuestion(Context context) {

        searchResultModel.getRelatedQuestion(context);
    }


}
