/*
 * Turns screen requests into Retrofit calls through AppController's REST client and reports each
 * outcome asynchronously to the IMoreVideoResponse given to the constructor. Most methods build a
 * Call, check connectivity with Utils.checkNetworkAndShowDialog, enqueue the call, and in the
 * callback send a non-null body to a matching success method. A null body goes to onApiFailure or
 * to Utils.onSuccessError. Follow and unfollow share two helpers that post the video id as
 * "video_slug" and choose the presenter callback from an integer status. The live, playlist and
 * follow calls show a LoadingProgressDialog and close it in both onResponse and onFailure.
 */
package com.dallevan.morevideodetails.model;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoViewAllResponse;
import com.dallevan.morevideodetails.presenter.IMoreVideoResponse;
import com.dallevan.views.LoadingProgressDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreVideoModel implements IMoreVideoModel {

    /**
     * Set only in the constructor, and every callback in this class reports to it without a null
     * check, so it must be non-null before any request is made.
     */
    private IMoreVideoResponse videoResponse;

    public MoreVideoModel(IMoreVideoResponse videoResponse) {
        this.videoResponse = videoResponse;
    }

    @Override
    public void onGetVideoType(final Activity activity, String videoType, int pageNo) {
        Call<VideoViewAllResponse> call;
        // The match ignores case, so "ALL_SHORTS" also goes to getAllShortsVideos. "tile_playlist"
        // and every other value go to getAllVideos with the same arguments, so both later branches
        // send the same request. The page is sent as text, so pageNo 3 becomes "3". A null
        // videoType throws here, before any request exists.
        if (videoType.equalsIgnoreCase("all_shorts"))
            call = AppController.getRestClient().getVplayServices().getAllShortsVideos(videoType, String.valueOf(pageNo));
        else if (videoType.equalsIgnoreCase("tile_playlist"))
            call = AppController.getRestClient().getVplayServices().getAllVideos(videoType, String.valueOf(pageNo));
        else
            call = AppController.getRestClient().getVplayServices().getAllVideos(videoType, String.valueOf(pageNo));
        // The Call is built before the connectivity check. When offline, it is never enqueued, and
        // the user sees only the check_internet toast, with no presenter callback.
        if (Utils.checkNetworkAndShowDialog(activity)) {
            call.enqueue(new Callback<VideoViewAllResponse>() {
                @Override
                public void onResponse(Call<VideoViewAllResponse> call1, Response<VideoViewAllResponse> response) {
                    // A null body and onFailure both report onApiFailure.
                    if (response.body() != null) {
                        try {
                            videoResponse.onApiSuccess(true, response);
                        } catch (RuntimeException r) {
                            Logger.logError(r);
                        }

                    } else {
                        videoResponse.onApiFailure();
                    }
                }

                @Override
                public void onFailure(Call<VideoViewAllResponse> call, Throwable t) {
                    videoResponse.onApiFailure();
                }
            });

        } else {
            Logger.showShortMessage(activity, activity.getString(R.string.check_internet));
        }

    }


    @Override
    public void onGetAlbumType(Activity activity, int pageNo, String search, List<String> genre, List<String> artist, List<String> album, String sortby) {

        // Passes the full genre, artist and album lists, unlike onGetAudio, which sends only the
        // first entry of each.
        Call<UserResponse> call = AppController.getRestClient().getVplayServices().getAllAlbums(search,genre,artist,album,pageNo,sortby);
        Log.d("check", "onGetAlbumType: "+pageNo+search+genre+artist+album+search);
        // When offline, this method reports onNetworkFailure to the presenter rather than showing
        // a toast.
        if (Utils.checkNetworkAndShowDialog(activity)) {
            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {

                        try {
                            videoResponse.onGetAlbumsApiSuccess(true, response);
                        } catch (RuntimeException r) {
                            Logger.logError(r);
                        }

                    } else {
                        // A null body, as Retrofit gives for a non-2xx status, goes to
                        // Utils.onSuccessError with the activity rather than to the presenter.
                        Utils.onSuccessError(activity, response);
                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    videoResponse.onApiFailure();
                }
            });

        } else {
            videoResponse.onNetworkFailure();
        }

    }

    @Override
    public void onGetAudio(Activity activity, int pageNo, String search, List<String> genre, List<String> artist, List<String> album, String sortby) {
        String album1=null,
                genre1 =null,
                artist1 =null;
        // Each filter list shrinks to its first element or to null. For example, genre
        // ["rock","pop"] sends "rock", while an empty or null list sends null, so the order of the
        // list decides which filter is used.
        if(genre!=null&&genre.size()>0){
            genre1 = genre.get(0);
        }
        if(album!=null&&album.size()>0){
            album1=album.get(0);
        }
        if(artist!=null&&artist.size()>0){
            artist1=artist.get(0);
        }
        Log.d("check", "onGetAlbum: "+album1);
        Log.d("check", "onGetgenerre: "+genre1);
        Log.d("check", "onGetAudio: "+sortby);
        Log.d("check", "onGetsearch: "+search);
        Log.d("check", "onGetArtist: "+artist1);
        Call<UserResponse> call = AppController.getRestClient().getVplayServices().getAllAudio(search,genre1,artist1,album1,pageNo,sortby);
        if (Utils.checkNetworkAndShowDialog(activity)) {
            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {

                        try {
                            // These logging lines run before the presenter callback. Any
                            // RuntimeException they throw, for example from a null
                            // getUserDetails(), is caught below, and onGetAudioApiSuccess is then
                            // not called.
                            Log.d("check", "onResponse: "+response.body().getUserDetails().toString());
                            Gson gson = new GsonBuilder().setPrettyPrinting().create();
                            Log.d("JSON Response", gson.toJson(response.body()));
                            Log.d("check", "onResponse: "+response.body().getUserDetails().toString());

                            videoResponse.onGetAudioApiSuccess(true, response);
                        } catch (RuntimeException r) {
                            Logger.logError(r);
                        }

                    } else {
                        Utils.onSuccessError(activity, response);
                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    videoResponse.onApiFailure();
                }
            });

        } else {
            videoResponse.onNetworkFailure();
        }

    }

    @Override
    public void onGetDropDownList(Activity activity) {
        Call<UserResponse> call = AppController.getRestClient().getVplayServices().getDropdownList();
        if (Utils.checkNetworkAndShowDialog(activity)) {
            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        // Unlike the other success paths, this call has no try/catch, so an
                        // exception from onDropDownResponse is not logged here.
                        videoResponse.onDropDownResponse(response);

                    } else {
                        Utils.onSuccessError(activity, response);
                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    videoResponse.onApiFailure();
                }
            });

        } else {
            videoResponse.onNetworkFailure();
        }

    }

    @Override
    public void onGetLiveVideoType(final Activity activity, String videoType) {
        Call<UserResponse> call;
        call = AppController.getRestClient().getVplayServices().getLiveMoreVideos(videoType);
        // The dialog is created on every call but shown only when online. Offline, it stays hidden
        // and the check_internet toast appears instead.
        LoadingProgressDialog progressDialog = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, true);
        if (Utils.checkNetworkAndShowDialog(activity)) {
            progressDialog.showProgress();
            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call1, Response<UserResponse> response) {
                    if (response.body() != null) {
                        try {
                            videoResponse.onLiveMoreVideoApiSuccess(true, response);
                        } catch (RuntimeException r) {
                            Logger.logError(r);
                        }

                    } else {
                        Utils.onSuccessError(activity, response);
                    }

                    progressDialog.cancel();

                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    // On failure this method only closes the dialog, so the presenter gets no
                    // failure callback for live videos.
                    progressDialog.cancel();

                }
            });

        } else {
            Logger.showShortMessage(activity, activity.getString(R.string.check_internet));
        }


    }

    @Override
    public void followVideoApi(Activity activity, int videoId) {
        // The number passed to follow and unFollow picks the presenter callback: 1 video, 2
        // related, 3 exam, 4 relevant.
        follow(activity, videoId, 1); //1 is for video

    }

    @Override
    public void unfollowRelatedVideoApi(Activity activity, int videoId) {
        unFollow(activity, videoId, 2); //2 is for related
    }

    @Override
    public void followRelatedVideoApi(Activity activity, int videoId) {
        follow(activity, videoId, 2); //2 is for related
    }

    @Override
    public void unfollowVideoApi(Activity activity, int videoId) {
        unFollow(activity, videoId, 1); //1 is for video
    }

    @Override
    public void onGetRelatedVideoApi(final Activity activity, String type, int page, int videoId, String categoryId) {
        // No network check and no progress dialog here. A null body or failure reports
        // onApiFailure.
        Map<String, String> params = new HashMap<>();
        // All values are sent as strings under fixed keys. For example, videoId 42 becomes "42",
        // and categoryId is sent under "playlist_id".
        params.put("id", String.valueOf(videoId));
        params.put("type", type);

        params.put("playlist_id", categoryId);
        params.put("page", String.valueOf(page));
        Call<VideoViewAllResponse> call = AppController.getRestClient().getVplayServices().getVideoDetails(params);

        call.enqueue(new Callback<VideoViewAllResponse>() {
            @Override
            public void onResponse(Call<VideoViewAllResponse> call, Response<VideoViewAllResponse> response) {
                if (response.body() != null) {
                    try {
                        videoResponse.onRelatedVideoApiSuccess(true, response);
                    } catch (Exception r) {
                        Logger.logError(r);
                    }

                } else {
                    videoResponse.onApiFailure();
                }

            }

            @Override
            public void onFailure(Call<VideoViewAllResponse> call, Throwable t) {
                videoResponse.onApiFailure();
            }
        });

    }

    @Override
    public void followExamVideoApi(Activity activity, int videoId) {
        follow(activity, videoId, 3); //Exam video

    }

    @Override
    public void unfollowExamVideoApi(Activity activity, int videoId) {
        unFollow(activity, videoId, 3); //Exam video

    }

    @Override
    public void onGetPlaylistVideoApi(final Activity activity, String playlistId, int currentPage) {
        // There is no network check here. The dialog is shown before the request, and a success
        // goes to onRelatedVideoApiSuccess, the same callback used for related videos. A null body
        // or a failure only dismisses the dialog, with no presenter callback.
        LoadingProgressDialog progressDialog = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, true);
        progressDialog.showProgress();
        Call<VideoViewAllResponse> call = AppController.getRestClient().getVplayServices().getPlaylistVideo(playlistId,currentPage);
        call.enqueue(new Callback<VideoViewAllResponse>() {
            @Override
            public void onResponse(Call<VideoViewAllResponse> call, Response<VideoViewAllResponse> response) {
                if (response.body() != null) {
                    try {
                        videoResponse.onRelatedVideoApiSuccess(true, response);
                    } catch (Exception r) {
                        Logger.logError(r);
                    }

                }
                progressDialog.dismiss();

            }

            @Override
            public void onFailure(Call<VideoViewAllResponse> call, Throwable t) {
                progressDialog.dismiss();

            }
        });
    }

    @Override
    public void unfollowRelevantVideoApi(Activity activity, int videoId) {
        unFollow(activity, videoId, 4); //Relevant video Type

    }

    @Override
    public void followRelevantVideoApi(Activity activity, int videoId) {
        follow(activity, videoId, 4); // Relevant video Type
    }

    /**
     * Sends removeFavourite with the video id as "video_slug" and shows a dialog until the call
     * returns. Status 1 to 4 selects the presenter's unfollow callback. Any other status, such as
     * 5, calls nothing, but the dialog is still dismissed.
     */
    private void unFollow(final Activity activity, int videoId, final int status) {
        Map<String, Integer> params = new HashMap<>();
        params.put("video_slug", videoId);
        LoadingProgressDialog progressDialog = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, true);

        progressDialog.showProgress();
        Call<UserResponse> call = AppController.getRestClient().getVplayServices().removeFavourite(params);
        call.enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                if (response.body() != null) {
                    // Each branch passes the server's message from the body to the presenter.
                    if (status == 1) //1 is video
                        videoResponse.onUnFollowApiSuccess(response.body().getMessage());
                    else if (status == 2)
                        videoResponse.onUnFollowRelatedApiSuccess(response.body().getMessage());
                    else if (status == 3)
                        videoResponse.onUnFollowExamApiSuccess(response.body().getMessage());

                    else if (status == 4)
                        videoResponse.onUnFollowRelevantApiSuccess(response.body().getMessage());
                } else {
                    Utils.onSuccessError(activity, response);
                }
                progressDialog.dismiss();

            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                progressDialog.dismiss();

            }
        });

    }


    /**
     * Mirrors unFollow but calls addFavourite and passes the response handling to responseFollow.
     * It is public, while unFollow is private. A network failure only dismisses the dialog.
     */
    public void follow(final Activity activity, int videoId, final int status) {
        Map<String, Integer> params = new HashMap<>();
        params.put("video_slug", videoId);
        LoadingProgressDialog progressDialog = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, true);

        progressDialog.showProgress();
        Call<UserResponse> call = AppController.getRestClient().getVplayServices().addFavourite(params);
        call.enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                responseFollow(response, status, activity, progressDialog);

            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                progressDialog.dismiss();

            }
        });

    }

    /**
     * Unlike unFollow, the final else handles every status other than 1, 2 or 3. So status 5 calls
     * onFollowRelevantApiSuccess here, while unFollow would call nothing.
     */
    private void responseFollow(Response<UserResponse> response, int status, Activity activity, LoadingProgressDialog progressDialog) {
        if (response.body() != null) {
            if (status == 1)
                videoResponse.onFollowApiSuccess(response.body().getMessage());
            else if (status == 2)
                videoResponse.onFollowRelatedApiSuccess(response.body().getMessage());

            else if (status == 3)
                videoResponse.onFollowExamApiSuccess(response.body().getMessage());

            else
                videoResponse.onFollowRelevantApiSuccess(response.body().getMessage());

        } else {
            Utils.onSuccessError(activity, response);
        }
        // This runs after either branch, so the dialog closes for both a null and a non-null body.
        progressDialog.dismiss();
    }
}
