/*
 * Sends the detail page's network requests and hands each outcome to the presenter given in the
 * constructor. Each public method builds a Retrofit call through AppController's rest client and
 * enqueues it. Its callback checks for a response body, sends successes to a presenter method, and
 * sends empty bodies or errors to onApiFailure, Utils.onSuccessError or a short toast, depending
 * on the method. Some methods check connectivity first, and some show a LoadingProgressDialog that
 * the callbacks dismiss. The presenter and the latest video detail call are the only state kept
 * between calls; private helpers share the response handling for comments, questions and seek
 * posts.
 */
package com.dallevan.detailpage.model;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.detailpage.presenter.IDetailResponsePresenter;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.model.TvodResponse;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoCommentResponseSuper;
import com.dallevan.views.LoadingProgressDialog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailModel implements IDetailModel {
    /**
     * Set once in the constructor; every callback that reports a result goes through it.
     */
    private IDetailResponsePresenter iDetailResponsePresenter;
    /**
     * Holds the call from the latest onGetVideoDetails. Each invocation replaces it, whether or
     * not the previous call has finished.
     */
    private Call<UserResponse> getVideoDetail;

    public DetailModel(IDetailResponsePresenter iDetailResponsePresenter) {
        this.iDetailResponsePresenter = iDetailResponsePresenter;
    }

    @Override
    public void onGetVideoDetails(final Activity activity, String videoId, String playlistId, String reference, boolean isFromOnVideoChanged) {
        boolean isNetworkAvailability;
        // A null or empty playlistId is sent as "0". For example, playlistId "" gives
        // getDetailById(videoId, "0"), while "12" is passed through unchanged.
        if (playlistId == null) {
            getVideoDetail = AppController.getRestClient().getVplayServices().getDetailById(videoId, "0");
        } else if (playlistId.isEmpty()) {
            getVideoDetail = AppController.getRestClient().getVplayServices().getDetailById(videoId, "0");
        } else {
            getVideoDetail = AppController.getRestClient().getVplayServices().getDetailById(videoId, playlistId);
        }
        // The call is created before the connectivity check. When offline it is never enqueued,
        // and the presenter gets onInternetFailure with the check_internet string instead.
        isNetworkAvailability = Utils.checkNetworkAndShowDialog(activity);
        if (isNetworkAvailability) {
            // Retrofit on Android runs these callbacks on the main thread, so the presenter
            // methods they call run there too.
            getVideoDetail.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    Log.d("cache_failed", "onResponse: ");
                    onResponseVideoDetails(response, activity, isFromOnVideoChanged);

                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    Log.d("cache_failed", "failed: " + t.getMessage());
                    // Transport failures report code 0, the same code used when the presenter
                    // throws while handling a good body.
                    iDetailResponsePresenter.onApiFailure(t.getMessage(), 0);
                }
            });
        } else {
            iDetailResponsePresenter.onInternetFailure(activity.getString(R.string.check_internet));
        }
    }

    /**
     * Turns a finished response into exactly one presenter call: onDetailApiSuccess when a body
     * exists, otherwise onApiFailure. isFromOnVideoChanged is carried through unchanged.
     */
    private void onResponseVideoDetails(Response<UserResponse> response, Activity activity, boolean isFromOnVideoChanged) {
        if (response.body() != null) {
            try {
                Log.d("cache_failed", "onResponse: body is not null");
                // The catch covers exceptions thrown inside the presenter while it processes the
                // body, turning them into onApiFailure with the HTTP message and code 0.
                iDetailResponsePresenter.onDetailApiSuccess(true, response, isFromOnVideoChanged);
            } catch (Exception e) {
                Logger.logError(e);
                iDetailResponsePresenter.onApiFailure(response.message(), 0);
            }
        } else {
            // Retrofit leaves the body null for non-2xx replies. Any such reply is reported with
            // the fixed code 408, so a 500 reply still reaches onApiFailure(message, 408).
            iDetailResponsePresenter.onApiFailure(response.message(), 408);
        }
    }

    @Override
    public void onPostViewPercentDetails(final Activity context, final String transactionID, int percent) {
        boolean isNetworkAvailability;
        // When offline nothing is sent and neither seek callback fires.
        isNetworkAvailability = Utils.checkNetworkAndShowDialog(context);
        if (isNetworkAvailability) {
            AppController.getRestClient().getVplayServices().storeSeekPercent(transactionID, percent)
                    .enqueue(new Callback<TvodResponse>() {
                        @Override
                        public void onResponse(Call<TvodResponse> call, Response<TvodResponse> response) {
                            onSeekResponsePostDetails(response, context);
                        }

                        @Override
                        public void onFailure(Call<TvodResponse> call, Throwable t) {
                            // Seek results use their own presenter pair, onSeekApiSuccess and
                            // onSeekApiFailure, separate from the detail failure path.
                            iDetailResponsePresenter.onSeekApiFailure(t.getMessage(), 0);
                        }
                    });
        }
    }

    @Override
    public void sendCommentApi(final Activity applicationContext, int videoId, String commentText, final boolean isReply, String commentId) {
        // Both branches send video_id and comment. Only a reply adds parent_id, so commentId is
        // not sent for a top-level comment.
        Map<String, String> map = new HashMap<>();
        if (isReply) {
            map.put("video_id", String.valueOf(videoId));
            map.put("comment", commentText);
            map.put("parent_id", commentId);
        } else {
            map.put("video_id", String.valueOf(videoId));
            map.put("comment", commentText);
        }
        // checkCommentFieldEmpty returns true only when the text is non-empty. A null or empty
        // comment shows a toast and sends nothing.
        boolean isComment = checkCommentFieldEmpty(applicationContext, commentText);
        if (isComment) {
            // The dialog is shown only for a request that is actually sent; onSuccess or onFailure
            // dismisses it. No connectivity check is made before this request.
            final LoadingProgressDialog loadProgress = new LoadingProgressDialog(applicationContext);
            loadProgress.showProgress();
            AppController.getRestClient().getVplayServices().storeVideoComment(map).enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    onSuccess(applicationContext, response, loadProgress, isReply);
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    // A transport failure only closes the dialog; the presenter is not told.
                    loadProgress.dismiss();
                }
            });
        }
    }

    @Override
    public void getCommentApi(final Activity applicationContext, int videoId
            , int currentPage, boolean isComment) {
        // The map is sent only in the else branch; the comment endpoint takes videoId and
        // currentPage as separate arguments.
        Map<String, Integer> map = new HashMap<>();
        map.put("video_id", videoId);
        map.put("page", currentPage);
        Call<UserResponse> call;
        // isComment picks the endpoint, getVideoComment or getVideoListdetails. Either way, a
        // response with a body goes to the presenter's getCommentDetails.
        if (isComment) {
            call = AppController.getRestClient().getVplayServices().getVideoComment(videoId, currentPage);
        } else {
            call = AppController.getRestClient().getVplayServices().getVideoListdetails(map);
        }
        boolean isNetworkAvailability = Utils.checkNetworkAndShowDialog(applicationContext);
        if (isNetworkAvailability) {
            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        try {
                            iDetailResponsePresenter.getCommentDetails(true, response);
                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                    } else {
                        // A missing body goes to Utils.onSuccessError with the activity instead of
                        // the presenter.
                        Utils.onSuccessError(applicationContext, response);
                    }
                }

                // Failures here are reported to the user only, not to the presenter.
                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    Logger.logErrorThrowable("onFailure", t);
                    Logger.showShortMessage(applicationContext, applicationContext.getString(R.string.check_internet));
                }
            });
        } else {
            Logger.showShortMessage(applicationContext, applicationContext.getString(R.string.check_internet));
        }
    }

    @Override
    public void getReplyDetailsApi(final Activity contextReply, String commentId, int currentPage) {
        // The page number is sent as a string, so page 2 becomes "2".
        Call<UserResponse> call = AppController.getRestClient().getVplayServices().getReplyList(commentId, String.valueOf(currentPage));
        boolean isNetworkAvailability = Utils.checkNetworkAndShowDialog(contextReply);
        if (isNetworkAvailability) {
            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        try {
                            iDetailResponsePresenter.onGetReplyDetailsSuccess(true, response);
                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                    } else {
                        Utils.onSuccessError(contextReply, response);
                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    Logger.logErrorThrowable("onFailure", t);
                    Logger.showShortMessage(contextReply, contextReply.getString(R.string.check_internet));
                }
            });
        } else {
            Logger.showShortMessage(contextReply, contextReply.getString(R.string.check_internet));
        }

    }

    @Override
    public void likeApi(Activity applicationContext, int videoId, int status) {
        // likeApi and dislikeApi send the same body, video_id and status, and differ only in
        // endpoint and presenter method. Neither checks connectivity first, and their failure
        // callbacks do nothing.
        Map<String, Integer> map = new HashMap<>();
        map.put("video_id", videoId);
        map.put("status", status);
        Call<UserResponse> call = AppController.getRestClient().getVplayServices().likeVideo(map);
        call.enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                if (response.body() != null) {
                    try {
                        UserResponse detail = response.body();
                        // Only the server's message text reaches the presenter, not the whole
                        // response.
                        iDetailResponsePresenter.onLikeApiSuccess(true, detail.getMessage());
                    } catch (Exception e) {
                        Logger.logError(e);
                    }
                } else {
                    Utils.onSuccessError(applicationContext, response);
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
            }
        });
    }

    @Override
    public void dislikeApi(Activity applicationDislike, int videoId, int status) {
        Map<String, Integer> map = new HashMap<>();
        map.put("video_id", videoId);
        map.put("status", status);
        AppController.getRestClient().getVplayServices().dislikeVideo(map).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                if (response.body() != null) {
                    try {
                        iDetailResponsePresenter.onDislikeApiSuccess(true, response.body().getMessage());
                    } catch (Exception e) {
                        Logger.logError(e);
                    }
                } else {
                    Utils.onSuccessError(applicationDislike, response);
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void recentlyViewed(String videoId, double seconds) {
        // Uses the watchVideo overload that also takes the playback position in seconds;
        // onWatchVideo below uses the one without it.
        Call<UserResponse> call = AppController.getRestClient().getVplayServices().watchVideo(videoId, seconds);
        call.enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                // A response without a body produces no callback here, while onWatchVideo passes
                // such responses to Utils.onSuccessError.
                if (response.body() != null) {
                    try {
                        iDetailResponsePresenter.onRecentViewSuccessMessage(response);
                    } catch (Exception e) {
                        Logger.logError(e);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {

            }
        });


    }

    @Override
    public void onGetServerTimeStamp(final Activity activity) {
        Call<UserResponse> call = AppController.getRestClient().getVplayServices().getServerTimeStamp();
        call.enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                if (response.body() != null) {
                    try {
                        iDetailResponsePresenter.onGetTimeStampSuccess(true, response);
                    } catch (Exception e) {
                        Logger.logError(e);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
            }
        });
    }

    @Override
    public void onSeasonSelection(Activity activity, String videoId, String seasonNo, int page) {
        LoadingProgressDialog loadingProgressDialog = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, false);
        loadingProgressDialog.showProgress();
        AppController.getRestClient().getVplayServices().getSeasonRelated(videoId, seasonNo, page).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                // The presenter receives every response, including one with a null body, so
                // onSeasonListSuccess must cope with an empty body. The dialog closes after it
                // returns.
                iDetailResponsePresenter.onSeasonListSuccess(response);
                loadingProgressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                loadingProgressDialog.dismiss();
            }
        });
    }

    @Override
    public void sendQandA(final DetailPageActivity detailPageActivity, int videoId, String question) {
        // The dialog is built before validation but shown only when the question is non-empty.
        final LoadingProgressDialog loadProgress = new LoadingProgressDialog(detailPageActivity);
        Map<String, String> map = new HashMap<>();
        map.put("video_id", String.valueOf(videoId));
        map.put("question", question);
        boolean isQuestion = checkQuestionsFieldEmpty(detailPageActivity, question);
        if (isQuestion) {
            loadProgress.showProgress();
            AppController.getRestClient().getVplayServices().getVideoQuestions(map).enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    // Reuses the comment completion path with isReply false, so a posted question
                    // reaches onSendCommentApiSuccess like a top-level comment.
                    onSuccess(detailPageActivity, response, loadProgress, false);
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    loadProgress.dismiss();
                }
            });
        }
    }

    @Override
    public void deleteCommentApi(final Activity context, String commentId, final boolean isReply) {
        final LoadingProgressDialog loadingProgressDialogComment = new LoadingProgressDialog(context, R.style.DialogThemeProgress, false);
        loadingProgressDialogComment.showProgress();
        Call<UserResponse> call = AppController.getRestClient().getVplayServices().deleteComment(commentId);
        call.enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                if (response.body() != null) {
                    try {
                        // isReply is passed through unchanged, and the dialog is dismissed after
                        // the presenter call inside the try.
                        iDetailResponsePresenter.onCommentDeletedSuccess(true, response, isReply);
                        loadingProgressDialogComment.dismiss();
                    } catch (Exception e) {
                        Logger.logError(e);
                    }
                } else {
                    Utils.onSuccessError(context, response);
                    loadingProgressDialogComment.dismiss();
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                loadingProgressDialogComment.dismiss();
            }
        });
    }

    @Override
    public void getXrayApi(Activity activity, String videoId) {
        Call<UserResponse> call = AppController.getRestClient().getVplayServices().getXrayList(videoId);
        call.enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                if (response.body() != null) {
                    try {
                        iDetailResponsePresenter.onGetXrayApiSuccess(true, response);
                    } catch (Exception e) {
                        Logger.logError(e);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
            }
        });
    }

    @Override
    public void onPostTerms(final Activity activity) {
        // The dialog is shown before the connectivity check. When offline, the else branch below
        // dismisses it; otherwise the callbacks do.
        final LoadingProgressDialog loadingDialog = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, false);
        loadingDialog.showProgress();
        boolean isNetworkAvailability = Utils.checkNetworkAndShowDialog(activity);
        if (isNetworkAvailability) {
            AppController.getRestClient().getVplayServices().postTermsBoolean().enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        iDetailResponsePresenter.onPostTermsBooleanSuccess(response);
                    } else {
                        Utils.onSuccessError(activity, response);
                    }
                    loadingDialog.dismiss();
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                }
            });
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onWatchVideo(final Activity activity, String videoId) {
        Call<UserResponse> call = AppController.getRestClient().getVplayServices().watchVideo(videoId);
        call.enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                if (response.body() != null) {
                    try {
                        iDetailResponsePresenter.onWatchVideoSuccess(response);
                    } catch (Exception e) {
                        Logger.logError(e);
                    }
                } else {
                    Utils.onSuccessError(activity, response);
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
            }
        });
    }

    @Override
    public void onPostChartData(double millis_play_t, double millis_seek_duration) {
        // Both callbacks are empty, so the result of posting the play and seek durations is never
        // observed.
        AppController.getRestClient().getVplayServices().postChartApi(millis_play_t, millis_seek_duration).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {

            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void getVideoComments(String videoID, int page) {
        // videoID must be a decimal integer string. For example, "42" sends 42, while "abc" makes
        // Integer.parseInt throw NumberFormatException on the caller's thread before any request
        // is made.
        AppController.getRestClient().getVplayServices().getVideoComments(Integer.parseInt(videoID), page).enqueue(new Callback<VideoCommentResponseSuper>() {
            @Override
            public void onResponse(Call<VideoCommentResponseSuper> call, Response<VideoCommentResponseSuper> response) {
                if (response.body() != null) {
                    try {
                        iDetailResponsePresenter.onGetVideoCommentSuccess(true, response);
                    } catch (Exception e) {
                        Logger.logError(e);
                    }
                }
            }

            @Override
            public void onFailure(Call<VideoCommentResponseSuper> call, Throwable t) {
                // A transport failure here reaches the presenter as onApiFailure with code 0; a
                // null body produces no callback.
                iDetailResponsePresenter.onApiFailure(t.getMessage(), 0);
            }
        });
    }

    /**
     * Shared completion path for sendCommentApi and sendQandA. Presenter exceptions are caught
     * above, so the dialog is dismissed at the end in both branches.
     */
    private void onSuccess(Context applicationContext, Response<UserResponse> response, LoadingProgressDialog loadProgress, boolean isReply) {

        if (response.body() != null) {
            try {
                iDetailResponsePresenter.onSendCommentApiSuccess(isReply, response.body().getMessage());
            } catch (Exception e) {
                Logger.logError(e);
            }
        } else {
            Utils.onSuccessError(applicationContext, response);
        }
        loadProgress.dismiss();
    }

    private void onSeekResponsePostDetails(Response<TvodResponse> response, Activity context) {
        if (response.body() != null) {
            try {
                iDetailResponsePresenter.onSeekApiSuccess(true, response);
            } catch (Exception e) {
                Logger.logError(e);
                // A presenter exception on a good body is reported as a seek failure, with the
                // code taken from Utils.getTvodErrorCode for this response.
                iDetailResponsePresenter.onSeekApiFailure(response.message(), Utils.getTvodErrorCode(context, response));
            }
        } else {
            iDetailResponsePresenter.onSeekApiFailure(response.message(), Utils.getTvodErrorCode(context, response));
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" as empty, while whitespace-only text such as "  "
     * passes and is sent.
     */
    private boolean checkCommentFieldEmpty(Context applicationContext, String comment) {
        if (TextUtils.isEmpty(comment)) {
            Logger.showShortMessage(applicationContext, applicationContext.getString(R.string.comment_empty_message));
            return false;
        }
        return true;
    }

    /**
     * Applies the same rule as checkCommentFieldEmpty but shows the question_empty_message string;
     * unlike that check, this one is public.
     */
    public boolean checkQuestionsFieldEmpty(Context applicationContext, String comment) {
        if (TextUtils.isEmpty(comment)) {
            Logger.showShortMessage(applicationContext, applicationContext.getString(R.string.question_empty_message));
            return false;
        }
        return true;
    }
}
