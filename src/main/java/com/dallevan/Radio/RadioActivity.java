/*
 * Shows a paged two-column grid of admin playlists, or a single live-radio play button when the
 * FLAG_KEY extra is true. Pages come from browseAlbums; the scroll listener reads isLoading and
 * isLastPage, and CurrentPage is stepped back when a request fails. Tapping a playlist checks the
 * subscription state, then fetches its tracks and starts them through MusicService and
 * AppController, storing the id in Constants.IS_RADIO_PLAYING_PLAYLIST_ID. The radio button
 * toggles RadioManager and stops playlist playback first when that id is set. A Timer reads the
 * stream's ICY title every ten seconds and posts it to a Handler that shows it in title_tv.
 */
package com.dallevan.Radio;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.media.session.MediaControllerCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.audioplayer.MusicService;
import com.alsavio.audioplayer.ui.BaseActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallevan.IcyStreamMeta;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Constants;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.model.HomePageData;
import com.dallevan.model.Song;
import com.dallevan.model.UserResponse;
import com.dallevan.subscription.view.SubscriptionActivity;
import com.dallevan.views.SubCategoryScroollistner;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class RadioActivity extends BaseActivity implements Adminplaylistadapter.RecyclerClickListener {
    /**
     * Static, so it outlives this activity and is shared by every instance: 0 means the next tap
     * starts the radio and the play icon shows, 1 means the radio is treated as playing. It is
     * changed together with Constants.Radio_Count, which onCreate reads to pick the icon.
     */
    private static int count = 0;
    List<HomePageData> playlistData;
    RecyclerView recyclerAdminplayList;
    ProgressBar progressloader;
    ImageView backImageView;
    Adminplaylistadapter adminplaylistadapter;
    ShimmerFrameLayout shimmereffect;
    /**
     * Set true only by loadMoreItems. It is cleared on a successful page, on failure and when the
     * network check fails, so the scroll listener does not ask for another page while one is
     * pending.
     */
    private Boolean isLoading = false;
    private int CurrentPage = 1;
    /**
     * Zero until the first successful response stores the server's last page. Until then
     * isLastPage is false, because CurrentPage starts at 1.
     */
    private int LastPage = 0;
    ArrayList<Song> songs;
    private String language;
    View noInternet;
    TextView viewall;
    TextView title_tv;
    TextView RadioTitle;
    ImageView backIV;
    TextView toolbarTitle;
    RelativeLayout radioLayout;
    ImageView playBtn;
    View toolbar;
    Timer timer;
    RadioManager radioManager;
    private int positionValue = 0;
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there.
     * The Timer thread sends titles through it because views may only be changed on the main
     * thread.
     */
    Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {

            title_tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // The empty-string concatenation turns msg.obj into text, so a null title shows as
            // "null".
            title_tv.setText("" + msg.obj);
            title_tv.setSelected(true);
            title_tv.setSingleLine(true);
        }
    };

    public void setAppTheme(int theme) {
        setTheme(theme);
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        /* Change themes if needed */
        if (Utils.isDarkThemeEnabled()) {
            // The theme is applied before super.onCreate and setContentView so that the inflated
            // views use it.
            setAppTheme(R.style.AppThemeDark);
        } else {
            setAppTheme(R.style.AppTheme);
        }
        super.onCreate(saveInstanceState);
        radioManager = RadioManager.with(this);
        // The stored language is read and applied before setContentView, so the layout inflates
        // with that locale's strings.
        loadLocale();
        Utils.changeLocale(language, getApplicationContext(), this);
        setContentView(R.layout.activity_radio);
        bindView();

        Intent intent = getIntent();
        // True when the screen is opened to resume the radio; it then shows the radio panel
        // instead of the playlist grid.
        boolean resumePlayerValue = intent.getBooleanExtra("FLAG_KEY", false);

        playlistData = new ArrayList<HomePageData>();
        songs = new ArrayList<>();
        shimmereffect = findViewById(R.id.shimmer);

        // The request is asynchronous. Retrofit delivers its callback on the main thread after
        // onCreate returns, so the adapter built below already exists when the response arrives.
        playListBrowseApi();
        shimmereffect.startShimmer();


        // Two columns. The same manager is passed to the scroll listener so that it can work out
        // when the end of the list is reached.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerAdminplayList.setLayoutManager(layoutManager);

        adminplaylistadapter = new Adminplaylistadapter(this, playlistData, this);
        recyclerAdminplayList.setAdapter(adminplaylistadapter);

        if (resumePlayerValue) {
            recyclerAdminplayList.setVisibility(View.GONE);
            radioLayout.setVisibility(View.VISIBLE);
            toolbarTitle.setText(R.string.radio_title2);
            // The static count may have been reset when the process restarted, so the icon follows
            // Constants.Radio_Count: 0 shows play, anything else shows pause.
            if (Constants.Radio_Count== 0) {
                playBtn.setImageResource(com.google.android.exoplayer2.ui.R.drawable.play);
                playBtn.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
            } else {
                playBtn.setImageResource(com.google.android.exoplayer2.ui.R.drawable.pause);
                playBtn.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
            }

        } else {
            recyclerAdminplayList.setVisibility(View.VISIBLE);
            radioLayout.setVisibility(View.GONE);
            toolbarTitle.setText(getResources().getString(R.string.radio_title));
        }
        // Title polling starts in both modes and runs until onDestroy cancels the timer.
        startThread();

        // Offline, the shimmer placeholder, section title and "view all" link are hidden and only
        // the no-internet view stays.
        if (Utils.checkNetConnection(this)) {

            noInternet.setVisibility(View.GONE);
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            am.killBackgroundProcesses("com.bhajanganga.kripalu_kripa_sindhu");

        } else {


            noInternet.setVisibility(View.VISIBLE);
            shimmereffect.stopShimmer();
            shimmereffect.setVisibility(View.GONE);
            RadioTitle.setVisibility(View.GONE);
            viewall.setVisibility(View.GONE);



        }

        recyclerAdminplayList.addOnScrollListener(new SubCategoryScroollistner(layoutManager) {
            @Override
            protected void loadMoreItems() {
                // Blocks further page requests until a response or failure clears it. CurrentPage
                // moves forward before the call, so the request asks for the next page.
                isLoading = true;
                CurrentPage = CurrentPage + 1;
                playListBrowseApi();
            }

            @Override
            public boolean isLastPage() {
                // Paging stops once the page just requested equals the server's last page. For
                // example, with LastPage 3, after the third load CurrentPage is 3 and no more
                // requests are made.
                return LastPage == CurrentPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;

            }
        });


        viewall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), AdminViewAllActivity.class);
                startActivity(i);
            }
        });

        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPlayRadioClick();
            }
        });

        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPress();
            }
        });

    }

    /**
     * backImageView and backIV both point at title_bar_back; only backIV gets a click listener.
     */
    private void bindView() {
        playBtn = findViewById(R.id.play_btn);
        radioLayout = findViewById(R.id.radio_view);
        toolbar = findViewById(R.id.toolbar_layout);

        noInternet = findViewById(R.id.no_internet_view);
        viewall = findViewById(R.id.view_all);
        RadioTitle = findViewById(R.id.radio_title);

        progressloader = findViewById(R.id.progress_loader);
        backImageView = findViewById(R.id.title_bar_back);
        recyclerAdminplayList = findViewById(R.id.recycler_adminplaylist);
        title_tv = findViewById(R.id.title);
        toolbarTitle = findViewById(R.id.toolbar_title);
        backIV = findViewById(R.id.title_bar_back);
    }

    void onBackPress() {
        onBackPressed();
    }

    /**
     * Toggles the live radio. Each tap flips count and Constants.Radio_Count between 0 and 1, sets
     * Radio_State_Playing to match and swaps the button between pause and play icons.
     */
    void onPlayRadioClick() {
        // A non-zero id means a playlist started by playsongListApi owns playback. It is cleared,
        // RadioService is stopped and the media session is told to stop before the radio restarts.
        if (Constants.IS_RADIO_PLAYING_PLAYLIST_ID != 0) {
            Constants.IS_RADIO_PLAYING_PLAYLIST_ID = 0;
            stopService(new Intent(RadioActivity.this, RadioService.class));
            if (MediaControllerCompat.getMediaController(RadioActivity.this) != null) {
                MediaControllerCompat.getMediaController(RadioActivity.this).getTransportControls().stop();
            }

            // bind calls startService, which starts RadioService again after the stopService
            // above.
            radioManager.bind();

            // RadioManager.playOrPause does nothing unless RadioService.isRunning is true. The
            // one-second delay gives the service time to start before the stream is requested.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    radioManager.playOrPause(Constants.RADIO_URL);
                }
            }, 1000);

            // The icon flips right away and does not wait for playback to start. For example,
            // count 0 becomes 1 with the pause icon, and a second tap returns it to 0 with the
            // play icon.
            if (count == 0) {
                count = 1;
                Constants.Radio_Count = 1;
                Constants.Radio_State_Playing = true;
                playBtn.setImageResource(com.google.android.exoplayer2.ui.R.drawable.pause);
                playBtn.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
            } else {
                count = 0;
                Constants.Radio_Count = 0;
                Constants.Radio_State_Playing = false;
                playBtn.setImageResource(com.google.android.exoplayer2.ui.R.drawable.play);
                playBtn.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
            }
        } else {
            // No playlist is active, so the running service is toggled at once without a restart.
            radioManager.playOrPause(Constants.RADIO_URL);

            if (count == 0) {
                count = 1;
                Constants.Radio_Count = 1;
                Constants.Radio_State_Playing = true;
                playBtn.setImageResource(com.google.android.exoplayer2.ui.R.drawable.pause);
                playBtn.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
            } else {
                count = 0;
                Constants.Radio_Count = 0;
                Constants.Radio_State_Playing = false;
                playBtn.setImageResource(com.google.android.exoplayer2.ui.R.drawable.play);
                playBtn.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
            }
        }
    }

    /**
     * Requests page CurrentPage of the admin playlists. Callers that want a later page raise
     * CurrentPage before calling.
     */
    public void playListBrowseApi() {
        Call<UserResponse> call = AppController.getRestClient().getVplayServices().browseAlbums(String.valueOf(CurrentPage));
        // Nothing is enqueued when the network check fails; isLoading is then cleared and the page
        // counter stepped back.
        if (Utils.checkNetworkAndShowDialog(this)) {
            call.enqueue(new retrofit2.Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        try {
                            // Only a "success" status updates the list; any other status leaves
                            // the adapter unchanged.
                            if (response != null && response.body().getStatus().equals("success")) {
                                isLoading = false;

                                shimmereffect.stopShimmer();
                                shimmereffect.setVisibility(View.GONE);
                                // Only the page just received is stored, not the whole list shown
                                // so far.
                                playlistData = response.body().getUserDetails().getAdminPlaylist().getData();

                                LastPage = response.body().getUserDetails().getAdminPlaylist().getLastPage();

                                // Page 1 goes to newList and later pages go to updateList, so the
                                // first load and pages added while scrolling take different
                                // adapter paths.
                                if (CurrentPage == 1)
                                    adminplaylistadapter.newList(playlistData);
                                else {
                                    adminplaylistadapter.updateList(playlistData);
                                }

                            }
                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                    } else {
                        // A response without a body, for example an HTTP error, is handed to
                        // Utils.onSuccessError.
                        Utils.onSuccessError(RadioActivity.this, response);
                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    // Stepping CurrentPage back lets the next scroll ask for the same page again.
                    // For example, a failed request for page 3 leaves CurrentPage at 2. It never
                    // drops below 1.
                    isLoading = false;
                    if (CurrentPage > 1) {
                        CurrentPage = CurrentPage - 1;
                    }
                    shimmereffect.stopShimmer();
                    shimmereffect.setVisibility(View.GONE);
                }
            });
        } else {
            isLoading = false;
            if (CurrentPage > 1) {
                CurrentPage = CurrentPage - 1;
            }
        }

    }


    @Override
    public void onItemClicked(int playListId, String Title, String Url) {
        if (AppController.getIntegerPreferences("is_subscribed", 0) == 1 && Constants.PLAY_RESTRICTION == 0) {
            // The loader is hidden again in playsongListApi's success and failure callbacks.
            progressloader.setVisibility(View.VISIBLE);
            playsongListApi(playListId, Title, Url);
        } else if (AppController.getIntegerPreferences("is_subscribed", 0) == 1 && Constants.PLAY_RESTRICTION == 1) {
            // The dialog is not cancelable, so it can only be closed with its two buttons.
            final Dialog dialog = new Dialog(this, R.style.ViewCountDialogTheme);
            dialog.setContentView(R.layout.invalid_plan);
            dialog.setCancelable(false);
            TextView details = (TextView) dialog.findViewById(R.id.btn_tv);
            TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
            details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent i = new Intent(RadioActivity.this, SubscriptionActivity.class);
                    i.putExtra("title", getString(R.string.subscription_details));
                    startActivity(i);
                    dialog.dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


            dialog.show();
        } else {
            Intent i = new Intent(this, SubscriptionActivity.class);
            i.putExtra("title", getString(R.string.subscription_details));
            startActivity(i);
        }
    }

    @Subscribe
    public void onEvent(String status) {
        // Playback status events currently trigger no UI change
        switch (status) {
            case "PlaybackStatus_LOADING":
                break;
            case "PlaybackStatus_ERROR":
                break;
        }
    }

    /**
     * Fetches the tracks of a playlist and replaces the shared songs list with them. It then
     * starts playlist playback from the first track.
     */
    public void playsongListApi(int playListId, String AlbumTitle, String AlbumUrl) {
        Call<UserResponse> call = AppController.getRestClient().getVplayServices().albumList(String.valueOf(playListId));
        if (Utils.checkNetworkAndShowDialog(this)) {
            call.enqueue(new retrofit2.Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        try {
                            if (response != null && response.body().getStatus().equals("success")) {

                                progressloader.setVisibility(View.GONE);
                                songs.clear();
                                if (response.body().getUserDetails().getPlaylistInfo().getPlaylistTracks() != null) {
                                    for (int i = 0; i < response.body().getUserDetails().getPlaylistInfo().getPlaylistTracks().size(); i++) {

                                        String songTitle = response.body().getUserDetails().getPlaylistInfo().getPlaylistTracks().get(i).getName();
                                        response.body().getUserDetails().getPlaylistInfo().getPlaylistTracks().get(i).setName(songTitle);
                                        // Each track's file path is replaced with the Url passed
                                        // in from the tapped item.
                                        response.body().getUserDetails().getPlaylistInfo().getPlaylistTracks().get(i).setFilePath(AlbumUrl);
                                        songs.add(response.body().getUserDetails().getPlaylistInfo().getPlaylistTracks().get(i));

                                    }
                                }


                                // songs is reused across calls, so the list given to AppController
                                // is the same one cleared on the next playlist load.
                                AppController.setPlayLists(songs);

                                //Set Value to Pause
                                count = 0;
                                playBtn.setImageResource(com.google.android.exoplayer2.ui.R.drawable.play);
                                playBtn.setColorFilter(ContextCompat.getColor(RadioActivity.this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

                                //Stop Playback And release
                                MusicService.stopPlay(RadioActivity.this);
                                // Repeat and looping are switched off so that the new playlist
                                // plays through once.
                                MusicService.setIsRepeat(false);
                                MusicService.setSongLoop(0);
                                //Start Playback from position 0
                                AppController.playSongs(RadioActivity.this, songs.get(0).getId(), songs);

                                // Reached only when playSongs did not throw. An empty track list
                                // makes songs.get(0) throw; the catch logs it and this id is left
                                // unchanged. onPlayRadioClick and playbackState read this id.
                                Constants.IS_RADIO_PLAYING_PLAYLIST_ID = playListId;
                            }
                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                    } else {
                        Utils.onSuccessError(RadioActivity.this, response);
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
    public void playbackState(int state, String id, String title) {
        // Gives the adapter the playback state together with the playlist id now playing, then
        // redraws every item so the matching item shows that state.
        super.playbackState(state, id, title);
        Adminplaylistadapter.setCurrentSong(state, Constants.IS_RADIO_PLAYING_PLAYLIST_ID);
        adminplaylistadapter.notifyDataSetChanged();

    }


    private void loadLocale() {
        // Defaults to "en" when no language has been saved.
        language = AppController.getStringPreference("language", "en");

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so onEvent only receives status strings while the
        // activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ten-second title polling. Without this the timer thread would keep sending
        // messages after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume the service is started again and, if it is already running, its current
        // status is posted on EventBus.
        radioManager.bind();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Replaces the timer field, so each call starts a new Timer. Only the one held by the field is
     * cancelled in onDestroy.
     */
    public void startThread() {

        timer = new Timer();
        // First run immediately (delay 0), then every 10000 ms on the Timer's background thread,
        // where the network read of the stream metadata is allowed.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();

                try {

                    URL url = new URL(Constants.RADIO_URL);


                    IcyStreamMeta icy = new IcyStreamMeta(url);

                    // The title is read from the stream's metadata and sent through the Handler to
                    // the main thread.
                    message.obj = icy.getTitle();
                    handler.sendMessage(message);

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, 0, 10000);
    }

}
