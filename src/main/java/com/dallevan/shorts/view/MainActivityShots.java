/*
 * Starts the shorts screen. It reads the video id, the offline, playlist and embed flags and an
 * optional playlist from the launching intent. It applies the theme and status bar styling, then
 * passes those values to a MainShortFragment as its arguments. The fragment is added under a fixed
 * tag only on first creation; after a recreation the fragment manager restores the earlier
 * fragment with the arguments it was given then.
 */
package com.dallevan.shorts.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.dallevan.R;
import com.dallevan.app.Utils;
import com.dallevan.model.VideoDetails;

import java.io.Serializable;
import java.util.List;

public class MainActivityShots extends AppCompatActivity {


    private static final String FRAGMENT_TAG = "MainShortFragment";
    boolean isPlayList;
    int videoId;
    List<VideoDetails> playlistVideoData;
    boolean isEmbed;
    private boolean isOFfline;
    private String reference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme has to be set before setContentView so the inflated layout picks up its
        // attributes.
        if (Utils.isDarkThemeEnabled()) {
            setAppTheme(R.style.AppThemeDark);
        } else {
            setAppTheme(R.style.AppTheme);
        }
        setContentView(R.layout.activity_short_main);
        ButterKnife.bind(this);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.setStatusBarColor(getResources().getColor(R.color.home_background_color_dark));
        // Fresco is initialized before the fragment added below inflates its views.
        Fresco.initialize(this);
        Intent i = getIntent();
        videoId = i.getIntExtra(getResources().getString(R.string.video_id), 0);
        isOFfline = i.getBooleanExtra(getResources().getString(R.string.is_offline), false);
        isPlayList = i.getBooleanExtra(getString(R.string.is_play_list), false);
        isEmbed = i.getBooleanExtra("isEmbed", false);
        Log.d("shorts", "onCreate: isEmbed" + isEmbed);
        // Outside playlist mode the list stays null, and the fragment then takes its
        // detail-request path instead.
        if (isPlayList) {
            playlistVideoData = (List<VideoDetails>) getIntent().getSerializableExtra("playlist_videos");
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        reference = i.getStringExtra(getString(R.string.reference));
        Fragment fragment = new MainShortFragment();
        Bundle action_watch_video = new Bundle();
        // These keys must match the ones MainShortFragment reads in onViewCreated; the literal
        // "isEmbed" and "playlist_videos" keys have no resource.
        action_watch_video.putInt(getResources().getString(R.string.video_id), videoId);
        action_watch_video.putBoolean(getResources().getString(R.string.is_offline), isOFfline);
        action_watch_video.putBoolean("isEmbed", isEmbed);
        action_watch_video.putSerializable("playlist_videos", (Serializable) playlistVideoData);
        fragment.setArguments(action_watch_video);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, fragment, FRAGMENT_TAG)
                    .commit();
        }
    }

    public void setAppTheme(int style) {
        setTheme(style);
    }
}
