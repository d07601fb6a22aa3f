/*
 * Runs the full-screen audio player screen: playback controls, a cover-flow pager of playlist
 * artwork, a lyrics panel, and download, favourite, playlist, speed and share actions. The media
 * callbacks drive it: onMetadataChanged finds the playing song in the app playlist, loads its
 * lyrics and builds its share link, while getSongInfo reads the local database download rows for
 * the song to choose the download icon state. A broadcast receiver, registered only when a
 * download is in progress or queued, then moves that icon state along as progress, complete and
 * incomplete broadcasts arrive. The callbacks read view fields and lists that bindViews assigns,
 * so they depend on it having run first. The static Constants.LYRICS_LANGUAGE_STATUS flag is true
 * while this screen is started, and false after it is destroyed or when it opens the album detail
 * screen.
 */
package com.alsavio;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alsavio.audioplayer.AlbumArtCache;
import com.alsavio.audioplayer.MusicService;
import com.alsavio.audioplayer.model.LyricsItem;
import com.alsavio.audioplayer.model.LyricsResponse;
import com.alsavio.audioplayer.ui.FullScreenPlayerActivity;
import com.alsavio.lyrics.FullScreenLyrics;
import com.alsavio.lyrics.LyricsContract;
import com.alsavio.lyrics.LyricsPresenter;
import com.alsavio.lyrics.adapter.LyricsParentAdapter;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.dallevan.R;
import com.dallevan.albumdetail.view.AudioDetailActivity;
import com.dallevan.app.AppController;
import com.dallevan.app.Constants;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.audiohome.presenter.IAudioHomePresenter;
import com.dallevan.audiohome.view.IAudioHomeView;
import com.dallevan.detailpage.view.CheckStatusForDownload;
import com.dallevan.favouriteapi.presenter.FavouritePresenter;
import com.dallevan.localdb.AppDatabase;
import com.dallevan.localdb.DownloadAudio;
import com.dallevan.login.view.LoginActivity;
import com.dallevan.model.Example;
import com.dallevan.model.Song;
import com.dallevan.model.UserResponse;
import com.dallevan.playlist.view.DialogPlayList;
import com.dallevan.subscription.view.SubscriptionActivity;
import com.dallevan.views.LoadingProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.crosswall.lib.coverflow.CoverFlow;
import me.crosswall.lib.coverflow.core.PagerContainer;

import retrofit2.Response;

/**
 * Player screen that acts as the download tracker's listener, the lyrics presenter's view and the
 * audio home presenter's view. Its fields carry state between the UI callbacks and the inner
 * broadcast receiver.
 */
@SuppressWarnings("FieldCanBeLocal")
public class PlayerAudioActivity extends FullScreenPlayerActivity implements DownloadTracker.OfflineDownload, DownloadTracker.Listener, LyricsContract.View, IAudioHomeView {
    private static final String DOWNLOAD_CONTENT_DIRECTORY = "downloads";
    DownloadTracker downloadTracker;
    CheckStatusForDownload checkStatusForDownload;
    /**
     * One receiver instance serves all three download actions; onStop and onDestroy unregister it,
     * and setDownloadReceiver registers it again.
     */
    MyBroadRequestReceiver receiver;
    /**
     * Playlist entry matched by onMetadataChanged; null until the first metadata callback. The
     * share, settings and album-image handlers read it.
     */
    Song song;
    boolean isLogged;
    PagerContainer container;
    ViewPager pager;

    private Switch lyricStyle;
    private TextView lyricsDisplayStyle, lyricsHeading, artistLyrics, noResponseLyrics, tvTitle;
    private ConstraintLayout lyricsLayout;
    private RelativeLayout shareLayout, favoriteLayout,favourite_album_layout,rl_speed,rl_share;

    private RelativeLayout rlPlaylist;
    SharedPreferences preferences;
    private ImageView maximizeLyrics, icShuffle, ivBlurImage, icRepeat;
    private RecyclerView parentRecyclerView,childLyricTextRecycler,childLyricRecycler,childLyricMeaningRecycler;
    private LyricsParentAdapter parentAdapter;
    private LyricsParentAdapter.ParentViewHolder parentViewHolder;
    private ProgressBar progressBar;
    private FrameLayout albumLayout;
    private CardView albumView;
    private View diskBorderView;
    Activity context;
    private String songIdValue;
    private ImageView ivDownload,ivDownloadQueue;
    private CheckBox favourite,ivFavourite;
    Toolbar mToolbar;
    DonutProgress donutProgress;
    ProgressBar progressBarDownload;
    private int  stateValue;
    public LyricsResponse lyricsResponse;
    private ObjectAnimator imageViewObjectAnimator;
    List<DownloadAudio> audioList;
    DownloadAudio downloadAudio;
    DownloadAudio audioQueued;
    private DownloadAudio completedAudio;
    private FavouritePresenter favouritePresenter;
    /**
     * Becomes true when getSongInfo finds a completed row or a completion broadcast arrives; the
     * download click checks it first.
     */
    boolean isAudioDownloaded = false;
    /**
     * Stops a second startDownload while one request is pending; onDownloadStarted and
     * onDownloadCancelled clear it.
     */
    private boolean downloadClicked;
    int progressInt = 0;
    /**
     * Created with no looper argument during construction, so it posts to the main thread that
     * builds the activity; pager selections are delayed through it.
     */
    private Handler delayHandler = new Handler();
    private Runnable itemSelectedRunnable;
    private ViewPager.OnPageChangeListener listener;

    public List<LyricsItem> lyricsItems ;
    private LyricsContract.Presenter presenter;
    /**
     * Posted from bindViews so that the page listener is attached only when the pager's queue
     * reaches it, after bindViews has returned; page selections before that do not schedule
     * playback.
     */
    private Runnable addListenerRunnable = new Runnable() {
        @Override
        public void run() {
            pager.addOnPageChangeListener(listener);
        }
    };
    private int isFavourite = 0;
    private int songPlayingState;
    private int albumID = 0;
    /**
     * Index of the playing song in AppController.getPlayLists(), set by onMetadataChanged and
     * changed by the shuffle toggle.
     */
    private int currentPlayingIndex = 0;
    private boolean isJinglePlaying = false;
    /**
     * Repeat mode read from MusicService: 0, 1 or anything else selects one of three repeat icons,
     * and a click cycles 0 to 1 to 2 to 0.
     */
    private int songLoop = 0;
    private boolean switchState;
    private boolean isRadio;
    private static final String SWITCH_STATE_KEY = "switch_state"; // Key for SharedPreferences

    /**
     * Progress values are percentages, so 100 marks a finished download in updateProgressStatus.
     */
    private static final float PROGRESS_MAX = 100.0f;
    private float progressStatusUpload = 0;
    MediaDescriptionCompat  description;
    private long downloadId;
    DownloadManager dm;
    private String songUrl;
    /**
     * Copy of the app playlist taken in bindViews; pager selections play by index from this copy,
     * and playback-state handling is skipped while it is empty.
     */
    private List<Song> songsImage;
    private int isSubscribed;
    private IAudioHomePresenter audioHomePresenter;
    private long queueClickLastTime;
    /**
     * Queued download rows for the user, loaded in getSongInfo; the download click refuses when it
     * holds more than one.
     */
    List<DownloadAudio> downloadQueueList;
    /**
     * Numeric id of the song matched in onMetadataChanged, passed as "songId" to the full-screen
     * lyrics screen.
     */
    public int songID;
    private HashMap<Integer, View> mViewPagerMapImages = new HashMap<Integer, View>();
    /**
     * Song id parsed in getSongInfo and used for every database lookup and new download row. It
     * keeps its previous value, 0 at first, when getSongInfo gets a null or empty id.
     */
    int iSongID=0;
    /**
     * Playback position in seconds from the "seconds_left" extra; a positive value triggers a
     * delayed seek in bindViews.
     */
    private int seconds=0;
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Starts the player with no extras, so bindViews falls back to isRadio false, fav 0, albumid 0
     * and seconds_left 0.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, PlayerAudioActivity.class));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onCreateActivity() {
        // Creates the presenters, the lyrics adapter and the saved lyrics-style switch value;
        // bindViews later reads switchState for the switch's first checked state.
        setContentView(R.layout.activity_player_product);
        // LYRICS_LANGUAGE_STATUS marks that lyrics localization applies to this page only
        Constants.LYRICS_LANGUAGE_STATUS =true;
        Log.d("lan", "onCreateActivity: "+ Constants.LYRICS_LANGUAGE_STATUS);

        // Lyrics come back through showLyrics or showErrorMessage, which this activity implements
        // as the presenter's view.
        presenter = new LyricsPresenter(this);
        audioHomePresenter = new IAudioHomePresenter(this);
        // Starts empty; showLyrics hands it the fetched lyric list.
        parentAdapter = new LyricsParentAdapter(this, new ArrayList<>(), 1);
        // The "SwitchState" file is the same one that the lyrics-style switch writes and
        // showLyrics rereads, so all three agree on SWITCH_STATE_KEY.
        preferences = getSharedPreferences("SwitchState", MODE_PRIVATE);
        // Non-null placeholder so the lyrics click handlers have an object to pass before any
        // lyrics arrive.
        lyricsResponse = new LyricsResponse();
        // Retrieve the switch state
         switchState = preferences.getBoolean(SWITCH_STATE_KEY, false); // Default state is false

        int playRestriction = Constants.PLAY_RESTRICTION;
        Log.d("lyrics", "create_activity:playeraudio ");

    }

    @Override
    public void bindViews() {
        Log.d("lyrics", "bindViews:playeraudio ");
        // Play and pause drawables and the m-prefixed views are inherited fields, used by the base
        // player class for the transport controls.
        mPauseDrawable = ContextCompat.getDrawable(this, R.drawable.ic_pause);
        mPlayDrawable = ContextCompat.getDrawable(this, R.drawable.ic_play_all);
        mPlayPause = (ImageView) findViewById(R.id.play_pause);
        mSkipNext = (ImageView) findViewById(R.id.next);
        mSkipPrev = (ImageView) findViewById(R.id.prev);
        mSkip10Next = (ImageView) findViewById(R.id.skip_10_forward);
        mSkip10Prev = (ImageView) findViewById(R.id.skip_10_backward);
        mStart = (TextView) findViewById(R.id.startText);
        mEnd = (TextView) findViewById(R.id.endText);
        mSeekbar = (SeekBar) findViewById(R.id.seekBar1);
        mLine1 = (TextView) findViewById(R.id.song_name);
        shareLayout = findViewById(R.id.shareRl);
        mLine2 = (TextView) findViewById(R.id.song_artist);
        // mRepeat and icRepeat point at the same repeat view; the click handling below goes
        // through icRepeat.
        mRepeat = (ImageView) findViewById(R.id.repeat);
        icShuffle = (ImageView) findViewById(R.id.shuffle);
        icRepeat = (ImageView) findViewById(R.id.repeat);
        favourite = (CheckBox) findViewById(R.id.favourite);
        favourite_album_layout= findViewById(R.id.favourite_layout);
        rlPlaylist= findViewById(R.id.rl_playlist);
        rl_speed= findViewById(R.id.rl_speed);
        rl_share= findViewById(R.id.rl_share);
        ivBlurImage = (ImageView) findViewById(R.id.artist_blur_imgView);
        ivDownload = (ImageView) findViewById(R.id.save);
        ivDownloadQueue = (ImageView) findViewById(R.id.download_queue);
        progressBarDownload = (ProgressBar) findViewById(R.id.progress_download);
        donutProgress = (DonutProgress) findViewById(R.id.donut_progress);
        mLoading = (ProgressBar) findViewById(R.id.progress_bar);
        mBackgroundImage = (ImageView) findViewById(R.id.album_image);
        settings = (ImageButton) findViewById(R.id.settings);
        albumLayout = findViewById(R.id.album_frame);
        tvTitle=findViewById(R.id.album_title);
        lyricsHeading=findViewById(R.id.tittle_lyrics);
        artistLyrics=findViewById(R.id.artist_lyrics);
        favoriteLayout=findViewById(R.id.favorite_layout);
        parentRecyclerView=findViewById(R.id.parent_lyrics_recycler);
        // The list does not scroll on its own, so the lyrics scroll with the surrounding layout.
        parentRecyclerView.setNestedScrollingEnabled(false);
        parentRecyclerView.scrollToPosition(0);

        lyricStyle=findViewById(R.id.lyricsStyle);
        // A new list, so later changes to the app playlist do not change which song a pager index
        // plays.
        songsImage = new ArrayList<>(AppController.getPlayLists());

        lyricsDisplayStyle=findViewById(R.id.paraTV);
        maximizeLyrics=findViewById(R.id.max_lyrics_IV);
        noResponseLyrics=findViewById(R.id.notRespondingTv);
        lyricsLayout=findViewById(R.id.lyrics_layout);
        progressBar=findViewById(R.id.lyrics_progress);
        albumView=findViewById(R.id.fl);

        // Initialize the Toolbar
        mToolbar = findViewById(R.id.toolbar);

        // Set the Toolbar as the ActionBar
        setSupportActionBar(mToolbar);

        // Customize the Toolbar if needed (optional)
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true); // Show back button
        }
        mToolbar.setNavigationIcon(R.drawable.back); // Set your custom back arrow

        mToolbar.getNavigationIcon().setVisible(false, false);

        // Set the back arrow click listener
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Window window = getWindow();

        // Lay the content out behind a transparent status bar
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );

        // Together with the layout-fullscreen flags above, content draws under a see-through
        // status bar.
        window.setStatusBarColor(Color.TRANSPARENT);

        // Kept as a field because anonymous handlers and the speed popup need an Activity
        // reference.
        context = PlayerAudioActivity.this;
        isLogged = AppController.getBooleanPreference("logged_in", false);

        container = (PagerContainer) findViewById(R.id.pager_container);
        isSubscribed = AppController.getIntegerPreferences("is_subscribed", 0);
        // The pager comes from the container so that the cover-flow transform below applies to the
        // same pager the listener watches.
        pager = container.getViewPager();

        // Intent extras select radio mode, the favourite state, the album for favourite requests
        // and a start offset; a missing extra gives false or 0.
        isRadio = getIntent().getBooleanExtra("isRadio", false);
        isFavourite = getIntent().getIntExtra("fav", 0);
        Log.d("fav", "bindViews: fav " + isFavourite);
        albumID = getIntent().getIntExtra("albumid", 0);
        Log.d("API_CALL", "bindViews: album" + albumID);
        seconds=getIntent().getIntExtra("seconds_left", 0);
        Log.d("API_CALL", "onStart: seconds = "+seconds);
        setRadio(isRadio);

        // Radio mode hides shuffle, speed and share. The playlist and download views are left at
        // their layout visibility in radio mode, and getSongInfo shows the download icon only
        // outside it.
        if (isRadio) {
            settings.setVisibility(View.VISIBLE);
            icShuffle.setVisibility(View.GONE);
            rl_speed.setVisibility(View.GONE);
            rl_share.setVisibility(View.GONE);
        } else {
            settings.setVisibility(View.VISIBLE);
            icShuffle.setVisibility(View.VISIBLE);
            rlPlaylist.setVisibility(View.VISIBLE);
            rl_speed.setVisibility(View.VISIBLE);
            ivDownload.setVisibility(View.VISIBLE);
            rl_share.setVisibility(View.VISIBLE);
        }
        // Any non-zero "fav" extra, such as 1, starts the favourite box checked.
        if (isFavourite == 0) {
            favourite.setChecked(false);
        } else favourite.setChecked(true);

        // Example: seconds_left 90 gives a seek to 90000 ms, posted 500 ms later on the main
        // looper. If no media controller is attached by then, the seek is skipped and only logged.
        if (seconds > 0) {
            Log.d("API_CALL", "bindViews: " + seconds);
            final int seekMillis = seconds * 1000; // Convert to milliseconds

            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                MediaControllerCompat controllerCompat = MediaControllerCompat.getMediaController(PlayerAudioActivity.this);
                if (controllerCompat != null) {
                    controllerCompat.getTransportControls().seekTo(seekMillis);
                    Log.d("API_CALL", "SeekBar updated to: " + seekMillis);
                } else {
                    Log.e("API_CALL", "MediaControllerCompat is null, cannot seek");
                }
            }, 500);
        }
        // With clipping off, neighbouring pages can draw outside their slot, and up to 15 pages on
        // each side stay alive, so side covers stay visible.
        pager.setClipChildren(false);
        pager.setOffscreenPageLimit(15);

        // Cover-flow transform: side pages are scaled and pulled together by a negative page
        // margin, with no extra spacing.
        new CoverFlow.Builder()
                .with(pager)
                .scale(0.3f)
                .pagerMargin(-30f)
                .spaceSize(0f)
                .build();

        // Create a PageChangeListener
        listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (itemSelectedRunnable != null) {
                    delayHandler.removeCallbacks(itemSelectedRunnable);
                }
                pager.setCurrentItem(position);
                scheduleItemSelectedRunnable(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        pager.post(addListenerRunnable);
        // Sets the repeat icon from the mode stored in MusicService when the screen opens.
        songLoop = MusicService.getSongLoop();

        if (songLoop == 0) {
            icRepeat.setImageResource(R.drawable.ic_fullrepeat);
        } else if (songLoop == 1) {
            icRepeat.setImageResource(R.drawable.ic_singlerepeat);
        } else {
            icRepeat.setImageResource(R.drawable.ic_repeatsong);
        }

        // Rereads the mode from MusicService before advancing it, so a change made elsewhere is
        // not overwritten. It then also flips the separate isRepeat flag through onClickRepeat.
        icRepeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                songLoop = MusicService.getSongLoop();
                if (songLoop == 0) {
                    icRepeat.setImageResource(R.drawable.ic_singlerepeat);
                    MusicService.setSongLoop(1);
                } else if (songLoop == 1) {
                    icRepeat.setImageResource(R.drawable.ic_repeatsong);
                    MusicService.setSongLoop(2);
                } else {
                    icRepeat.setImageResource(R.drawable.ic_fullrepeat);
                    MusicService.setSongLoop(0);
                }
                onClickRepeat();
            }
        });
         // Shuffle counts as active whenever a shuffled list exists, whatever icon Shuffle_Status
         // picked below.
         icShuffle.setSelected(AppController.getShufflePlayLists() != null);
        lyricStyle.setChecked(switchState);
        Log.d("showlyrics", "bindViews: "+switchState);
        // Saves the new value under the shared key, then switches the lyric rows: checked shows
        // the text and meaning lists, unchecked shows the plain lyric list.
        lyricStyle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Save the state to SharedPreferences
                SharedPreferences sharedPreferences = getSharedPreferences("SwitchState", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean(SWITCH_STATE_KEY, isChecked);
                editor.apply();
                Log.d("showlyrics", "onCheckedChanged: player"+isChecked);
                Log.d("showlyrics", "onCheckedChanged: player");

             updateRecyclerVisibility(isChecked);
            }
        });

        // Flips the checkbox first, then asks the presenter to add or remove the album given by
        // the "albumid" extra; the response callbacks in this class leave the box as it is.
        favourite_album_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (favourite.isChecked()) {
                    favourite.setChecked(false);
                    audioHomePresenter.deleteFavouriteAlbum(context, albumID);

                } else {
                    favourite.setChecked(true);
                    audioHomePresenter.setFavoriteAlbum(context, albumID);
                }
            }
        });
        // Opens full-screen lyrics with the current response, song id and radio flag; the toast
        // covers the case where lyricsResponse has been set to null.
        maximizeLyrics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lyricsResponse != null) {

                        Intent intent = new Intent(PlayerAudioActivity.this, FullScreenLyrics.class);
                        intent.putExtra("lyricsResponse", lyricsResponse);
                        intent.putExtra("songId",songID);
                    intent.putExtra("isRadio",isRadio);
                        startActivity(intent);


                } else {
                    Toast.makeText(PlayerAudioActivity.this, "No  lyrics available", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // A tap on the lyrics list opens the same full-screen lyrics view as the maximize icon,
        // without the null check.
        parentRecyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PlayerAudioActivity.this, FullScreenLyrics.class);
                intent.putExtra("isRadio",isRadio);
                intent.putExtra("lyricsResponse", lyricsResponse);
                intent.putExtra("songId",songID);
                startActivity(intent);
            }
        });
        // Shuffle_Status chooses only the starting icon; onClickShuffle changes it afterwards.
        if (AppController.Shuffle_Status) {
            icShuffle.setImageResource(R.drawable.shuffle_on);
        } else {
            icShuffle.setImageResource(R.drawable.ic_shuffle);
        }
        icShuffle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickShuffle();
            }
        });

        // This empty listener is replaced by the album-detail listener set further down, since a
        // view keeps only one click listener.
        mBackgroundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        rl_speed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(rl_speed.getId());
            }
        });
        // shortLink is filled asynchronously by buildAudioDeepLink, so the tap does nothing until
        // the link exists and a song has been matched.
        rl_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(shortLink!=null && song!=null)
                    Utils.shareIntent(shortLink.toString(), song.getName(), PlayerAudioActivity.this);
            }
        });

        // Opens the album popup options for the song matched in onMetadataChanged, parsing its
        // string id to an int.
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showAlbumPopupOptions(PlayerAudioActivity.this, song, Integer.parseInt(song.getId()), false, null, "", 0, true);
            }
        });
        // Requires a network connection; subscribed, logged-in users get the playlist dialog for
        // the song id from getSongInfo, and everyone else is sent to the subscription screen.
        rlPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.checkNetConnection(PlayerAudioActivity.this)) {
                    final LoadingProgressDialog dialog = new LoadingProgressDialog(PlayerAudioActivity.this, R.style.DialogThemeProgress, false);
                    if (AppController.getIntegerPreferences("is_subscribed", 0) == 1 && isLogged) {
                        DialogPlayList dialogPlayList = new DialogPlayList(PlayerAudioActivity.this, PlayerAudioActivity.this, songIdValue, dialog, "audio");
                        dialogPlayList.show();
                        dialog.setDimDialog(false);
                        dialog.showProgress();
                    } else {
                        Intent intent = new Intent(PlayerAudioActivity.this, SubscriptionActivity.class);
                        intent.putExtra("title", getString(R.string.subscription_details));
                        startActivity(intent);
                    }
                } else
                    Toast.makeText(getApplicationContext(), getString(R.string.check_internet), Toast.LENGTH_LONG).show();
            }

        });

     // Clears the lyrics language flag before leaving for album detail, and passes the playing
     // song's album id, or the "albumid" extra when no song has been matched.
     mBackgroundImage.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
             Log.d("album", "onClick: ");
             Constants.LYRICS_LANGUAGE_STATUS =false;
             Intent intent = new Intent(PlayerAudioActivity.this, AudioDetailActivity.class);
             intent.putExtra(getString(R.string.album_id), String.valueOf(song != null ? song.getAlbumId() : albumID));
             startActivity(intent);
         }
     });

        ivDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order and the first match wins: already downloaded; queue
                // count above 1 (one queued entry still allows another, two do not); at least 100
                // rows from getAll(); this song already queued; then start. Both lists stay empty
                // from bindViews until getSongInfo loads them.
                if (isAudioDownloaded) {
                    Logger.showShortMessage(PlayerAudioActivity.this, getString(R.string.download_toast));
                }
                else if (downloadQueueList.size() > 1) {

                    Logger.showShortMessage(PlayerAudioActivity.this, getString(R.string.queue_full));

                }
                else if (audioList.size() >= 100) {

                    Logger.showLongMessage(PlayerAudioActivity.this, getString(R.string.download_audio_limit));

                }
                else if(audioQueued!=null)
                    Logger.showShortMessage(PlayerAudioActivity.this, getString(R.string.download_audio_failed));
                else{
                    startAudioDownload();
                }
            }
        });


         // The lists start empty here, which the download click relies on until getSongInfo
         // replaces them; the receiver is only created here, and setDownloadReceiver registers it.
         downloadTracker = ((AppController) getApplication()).getDownloadTracker();
        downloadQueueList = new ArrayList<>();
        audioList = new ArrayList<>();
        receiver = new MyBroadRequestReceiver();
    }

    /**
     * Replaces the pending runnable reference so onPageSelected can cancel it; after 1000 ms it
     * plays the selected index from the songsImage copy, and does nothing when that copy is empty.
     */
    private void scheduleItemSelectedRunnable(final int selectedPos) {
        itemSelectedRunnable = new Runnable() {
            @Override
            public void run() {
                List<Song> songList = AppController.getPlayLists();
                if (!songsImage.isEmpty()) {
                    AppController.playSongIndex(PlayerAudioActivity.this, selectedPos, songsImage);
                }
            }
        };
        delayHandler.postDelayed(itemSelectedRunnable, 1000);
    }
    /**
     * With shuffle on, it takes the song at currentPlayingIndex from getPlaylistNew, turns shuffle
     * off, and sets the index to that song's position in songList by equals(), or -1 if absent.
     * With shuffle off, it shuffles from the current index and resets the index to 0.
     */
    private void onClickShuffle() {
        List<Song> originalList = AppController.getPlayLists();
        List<Song> shuffledList = AppController.getShufflePlayLists();
        if (shuffledList != null) {
            Song currentSong = AppController.getPlaylistNew().get(currentPlayingIndex);
            icShuffle.setImageResource(R.drawable.ic_shuffle);
            List<Song> songList = AppController.getPlaylistNew();
            AppController.shuffleSongsOff(this, songList);
            currentPlayingIndex = songList.indexOf(currentSong);
        } else {
            AppController.shuffleSongsOn(this, currentPlayingIndex, originalList);
            currentPlayingIndex = 0;
            icShuffle.setImageResource(R.drawable.shuffle_on);
        }
        icShuffle.setSelected(AppController.getShufflePlayLists() != null);
    }
    /**
     * Toggles MusicService's repeat flag, which is separate from the 0/1/2 song-loop mode, and
     * marks the icon selected while it is on.
     */
    private void onClickRepeat() {
        boolean repeat = !MusicService.isIsRepeat();
        MusicService.setIsRepeat(repeat);
        icRepeat.setSelected(MusicService.isIsRepeat());
    }

    /**
     * Scans the app playlist for the entry whose string id equals the media id; the first match
     * wins, and with no match only description and songLoop change. On a match it loads lyrics,
     * builds the share link, loads the cover and saves the id as "song_id".
     */
    @Override
    public void onMetadataChanged(MediaDescriptionCompat metadata) {
        songLoop = MusicService.getSongLoop();
        description = metadata;
        List<Song> songList = AppController.getPlayLists();
        String curMediaId = metadata.getMediaId();
        Log.d("API_CALL", "onMetadataChanged: playeraudio" + metadata.getTitle() + "id" + curMediaId + "songs size" + songList.size());
        for(int i = 0; i < songList.size(); i++){
            if (curMediaId.equals(songList.get(i).getId())) {
                currentPlayingIndex = i;
                song = AppController.getPlayLists().get(currentPlayingIndex);
                Log.d("API_CALL", "onMetadataChanged: song" + song.getId());
                Log.d("API_CALL", "onMetadataChanged: song album" + song.getAlbumId());
                tvTitle.setText(song.getAlbumTitle());
                songID=Integer.parseInt(song.getId());

                // getIsLyrics() equal to 1 requests lyrics and shows the spinner until showLyrics
                // or showErrorMessage runs; any other value shows the no-lyrics message at once.
                if(song.getIsLyrics() == 1){

                    presenter.fetchLyrics(Integer.parseInt(song.getId()));
                    progressBar.setVisibility(View.VISIBLE);
                    lyricsLayout.setVisibility(View.VISIBLE);
                    Log.d("API_CALL", "onMetadataChanged: has lyrics");

                }else {
                    lyricsLayout.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    parentRecyclerView.setVisibility(View.GONE);
                    noResponseLyrics.setVisibility(View.VISIBLE);
                    lyricsDisplayStyle.setVisibility(View.GONE);
                    lyricStyle.setVisibility(View.GONE);
                    maximizeLyrics.setVisibility(View.GONE);
                    noResponseLyrics.setText("No Lyrics Available");
                    Log.d("API_CALL", "onMetadataChanged: no lyrics");
                }

                songUrl = song.getAudioUrl();
                // The share link is made from the album id, audio slug and song id. The file path
                // is used as its preview image, or an empty string when the path is null.
                Uri deepLink = Utils.createAudioShareUri(song.getAlbumId() + "", song.getAudioSlug(), PlayerAudioActivity.this, song.getId());

                if (song.getFilePath() != null)
                    buildAudioDeepLink(deepLink, this, song.getFilePath(), song.getName(), "Description");
                else
                    buildAudioDeepLink(deepLink, this, "", song.getName(), "Description");

                // Image alpha runs from 0 to 255, so 100 leaves the blurred backdrop about 39%
                // opaque.
                ivBlurImage.setImageAlpha(100);

                // Skips the cover fetch once the activity is destroyed; when it completes, only
                // the icon-sized bitmap, if present, is shown.
                if (!isDestroyed()) {
                    AlbumArtCache
                            .getInstance()
                            .fetch(
                                    this,
                                    song.getFilePath(),
                                    new AlbumArtCache.FetchListener() {
                                        @Override
                                        public void onFetched(String artUrl, final Bitmap originalImage, Bitmap iconImage) {
                                            if (iconImage != null)
                                                mBackgroundImage.setImageBitmap(iconImage);
                                        }
                                    });
                }
                AppController.storeStringPreferences("song_id", String.valueOf(songList.get(i).getId()));
                break;
            }
        }
    }
    /**
     * Shows the speed menu anchored to the view with the given id. Menu entries 0 to 4 map to
     * 0.75x, 1x, 1.25x, 1.5x and 2x, and returning false leaves the click unconsumed.
     */
    public void showPopup(int v) {
        View view = findViewById(v);
        Context wrapper = new ContextThemeWrapper(this, R.style.YOURSTYLE);
        PopupMenu popup = new PopupMenu(wrapper, view);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                MediaControllerCompat.getMediaController(context).getTransportControls();
                int id = item.getItemId();
                if (id == R.id.action_dropdown0) {
                    MusicService.setSpeed(context, 0.75f);
                } else if (id == R.id.action_dropdown1) {
                    MusicService.setSpeed(context, 1f);
                } else if (id == R.id.action_dropdown2) {
                    MusicService.setSpeed(context, 1.25f);
                } else if (id == R.id.action_dropdown3) {
                    MusicService.setSpeed(context, 1.5f);
                } else if (id == R.id.action_dropdown4) {
                    MusicService.setSpeed(context, 2f);
                }
                return false;
            }
        });
        popup.getMenuInflater().inflate(R.menu.audio_speed_menu, popup.getMenu());
        popup.show();
    }
    /**
     * Saves the raw state, then drives the cover animator only while songsImage is non-empty. Each
     * branch acts only when imageViewObjectAnimator is non-null: playing resumes or starts it,
     * paused pauses it, stopped cancels it, and buffering pauses it if running or cancels it
     * otherwise.
     */
    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat newState) {
        songPlayingState = newState.getState();
        if (!songsImage.isEmpty()) {
        switch (newState.getState()) {
            case PlaybackStateCompat.STATE_PLAYING:
                Log.d("API_CALL", "onPlaybackStateChanged: playing");
                if (imageViewObjectAnimator != null) {
                    // Was this animation paused previously
                    if (imageViewObjectAnimator.isRunning()) {
                        imageViewObjectAnimator.resume();
                    } else {
                        imageViewObjectAnimator.start();
                    }
                }
                break;
            case PlaybackStateCompat.STATE_PAUSED:
                Log.d("API_CALL", "onPlaybackStateChanged: paused");
                if (imageViewObjectAnimator != null) {
                    imageViewObjectAnimator.pause();
                }
                break;
            case PlaybackStateCompat.STATE_STOPPED:
                Log.d("API_CALL", "onPlaybackStateChanged: stopped");
                if (imageViewObjectAnimator != null) {
                    imageViewObjectAnimator.cancel();
                }
                break;

            case PlaybackStateCompat.STATE_BUFFERING :
                Log.d("API_CALL", "onPlaybackStateChanged:  buffer");
                if (imageViewObjectAnimator != null) {
                    if (imageViewObjectAnimator.isRunning()) {
                        imageViewObjectAnimator.pause();
                    } else {
                        imageViewObjectAnimator.cancel();
                    }
                }
                break;

            default:
                Logger.logInfo("song playback state default case");
                break;
        }
    }
    }

    /**
     * Lets the base class handle the info first, then loads four things from the local database
     * for this song and user: the in-progress row, the queued row, the completed row, and the
     * user's queued list, along with all download rows. The branches pick the download UI in that
     * priority, and only the in-progress and queued cases register the receiver.
     */
    @Override
    public void getSongInfo(int state, String songID) {
        super.getSongInfo(state, songID);
        stateValue = state;
        songIdValue = songID;
        if (songID != null && !songID.isEmpty()) {
            iSongID = Integer.parseInt(songIdValue);
        }
        downloadAudio = AppDatabase.getAppDatabase(this).audioDao().loadAudio(iSongID,
                AppController.getIntegerPreferences("user_id", 0));
        audioQueued = AppDatabase.getAppDatabase(this).audioDao().loadQueuedAudio(iSongID,
                AppController.getIntegerPreferences("user_id", 0));
        completedAudio = AppDatabase.getAppDatabase(this).audioDao().loadDownloadedAudio(iSongID,
                AppController.getIntegerPreferences("user_id", 0));
        downloadQueueList = AppDatabase.getAppDatabase(this).audioDao().loadQueuedCount(AppController.getIntegerPreferences("user_id", 0));
        audioList = AppDatabase.getAppDatabase(context).audioDao().getAll();
        Log.i("DownloadQueues", "DownloadQueues" + downloadQueueList.size());
        // In-progress case, a row with no completion. A stored progress of 42.7 is cut to 42 and
        // shown as "42%" in the donut in place of the download icon.
        if (downloadAudio != null && completedAudio == null) {
            setDownloadReceiver();
            if (downloadAudio.getAudioId() == iSongID) {
                progressStatusUpload = downloadAudio.getProgress();
                progressInt = (int) progressStatusUpload;
                donutProgress.setProgress(progressInt);
                donutProgress.setText(progressInt + "%");
                donutProgress.setVisibility(View.VISIBLE);
                ivDownload.setVisibility(View.GONE);
                progressBarDownload.setVisibility(View.GONE);
                ivDownloadQueue.setVisibility(View.GONE);
            } else {
                donutProgress.setVisibility(View.GONE);
                if (!isRadio)
                    ivDownload.setVisibility(View.VISIBLE);
                progressBarDownload.setVisibility(View.GONE);
                ivDownloadQueue.setVisibility(View.GONE);

            }
        } else if (completedAudio != null) {
            donutProgress.setVisibility(View.GONE);
            isAudioDownloaded = true;
            if (!isRadio)
                ivDownload.setVisibility(View.VISIBLE);
            progressBarDownload.setVisibility(View.GONE);
            ivDownloadQueue.setVisibility(View.GONE);
            ivDownload.setImageDrawable(getDrawable(R.drawable.offline_videos_downloaded));
        } else if (audioQueued != null) {
            setDownloadReceiver();
            if (!isRadio)
                ivDownload.setVisibility(View.VISIBLE);
            progressBarDownload.setVisibility(View.GONE);
            ivDownloadQueue.setVisibility(View.VISIBLE);
        } else {
            isAudioDownloaded = false;
            donutProgress.setVisibility(View.GONE);
            if (!isRadio)
                ivDownload.setVisibility(View.VISIBLE);
            progressBarDownload.setVisibility(View.GONE);
            ivDownloadQueue.setVisibility(View.GONE);
            ivDownload.setImageDrawable(getDrawable(R.drawable.offline_videos_detail));
        }

    }

    /**
     * A result code of 921 rereads is_subscribed from preferences; other codes leave the field
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 921) {
            isSubscribed = AppController.getIntegerPreferences("is_subscribed", 0);
        }
    }

    /**
     * Sets the lyrics flag again and rereads the login state, so a login finished on another
     * screen counts for the download and playlist checks.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Constants.LYRICS_LANGUAGE_STATUS =true;
        Log.d("lan", "resume "+ Constants.LYRICS_LANGUAGE_STATUS);
        isLogged = AppController.getBooleanPreference("logged_in", false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Constants.LYRICS_LANGUAGE_STATUS =true;
        Log.d("lan", "restart "+Constants.LYRICS_LANGUAGE_STATUS);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("lan", "pause "+Constants.LYRICS_LANGUAGE_STATUS);
    }
    /**
     * Reads the subscription preference fresh into a local that shadows the field. Not logged in
     * leads to login; logged in but not subscribed opens the subscription screen with request code
     * 203. A subscribed user starts the download once per pending request, using the title and URL
     * from the latest onMetadataChanged.
     */
    public void startAudioDownload() {

        int isSubscribed = AppController.getIntegerPreferences("is_subscribed", 0);
        if (isLogged) {
            if (isSubscribed == 1 && isLogged) {

                if(!downloadClicked){
                    downloadClicked = true;
                ivDownload.setVisibility(View.GONE);
                progressBarDownload.setVisibility(View.VISIBLE);
                ivDownloadQueue.setVisibility(View.GONE);
                downloadTracker.startDownload(this,description.getTitle().toString(),Uri.parse(songUrl), "");
                downloadTracker.setStatusListener(this);
                }

            } else {
                Intent intent = new Intent(this, SubscriptionActivity.class);
                intent.putExtra("title", getString(R.string.subscription_details));
                intent.putExtra("fromDetail", true);
                startActivityForResult(intent, 203);
            }
        } else {
            redirectToLogin();
        }

    }
    /**
     * Opens login for a result under Constants.MAIN_REQUEST_CODE; onResume rereads the login flag
     * when the user returns.
     */
    public void redirectToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, Constants.MAIN_REQUEST_CODE);
    }
    /**
     * Clears the pending guard, restores the idle icons and saves a queued, not-interrupted row
     * for iSongID and the current user. String.valueOf writes "null" as both image values when the
     * description has no icon URI.
     */
    @Override
    public void onDownloadStarted() {
        downloadClicked = false;
        if (!isRadio)
            ivDownload.setVisibility(View.VISIBLE);
        progressBarDownload.setVisibility(View.GONE);
        ivDownloadQueue.setVisibility(View.GONE);

        //adding download entry in local db with is_queued boolean true

        DownloadAudio downloadAudio = new DownloadAudio();
        downloadAudio.setAudioId(iSongID);
        downloadAudio.setUserId(AppController.getIntegerPreferences("user_id", 0));
        downloadAudio.setAudioUrl(songUrl);
        downloadAudio.setPosterImage(String.valueOf(description.getIconUri())); // Poster image url
        downloadAudio.setThumbImage(String.valueOf(description.getIconUri()));// Thumb image url
        downloadAudio.setAudioDesc(description.getSubtitle().toString());
        downloadAudio.setAudioStarring("");
        downloadAudio.setAudioTitle(description.getTitle().toString());

        downloadAudio.setAudioQueued(true);
        downloadAudio.setInterrupted(false);
        AppDatabase.getAppDatabase(PlayerAudioActivity.this).audioDao().insertAll(downloadAudio);
        // Checks the field, not the local row: when getSongInfo found no in-progress row, the
        // receiver is registered here so broadcasts about this new download reach the screen.
        if (this.downloadAudio == null)

            setDownloadReceiver();

    }

    @Override
    public void onDownloadCancelled() {
        downloadClicked = false;
        ivDownload.setVisibility(View.VISIBLE);
        progressBarDownload.setVisibility(View.GONE);
        ivDownloadQueue.setVisibility(View.GONE);

    }

    /**
     * Handles progress_update, download_complete and download_incomplete on the main thread. Each
     * time, it reloads the user's currently downloading row and this song's queued and completed
     * rows, so it follows song changes made since registration.
     */
    public class MyBroadRequestReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            DownloadAudio downloadAudio = AppDatabase.getAppDatabase(PlayerAudioActivity.this.getApplicationContext()).audioDao().checkAudioDownloading(AppController.getIntegerPreferences("user_id", 0));
            audioQueued = AppDatabase.getAppDatabase(PlayerAudioActivity.this.getApplicationContext()).audioDao().loadQueuedAudio(iSongID,
                    AppController.getIntegerPreferences("user_id", 0));
            completedAudio = AppDatabase.getAppDatabase(PlayerAudioActivity.this.getApplicationContext()).audioDao().loadDownloadedAudio(iSongID,
                    AppController.getIntegerPreferences("user_id", 0));
            // The song counts as downloading only when the user's active download row is this
            // iSongID; progress and failure broadcasts about other songs are ignored.
            boolean isCurrentDownloading = downloadAudio != null && downloadAudio.getAudioId() == iSongID;
            if (isCurrentDownloading || completedAudio != null) {
                if (isCurrentDownloading && intent.getAction().equalsIgnoreCase("progress_update")) {
                    updateProgressStatus(intent);

                } else if (intent.getAction().equalsIgnoreCase("download_complete")) {
                    String message = intent.getStringExtra("message");
                    updateDownloadCompleteStatus(context, message);

                } else if (isCurrentDownloading && intent.getAction().equalsIgnoreCase("download_incomplete")) {
                    String message = intent.getStringExtra("message");
                    donutProgress.setVisibility(View.GONE);
                    donutProgress.setProgress(0);
                    Logger.showShortMessage(PlayerAudioActivity.this, message);
                    progressStatusUpload = 0;
                     updateFailedStatus();

                }


            } else if (audioQueued != null) {
                if (!isRadio)
                    ivDownload.setVisibility(View.VISIBLE);
                progressBarDownload.setVisibility(View.GONE);
                ivDownloadQueue.setVisibility(View.VISIBLE);

            }

        }

    }
    /**
     * Registers the one receiver under three filters, one per action. RECEIVER_NOT_EXPORTED keeps
     * other apps from delivering to it, and a single unregisterReceiver call removes all three
     * registrations.
     */
    private void setDownloadReceiver() {
        IntentFilter filter = new IntentFilter("progress_update");
        registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        IntentFilter filter1 = new IntentFilter("download_complete");
        registerReceiver(receiver, filter1, Context.RECEIVER_NOT_EXPORTED);
        IntentFilter filter2 = new IntentFilter("download_incomplete");
        registerReceiver(receiver, filter2, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Stores the response for the full-screen lyrics screen, fills the adapter and shows the
     * lyrics controls. The text size is 23 when Constants.CAPS_LOCK_FLAG is 1 and 20 otherwise,
     * and is also kept in Constants.LYRICS_SIZE. The saved switch value is reread and applied
     * last.
     */
    @Override
    public void showLyrics(LyricsResponse lyricsResponse1) {
        lyricsResponse = lyricsResponse1;
        progressBar.setVisibility(View.GONE);
        switchState = preferences.getBoolean(SWITCH_STATE_KEY, false);
        parentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        parentRecyclerView.setAdapter(parentAdapter);
        parentRecyclerView.setVisibility(View.VISIBLE);
        noResponseLyrics.setVisibility(View.GONE);
        lyricsDisplayStyle.setVisibility(View.VISIBLE);
        lyricStyle.setVisibility(View.VISIBLE);
        maximizeLyrics.setVisibility(View.VISIBLE);
        parentAdapter.setLyricsList(lyricsResponse1.getResponse());
        lyricStyle.setChecked(switchState);

        if (Constants.CAPS_LOCK_FLAG==1) {
            parentAdapter.setChildAdaptersTextSize(23);
            Constants.LYRICS_SIZE =23;
            parentAdapter.notifyDataSetChanged();
        }
        else {
            parentAdapter.setChildAdaptersTextSize(20);
            Constants.LYRICS_SIZE =20;
            parentAdapter.notifyDataSetChanged();
        }
        updateRecyclerVisibility(switchState);
    }

    /**
     * Hides the spinner, list and style controls, and the whole lyrics block, so a failed fetch
     * leaves no lyrics panel.
     */
    @Override
    public void showErrorMessage(String errorMessage) {
        progressBar.setVisibility(View.GONE);
        parentRecyclerView.setVisibility(View.GONE);
        noResponseLyrics.setVisibility(View.VISIBLE);
        lyricsDisplayStyle.setVisibility(View.GONE);
        lyricStyle.setVisibility(View.GONE);
        lyricsLayout.setVisibility(View.GONE);
        maximizeLyrics.setVisibility(View.GONE);

    }
    /**
     * Sets the donut to 100 and then hides it, shows the downloaded icon and a message, and resets
     * progress to 0. isAudioDownloaded becomes true, so later taps only repeat the
     * already-downloaded toast.
     */
    private void updateDownloadCompleteStatus(Context context, String message) {
        donutProgress.setProgress(PROGRESS_MAX);
        ivDownload.setVisibility(View.VISIBLE);
        progressBarDownload.setVisibility(View.GONE);
        ivDownloadQueue.setVisibility(View.GONE);


        ivDownload.setImageDrawable(context.getDrawable(R.drawable.offline_videos_downloaded));
        Logger.showShortMessage(PlayerAudioActivity.this, message);
        donutProgress.setVisibility(View.GONE);
        isAudioDownloaded = true;
        progressStatusUpload=0;


    }
    /**
     * Shows the donut in place of the icons. Progress is read from the float "progress" extra and
     * saved to the active row only while the network is up; otherwise the last value is shown
     * again. Example: 57.9 becomes 57 and "57%"; 100 or more hides the donut and restores the
     * download icon.
     */
    private void updateProgressStatus(Intent intent) {
        donutProgress.setVisibility(View.VISIBLE);
        ivDownload.setVisibility(View.GONE);
        progressBarDownload.setVisibility(View.GONE);
        ivDownloadQueue.setVisibility(View.GONE);
        if (Utils.checkNetConnection(PlayerAudioActivity.this)) {
            progressStatusUpload = intent.getFloatExtra("progress", 0);
            progressInt = (int) progressStatusUpload;
            DownloadAudio downloadAudio = AppDatabase.getAppDatabase(PlayerAudioActivity.this).audioDao().checkAudioDownloading(AppController.getIntegerPreferences("user_id", 0));
            if (downloadAudio != null)
                AppDatabase.getAppDatabase(PlayerAudioActivity.this).audioDao().updateDownloadProgress(downloadAudio.getAudioId(), AppController.getIntegerPreferences("user_id", 0), progressInt);

        }
        if (progressStatusUpload >= PROGRESS_MAX) {
            donutProgress.setProgress(PROGRESS_MAX);
            ivDownload.setVisibility(View.VISIBLE);
            progressBarDownload.setVisibility(View.GONE);
            donutProgress.setVisibility(View.GONE);
            ivDownloadQueue.setVisibility(View.GONE);
        } else {
            donutProgress.setProgress(progressInt);
            donutProgress.setText(progressInt + "" + "%");
        }
    }
    /**
     * Restores the download icon and hides the spinner and queue badge after a failed download.
     */
    public void updateFailedStatus() {
        ivDownload.setVisibility(View.VISIBLE);
        progressBarDownload.setVisibility(View.GONE);
        ivDownloadQueue.setVisibility(View.GONE);

    }
    /**
     * Records the choice in Constants.LYRICS_CHECKED. The child visibility is applied from a
     * one-shot global layout listener, because view holders exist only after layout. Only holders
     * that findViewHolderForAdapterPosition returns are changed, and the loop runs over
     * lyricsResponse's list size.
     */
    private void updateRecyclerVisibility(boolean isChecked) {
        Log.d("showlyrics", "updateRecyclerVisibility: "+isChecked);
        // Checked hides child_lyrics_recycler and shows the text and meaning lists; unchecked does
        // the opposite.
        if (isChecked) {
            lyricsDisplayStyle.setText("Text Format");
            Constants.LYRICS_CHECKED =true;
            parentRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Remove the listener to avoid being called multiple times
                    parentRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    for (int position = 0; position < lyricsResponse.getResponse().size(); position++) {
                        RecyclerView.ViewHolder viewHolder = parentRecyclerView.findViewHolderForAdapterPosition(position);
                        if (viewHolder != null) {
                            View recyclerView1 = viewHolder.itemView.findViewById(R.id.child_lyrics_recycler);
                            View recyclerView2 = viewHolder.itemView.findViewById(R.id.child_lyrics_recycler_text);
                            View recyclerView3=viewHolder.itemView.findViewById(R.id.child_lyrics_recycler_meaning);
                            recyclerView1.setVisibility(View.GONE);
                            recyclerView2.setVisibility(View.VISIBLE);
                            recyclerView3.setVisibility(View.VISIBLE);
                            Log.d("showlyrics", "showLyrics: is_checked"+isChecked);
                        }
                    }
                }
            });
        } else {
            lyricsDisplayStyle.setText("Text Format");
            Constants.LYRICS_CHECKED =false;
            parentRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Remove the listener to avoid being called multiple times
                    parentRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    for (int position = 0; position < lyricsResponse.getResponse().size(); position++) {
                        RecyclerView.ViewHolder viewHolder = parentRecyclerView.findViewHolderForAdapterPosition(position);
                        if (viewHolder != null) {
                            View recyclerView1 = viewHolder.itemView.findViewById(R.id.child_lyrics_recycler);
                            View recyclerView2 = viewHolder.itemView.findViewById(R.id.child_lyrics_recycler_text);
                            View recyclerView3=viewHolder.itemView.findViewById(R.id.child_lyrics_recycler_meaning);
                            recyclerView1.setVisibility(View.VISIBLE);
                            recyclerView2.setVisibility(View.GONE);
                            recyclerView3.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }

    }


    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
    }
    /**
     * Download tracker change callback; the screen updates from broadcasts instead, so nothing
     * happens here.
     */
    @Override
    public void onDownloadsChanged() {

    }

    /**
     * unregisterReceiver throws when the receiver is not registered, which is the usual case here
     * since onStop already removed it, so the error is logged and ignored.
     */
    @Override
    public void onDestroy() {

        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            Logger.logError(e);
        }
        Constants.LYRICS_LANGUAGE_STATUS =false;
        Log.d("lan", "destroy"+Constants.LYRICS_LANGUAGE_STATUS);
        super.onDestroy();
    }


    /**
     * Drops the receiver and the tracker listener while the screen is hidden. onStart re-adds only
     * the tracker listener, and the receiver comes back only through getSongInfo or
     * onDownloadStarted.
     */
    @Override
    public void onStop() {
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            Logger.logError(e);
        }
        downloadTracker.removeListener(this);
        Log.d("lan", "stop "+Constants.LYRICS_LANGUAGE_STATUS);
        super.onStop();
    }

    /**
     * Attaches the tracker listener before the base start and marks lyrics localization active
     * again.
     */
    @Override
    public void onStart() {
        downloadTracker.addListener(this);
        Constants.LYRICS_LANGUAGE_STATUS =true;
        super.onStart();
        Log.d("lan", "start "+Constants.LYRICS_LANGUAGE_STATUS);
    }

    /**
     * Audio home view callbacks; the favourite album requests get no UI handling from them.
     */
    @Override
    public void getLevel2Response(Response<UserResponse> response) {

    }

    @Override
    public void getFavouriteResponse(Response<Example> response) {

    }

    @Override
    public void onApiFailure(String message, int requestType) {

    }
    private void setActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        if (actionBar != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_audio_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }
    /**
     * Static, so all player instances share one link. Until a newer request succeeds it holds the
     * link built for the previous song.
     */
    static Uri shortLink;

    /**
     * Builds a long dynamic link from the deep link, the domain resource, Android and iOS
     * parameters and social preview tags, then requests its short form. The activity-scoped
     * listener is dropped when the activity stops, and a failed request leaves shortLink as it
     * was.
     */
    public static void buildAudioDeepLink(final Uri deepLink, final Activity activity, String string, String title, String description) {
        String dynamicLinksDomainUri = activity.getString(R.string.dynamic_links_domain);
        String imageUri = string;
        DynamicLink.SocialMetaTagParameters socialMetaTagParameters = new DynamicLink.SocialMetaTagParameters.Builder()
                .setTitle(title)
                .setImageUrl(Uri.parse(imageUri))
                .setDescription(description)
                .build();
        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(deepLink)
                .setDynamicLinkDomain(dynamicLinksDomainUri)
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.dallevan").build())
                .setIosParameters(
                        new DynamicLink.IosParameters.Builder(activity.getString(R.string.ios_bundle))
                                .setAppStoreId(activity.getString(R.string.ios_store_id)).build())
                .setSocialMetaTagParameters(socialMetaTagParameters)
                .buildDynamicLink();
        Uri dynamicLinkUri = dynamicLink.getUri();
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(dynamicLinkUri)
                .buildShortDynamicLink()
                .addOnCompleteListener(activity, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            shortLink = task.getResult().getShortLink();
                        }
                    }
                });
    }
}
