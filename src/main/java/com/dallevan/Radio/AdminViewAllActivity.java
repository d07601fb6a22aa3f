/*
 * Shows a paged two-column grid of radio playlists and starts playback of the one the user picks.
 * onCreate sends the first page request, then builds the grid and a scroll listener. Each scroll
 * past the end raises CurrentPage and calls playListBrowseApi again; its callback replaces the
 * adapter's list for page 1 and appends for later pages. CurrentPage, LastPage and isLoading are
 * shared by the listener and the callbacks, and onPageLoadFailed rolls them back when a page can't
 * be loaded. Tapping a row checks the stored subscription flag, then fetches that playlist's
 * tracks and hands them to the player, and playbackState redraws the row marker as the player
 * state changes.
 */
package com.dallevan.Radio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.audioplayer.MusicService;
import com.alsavio.audioplayer.ui.BaseActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Constants;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.databinding.ActivityAdminViewAllBinding;
import com.dallevan.model.HomePageData;
import com.dallevan.model.Song;
import com.dallevan.model.UserResponse;
import com.dallevan.subscription.view.SubscriptionActivity;
import com.dallevan.views.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminViewAllActivity extends BaseActivity implements Adminplaylistadapter.RecyclerClickListener {

    private Context context;
    /**
     * 1-based number of the page most recently requested; browseAlbums receives it as a string.
     */
    private int CurrentPage = 1;
    /**
     * Last page number reported by the server. It stays 0 until the first page arrives, so
     * isLastPage can't be true before then.
     */
    private int LastPage = 0;

    /**
     * Tracks of the playlist tapped last; playsongListApi refills it and gives it to the player as
     * the play queue.
     */
    ArrayList<Song> songs;
    /**
     * Holds the page most recently received. The adapter keeps its own reference, so reassigning
     * this field does not by itself change what the grid shows.
     */
    List<HomePageData> playlistData;
    RecyclerView categoryrv;
    Adminplaylistadapter adminplaylistadapter;
    TextView toolbarTitleCat;
    ProgressBar progressloader;
    ImageView backIV;
    ActivityAdminViewAllBinding binding;

    /**
     * True while a page request is pending; the scroll listener reads it so that requests don't
     * overlap.
     */
    private Boolean isLoading = false;

    ShimmerFrameLayout shimmereffect;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The theme is chosen before super.onCreate and setContentView so the inflated views take
        // the dark or light style.
        if (Utils.isDarkThemeEnabled()) {
            setAppTheme(R.style.AppThemeDark);
        } else {
            setAppTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_admin_view_all);
        // bindView has to come after setContentView, because findViewById searches the inflated
        // layout.
        bindView();

        playlistData = new ArrayList<>();
        songs = new ArrayList<>();

        shimmereffect = findViewById(R.id.shimmer);

        context = this;

        // The request goes out before the adapter exists below. Retrofit delivers the callback
        // later on the main thread, and by then the adapter and grid have been set up.
        playListBrowseApi();
        shimmereffect.startShimmer();

        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        int spanCount = 2;
        int spacing = context.getResources().getDimensionPixelSize(R.dimen.grid_layout_margin_category);

        categoryrv.addItemDecoration(new GridSpaceItemDecoration(spanCount, spacing, true, 0));
        categoryrv.setLayoutManager(mLayoutManager);

        adminplaylistadapter = new Adminplaylistadapter(this, playlistData, this);
        categoryrv.setAdapter(adminplaylistadapter);

        toolbarTitleCat.setText(context.getText(R.string.radio_title));

        categoryrv.addOnScrollListener(new ScroollistnerGrid(mLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // The flag is set before the request so the listener does not ask for the next
                // page again while this one is pending. playListBrowseApi sets it back to false
                // when the page arrives or cannot be loaded.
                isLoading = true;
                CurrentPage += 1;
                playListBrowseApi();

            }

            @Override
            public boolean isLastPage() {
                // Example: if page 1 reports LastPage 3, scrolling loads pages 2 and 3, and
                // isLastPage turns true once CurrentPage reaches 3.
                return LastPage == CurrentPage;

            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

    }

    private void bindView() {
        categoryrv = findViewById(R.id.videos_recycler);
        toolbarTitleCat = findViewById(R.id.toolbar_title);
        progressloader = findViewById(R.id.progress_loader_radio);
        backIV = findViewById(R.id.title_bar_back);
    }

    void onBackPress() {
        onBackPressed();
    }

    /**
     * Requests page CurrentPage of admin playlists. The call is built first but is only enqueued
     * when the network check passes. Without a network, onPageLoadFailed rolls the counter back so
     * the same page is asked for again on the next scroll.
     */
    public void playListBrowseApi() {
        Call<UserResponse> call = AppController.getRestClient().getVplayServices()
                .browseAlbums(String.valueOf(CurrentPage));
        if (Utils.checkNetworkAndShowDialog(this)) {
            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        try {
                            // Only a "success" status counts as data; any other status rolls the
                            // page back like a failure.
                            if (response != null && response.body().getStatus().equals("success")) {
                                isLoading = false;
                                shimmereffect.stopShimmer();
                                shimmereffect.setVisibility(View.GONE);
                                // The rows and the last page number both come from the same
                                // adminPlaylist block of the response.
                                playlistData = response.body().getUserDetails().getAdminPlaylist().getData();
                                LastPage = response.body().getUserDetails().getAdminPlaylist().getLastPage();
                                // Page 1 replaces the adapter's list and later pages are appended:
                                // for example, 10 rows followed by a page of 10 more gives 20
                                // rows.
                                if (CurrentPage == 1) {
                                    adminplaylistadapter.newList(playlistData);
                                } else {
                                    adminplaylistadapter.updateList(playlistData);
                                }
                            } else {
                                onPageLoadFailed();
                            }
                        } catch (Exception e) {
                            // An exception while reading the response is only logged here.
                            Logger.logError(e);
                        }
                    } else {
                        // When there is no body, such as on an HTTP error status, the page is
                        // rolled back and Utils.onSuccessError is given the response.
                        onPageLoadFailed();
                        Utils.onSuccessError(AdminViewAllActivity.this, response);
                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    // A transport failure rolls the page back and removes the shimmer placeholder.
                    onPageLoadFailed();
                    shimmereffect.stopShimmer();
                    shimmereffect.setVisibility(View.GONE);
                }
            });
        } else {
            onPageLoadFailed();
        }
    }

    /**
     * Clears the loading flag and steps CurrentPage back by one so the failed page is requested
     * again. Page 1 is never decremented: a failed page 2 leaves CurrentPage at 1, and a failed
     * page 1 also leaves it at 1.
     */
    private void onPageLoadFailed() {
        isLoading = false;
        if (CurrentPage > 1) {
            CurrentPage -= 1;
        }
    }

    public void setAppTheme(int style) {
        setTheme(style);
    }

    @Override
    public void onItemClicked(int playListId, String Title, String Url) {
        if (AppController.getIntegerPreferences("is_subscribed", 0) == 1) {
            progressloader.setVisibility(View.VISIBLE);
            playsongListApi(playListId, Title, Url);
        } else {
            Intent intent = new Intent(AdminViewAllActivity.this, SubscriptionActivity.class);
            intent.putExtra("title", getString(R.string.subscription_details));
            startActivity(intent);
        }

    }

    /**
     * Fetches the tracks of playlist PlaylistID and replaces the play queue with them, starting
     * from the first track.
     */
    public void playsongListApi(int PlaylistID, String AlbumTitle, String AlbumUrl) {
        Call<UserResponse> call = AppController.getRestClient().getVplayServices()
                .albumList(String.valueOf(PlaylistID));
        if (Utils.checkNetworkAndShowDialog(this)) {
            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        try {
                            if (response != null && response.body().getStatus().equals("success")) {
                                progressloader.setVisibility(View.GONE);
                                // songs is cleared before it is refilled so that tracks from a
                                // previously tapped playlist don't remain in the queue.
                                songs.clear();
                                if (response.body().getUserDetails().getPlaylistInfo().getPlaylistTracks() != null) {
                                    for (int i = 0; i < response.body().getUserDetails().getPlaylistInfo().getPlaylistTracks().size(); i++) {
                                        // Each track name gets the playlist title in front, so
                                        // "Jazz" and "Intro" become "Jazz - Intro", and each
                                        // track's file path is set to AlbumUrl. The response
                                        // objects are changed in place and then added to songs.
                                        String AlbumSongTitle = response.body().getUserDetails().getPlaylistInfo().getPlaylistTracks().get(i).getName();
                                        response.body().getUserDetails().getPlaylistInfo().getPlaylistTracks().get(i).setName(AlbumTitle + " - " + AlbumSongTitle);
                                        response.body().getUserDetails().getPlaylistInfo().getPlaylistTracks().get(i).setFilePath(AlbumUrl);
                                        songs.add(response.body().getUserDetails().getPlaylistInfo().getPlaylistTracks().get(i));
                                    }
                                }
                                // The steps run in order: register the new list, stop the current
                                // playback, then start at the first track's id.
                                AppController.setPlayLists(songs);
                                MusicService.stopPlay(AdminViewAllActivity.this);
                                AppController.playSongs(AdminViewAllActivity.this, songs.get(0).getId(), songs);
                                // Records which playlist is playing so that playbackState can mark
                                // its row in the grid.
                                Constants.IS_RADIO_PLAYING_PLAYLIST_ID = PlaylistID;
                            }
                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                    } else {
                        Utils.onSuccessError(AdminViewAllActivity.this, response);
                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    progressloader.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void playbackState(int state, String MediaId, String title) {
        super.playbackState(state, MediaId, title);
        // Copies the player state and the playing playlist id into the adapter's static fields,
        // then redraws every row so the marker follows the playing playlist.
        Adminplaylistadapter.setCurrentSong(state, Constants.IS_RADIO_PLAYING_PLAYLIST_ID);
        adminplaylistadapter.notifyDataSetChanged();
    }
}
