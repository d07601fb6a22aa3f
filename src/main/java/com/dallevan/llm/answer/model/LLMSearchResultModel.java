/*
 * Implements the interface by enqueuing Retrofit calls on the service from
 * AppController.getRestClient().getVplayServices() and handing each reply to the presenter given
 * to the constructor, the only state the class keeps. Every request is asynchronous: the call
 * methods return at once, and results arrive later in onResponse or onFailure, which forward them
 * to the matching presenter method, often with the requested page so the presenter can tell which
 * page arrived. Twelve methods test connectivity only inside the reply callback, while
 * onGetLLMPage, getHindiTranslation and getRelatedQuestion test before sending and report
 * onInternetFailure instead. Transport failures go to onApiFailure, and sendComments chains into
 * getComments for page 1 after posting.
 */
package com.dallevan.llm.answer.model;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.llm.answer.presenter.ILLMSearchResultPresenter;
import com.dallevan.model.CommentResponseModel;
import com.dallevan.model.Example2;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LLMSearchResultModel implements ILLMSearchResultModel {

    /**
     * Receives every result and error; it is set once and never null-checked, so a null presenter
     * throws a NullPointerException inside the first callback that uses it.
     */
    private ILLMSearchResultPresenter iSearchResultPresenter;

    public LLMSearchResultModel(ILLMSearchResultPresenter iSearchResultPresenter) {
        this.iSearchResultPresenter = iSearchResultPresenter;
    }

    @Override
    public void getSearch(Context context, String name,int limit) {

    }

    @Override
    public void getLevel2Api(Context context, String question, String translated_text) {
        // Both the question and its translated text go to getSearchQuestion; the FeedResponse is
        // handled the same way as in getSearchFromHistory.
        Call<FeedResponse> feedResponseCall = AppController.getRestClient().getVplayServices().getSearchQuestion(question, translated_text);
        feedResponseCall.enqueue(new Callback<FeedResponse>() {
            @Override
            public void onResponse(Call<FeedResponse> call, Response<FeedResponse> response) {
                // Connectivity is tested only after the reply has already arrived. A reply with a
                // body is always forwarded; only an empty reply while offline shows a message.
                if (response.body() != null || Utils.checkNetConnection(context)) {
                    if (response.body() != null) {
                        iSearchResultPresenter.getLevel2APIResponse(response);
                    }
                } else {
                    Logger.showShortMessage(context, context.getString(R.string.check_internet));
                }
            }

            @Override
            public void onFailure(Call<FeedResponse> call, Throwable t) {
                // Retrofit calls onFailure only for transport or parsing errors; an HTTP error
                // such as 404 arrives in onResponse with body() null instead, and t.getMessage()
                // may itself be null.
                iSearchResultPresenter.onApiFailure(t.getMessage(), 0);
            }
        });
    }

    @Override
    public void getSearchFromHistory(Context context, int id) {
        // Loads a stored search by id and forwards it to the same getLevel2APIResponse used by
        // getLevel2Api, so the presenter handles a history replay exactly like a fresh question.
        Call<FeedResponse> feedResponseCall = AppController.getRestClient().getVplayServices().getSearchFromHistory(id);
        feedResponseCall.enqueue(new Callback<FeedResponse>() {
            @Override
            public void onResponse(Call<FeedResponse> call, Response<FeedResponse> response) {
                // Trace of the three cases: body present while offline is forwarded; body null
                // while online does nothing at all; body null while offline shows the
                // check_internet message.
                if (response.body() != null || Utils.checkNetConnection(context)) {
                    if (response.body() != null) {
                        iSearchResultPresenter.getLevel2APIResponse(response);
                    }
                } else {
                    Logger.showShortMessage(context, context.getString(R.string.check_internet));
                }
            }

            @Override
            public void onFailure(Call<FeedResponse> call, Throwable t) {
                iSearchResultPresenter.onApiFailure(t.getMessage(), 0);
            }
        });
    }

    @Override
    public void getFeeds(Context context) {
        Call<QuestionAnswerLoaderResponse> feedResponseCall = AppController.getRestClient().getVplayServices().getQuestionAnswerLoader();
        feedResponseCall.enqueue(new Callback<QuestionAnswerLoaderResponse>() {
            @Override
            public void onResponse(Call<QuestionAnswerLoaderResponse> call, Response<QuestionAnswerLoaderResponse> response) {
                // Unlike the two search methods, connectivity is tested first here, so a reply
                // that has a body is still dropped, with a message, if the check fails at reply
                // time.
                if (Utils.checkNetConnection(context)) {
                    if (response.body() != null) {
                        Log.d("feedData", "onResponse: "+response);
                        iSearchResultPresenter.getFeedResponse(response);
                    } else {
                        // A null body while online is only logged; the presenter is not told, so
                        // the screen gets neither data nor an error.
                        Log.d("feedData", "onResponse: failed "+response);
                    }
                } else {
                    Logger.showShortMessage(context, context.getString(R.string.check_internet));
                    Log.d("feedData", "onResponse: failed "+" due to net");
                }
            }

            @Override
            public void onFailure(Call<QuestionAnswerLoaderResponse> call, Throwable t) {
                Log.d("feedData", "onResponse: failed "+" error"+t);
                // The trailing 0 is the same second argument passed by every feed and paging
                // method in this class.
                iSearchResultPresenter.onApiFailure(t.getMessage(), 0);
            }
        });
    }

    /**
     * Not declared in the interface, so callers must hold the concrete type; it posts a comment,
     * optionally under parent_id, then reloads comments for the same asset.
     */
    public void sendComments(Context context, int asset_type,int asset_id, String comments, String parent_id) {
        Call<Example2> exampleCall = AppController.getRestClient().getVplayServices().sendComments(asset_type,asset_id,comments,parent_id);
        exampleCall.enqueue(new Callback<Example2>() {
            @Override
            public void onResponse(Call<Example2> call, Response<Example2> response) {
                // If the connectivity check fails at reply time, nothing is refreshed and no
                // message is shown.
                if (Utils.checkNetConnection(context)) {
                    if (response.body() != null) {
                        // Reloads page 1 so the presenter receives the comment list again through
                        // getCommentsResponse.
                        getComments(context,asset_id,asset_type,1);

                    } else {
                        Logger.showShortMessage(context,response.message());
                        // The reload also runs after an error reply, so the list is refreshed even
                        // when the post was rejected.
                        getComments(context,asset_id,asset_type,1);
                    }
                }
            }

            @Override
            public void onFailure(Call<Example2> call, Throwable t) {
                // Transport failures only show a message here; the presenter is not notified,
                // unlike the other methods.
                Logger.showShortMessage(context,t.getMessage());
            }
        });
    }
    @Override
    public void getComments(Context context, int id, int asset_type, int page) {
        // The service receives id, asset_type and page in the same order as this method's
        // parameters.
        Call<CommentResponseModel> feedResponseCall = AppController.getRestClient().getVplayServices().getComments(id,asset_type,page);
        feedResponseCall.enqueue(new Callback<CommentResponseModel>() {
            @Override
            public void onResponse(Call<CommentResponseModel> call, Response<CommentResponseModel> response) {
                // When offline at reply time, a reply with a body is still forwarded; an empty
                // reply is dropped without a message, unlike getLevel2Api.
                if (response.body() != null || Utils.checkNetConnection(context)) {
                    if (response.body() != null) {
                        Log.d("commentData", "onResponse: "+response);
                        // The page is forwarded so the presenter knows which page these comments
                        // belong to.
                        iSearchResultPresenter.getCommentsResponse(response,page);
                    } else {
                        // Error replies are handed to Utils.onCommentsSuccessError rather than to
                        // the presenter.
                        Utils.onCommentsSuccessError(context, response);
                        Log.d("commentData", "onResponse: failed "+response);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommentResponseModel> call, Throwable t) {
                iSearchResultPresenter.onApiFailure(t.getMessage(), 0);
            }
        });
    }

    @Override
    public void getPhotoFeeds(Context context, int page) {
        // Same pattern as the other paged feeds: offline at reply time drops the reply silently, a
        // null body online goes to a Utils error handler, and a body goes to the presenter with
        // its page.
        Call<PhotoFeedResponse> resultResponseCall = AppController.getRestClient().getVplayServices().getPhotoFeeds(page);
        resultResponseCall.enqueue(new Callback<PhotoFeedResponse>() {
            @Override
            public void onResponse(Call<PhotoFeedResponse> call, Response<PhotoFeedResponse> response) {
                if (Utils.checkNetConnection(context)) {
                    if (response.body() != null) {
                        Log.d("commentData", "onResponse: "+response);
                        iSearchResultPresenter.getPhotoFeedResponse(response,page);
                    } else {
                        Utils.onPhotoFeedSuccessError(context, response);
                        Log.d("commentData", "onResponse: failed "+response);
                    }
                }
            }

            @Override
            public void onFailure(Call<PhotoFeedResponse> call, Throwable t) {
                iSearchResultPresenter.onApiFailure(t.getMessage(), 0);
            }
        });
    }
    @Override
    public void getAllAlbums(Context context, int page) {
        // Album listing by page; null bodies are handled by Utils.onSeeAllAlbumError and the
        // presenter gets only successful pages.
        Call<SeeAllAlbumResponse>  call = AppController.getRestClient().getVplayServices().getAllAlbum(page);
        call.enqueue(new Callback<SeeAllAlbumResponse>() {
            @Override
            public void onResponse(Call<SeeAllAlbumResponse> call, Response<SeeAllAlbumResponse> response) {
                if (Utils.checkNetConnection(context)) {
                    if (response.body() != null) {
                        Log.d("commentData", "onResponse: "+response);
                        iSearchResultPresenter.getAllAlbumResponse(response,page);
                    } else {
                        Utils.onSeeAllAlbumError(context, response);
                        Log.d("commentData", "onResponse: failed "+response);
                    }
                }
            }

            @Override
            public void onFailure(Call<SeeAllAlbumResponse> call, Throwable t) {
                iSearchResultPresenter.onApiFailure(t.getMessage(), 0);
            }
        });
    }



    @Override
    public void getPhotoOffAlbum(Context context, int id, int page) {
        // Fetches one page of photos for album id; success reaches the presenter through
        // getPhotoOffAlbum with the same page number.
        Call<PhotoBaseResponse>  call = AppController.getRestClient().getVplayServices().getPhotoByAlbum(id,page);
        call.enqueue(new Callback<PhotoBaseResponse>() {
            @Override
            public void onResponse(Call<PhotoBaseResponse> call, Response<PhotoBaseResponse> response) {
                if (Utils.checkNetConnection(context)) {
                    if (response.body() != null) {
                        Log.d("commentData", "onResponse: "+response);
                        iSearchResultPresenter.getPhotoOffAlbum(response,page);
                    } else {
                        Utils.ongetPhotoBylAlbumError(context, response);
                        Log.d("commentData", "onResponse: failed "+response);
                    }
                }
            }

            @Override
            public void onFailure(Call<PhotoBaseResponse> call, Throwable t) {
                iSearchResultPresenter.onApiFailure(t.getMessage(), 0);
            }
        });
    }
    @Override
    public void getVideoAudioFeed(Context context, int post_type, int page) {

        // The interface names this parameter asset_type; it is sent to getVideoFeed as the first
        // argument, followed by page.
        Call<VideoResponse> call = AppController.getRestClient().getVplayServices().getVideoFeed(post_type,page);
        call.enqueue(new Callback<VideoResponse>() {
            @Override
            public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                // When the check fails at reply time, even a reply that has a body is discarded
                // without any message.
                if (Utils.checkNetConnection(context)) {
                    if (response.body() != null) {
                        Log.d("commentData", "onResponse: "+response);
                        iSearchResultPresenter.getVideoAudioResponse(response,page);
                    } else {
                        Utils.onVideoSuccessError(context, response);
                        Log.d("commentData", "onResponse: failed "+response);
                    }
                }
            }

            @Override
            public void onFailure(Call<VideoResponse> call, Throwable t) {
                iSearchResultPresenter.onApiFailure(t.getMessage(), 0);
            }
        });
    }

    @Override
    public void getShortVideoFeed(Context context,int asset_id, int content_type, int page) {

        // Argument order changes here: the service takes asset_id, then page, then content_type,
        // while this method receives content_type before page.
        Call<VideoResponse> call = AppController.getRestClient().getVplayServices().getShortVideoFeed(asset_id,page,content_type);
        call.enqueue(new Callback<VideoResponse>() {
            @Override
            public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                if (Utils.checkNetConnection(context)) {
                    if (response.body() != null) {
                        Log.d("commentData", "onResponse: "+response);
                        // Uses the same presenter method as getVideoAudioFeed, so the presenter
                        // gets only the response and page and cannot tell which of the two
                        // requests produced them.
                        iSearchResultPresenter.getVideoAudioResponse(response,page);
                    } else {
                        Utils.onVideoSuccessError(context, response);
                        Log.d("commentData", "onResponse: failed "+response);
                    }
                }
            }

            @Override
            public void onFailure(Call<VideoResponse> call, Throwable t) {
                iSearchResultPresenter.onApiFailure(t.getMessage(), 0);
            }
        });
    }
    @Override
    public void sendLike(Context context, String id,int asset_type) {
        // The id is a String here, unlike the int ids elsewhere, and is sent with asset_type to
        // answerLike.
        Call<Example2> exampleCall = AppController.getRestClient().getVplayServices().answerLike(id,asset_type);
        exampleCall.enqueue(new Callback<Example2>() {
            @Override
            public void onResponse(Call<Example2> call, Response<Example2> response) {
                if (Utils.checkNetConnection(context)) {
                    if (response.body() != null) {
                        // A successful like is only logged; the presenter is not called, so any
                        // on-screen like state has to be updated by the caller.
                        Log.d("like", "onResponse: "+response);

                    } else {
                        // Error replies go to Utils.onLikeSuccessError, while transport failures
                        // below still reach the presenter.
                        Utils.onLikeSuccessError(context,response);
                        Log.d("like", "onResponse: failed "+response);
                    }
                }
            }

            @Override
            public void onFailure(Call<Example2> call, Throwable t) {
                iSearchResultPresenter.onApiFailure(t.getMessage(), 0);
            }
        });
    }




    @Override
    public void getImageCollection(Context context, int id, int page) {
        // Requests page of the photo collection for id through getPhotoLevel2.
        Call<ExamplePhoto> exampleCall = AppController.getRestClient().getVplayServices().getPhotoLevel2(id, page);
        exampleCall.enqueue(new Callback<ExamplePhoto>() {
            @Override
            public void onResponse(Call<ExamplePhoto> call, Response<ExamplePhoto> response) {
                if (Utils.checkNetConnection(context)) {
                    if (response.body() != null) {
                        Log.d("photo", "onResponse: "+response);
                        // Success is forwarded with the requested page; a null body goes to
                        // Utils.getImageCollectionError and the presenter is not told.
                        iSearchResultPresenter.getImageCollectionResponse(response,page);

                    } else {
                        Utils.getImageCollectionError(context,response);
                        Log.d("photo", "onResponse: failed "+response);
                    }
                }
            }

            @Override
            public void onFailure(Call<ExamplePhoto> call, Throwable t) {
                iSearchResultPresenter.onApiFailure(t.getMessage(), 0);
            }
        });
    }
    @Override
    public void onGetLLMPage(Context context, String search_txt) {
        // Connectivity is tested before any request is built, so when offline no call is made and
        // the presenter gets onInternetFailure with the check_internet2 string.
        if (Utils.checkNetConnection(context)) {
            // search_txt is sent to searchSuggestion together with a fixed "1" second argument.
            Call<UserResponse> exampleCall = AppController.getRestClient().getVplayServices().searchSuggestion(search_txt, "1");
            exampleCall.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        // Any exception thrown by the presenter while handling the result is
                        // logged and swallowed, so it does not escape the Retrofit callback.
                        try {
                            iSearchResultPresenter.onApiSuccess(true, response);

                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                    } else {
                        // A null body is handled by Utils.onSuccessError; the presenter gets no
                        // call in that case.
                        Utils.onSuccessError(context, response);
                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    // These three pre-checked methods use the one-argument onApiFailure, without
                    // the trailing 0 used elsewhere.
                    iSearchResultPresenter.onApiFailure(t.getMessage());

                }
            });

        } else {
            iSearchResultPresenter.onInternetFailure(context.getString(R.string.check_internet2));
        }
    }

    @Override
    public void getHindiTranslation(Activity context, String english_text) {
        // checkNetworkAndShowDialog gates the request; when it returns false no call is made and
        // the presenter gets onInternetFailure with check_internet.
        if (Utils.checkNetworkAndShowDialog(context)) {
            Call<HindiTranslationResponse> exampleCall = AppController.getRestClient().getVplayServices().getHindiTranslation(english_text);
            exampleCall.enqueue(new Callback<HindiTranslationResponse>() {
                @Override
                public void onResponse(Call<HindiTranslationResponse> call, Response<HindiTranslationResponse> response) {
                    if (response.body() != null) {
                        try {
                            // The translation result is delivered through onApiSuccessLoadMore,
                            // with presenter exceptions logged and swallowed as in onGetLLMPage.
                            iSearchResultPresenter.onApiSuccessLoadMore(true, response);

                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                    } else {
                        // Unlike onGetLLMPage, a null body goes to the presenter as onApiFailure
                        // with response.message(), the HTTP reason text.
                        iSearchResultPresenter.onApiFailure(response.message());
                    }
                }

                @Override
                public void onFailure(Call<HindiTranslationResponse> call, Throwable t) {
                    iSearchResultPresenter.onApiFailure(t.getMessage());
                }
            });
        } else {
            iSearchResultPresenter.onInternetFailure(context.getString(R.string.check_internet));
        }
    }
    @Override
    public void getRelatedQuestion(Context context) {
        if (Utils.checkNetworkAndShowDialog(context)) {
            // Takes no query arguments; the whole reply is delivered to
            // onApiSuccessRelatedQuestion.
            Call<RelatedQuestionResponse> exampleCall = AppController.getRestClient().getVplayServices().getRelatedQuestion();
            exampleCall.enqueue(new Callback<RelatedQuestionResponse>() {
                @Override
                public void onResponse(Call<RelatedQuestionResponse> call, Response<RelatedQuestionResponse> response) {
                    if (response.body() != null) {
                        try {
                            iSearchResultPresenter.onApiSuccessRelatedQuestion(true, response);

                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                    } else {
                        // Error replies reach the presenter the same way as in
                        // getHindiTranslation, through onApiFailure with the HTTP reason text.
                        iSearchResultPresenter.onApiFailure(response.message());
                    }
                }

                @Override
                public void onFailure(Call<RelatedQuestionResponse> call, Throwable t) {
                    iSearchResultPresenter.onApiFailure(t.getMessage());
                }
            });
        } else {
            // The offline path reports the check_internet string through onInternetFailure, the
            // same as getHindiTranslation.
            iSearchResultPresenter.onInternetFailure(context.getString(R.string.check_internet));
        }
    }



}
