/*
 * Shows a dialog listing the user's saved playlists so the item identified by videoId can be added
 * to one, removed from one, or put in a new playlist; a type of "audio" switches the labels.
 * onCreate wires the list to PlaylistAdapter and asks CreatePlaylistPresenter for page 1, and the
 * presenter answers through the ICreatePlaylistView callbacks, which append pages or show
 * messages. If the first fetch leaves the list empty, the dialog dismisses itself and opens a
 * separate create-playlist popup. A successful create from that popup closes the popup, shows this
 * dialog again and reloads from page 1.
 */
package com.dallevan.playlist.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.Logger;
import com.dallevan.home.presenter.PlaylistAdapter;
import com.dallevan.model.PlaylistData;
import com.dallevan.model.UserResponse;
import com.dallevan.playlist.presenter.CreatePlaylistPresenter;
import com.dallevan.views.LoadingProgressDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class DialogPlayList extends Dialog implements ICreatePlaylistView, View.OnClickListener,
        PlaylistAdapter.UpdatePlaylist, PlaylistAdapter.LoadMoreListener {

    /**
     * Holds the next page to request, not the last one received, because each list response stores
     * the server's current page plus one.
     */
    private int currentPage = 1;
    private LoadingProgressDialog loadingProgressDialog;
    private final String videoId;
    private Dialog dialogCreatePopUp;
    private CreatePlaylistPresenter createPlaylistPresenter;
    private PlaylistAdapter adapter;
    WindowManager wm;
    Activity activity;
    RelativeLayout mainDialog;
    /**
     * Backing list shared with the adapter; responses append to it, so it is cleared before any
     * reload from page 1.
     */
    List<PlaylistData> playlistData;
    private int lastPage;

   private String type;

    /**
     * The loading dialog passed in is dismissed by the first list response or failure, and later
     * fetches replace it with a new one.
     */
    public DialogPlayList(Context context, Activity activity, String videoId,
                          LoadingProgressDialog loadingProgressDialog, String type) {
        super(context);
        this.activity = activity;
        this.videoId = videoId;
        this.loadingProgressDialog = loadingProgressDialog;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android rejects window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (this.getWindow() != null) {
            // A transparent window background leaves the layout's own drawing as the only visible
            // background.
            this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(R.layout.add_to_playlist);
        createPlaylistPresenter = new CreatePlaylistPresenter(this, true);
        RecyclerView recyclerPlaylist = findViewById(R.id.recycler_list_playlist);
        Button buttonPlaylist = findViewById(R.id.btn_new_playlist);
        ImageView close = findViewById(R.id.close);
        mainDialog = findViewById(R.id.main_layout);
        // Only the exact string "audio" picks the audio wording; any other type, including null,
        // gets the default label.
        if ("audio".equals(type)){
            buttonPlaylist.setText(activity.getString(R.string.create_new_audio_playlist));
        }else{
            buttonPlaylist.setText(activity.getString(R.string.create_new_playlist));
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogPlayList.this.dismiss();
            }
        });
        buttonPlaylist.setOnClickListener(this);
        playlistData = new ArrayList<>();
        // This dialog is passed twice, once as the UpdatePlaylist callback for add and remove and
        // once as the LoadMoreListener for paging.
        adapter = new PlaylistAdapter(activity,playlistData,this,this,type);
        LinearLayoutManager lm = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerPlaylist.setHasFixedSize(true);
        recyclerPlaylist.setLayoutManager(lm);
        recyclerPlaylist.setAdapter(adapter);
        wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // First fetch of page 1; its result arrives in onSuccessGetPlayList or one of the failure
        // callbacks.
        createPlaylistPresenter.getSavedPlayList(activity, currentPage, videoId, type);
    }


    @Override
    public void onSuccessCreatePlayList(boolean response, Response<UserResponse> responseResponse, boolean isCreate) throws IOException {
        // The message is shown for any successful response, but only isCreate also resets and
        // reloads the list.
        if (response) {
            Logger.showShortMessage(activity, responseResponse.body().getMessage());
            if (isCreate) {
                // dialogCreatePopUp is assigned only in showCreatePopUp, which is the path that
                // starts a create.
                dialogCreatePopUp.dismiss();
                // show() is needed because the empty-list path dismissed this dialog before it
                // opened the popup.
                show();
                loadingProgressDialog = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, false);
                loadingProgressDialog.setDimDialog(false);
                loadingProgressDialog.showProgress();
                // The list is cleared and the page reset so page 1 replaces the old rows instead
                // of being appended to them.
                playlistData.clear();
                currentPage = 1;
                createPlaylistPresenter.getSavedPlayList(activity, 1, videoId, type);
            }
        }
    }

    @Override
    public void onSuccessGetPlayList(boolean response, Response<UserResponse> responseResponse) throws IOException {
        if (response) {
            if (responseResponse.body().getUserDetails().getMyPlaylist() != null) {
                int total = responseResponse.body().getUserDetails().getMyPlaylist().getTotal();
                // Example: a response for page 1 with lastPage 3 stores currentPage 2, so
                // onLoadMore fetches page 2; once page 3 arrives currentPage is 4 and onLoadMore
                // stops asking.
                currentPage = responseResponse.body().getUserDetails().getMyPlaylist().getCurrentPage()+1;
                lastPage = responseResponse.body().getUserDetails().getMyPlaylist().getLastPage();
                adapter.getTotalCount(total);
                playlistData.addAll(responseResponse.body().getUserDetails().getMyPlaylist().getData());
                // Emptiness is checked after appending, so this branch is taken only when no page
                // loaded so far held any playlist.
                if (!playlistData.isEmpty()) {
                    mainDialog.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                } else {
                    dismiss();
                    showCreatePopUp();
                }
            }
        }
        // The progress dialog is dismissed on every call, including a false response or a null
        // playlist.
        loadingProgressDialog.dismiss();
    }

    @Override
    public void onSuccessGetVideosPlayList(boolean response, Response<UserResponse> responseResponse) throws IOException {

    }

    @Override
    public void onFailureResponse(String errorMessage) {
        // Only the progress dialog is dismissed; the rows already loaded stay as they are.
        loadingProgressDialog.dismiss();
    }

    @Override
    public void onSuccessRemoveVideo(boolean response, Response<UserResponse> responseResponse) throws IOException {
        if (response) {
            Logger.showShortMessage(activity, responseResponse.body().getMessage());
        }
    }
    @Override
    public void onSuccessRemovePlaylist(boolean response, Response<UserResponse> responseResponse) throws IOException {

    }
    @Override
    public void onInternetFailure(String errorMessage) {

    }

    @Override
    public void onApiFailure(String errorMessage) {

    }

    /**
     * Builds a new popup on each call and stores it in dialogCreatePopUp, which the cancel button
     * and onSuccessCreatePlayList both dismiss.
     */
    private void showCreatePopUp() {
        dialogCreatePopUp = new Dialog(activity, R.style.DialogPlaylist);
        dialogCreatePopUp.setContentView(R.layout.dialog_create_playlist);
        TextView cancelTv = dialogCreatePopUp.findViewById(R.id.cancel_tv);
        TextView saveTv = dialogCreatePopUp.findViewById(R.id.save_tv);
        EditText playListTitle = dialogCreatePopUp.findViewById(R.id.playlist_title);
        if ("audio".equals(type)){
            playListTitle.setHint(activity.getString(R.string.edit_playlist_audio_title));
        }else{
            playListTitle.setHint(activity.getString(R.string.edit_playlist_title));
        }


        playListTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                // Posting defers the keyboard request to the view's message queue, so it runs
                // after the focus change has finished.
                playListTitle.post(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(playListTitle, InputMethodManager.SHOW_IMPLICIT);
                    }
                });
            }
        });

        // Focus is requested after the listener is registered, so the keyboard opens as soon as
        // the popup appears.
        playListTitle.requestFocus();
        saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty title shows an inline error and sends nothing; a title made only of
                // spaces is not empty and is sent as typed.
                if (playListTitle.getText().toString().isEmpty()) {
                    playListTitle.setError(activity.getString(R.string.enter_playlist_title));
                } else {
                    // Sends an empty playlist id with true, unlike videoAdded, which sends an
                    // existing playlist id with false.
                    createPlaylistPresenter.onCreatePlayList(activity,playListTitle.getText().toString(),
                            videoId,"",true, type);
                }
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCreatePopUp.dismiss();
            }
        });
        dialogCreatePopUp.show();
    }

    @Override
    public void videoAdded(String playistId, String playlistName, String type) {
        createPlaylistPresenter.onCreatePlayList(activity,playlistName,videoId,playistId,false, type);
    }

    @Override
    public void videoRemoved(String playistId, String type) {
        createPlaylistPresenter.removeVideosPlaylist(activity,videoId,playistId, type);
    }

    @Override
    public void onClick(View view) {
        // Only the new-playlist button routes here; the close icon has its own listener.
        switch (view.getId()) {
            case R.id.btn_new_playlist:
                showCreatePopUp();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // The check uses <= because currentPage already points at the next page; with lastPage 3,
        // requests go out while it is 2 or 3.
        if (currentPage<=lastPage) {
            // A fresh progress dialog replaces the field, so this one is the dialog that the
            // response or failure dismisses.
            loadingProgressDialog = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, false);
            loadingProgressDialog.setDimDialog(false);
            loadingProgressDialog.showProgress();
            createPlaylistPresenter.getSavedPlayList(activity, currentPage, videoId, type);
        }
    }

}
