/*
 * Shows one user audio playlist, fetched page by page from the REST service, in a reorderable list
 * with a header, a play-all button and a sort sheet. UserPlayListApi requests the page held in
 * CurrentPage under the static sortby key, and its callback rebuilds dataAudiosCopy (the playlist
 * entries with their order numbers) and dataAudios (the songs taken from those entries) before
 * handing the songs to UsersongListAdapter. Scrolling moves CurrentPage forward, while picking a
 * sort order resets it to 1. updatePlaylistOrder sends a move to the server and repeats it on the
 * local lists, and removal goes through CreatePlaylistPresenter, with the row index kept in
 * adapterPosition until onSuccessRemoveVideo runs.
 */
package com.dallevan.UserPlaylistDetatils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alsavio.PlayerAudioActivity;
import com.alsavio.audioplayer.MusicService;
import com.alsavio.audioplayer.ui.BaseActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dallevan.R;
import com.dallevan.albumdetail.presenter.PlaylistDetailItemDecoration;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.model.DataAudio;
import com.dallevan.model.Song;
import com.dallevan.model.UserResponse;
import com.dallevan.playlist.presenter.CreatePlaylistPresenter;
import com.dallevan.playlist.view.ICreatePlaylistView;
import com.dallevan.subscription.view.SubscriptionActivity;
import com.dallevan.views.SubCategoryScroollistner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the view for the playlist presenter and as the adapter's click and removal listener, so
 * the adapter and presenter call back into this activity.
 */
public class UserPlayListDetatilsActivity extends BaseActivity implements ICreatePlaylistView, UsersongListAdapter.RecyclerClickListener, UsersongListAdapter.RemovePlaylistAudio {
    TextView AlbumCreatedDate;
    TextView mAlbumName;
    ImageView mAlbumPosterBlurImage;
    ImageView mAlbumPosterImage;
    TextView songCountText;
    TextView mSongName;
    ImageView mAlbumPlayImage;
    Toolbar collapsingToolbarLayout;
    TextView mArtistName;
    RecyclerView Recyclerviewsonglist;
    TextView emptyTxt;
    ShimmerFrameLayout shimmereffect;
    UsersongListAdapter usersongListAdapter;
    /**
     * Songs shown in the list, rebuilt from dataAudiosCopy after every page and every reorder,
     * skipping entries whose audio is null.
     */
    ArrayList<Song> dataAudios;
    /**
     * Every playlist entry loaded so far across pages, in server order or in descending audio
     * order after a reorder; it is the source that dataAudios is rebuilt from.
     */
    List<DataAudio> dataAudiosCopy;
    /**
     * Set true when a further page is requested, and false when a success response arrives, when
     * parsing one throws, or when the request fails or is not sent.
     */
    public Boolean isLoading = false;
    /**
     * Page to request next; it starts at 1 and is overwritten by the page number the server
     * reports.
     */
    private int CurrentPage = 1;
    /**
     * Zero until the first response, so isLastPage stays false until then; for example, with
     * last_page 3 and current page 3 it becomes true.
     */
    private int LastPage = 0;
    private String playlistId;
    private CreatePlaylistPresenter createPlaylistPresenter;
    private String playlistTitle;
    /**
     * Static, so the chosen sort key carries over to later instances of this screen in the same
     * process; it is null until a sort is picked, and that null is what the first request sends.
     */
    private static String sortby;
    private Activity context;
    RelativeLayout sortByLayout;
    /**
     * Row index of the pending removal, stored because the presenter's success callback does not
     * carry it.
     */
    private int adapterPosition;
    ItemTouchHelper touchHelper;
    /**
     * Last row index reported by onItemClicked, passed to the adapter on each playback state
     * change.
     */
    private int positionValue = 0;
    private int lastPostionValue = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated views pick
        // it up.
        if (Utils.isDarkThemeEnabled()) {
            setAppTheme(R.style.AppThemeDark);
        } else {
            setAppTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_play_list_detatils);
        ButterKnife.bind(this);
        context = this;

        // Views are looked up before setToolBar, which uses the toolbar and title fields.
        bindView();
        setToolBar();


        // Both lists exist before the adapter is built from them and before the first request can
        // answer.
        dataAudios = new ArrayList<>();
        dataAudiosCopy = new ArrayList<>();
        shimmereffect = findViewById(R.id.shimmer);

        // Without extras, playlistId and playlistTitle stay null and the request is sent with a
        // null playlist id.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            playlistId = bundle.getString("playlistId");
            playlistTitle = bundle.getString("playlistName");
        }
        usersongListAdapter = new UsersongListAdapter(UserPlayListDetatilsActivity.this, playlistId, dataAudios, dataAudiosCopy, this,this);
        createPlaylistPresenter = new CreatePlaylistPresenter(UserPlayListDetatilsActivity.this, false);

        mAlbumName.setText(getText(R.string.my_audio_playlist));

        // The first page is requested before the list is set up; the callback arrives later, after
        // onCreate has attached the adapter.
        UserPlayListApi(sortby);

        // The shimmer placeholder runs until a success response or a failure stops it and hides
        // it.
        shimmereffect.startShimmer();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(UserPlayListDetatilsActivity.this, RecyclerView.VERTICAL, false);
        Recyclerviewsonglist.setLayoutManager(linearLayoutManager);

        Recyclerviewsonglist.addItemDecoration(new PlaylistDetailItemDecoration(UserPlayListDetatilsActivity.this));
        Recyclerviewsonglist.setNestedScrollingEnabled(false);
        Recyclerviewsonglist.setHasFixedSize(true);
        Recyclerviewsonglist.setAdapter(usersongListAdapter);
        // Drag gestures on rows are routed through ItemMoveCallback to the adapter.
        ItemMoveCallback callback = new ItemMoveCallback(usersongListAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(Recyclerviewsonglist);

        // The listener reads isLastPage and isLoading from the overrides below, and loadMoreItems
        // fetches the next page.
        Recyclerviewsonglist.addOnScrollListener(new SubCategoryScroollistner(linearLayoutManager) {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d("audio_playlist_2", "onScrolled: ");
            }

            @Override
            protected void loadMoreItems() {
                // Set before the request so the listener does not ask for the same page twice
                // while this one is in flight.
                isLoading = true;
                // For example, after page 2 loads, CurrentPage becomes 3 here and page 3 is
                // requested with the current sort.
                CurrentPage = CurrentPage + 1;
                Log.d("audio_playlist_2", "loadMoreItems: current page" + CurrentPage);
                UserPlayListApi(sortby);
            }


            @Override
            public boolean isLastPage() {
                // Equality rather than greater-or-equal, so this is true only when the page the
                // server last reported equals its last page.
                return LastPage == CurrentPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });


        mAlbumPlayImage.setOnClickListener(v -> {
            // Playback needs the is_subscribed preference to equal 1; any other value, including
            // the default 0 when it is unset, opens the subscription screen instead.
            if (AppController.getIntegerPreferences("is_subscribed", 0) == 1) {

                // With no songs loaded, the tap does nothing.
                if (dataAudios != null && !dataAudios.isEmpty()) {

                    // The loaded songs become the app playlist, current playback is stopped, and
                    // playback starts from the first loaded song.
                    AppController.setPlayLists(dataAudios);
                    MusicService.stopPlay(UserPlayListDetatilsActivity.this);
                    AppController.playSongs(UserPlayListDetatilsActivity.this, dataAudios.get(0).getId(), dataAudios);

                }

            } else {
                Intent intent = new Intent(UserPlayListDetatilsActivity.this, SubscriptionActivity.class);
                intent.putExtra("title", getString(R.string.subscription_details));
                startActivity(intent);
            }
        });

        // Opens a bottom sheet that reuses a shared layout, hides its share, add-to-playlist and
        // download rows and shows the four sort choices.
        sortByLayout.setOnClickListener(v -> {
            Log.d("audio_playlist", "onClick: " + sortby);
            final BottomSheetDialog dialog = new BottomSheetDialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.layout_bottom_dialog);
            RelativeLayout shareRl = dialog.findViewById(R.id.shareRl);
            shareRl.setVisibility(View.GONE);
            RelativeLayout addPlaylistRl = dialog.findViewById(R.id.addToPlaylistRl);
            addPlaylistRl.setVisibility(View.GONE);
            RelativeLayout download = dialog.findViewById(R.id.download);
            download.setVisibility(View.GONE);
            RelativeLayout layoutPublish = dialog.findViewById(R.id.publish_date_layout);
            layoutPublish.setVisibility(View.VISIBLE);

            TextView layoutPublishText = dialog.findViewById(R.id.tvPublishDate);
            layoutPublishText.setText("Playlist Order");

            RelativeLayout layoutPublish2 = dialog.findViewById(R.id.publish_date_layout2);
            layoutPublish2.setVisibility(View.VISIBLE);

            TextView layoutPublish2Text = dialog.findViewById(R.id.tvPublishDate2);
            layoutPublish2Text.setText(R.string.oldest_first);


            RelativeLayout layout_alphabetical = dialog.findViewById(R.id.alphabetically_layout_asc);
            layout_alphabetical.setVisibility(View.VISIBLE);

            RelativeLayout layout_alphabetical2 = dialog.findViewById(R.id.alphabetically_layout_desc);
            layout_alphabetical2.setVisibility(View.VISIBLE);

            RadioButton alphaRadio_asc = dialog.findViewById(R.id.alphabet_radioasc);
            RadioButton publishRadio = dialog.findViewById(R.id.publish_radio);
            RadioButton publishRadio2 = dialog.findViewById(R.id.publish_radio2);
            RadioButton alphaRadio_dsc = dialog.findViewById(R.id.alphabet_radiodesc);

            // The radio matching the current key is checked; any other value, including null and
            // the empty string that publishRadio stores, checks publishRadio.
            if (sortby == "alphabet_asc") {
                alphaRadio_asc.setChecked(true);
                alphaRadio_dsc.setChecked(false);
                publishRadio2.setChecked(false);
                publishRadio.setChecked(false);
            } else if (sortby == "alphabet_desc") {
                alphaRadio_dsc.setChecked(true);
                alphaRadio_asc.setChecked(false);
                publishRadio2.setChecked(false);
                publishRadio.setChecked(false);
            } else if (sortby == "published_asc") {
                publishRadio2.setChecked(true);
                alphaRadio_dsc.setChecked(false);
                alphaRadio_asc.setChecked(false);
                publishRadio.setChecked(false);
            } else{
                publishRadio.setChecked(true);
                publishRadio2.setChecked(false);
                alphaRadio_dsc.setChecked(false);
                alphaRadio_asc.setChecked(false);
            }
            // Each choice stores its key, resets CurrentPage to 1 so the first page is fetched
            // again under the new order, and closes the sheet.
            alphaRadio_asc.setOnClickListener(v1 -> {

                sortby = "alphabet_asc";
                CurrentPage = 1;
                alphaRadio_asc.setChecked(true);
                publishRadio.setChecked(false);
                publishRadio2.setChecked(false);
                alphaRadio_dsc.setChecked(false);
                UserPlayListApi(sortby);
                dialog.dismiss();

            });

            alphaRadio_dsc.setOnClickListener(v1 -> {
                sortby ="alphabet_desc";
                CurrentPage = 1;
                alphaRadio_asc.setChecked(false);
                alphaRadio_dsc.setChecked(true);
                publishRadio.setChecked(false);
                publishRadio2.setChecked(false);
                UserPlayListApi(sortby);
                dialog.dismiss();

            });

            // The default order is requested by sending an empty sort key.
            publishRadio.setOnClickListener(v1 -> {
                sortby = "";
                CurrentPage = 1;
                alphaRadio_asc.setChecked(false);
                publishRadio.setChecked(true);
                alphaRadio_dsc.setChecked(false);
                publishRadio2.setChecked(false);
                UserPlayListApi(sortby);
                dialog.dismiss();

            });

            publishRadio2.setOnClickListener(v1 -> {
                sortby = "published_asc";
                CurrentPage = 1;

                alphaRadio_asc.setChecked(false);
                publishRadio2.setChecked(true);
                alphaRadio_dsc.setChecked(false);
                publishRadio.setChecked(false);
                UserPlayListApi(sortby);
                dialog.dismiss();

            });


            // The sheet is built again on every tap, so its radio state always comes from sortby
            // at that moment.
            dialog.show();
        });
    }


    public void setAppTheme(int resId) {
        setTheme(resId);
    }

    /**
     * Looks up the header, list and sort views by id.
     */
    private void bindView() {
        collapsingToolbarLayout = findViewById(R.id.album_toolbar);
        mAlbumName = findViewById(R.id.album_text);
        mAlbumPosterBlurImage = findViewById(R.id.album_poster_blur_image);
        mAlbumPosterImage = findViewById(R.id.album_poster_image);
        songCountText = findViewById(R.id.song_count_text);
        AlbumCreatedDate = findViewById(R.id.album_created_date);
        mSongName = findViewById(R.id.album_song_name);
        mArtistName = findViewById(R.id.album_song_artist_name);
        Recyclerviewsonglist = findViewById(R.id.song_list);
        mAlbumPlayImage = findViewById(R.id.album_play_image);
        emptyTxt = findViewById(R.id.empty_txt);
        sortByLayout = findViewById(R.id.sort_by_layout);
    }

    /**
     * Makes the toolbar the action bar with a transparent background and an empty title; its
     * navigation button finishes the activity.
     */
    private void setToolBar() {
        setActionBar(collapsingToolbarLayout);
        collapsingToolbarLayout.setBackground(null);
        mAlbumName.setTextColor(ContextCompat.getColor(this, R.color.dark_white));
        collapsingToolbarLayout.setNavigationOnClickListener(view -> finish());
        collapsingToolbarLayout.setTitle("");
    }

    /**
     * Installs the toolbar as the support action bar, sets the back indicator, and hides the
     * built-in title because the header text views show the name.
     */
    private void setActionBar(Toolbar albumToolbar) {
        setSupportActionBar(albumToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_audio_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);

        }
    }

    /**
     * Sends the playlist id, CurrentPage and the given sort key for the audio type; with no
     * network it sends nothing and rolls back the page counter so scrolling can ask for it again.
     */
    public void UserPlayListApi(String sortBy) {

        Log.d("audio_playlist_2", "UserPlayListApi: called " + playlistId +""+"sort By "+sortBy +"current_page"+CurrentPage);

        Call<UserResponse> call = AppController
                .getRestClient().getVplayServices().getAudioPlaylist("audio", playlistId, String.valueOf(CurrentPage),sortBy);

        if (Utils.checkNetworkAndShowDialog(UserPlayListDetatilsActivity.this)) {


            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    // A null body means an error response, which goes to Utils.onSuccessError; any
                    // status other than success is ignored without resetting isLoading.
                    if (response.body() != null) {
                        try {
                            if (response.body().getStatus().equals("success")) {
                                isLoading = false;
                                // The server's page numbers replace the local ones, so isLastPage
                                // compares the values the server reported.
                                CurrentPage = response.body().getUserDetails().getPlaylistAudios().getCurrentPage();
                                LastPage = response.body().getUserDetails().getPlaylistAudios().getLastPage();
                                shimmereffect.stopShimmer();
                                shimmereffect.setVisibility(View.GONE);

                                mSongName.setText(response.body().getUserDetails().getPlaylistInfo().getName());
                                // The count comes from the server's total for the whole playlist,
                                // not from the number of rows loaded so far.
                                songCountText.setText(response.body().getUserDetails().getPlaylistAudios().getTotal() + " " + getString(R.string.tracks));

                                Utils.glideLoadBlurPosterImage(getApplicationContext(), "", mAlbumPosterBlurImage);
                                Utils.glideLoadAlbumImageWithRoundedCorners(getApplicationContext(), "", mAlbumPosterImage);

                                // Page 1 replaces everything, as after a sort change; later pages
                                // are appended.
                                if (CurrentPage == 1) {
                                    Log.d("audio_playlist_2", "onResponse:clear data ");

                                    dataAudios.clear();
                                    dataAudiosCopy.clear();

                                }

                                // The new page is appended to the entries, then the songs are
                                // rebuilt from all entries, so a page of 10 after 20 loaded
                                // entries gives up to 30 songs, fewer if any audio is null.
                                dataAudiosCopy.addAll(response.body().getUserDetails().getPlaylistAudios().getData());
                                // Update dataAudios
                                dataAudios.clear();
                                for (int i = 0; i < dataAudiosCopy.size(); i++) {
                                    Song song = dataAudiosCopy.get(i).getAudio();

                                    if (song != null) {

                                        dataAudios.add(song);
                                        Log.d("audio_playlist_2", "onResponse: song title " + song.getName());
                                    } else {
                                        Log.w("audio_playlist_2", "onResponse: song is null at index " + i);
                                    }
                                }


                                // The empty message shows only when no entry on any loaded page
                                // had a song.
                                emptyTxt.setVisibility(dataAudios.size() == 0 ? View.VISIBLE : View.GONE);
                                // Page 1 is passed to newList and later pages to updateList, each
                                // time with the full rebuilt song list.
                                if (CurrentPage == 1)
                                    usersongListAdapter.newList(dataAudios);
                                else
                                    usersongListAdapter.updateList(dataAudios);
                            }
                        } catch (Exception e) {
                            // Resets the loading flag, and the page values when present, so
                            // scrolling can ask for another page after a parsing failure.
                            isLoading = false;
                            // Page values are restored only when the nested objects exist, since
                            // the failure may have come from them being null.
                            if (response.body().getUserDetails() != null && response.body().getUserDetails().getPlaylistAudios() != null) {
                                CurrentPage = response.body().getUserDetails().getPlaylistAudios().getCurrentPage();
                                LastPage = response.body().getUserDetails().getPlaylistAudios().getLastPage();
                            }
                            Logger.logError(e);
                            Log.d("audio_playlist_2", "onResponse: error " + e.getMessage());
                        }
                    } else {
                        Log.d("audio_playlist_2", "onResponse: response is null");
                        Utils.onSuccessError(UserPlayListDetatilsActivity.this, response);
                    }
                }

                // Network failure undoes the page increment, never going below 1, so the same page
                // is requested on the next scroll.
                @Override
                public void onFailure(@NonNull Call<UserResponse> call, @NonNull Throwable t) {
                    Log.e("UserPlayListApi", "API call failed: " + t.getMessage());
                    isLoading = false;
                    if (CurrentPage > 1) CurrentPage--;

                    shimmereffect.stopShimmer();
                    shimmereffect.setVisibility(View.GONE);
                }
            });
        } else {
            isLoading = false;
            if (CurrentPage > 1) CurrentPage--;
        }
    }

    /**
     * Asks the server to move an entry from one order number to another; the local lists change
     * only after a success response, and failures are ignored.
     */
    public void updatePlaylistOrder(String type, int fromOrder, int toOrder) {

        Call<UserResponse> call = AppController.getRestClient().getVplayServices().updatePlaylistOrder(type, playlistId, "" + fromOrder, "" + toOrder);

        if (Utils.checkNetworkAndShowDialog(UserPlayListDetatilsActivity.this)) {

            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        try {

                            if (response != null) {
                                if (response.body().getStatus().equals("success")) {

                                    // Moving down shifts the entries between the two positions up
                                    // by one; for example, moving 2 to 4 turns orders 2, 3, 4 into
                                    // 4, 2, 3.
                                    if (fromOrder < toOrder) {
                                        for (int i = 0; i < dataAudiosCopy.size(); i++) {
                                            if (dataAudiosCopy.get(i).getAudioOrder() <= toOrder && dataAudiosCopy.get(i).getAudioOrder() >= fromOrder) {
                                                if (dataAudiosCopy.get(i).getAudioOrder() == fromOrder) {
                                                    dataAudiosCopy.get(i).setAudioOrder(toOrder);
                                                } else {
                                                    dataAudiosCopy.get(i).setAudioOrder(dataAudiosCopy.get(i).getAudioOrder() - 1);
                                                }
                                            }
                                        }
                                    } else if (fromOrder > toOrder) {
                                        // Moving up shifts the entries between them down by one;
                                        // for example, moving 4 to 2 turns orders 2, 3, 4 into 3,
                                        // 4, 2. Equal orders change nothing but are still
                                        // re-sorted.
                                        for (int i = 0; i < dataAudiosCopy.size(); i++) {
                                            if (dataAudiosCopy.get(i).getAudioOrder() >= toOrder && dataAudiosCopy.get(i).getAudioOrder() <= fromOrder) {
                                                if (dataAudiosCopy.get(i).getAudioOrder() == fromOrder) {
                                                    dataAudiosCopy.get(i).setAudioOrder(toOrder);
                                                } else {
                                                    dataAudiosCopy.get(i).setAudioOrder(dataAudiosCopy.get(i).getAudioOrder() + 1);
                                                }
                                            }
                                        }
                                    }
                                    // Entries end up with the highest audio order first, so orders
                                    // 1, 2, 3 are listed as 3, 2, 1.
                                    Collections.sort(dataAudiosCopy, new Comparator<DataAudio>() {
                                        public int compare(DataAudio obj1, DataAudio obj2) {
                                            // Use the inverse of the natural ordering
                                            return Integer.valueOf(obj2.getAudioOrder()).compareTo(obj1.getAudioOrder());
                                        }
                                    });

                                    // The songs are rebuilt from the re-sorted entries, skipping
                                    // null audio, before the whole list is redrawn.
                                    dataAudios.clear();
                                    for (int i = 0; i < dataAudiosCopy.size(); i++) {
                                        if (dataAudiosCopy.get(i).getAudio() != null)
                                            dataAudios.add(dataAudiosCopy.get(i).getAudio());
                                    }
                                    usersongListAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            Logger.logError(e);
                        }

                    } else {

                        Utils.onSuccessError(UserPlayListDetatilsActivity.this, response);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UserResponse> call, @NonNull Throwable t) {

                }
            });
        }
    }

    /**
     * Passes the playback state, the playing song's id and the last clicked row to the adapter,
     * then redraws every row so the playing indicator moves.
     */
    @Override
    public void playbackState(int state, String songId, String title) {
        super.playbackState(state, songId, title);
        UsersongListAdapter.setCurrentSong(state, songId, positionValue);
        usersongListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onInternetFailure(String errorInternet) {

    }

    @Override
    public void onFailureResponse(String failureResponse) {

    }

    @Override
    public void onSuccessGetPlayList(boolean isGetPlayList, Response<UserResponse> response) throws IOException {

    }

    @Override
    public void onSuccessCreatePlayList(boolean isCreatePlayList, Response<UserResponse> response, boolean isCancelled) throws IOException {

    }

    @Override
    public void onSuccessGetVideosPlayList(boolean isGetPlayList, Response<UserResponse> response) throws IOException {

    }

    /**
     * Only records the row; playback is started from elsewhere.
     */
    @Override
    public void onItemClicked(int position) {
        positionValue = position;
    }

    @Override
    public void onApiFailure(String errorWhileRemoving) {

    }


    @Override
    public void onSuccessRemovePlaylist(boolean isRemovePlaylist, Response<UserResponse> response) throws IOException {

    }

    /**
     * The index has to be stored before the presenter call, because onSuccessRemoveVideo reads it
     * once the server answers.
     */
    @Override
    public void onRemoveAudioFromPlaylist(String id, String playlistId, int position) {
        adapterPosition = position;
        createPlaylistPresenter.removeVideosPlaylist(UserPlayListDetatilsActivity.this, id, playlistId, "audio");
    }

    /**
     * Runs only when the removal succeeded; it shows the server message and updates both lists and
     * the count.
     */
    @Override
    public void onSuccessRemoveVideo(boolean isRemovePlaylist, Response<UserResponse> response) throws IOException {
        if (isRemovePlaylist) {
            Logger.showShortMessage(UserPlayListDetatilsActivity.this, response.body().getMessage());
            // The song is removed by index, and its entry is removed from the copy by identity.
            Song removedSong = dataAudios.remove(adapterPosition);
            for (int i = 0; i < dataAudiosCopy.size(); i++) {
                if (dataAudiosCopy.get(i).getAudio() == removedSong) {
                    dataAudiosCopy.remove(i);
                    break;
                }
            }
            // The count is recalculated from the songs still loaded rather than from the server
            // total.
            usersongListAdapter.notifyItemRemoved(adapterPosition);
            usersongListAdapter.notifyDataSetChanged();
            songCountText.setText(dataAudios.size() + " " + getString(R.string.tracks));
            // When the last song is removed, the list is hidden and the empty message is shown.
            if (dataAudios.isEmpty()) {
                emptyTxt.setVisibility(View.VISIBLE);
                Recyclerviewsonglist.setVisibility(View.GONE);
            }
            // Marks the result as OK for a caller that started this screen for a result, so it can
            // tell that the playlist changed.
            setResult(RESULT_OK);
        }
    }

    /**
     * Opens the audio player as a non-radio session with the given favourite flag and album id.
     */
    public void startPlayerScreen(int fav, int albumId) {
        Intent intent = new Intent(getApplicationContext(), PlayerAudioActivity.class);
        // SINGLE_TOP reuses the player if it is already at the top of the task instead of stacking
        // a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("isRadio", false);
        intent.putExtra("fav", fav);
        intent.putExtra("albumid", albumId);

        Log.d("http", "startPlayerScreen:userPlaylist  fav" + fav);
        Log.d("http", "startPlayerScreen: userplaylist albumid" + albumId);

        startActivity(intent);
    }


}
