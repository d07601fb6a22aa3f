/*
 * Shows one album's detail screen. It fetches the album by id through the detail presenter, then
 * fills the header, the song list, the date, the language and a shortened share link from the
 * callbacks in IAudioDetailView. Fetch failures swap in a no-internet or error layout whose retry
 * button runs the same fetch again; a 404 also sends the user home after three seconds. Favourites
 * go through the home presenter, and playback is gated by the subscription flag and the free
 * listening time. A deep-linked song starts once, after its album arrives, and waits for
 * onMediaControllerConnected if no media controller exists yet.
 */
package com.dallevan.albumdetail.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.MediaControllerCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alsavio.PlayerAudioActivity;
import com.alsavio.audioplayer.MusicService;
import com.alsavio.audioplayer.ui.BaseActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.dallevan.R;
import com.dallevan.albumdetail.presenter.AudioDetailPresenter;
import com.dallevan.albumdetail.presenter.PlaylistDetailItemDecoration;
import com.dallevan.albumdetail.presenter.SongListAdapter;
import com.dallevan.app.AppController;
import com.dallevan.app.Constants;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.audiohome.presenter.IAudioHomePresenter;
import com.dallevan.audiohome.view.IAudioHomeView;
import com.dallevan.login.view.LoginActivity;
import com.dallevan.model.Example;
import com.dallevan.model.HomePageResponse;
import com.dallevan.model.Song;
import com.dallevan.model.UserResponse;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.subscription.view.SubscriptionActivity;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

public class AudioDetailActivity extends BaseActivity implements IAudioDetailView, IAudioHomeView, SongListAdapter.RecyclerClickListener {

    /**
     * Runs the album fetch from onCreate, from both retry buttons and from every onResume, and
     * reports back to this activity.
     */
    AudioDetailPresenter audioDetailPresenter;
    /**
     * Used only for adding and removing the album as a favourite; its replies arrive through the
     * IAudioHomeView methods below.
     */
    private IAudioHomePresenter audioHomePresenter;
    private String imageUri;
    TextView songCountText;
    private RecyclerView recyclerView;
    private String albumId;
    private Activity activity;
    private String title;
    TextView mAlbumName;
    ImageView mAlbumPosterImage;
    ImageView mAlbumPlayImage;
    TextView mSongName;
    TextView mArtistName;
    RelativeLayout shareLayout;
    Toolbar collapsingToolbarLayout;
    /**
     * Starts empty and is replaced by the fetched list in onSuccessPresenter. The play button, the
     * retry methods and deferred playback all read whichever list is current.
     */
    ArrayList<Song> songs;
    HomePageResponse songRelateds;
    ShimmerFrameLayout shimmereffect;
    NestedScrollView mAlbumScrollView;
    List<Song> relatedAlbums;
    SongListAdapter songListAdapter;
    View mAlbumDetailNoInternet;
    View mAlbumDetailApiFailure;
    Button retryButton;
    Button retryApi;
    /**
     * Holds the parsed favourite flag from the last fetch: 0 leaves the checkbox unchecked, and
     * any other value checks it.
     */
    private int isFavourite = 0;
    private CheckBox favourite;
    ImageView backIv;
    Context context;
    ConstraintLayout constraintLayout;
    /**
     * Set only when a shortening request succeeds. Sharing does nothing while it is null. Being
     * static, it is shared by every instance, so it is cleared on every resume before the album
     * is fetched and its link is built again.
     */
    static Uri shortLink;
    TextView albumCreatedDate;
    TextView albumLanguage;
    private RelativeLayout favourite_album_layout;
    /**
     * Row index from the last onItemClicked, passed with each playback update so the adapter can
     * mark that row.
     */
    private int positionValue = 0;
    /**
     * Song id from the "audioId" extra. While it is non-empty, the next successful fetch plays
     * that song and opens the player, then sets it to null.
     */
    private String deepLinkType;
    /** The linked song's id when its album arrived before the media controller; it starts on connection. */
    private String playOnConnect;

    private int lastPostionValue = 0;

    /**
     * The login screen's result returns to the given activity's onActivityResult under
     * Constants.MAIN_REQUEST_CODE.
     */
    private static void redirectLogin(Activity activity) {
        Intent mIntent = new Intent(activity, LoginActivity.class);
        activity.startActivityForResult(mIntent, Constants.MAIN_REQUEST_CODE);
    }

    /**
     * This static function is used to build the deep and dynamic link .
     *
     * @param shareUri         Deep link to be shortened.
     * @param activity         Sources activity from where this function has been called.
     * @param imageUri         URL of source image.
     * @param audioTitle       Title of audio.
     * @param audioDescription Description of Audio.
     */
    private static void buildAudioDeepLink(Uri shareUri, final Activity activity, String imageUri, String
            audioTitle, String audioDescription) {
        // Builds a long link from the domain, the Android package, the iOS bundle and store id,
        // and the social preview tags. It then asks Firebase to shorten it.
        String domain = activity.getString(R.string.dynamic_links_domain);
        Uri link = shareUri;
        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(link).setDynamicLinkDomain(domain)
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.dallevan").build())
                .setIosParameters(new DynamicLink.IosParameters.Builder(activity.getString(R.string.ios_bundle))
                        .setAppStoreId(activity.getString(R.string.ios_store_id)).build())
                .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder().setTitle(audioTitle)
                        .setImageUrl(Uri.parse(imageUri)).setDescription(audioDescription).build())
                .buildDynamicLink();
        // The request is asynchronous, and the listener is scoped to the activity, so it is
        // dropped once the activity stops. A failed request leaves shortLink null, and the share
        // button then does nothing.
        FirebaseDynamicLinks.getInstance().createDynamicLink().setLongLink(dynamicLink.getUri()).buildShortDynamicLink()
                .addOnCompleteListener(activity, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            shortLink = task.getResult().getShortLink();
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView, or the layout would
        // inflate with the manifest theme.
        if (Utils.isDarkThemeEnabled()) {
            setAppTheme(R.style.AppThemeDark);
        } else {
            setAppTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        Log.d("sleep", "onCreate: audio detail actvity");
        setContentView(R.layout.activity_detail_screen);
        context = AudioDetailActivity.this;
        // bindView has to run before setToolBar, which uses the toolbar and the album name view.
        bindView();
        setToolBar();
        activity = AudioDetailActivity.this;
        shimmereffect = findViewById(R.id.shimmer);
        recyclerView = findViewById(R.id.song_list);
        songs = new ArrayList<>();
        Intent intent = getIntent();
        songRelateds = new HomePageResponse();
        imageUri = intent.getStringExtra(this.getResources().getString(R.string.bitmap_images));
        title = intent.getStringExtra(getString(R.string.album_title));
        albumId = intent.getStringExtra(getString(R.string.album_id));
        // A non-empty value here makes onSuccessPresenter auto-play that song; a missing extra
        // gives null, and the album then only displays.
        deepLinkType = intent.getStringExtra("audioId");
        audioDetailPresenter = new AudioDetailPresenter(this);
        audioHomePresenter = new IAudioHomePresenter(this);
        shimmereffect.startShimmer();

        // The shimmer stays on until a success or failure callback stops it. onResume also calls
        // this same fetch after onCreate.
        audioDetailPresenter.getAlbumDetails(AudioDetailActivity.this, albumId);
        songListAdapter = new SongListAdapter(AudioDetailActivity.this, songs, AudioDetailActivity.this);
        mAlbumName.setText(title);
        LinearLayoutManager layoutManager = new LinearLayoutManager(AudioDetailActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new PlaylistDetailItemDecoration(AudioDetailActivity.this));
        ((SimpleItemAnimator) Objects.requireNonNull(recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(songListAdapter);
        // Subscribers can always play from the first song. Others can play only while the stored
        // played time is below Constants.MAX_AUDIO_PLAYED_SECONDS, and otherwise see the
        // subscription popup. An empty or null list does nothing in either branch.
        mAlbumPlayImage.setOnClickListener(view -> {
            if (AppController.getIntegerPreferences("is_subscribed", 0) == 1) {
                if (songs != null && !songs.isEmpty()) {
                    AppController.setPlayLists(songs);
                    // Playback is stopped first, and then the whole album is queued starting at
                    // its first song's id.
                    MusicService.stopPlay(AudioDetailActivity.this);
                    AppController.playSongs(activity, songs.get(0).getId(), songs);
                }
            } else {
                if (AppController.getFloatPreferences("audio_played_time", 0.0F) < Constants.MAX_AUDIO_PLAYED_SECONDS) {
                    if (songs != null && !songs.isEmpty()) {
                        AppController.setPlayLists(songs);
                        MusicService.stopPlay(AudioDetailActivity.this);
                        AppController.playSongs(activity, songs.get(0).getId(), songs);
                    }
                } else {
                    showSubscriptionPopup();
                }
            }
        });
        shareLayout.setOnClickListener(view -> {
            if (shortLink != null) {
                Utils.shareIntent(shortLink.toString(), title, this);
            }
        });
        retryApi.setOnClickListener(view -> retryApi());
        retryButton.setOnClickListener(v -> retryInternet());
        favourite_album_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The checkbox flips before the request is sent and is not reverted here.
                // Integer.parseInt throws NumberFormatException if albumId is null or not numeric.
                if (favourite.isChecked()) {
                    favourite.setChecked(false);
                    audioHomePresenter.deleteFavouriteAlbum(context, Integer.parseInt(albumId));
                } else {
                    favourite.setChecked(true);
                    audioHomePresenter.setFavoriteAlbum(context, Integer.parseInt(albumId));
                }
            }
        });
    }

    /**
     * Must run after setContentView; each lookup returns null if the layout lacks that id.
     */
    private void bindView() {
        mAlbumDetailNoInternet = findViewById(R.id.no_internet_view);
        mAlbumDetailApiFailure = findViewById(R.id.error_message);
        shareLayout = findViewById(R.id.share_layout);
        favourite = findViewById(R.id.favourite);
        favourite_album_layout = findViewById(R.id.favourite_layout);
        collapsingToolbarLayout = findViewById(R.id.album_toolbar);
        mAlbumPosterImage = findViewById(R.id.album_poster_image);
        songCountText = findViewById(R.id.song_count_text);
        mAlbumName = findViewById(R.id.album_text);
        mSongName = findViewById(R.id.album_song_name);
        mArtistName = findViewById(R.id.album_song_artist_name);
        mAlbumScrollView = findViewById(R.id.album_scroll_view);
        mAlbumPlayImage = findViewById(R.id.album_play_image);
        albumCreatedDate = findViewById(R.id.album_created_date);
        albumLanguage = findViewById(R.id.album_language);
        constraintLayout = findViewById(R.id.audio_detail_view);
        retryButton = findViewById(R.id.retry_button);
        retryApi = findViewById(R.id.button_retry);
    }

    /**
     * Not cancelable, so only the subscribe or cancel buttons close it. The message shows the
     * free-listening limit in minutes.
     */
    private void showSubscriptionPopup() {
        Dialog dialog = new Dialog(activity, R.style.ViewCountDialogTheme);
        dialog.setContentView(R.layout.audio_subscription_dialog);
        dialog.setCancelable(false);
        TextView subscribe = dialog.findViewById(R.id.btn_tv);
        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView message = dialog.findViewById(R.id.message);
        // Integer division turns seconds into whole minutes, so a limit of 330 seconds shows 5.
        message.setText(getString(R.string.audio_subscribe_msg, "" + Constants.MAX_AUDIO_PLAYED_SECONDS / 60));
        // Opens the subscription screen with its title and closes the dialog. The dialog does not
        // wait for any result.
        subscribe.setOnClickListener(view -> {
            Intent intent = new Intent(activity, SubscriptionActivity.class);
            intent.putExtra("title", activity.getString(R.string.subscription_details));
            activity.startActivity(intent);
            dialog.dismiss();
        });
        cancel.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    /**
     * This function is used to set theme related changes.
     *
     * @param resId Source theme.
     */
    public void setAppTheme(int resId) {
        setTheme(resId);
    }


    @Override
    protected void onMediaControllerConnected() {
        // Restarts a deep-linked song whose album arrived before the controller connected.
        // Clearing it afterwards keeps later connections from playing it again.
        if (playOnConnect != null) {
            AppController.playSongs(this, playOnConnect, songs);
            playOnConnect = null;
        }
    }

    @Override
    public void playbackState(int state, String songId, String songName) {

        super.playbackState(state, songId, songName);
        // The adapter's current-song state is static and is updated before every row is redrawn.
        // It receives positionValue from the last row click.
        SongListAdapter.setCurrentSong(state, songId, positionValue);
        songListAdapter.notifyDataSetChanged();

    }

    private void setToolBar() {
        setActionBar(collapsingToolbarLayout);
        // Removes the toolbar background so the header shows through; setToolBarForNoInternet puts
        // a solid colour back when the content fails to load.
        collapsingToolbarLayout.setBackground(null);
        mAlbumName.setTextColor(ContextCompat.getColor(this, R.color.dark_white));
        collapsingToolbarLayout.setNavigationOnClickListener(view -> finish());

        // The title is blanked because the album name is shown in its own TextView.
        collapsingToolbarLayout.setTitle("");

    }

    /**
     * This function is used to set Action Bar .
     *
     * @param toolbar Source toolbar.
     */
    private void setActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // getSupportActionBar can be null, so the back icon and flags are set only when a support
        // action bar exists.
        if (ab != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_audio_back);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public void onInternetFailure() {

        // Shimmer goes invisible, not gone, and the scroll view is made visible so the no-internet
        // layout inside it shows. retryInternet reverses each of these steps.
        mAlbumDetailNoInternet.setVisibility(View.VISIBLE);
        shimmereffect.stopShimmer();
        shimmereffect.setVisibility(View.INVISIBLE);
        setToolBarForNoInternet();
        mAlbumScrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onApiFailure(int status_code) {
        mAlbumDetailApiFailure.setVisibility(View.VISIBLE);
        shimmereffect.stopShimmer();
        shimmereffect.setVisibility(View.INVISIBLE);
        setToolBarForNoInternet();
        mAlbumScrollView.setVisibility(View.VISIBLE);
        invalidateOptionsMenu();
        // A 404 shows a toast. Three seconds later, on the main thread's looper, MainActivity
        // starts with "refreshApi" true, that same intent is also set as this activity's result,
        // and this activity finishes.
        if (status_code == 404) {
            Toast mToast = Toast.makeText(this, R.string.redirect_home_page, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
            new Handler().postDelayed(() -> {
                Intent mIntent = new Intent(this, MainActivity.class);
                mIntent.putExtra("refreshApi", true);
                setResult(RESULT_OK, mIntent);
                startActivity(mIntent);
                finish();
            }, 3000L);
        }
    }

    @Override
    public void onSuccessPresenter(boolean isSuccess, Response<UserResponse> response) {
        if (isSuccess) {
            invalidateOptionsMenu();
            shimmereffect.stopShimmer();
            shimmereffect.setVisibility(View.GONE);
            mAlbumScrollView.setVisibility(View.VISIBLE);
            // Replaces the whole song list with the server's list, so rows from any earlier fetch
            // are gone.
            songs = response.body().getUserDetails().getAlbum().getSongList();
            String albumTitle = response.body().getUserDetails().getAlbum().getAlbumName();
            imageUri = response.body().getUserDetails().getAlbum().getAlbumImage();
            // Integer.parseInt throws if the favourite value is null or not numeric; 0 means not a
            // favourite.
            isFavourite = Integer.parseInt( response.body().getUserDetails().getAlbum().getIsFavorite());
            if (isFavourite == 0) {
                Log.d("http", "isFavourite: false " + isFavourite);
                favourite.setChecked(false);
            } else {
                Log.d("http", "isFavourite: true " + isFavourite);
                favourite.setChecked(true);

            }
            Log.d("http", "onSuccessPresenter: " + isFavourite);
            Utils.glideLoadAlbumImageWithRoundedCorners(this, imageUri, mAlbumPosterImage);
            mAlbumName.setText(albumTitle);
            // Only the first song gets the album title; the empty check avoids get(0) on an album
            // with no songs.
            if (!songs.isEmpty()) {
                songs.get(0).setAlbumTitle(albumTitle);
            }

            // For 12 songs this shows 12, a space, then the "songs" string resource.
            songCountText.setText(String.valueOf(songs.size() + " " + getString(R.string.songs)));
            mSongName.setText(albumTitle);
            mArtistName.setText(response.body().getUserDetails().getAlbum().getArtistName());
            if (songs != null) {
                // Each song's file path is overwritten with the album image URI.
                for (int i = 0; i < songs.size(); i++) {
                    songs.get(i).setFilePath(imageUri);
                }
            }
            // A new adapter is built because the list reference changed and the old adapter was
            // built with the previous list.
            songListAdapter = new SongListAdapter(this, songs, AudioDetailActivity.this);
            recyclerView.setAdapter(songListAdapter);
            // Opened from a deep link to a single audio: start it and show the player, once (cleared below)
            if (deepLinkType != null && !deepLinkType.isEmpty()) {
                // With no media controller yet, the id is also kept for
                // onMediaControllerConnected. Otherwise it is cleared so that method plays
                // nothing.
                playOnConnect = MediaControllerCompat.getMediaController(this) == null ? deepLinkType : null;
                AppController.playSongs(this, deepLinkType, songs);
                Intent intent = new Intent(this, PlayerAudioActivity.class);
                // The player receives the favourite state as 1 or 0, taken from the checkbox just
                // set from the response.
                if (favourite.isChecked()) {
                    intent.putExtra("fav", 1);
                } else {
                    intent.putExtra("fav", 0);
                }
                intent.putExtra("albumid", albumId);
                Log.d("http", "onSuccessPresenter see al activity: album id" + albumId);
                startActivity(intent);
                deepLinkType = null;
            }
            String language = response.body().getUserDetails().getAlbum().getAlbumLanguage();
            String albumDate = response.body().getUserDetails().getAlbum().getAlbumCreatedAt();
            // Formats "yyyy-MM-dd ..." as "dd Mon yyyy"
            if (albumDate != null) {
                // The text before the first space is split on "-" into year, month and day. A
                // month part of 03 parses to 3, indexes getMonths()[2] in the default locale and
                // keeps its first three letters. The result is day, that abbreviation and year,
                // separated by spaces. A null date shows blank text.
                String dateParts[] = albumDate.split(" ")[0].split("-");
                int month = Integer.parseInt(dateParts[1]);
                String monthName = new DateFormatSymbols().getMonths()[month - 1].substring(0, 3);
                albumDate = dateParts[2] + " " + monthName + " " + dateParts[0];
            } else {
                albumDate = "";
            }
            this.albumCreatedDate.setText(albumDate);
            this.albumLanguage.setText(language);
            String it_slug = response.body().getUserDetails().getAlbum().getSlug();
            // Each successful fetch rebuilds the share link from the album id and slug. Sharing
            // stays disabled until the shortening request completes.
            Uri shareUri = Utils.createAlbumShareUri(albumId, it_slug, this);
            buildAudioDeepLink(shareUri, this, imageUri, albumTitle, response.body().getUserDetails().
                    getAlbum().getAlbumDescription());
        }
    }

    @Override
    public void onFavoriteAlbumSuccess(Response<UserResponse> response) {
        // Only shows the server's message; the checkbox was already flipped when the user tapped.
        Logger.showShortMessage(activity, response.body().getMessage());

    }

    @Override
    public void onRemoveFavoriteSuccess(Response<UserResponse> response) {
        Logger.showShortMessage(activity, response.body().getMessage());

    }



    /**
     * Required by IAudioHomeView. This screen ignores level and favourite-list responses and
     * failures reported with a message.
     */
    @Override
    public void getLevel2Response(Response<UserResponse> response) {

    }

    @Override
    public void getFavouriteResponse(Response<Example> response) {

    }

    @Override
    public void onApiFailure(String message, int code) {

    }

    /**
     * Gives the toolbar a solid background and explicit back icon for the error layouts.
     * setToolBar restores the transparent style when a retry runs with a connection.
     */
    private void setToolBarForNoInternet() {
        setActionBar(collapsingToolbarLayout);
        collapsingToolbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_white));
        collapsingToolbarLayout.setNavigationIcon(R.drawable.ic_audio_back);
        collapsingToolbarLayout.setNavigationOnClickListener(view -> finish());
        mAlbumName.setTextColor(ContextCompat.getColor(this, R.color.notification_tool_bar_text_color));
        invalidateOptionsMenu();

    }

    /**
     * This function will be triggered after clicking retry button.
     */
    public void retryInternet() {
        // Hides the no-internet layout and clears the current list, then shows shimmer before
        // refetching. The toolbar is restored only if a connection exists, and otherwise keeps its
        // error style.
        mAlbumDetailNoInternet.setVisibility(View.GONE);
        songs.clear();
        mAlbumScrollView.setVisibility(View.GONE);
        shimmereffect.startShimmer();
        shimmereffect.setVisibility(View.VISIBLE);
        if (Utils.checkNetConnection(this)) {
            setToolBar();
        }
        audioDetailPresenter.getAlbumDetails(this, albumId);
        invalidateOptionsMenu();
    }

    public void retryApi() {
        // Same sequence as retryInternet, except that it hides the API-error layout instead.
        mAlbumDetailApiFailure.setVisibility(View.GONE);
        songs.clear();
        mAlbumScrollView.setVisibility(View.GONE);
        shimmereffect.startShimmer();
        shimmereffect.setVisibility(View.VISIBLE);
        if (Utils.checkNetConnection(this)) {
            setToolBar();
        }
        audioDetailPresenter.getAlbumDetails(this, albumId);
        invalidateOptionsMenu();
    }

    @Override
    public void onItemClicked(int position, int lastPlayedPosition) {
        positionValue = position;
        lastPostionValue = lastPlayedPosition;
    }

    /**
     * SINGLE_TOP reuses a PlayerAudioActivity already at the top of the task. The "albumid" extra
     * here is the int parameter, not the String field.
     */
    public void startPlayerScreen(int status,int albumId){
        Intent intent = new Intent(getApplicationContext(), PlayerAudioActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("isRadio", false);
        if (favourite.isChecked()) {
            intent.putExtra("fav", 1);
        } else {
            intent.putExtra("fav", 0);
        }
        intent.putExtra("albumid", albumId);
        startActivity(intent);
    }

    /**
     * The lifecycle overrides here only log under the "sleep" tag and defer to the base class.
     */
    @Override
    protected void onPause() {
        Log.d("sleep", "onPause: audio detail activity");
        super.onPause();
    }

    @Override
    protected void onStart() {
        Log.d("sleep", "onStart: audio detail activity");
        super.onStart();
    }

    @Override
    protected void onStop() {
        Log.d("sleep", "onStop: audio detail activity");
        super.onStop();
    }

    @Override
    protected void onResume() {
        // Resets the shared lyrics flag to false whenever this screen comes to the front.
        Constants.LYRICS_LANGUAGE_STATUS = false;
        shortLink = null;
        // Refetching on each resume refreshes the favourite state, the list and the share link,
        // and it runs a pending deep link whose fetch has not yet succeeded.
        audioDetailPresenter.getAlbumDetails(this, albumId);
        super.onResume();
    }

    @Override
    protected void onRestart() {
        Log.d("sleep", "onRestart: audio detail activity");
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("sleep", "onDestroy: audio detail activity");
    }
}
