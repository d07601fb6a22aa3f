/*
 * Shows one playlist's detail page: header text and artwork from the launching intent's extras, a
 * vertical song list and a play button. For a subscriber, the play button replaces the play queue
 * with the list's songs and starts from the first one; anyone else is sent to the subscription
 * screen. playbackState passes each player state, together with the row position last reported by
 * onItemClicked, to the list adapter and then redraws it. The scroll listener shares CurrentPage,
 * LastPage and isLoading with the class.
 */
package com.dallevan.Radio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.ButterKnife;

import com.alsavio.audioplayer.MusicService;
import com.alsavio.audioplayer.ui.BaseActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallevan.R;
import com.dallevan.albumdetail.presenter.PlaylistDetailItemDecoration;
import com.dallevan.app.AppController;
import com.dallevan.app.Utils;
import com.dallevan.model.Song;
import com.dallevan.subscription.view.SubscriptionActivity;
import com.dallevan.views.SubCategoryScroollistner;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AdminaudiodetatilActivity extends BaseActivity implements AdminsongListAdapter.RecyclerClickListener {

    ImageView mAlbumPosterBlurImage, mAlbumPlayImage, mAlbumPosterImage;
    TextView mAlbumName, mSongName, mArtistName, songCountText, AlbumCreatedDate;
    /**
     * 1-based page counter that the scroll listener advances. isLastPage compares it with
     * LastPage, which starts at 0, so while CurrentPage is 1 or more it reads false until LastPage
     * is set.
     */
    private int CurrentPage = 1;
    private int LastPage = 0;
    ProgressBar progressloader;

    RecyclerView Recyclerviewsonglist;
    List<Song> songs;
    AdminsongListAdapter adminsongListAdapter;
    NestedScrollView mAlbumScrollView;
    Toolbar collapsingToolbarLayout;
    private int playlistid = 0;
    private String playlistTitle, imageUri, playlistSongCount;
    /**
     * Row position last reported by onItemClicked; it goes with every playback state so the
     * adapter can mark that row.
     */
    private int positionValue = 0, lastPostionValue = 0;

    private Boolean isLoading = false;
    ShimmerFrameLayout shimmereffect;

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        // The theme is set before super.onCreate and setContentView so the inflated views use it.
        if (Utils.isDarkThemeEnabled()) {
            setAppTheme(R.style.AppThemeDark);
        } else {
            setAppTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adminaudiodetatil);

        ButterKnife.bind(this);
        // setToolBar uses views that bindView looks up, and both need the inflated layout, so
        // these calls must keep this order.
        bindView();
        setToolBar();
        songs = new ArrayList<>();
        shimmereffect = findViewById(R.id.shimmer);

        // If the intent has no extras, the title, thumbnail and count stay null and playlistid
        // stays 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            playlistTitle = bundle.getString("playlist_title");
            playlistid = bundle.getInt("playlist_id");
            imageUri = bundle.getString("playlist_thumbnail");
            playlistSongCount = bundle.getString("playlist_song_count");
        }

        adminsongListAdapter = new AdminsongListAdapter(this, songs, this);

        mAlbumName.setText(playlistTitle);
        mSongName.setText(playlistTitle);
        // For example, a count of "12" shows as "12 " followed by the tracks string.
        songCountText.setText(playlistSongCount + " " + getString(R.string.tracks));

        // The same image URI is loaded twice: once blurred as the background and once with rounded
        // corners as the poster.
        Utils.glideLoadBlurPosterImage(getApplicationContext(), imageUri, mAlbumPosterBlurImage);
        Utils.glideLoadAlbumImageWithRoundedCorners(this, imageUri, mAlbumPosterImage);
        shimmereffect.startShimmer();


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        Recyclerviewsonglist.setLayoutManager(mLayoutManager);
        Recyclerviewsonglist.addItemDecoration(new PlaylistDetailItemDecoration(this));
        ((SimpleItemAnimator) Objects.requireNonNull(Recyclerviewsonglist.getItemAnimator())).setSupportsChangeAnimations(false);
        Recyclerviewsonglist.setHasFixedSize(false);

        Recyclerviewsonglist.setAdapter(adminsongListAdapter);

        Recyclerviewsonglist.addOnScrollListener(new SubCategoryScroollistner(mLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // Marks a load as pending and shows the progress loader before advancing the page
                // counter, so the listener sees isLoading and does not fire again.
                isLoading = true;
                progressloader.setVisibility(View.VISIBLE);
                CurrentPage += 1;

            }

            @Override
            public boolean isLastPage() {
                return LastPage == CurrentPage;

            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

        mAlbumPlayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a stored is_subscribed value of 1 allows playback; otherwise
                // SubscriptionActivity opens with the subscription title. A null or empty list
                // does nothing.
                if (AppController.getIntegerPreferences("is_subscribed", 0) == 1) {
                    if (songs != null && !songs.isEmpty()) {
                        AppController.setPlayLists(songs);
                        // The current playback stops before the new queue starts at the first
                        // song's id.
                        MusicService.stopPlay(AdminaudiodetatilActivity.this);
                        AppController.playSongs(AdminaudiodetatilActivity.this, songs.get(0).getId(), songs);
                    }
                } else {
                    Intent intent = new Intent(AdminaudiodetatilActivity.this, SubscriptionActivity.class);
                    intent.putExtra("title", getString(R.string.subscription_details));
                    startActivity(intent);
                }
            }
        });
    }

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
        mAlbumScrollView = findViewById(R.id.album_scroll_view);
        mAlbumPlayImage = findViewById(R.id.album_play_image);
        progressloader = findViewById(R.id.progress_loader);
    }

    public void setAppTheme(int style) {
        setTheme(style);
    }

    /**
     * Makes the album toolbar the support action bar, with no background and an empty title; its
     * navigation icon finishes the activity.
     */
    private void setToolBar() {
        setActionBar(collapsingToolbarLayout);
        collapsingToolbarLayout.setBackground(null);
        mAlbumName.setTextColor(ContextCompat.getColor(this, R.color.dark_white));
        collapsingToolbarLayout.setNavigationOnClickListener(view -> finish());

        collapsingToolbarLayout.setTitle("");
    }

    /**
     * Overload that takes the androidx Toolbar, so it does not override the platform's
     * setActionBar. It sets a custom up icon and hides the action bar's own title.
     */
    private void setActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_audio_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public void playbackState(int state, String MediaId, String title) {
        super.playbackState(state, MediaId, title);
        // The adapter receives the state, the media id and the last tapped position, and then the
        // whole list is redrawn.
        AdminsongListAdapter.setCurrentSong(state, MediaId, positionValue);
        adminsongListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClicked(int position) {
        positionValue = position;
    }
}
