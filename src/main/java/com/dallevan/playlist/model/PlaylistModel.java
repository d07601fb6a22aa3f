/*
 * Turns playlist requests into asynchronous Retrofit calls on the app's REST client and reports
 * each outcome to the ICreatePlaylistResponsePresenter given at construction. Each method builds
 * its call, checks connectivity with Utils.checkNetworkAndShowDialog and enqueues only if online.
 * A non-null body then goes to a presenter success method, and a transport failure goes to
 * onFailureResponse or onApiFailure. A playlistType of "audio" selects the audio endpoints, and
 * any other value, including null, uses the video ones. The save and remove methods show a
 * LoadingProgressDialog around the request and dismiss it in both callbacks, while the read
 * methods show none.
 */
package com.dallevan.playlist.model;

import android.app.Activity;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.model.UserResponse;
import com.dallevan.playlist.presenter.ICreatePlaylistResponsePresenter;
import com.dallevan.views.LoadingProgressDialog;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlaylistModel implements IPlaylistModel {
    
    /**
     * Receives every result from the callbacks below: success, API failure, transport failure or
     * lack of network.
     */
    private ICreatePlaylistResponsePresenter iPlaylistResponsePresenter;
    
    public PlaylistModel(ICreatePlaylistResponsePresenter iPlaylistResponsePresenter) {
        this.iPlaylistResponsePresenter = iPlaylistResponsePresenter;
    }
    
    /**
     * Method to load web api to get list of user's playlist
     *
     * @param contextGetPlaylist Calling activity
     */
    
    @Override
    public void getSavedPlayList(final Activity contextGetPlaylist, int currentPage, String videoId, boolean isFromDialog, String playlistType) {
        // Audio playlists use a separate endpoint that also takes the type and an int page, while
        // the other path passes the page as a string, e.g. page 2 goes as 2 versus "2".
        Call<UserResponse> call =
                "audio".equals(playlistType)?
                        AppController.getRestClient().getVplayServices().getSavedAudioPlaylist(playlistType, videoId, currentPage)
                        :AppController.getRestClient().getVplayServices().getSavedPlaylist(String.valueOf(currentPage), videoId);
        // The call object is built first but enqueued only when the network check passes;
        // otherwise the presenter gets onInternetFailure with the check_internet text and no
        // request is made.
        if (Utils.checkNetworkAndShowDialog(contextGetPlaylist)) {
            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        // A RuntimeException thrown by the presenter while handling a good body is
                        // logged and reported as an API failure with the HTTP status message, so
                        // it does not escape the callback.
                        try {
                            iPlaylistResponsePresenter.onSuccessGetPlaylist(true, response);
                        } catch (RuntimeException e) {
                            Logger.logError(e);
                            iPlaylistResponsePresenter.onApiFailure(response.message());
                        }
                    } else {
                        // A null body, as Retrofit gives for a non-2xx response, is reported both
                        // to the presenter and to Utils.onSuccessError.
                        iPlaylistResponsePresenter.onApiFailure(response.message());
                        Utils.onSuccessError(contextGetPlaylist, response);
                    }
                }
                
                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    // Unlike getVideosFromPlayList, this read reports transport failures through
                    // onApiFailure rather than onFailureResponse.
                    iPlaylistResponsePresenter.onApiFailure(t.getMessage());
                }
            });
        } else {
            iPlaylistResponsePresenter.onInternetFailure(contextGetPlaylist.getString(R.string.check_internet));
        }
    }
    
    /**
     * Method to load web api to save and update user's playlist
     *
     * @param contextSaved Calling activity
     */
    @Override
    public void savePlayList(final Activity contextSaved, String name, String mediaId, String playListId, final boolean isCreate, boolean isFromDialog, String playlistType) {
        // Builds the form fields from the playlist type and the ids present; playListId must be
        // non-null because isEmpty is called on it in both branches.
        HashMap<String, String> hashMap = new HashMap<>();
        // Audio: an empty id sends only type and name, which creates a playlist; otherwise media,
        // id, name and type are all sent, even when mediaId is empty.
        if ("audio".equals(playlistType)) {
            if (playListId.isEmpty()) {
                hashMap.put("playlist_type", "audio");
                hashMap.put("name", name);
            }else {
                    hashMap.put("playlist_type", "audio");
                    hashMap.put("name", name);
                    hashMap.put("audio", mediaId);
                    hashMap.put("id", playListId);
                }
        } else {
           // Video: an empty id creates with name and videos; a non-empty name and id with an
           // empty mediaId sends only those two, e.g. name "Road", id "7", mediaId "" gives
           // {name=Road, id=7}; anything else sends id, videos and name.
           if (playListId.isEmpty()) {
                hashMap.put("name", name);
                hashMap.put("videos", mediaId);
            } else if (!name.isEmpty() && !playListId.isEmpty() && mediaId.isEmpty()) {
                hashMap.put("name", name);
                hashMap.put("id", playListId);
            }
            else {
                hashMap.put("id", playListId);
                hashMap.put("videos", mediaId);
                hashMap.put("name", name);
            }
        }

        Call<UserResponse> call = AppController.getRestClient()
                .getVplayServices().savePlayList(hashMap);
        // The dialog is created even when offline but shown only after the network check, and each
        // callback dismisses it once the request ends.
        final LoadingProgressDialog dialProgress = new LoadingProgressDialog(contextSaved, R.style.DialogThemeProgress, false);
        if (isFromDialog) {
            dialProgress.setDimDialog(false);
        }
        if (Utils.checkNetworkAndShowDialog(contextSaved)) {
            dialProgress.showProgress();
            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        try {
                            // isCreate is forwarded unchanged to the presenter; a presenter
                            // exception here is only logged, with no failure callback, and the
                            // dialog is still dismissed after the catch.
                            iPlaylistResponsePresenter.onSuccessCreatePlaylist(true, response, isCreate);
                        } catch (RuntimeException e) {
                            Logger.logError(e);
                        }
                    } else {
                        Utils.onSuccessError(contextSaved, response);
                    }
                    dialProgress.dismiss();
                }
                
                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    iPlaylistResponsePresenter.onFailureResponse(t.getMessage());
                    dialProgress.dismiss();
                }
            });
        } else {
            // Offline, saving only shows a toast and, unlike the read methods, does not notify the
            // presenter.
            Logger.showShortMessage(contextSaved, contextSaved.getString(R.string.check_internet));
        }
    }
    
    /**
     * Method to load web api to get list of videos saved in a playlist
     *
     * @param contextGetPlaylist Calling activity
     */
    @Override
    public void getVideosFromPlayList(final Activity contextGetPlaylist, int currentPage, String playlistId, boolean isFromDialog, String sortBy) {
        Call<UserResponse> call = AppController.getRestClient().getVplayServices().getVideosPlaylist(String.valueOf(currentPage), playlistId, sortBy);
        if (Utils.checkNetworkAndShowDialog(contextGetPlaylist)) {
            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        try {
                            iPlaylistResponsePresenter.onSuccessGetVideos(true, response);
                        } catch (RuntimeException e) {
                            // Here a presenter exception is reported with the generic
                            // something_went_wrong text rather than the HTTP message.
                            iPlaylistResponsePresenter.onApiFailure(contextGetPlaylist.getString(R.string.something_went_wrong));
                            Logger.logError(e);
                        }
                    } else {
                        // A null body goes only to Utils.onSuccessError, and the presenter is not
                        // told, unlike in getSavedPlayList.
                        Utils.onSuccessError(contextGetPlaylist, response);
                    }
                }
                
                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    iPlaylistResponsePresenter.onFailureResponse(t.getMessage());
                }
            });
        } else {
            // Offline, the presenter is told twice with the same text, first through
            // onFailureResponse and then through onInternetFailure.
            iPlaylistResponsePresenter.onFailureResponse(contextGetPlaylist.getString(R.string.check_internet));
            iPlaylistResponsePresenter.onInternetFailure(contextGetPlaylist.getString(R.string.check_internet));
        }
    }
    
    /**
     * Method to load web api to get list of common videos saved in  playlist
     *
     * @param context Calling activity
     */
    @Override
    public void getCommonVideosFromPlaylist(final Activity context, int currentPage, String playlistId) {
        // Same flow as getVideosFromPlayList against the common-videos endpoint, with results also
        // arriving through onSuccessGetVideos.
        Call<UserResponse> call = AppController.getRestClient().getVplayServices()
                .getCommonVideosPlaylist(String.valueOf(currentPage), playlistId);
        
        if (Utils.checkNetworkAndShowDialog(context)) {
            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        try {
                            iPlaylistResponsePresenter.onSuccessGetVideos(true, response);
                        } catch (RuntimeException e) {
                            iPlaylistResponsePresenter.onApiFailure(context.getString(R.string.something_went_wrong));
                            Logger.logError(e);
                        }
                    } else {
                        Utils.onSuccessError(context, response);
                    }
                }
                
                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    iPlaylistResponsePresenter.onFailureResponse(t.getMessage());
                }
            });
        } else {
            iPlaylistResponsePresenter.onFailureResponse(context.getString(R.string.check_internet));
            iPlaylistResponsePresenter.onInternetFailure(context.getString(R.string.check_internet));
        }
    }
    
    /**
     * Fetches one page from getViewAllHomePlaylist and handles every outcome the same way
     * getSavedPlayList does, through onSuccessGetPlaylist and onApiFailure.
     */
    @Override
    public void getViewAllHomePlaylist(final Activity contextGetPlaylist, int currentPage) {
        Call<UserResponse> call = AppController.getRestClient().getVplayServices().getViewAllHomePlaylist(String.valueOf(currentPage));
        if (Utils.checkNetworkAndShowDialog(contextGetPlaylist)) {
            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        try {
                            iPlaylistResponsePresenter.onSuccessGetPlaylist(true, response);
                        } catch (RuntimeException e) {
                            Logger.logError(e);
                            iPlaylistResponsePresenter.onApiFailure(response.message());
                        }
                    } else {
                        iPlaylistResponsePresenter.onApiFailure(response.message());
                        Utils.onSuccessError(contextGetPlaylist, response);
                    }
                }
                
                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    iPlaylistResponsePresenter.onApiFailure(t.getMessage());
                }
            });
        } else {
            iPlaylistResponsePresenter.onInternetFailure(contextGetPlaylist.getString(R.string.check_internet));
        }
    }
    
    /**
     * Method to load web api to delete video from the playlist
     */
    @Override
    public void removeVideosFromPlayList(final Activity contextRemovePlaylist, String removedId, String playlistId, boolean isFromDialog, String playlistType) {
        // For audio the service receives the type, the playlist id and then the removed id; for
        // video the removed id comes before the playlist id.
        Call<UserResponse> call = "audio".equals(playlistType) ? AppController.getRestClient().getVplayServices().removeAudioPlaylist(playlistType, playlistId, removedId)
                : AppController.getRestClient().getVplayServices().removeVideosPlaylist(removedId, playlistId);
        // From a dialog the progress view is built with false and left undimmed; otherwise it is
        // built with true and default dimming, and the final copy below lets the callbacks reach
        // it.
        LoadingProgressDialog dialog;
        if (isFromDialog) {
            dialog = new LoadingProgressDialog(contextRemovePlaylist, R.style.DialogThemeProgress, false);
            dialog.setDimDialog(false);
        } else {
            dialog = new LoadingProgressDialog(contextRemovePlaylist, R.style.DialogThemeProgress, true);
        }
        final LoadingProgressDialog dialProgress = dialog;
        if (Utils.checkNetworkAndShowDialog(contextRemovePlaylist)) {
            dialProgress.showProgress();
            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        try {
                            // Removal success goes to onSuccessRemoveVideoPlaylist; a presenter
                            // exception is only logged, and the dismiss still runs because the
                            // catch sits before it.
                            iPlaylistResponsePresenter.onSuccessRemoveVideoPlaylist(true, response);
                        } catch (RuntimeException e) {
                            Logger.logError(e);
                        }
                    } else {
                        Utils.onSuccessError(contextRemovePlaylist, response);
                    }
                    
                    dialProgress.dismiss();
                }
                
                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    iPlaylistResponsePresenter.onFailureResponse(t.getMessage());
                    dialProgress.dismiss();
                }
            });
        } else {
            // Offline, removal both shows a toast and reports onFailureResponse to the presenter.
            Logger.showShortMessage(contextRemovePlaylist, contextRemovePlaylist.getString(R.string.check_internet));
            iPlaylistResponsePresenter.onFailureResponse(contextRemovePlaylist.getString(R.string.check_internet));
        }
    }
    
    @Override
    public void removePlayList(final Activity contextRemove, String playlistId, boolean isFromDialog, String playlistType) {
        // Audio deletion also sends the playlist type, while video deletion sends only the id.
        Call<UserResponse> call = "audio".equals(playlistType) ? AppController.getRestClient().getVplayServices().deletePlaylistAudio(playlistType, playlistId)
                : AppController.getRestClient().getVplayServices().deletePlaylist(playlistId);
        // Always built with true, and undimmed only when called from a dialog.
        final LoadingProgressDialog dialProgress = new LoadingProgressDialog(contextRemove, R.style.DialogThemeProgress,
                true);
        if (isFromDialog) {
            dialProgress.setDimDialog(false);
        }
        if (Utils.checkNetworkAndShowDialog(contextRemove)) {
            dialProgress.showProgress();
            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        try {
                            iPlaylistResponsePresenter.onSuccessDeletePlaylist(true, response);
                        } catch (RuntimeException e) {
                            Logger.logError(e);
                        }
                    } else {
                        Utils.onSuccessError(contextRemove, response);
                    }
                    dialProgress.dismiss();
                }
                
                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    iPlaylistResponsePresenter.onFailureResponse(t.getMessage());
                    dialProgress.dismiss();
                }
            });
        } else {
            // As with video removal, the offline path shows a toast and reports onFailureResponse,
            // and the dialog is never shown.
            Logger.showShortMessage(contextRemove, contextRemove.getString(R.string.check_internet));
            iPlaylistResponsePresenter.onFailureResponse(contextRemove.getString(R.string.check_internet));
        }
        
    }
    
}
