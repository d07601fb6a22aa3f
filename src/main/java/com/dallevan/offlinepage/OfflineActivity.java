/*
 * Shows the offline-mode landing screen. It applies the light or dark theme, finds its views, and
 * fills the video and audio cards with row counts read from the local database for the stored user
 * id. Tapping a card opens the matching video or audio offline screen, and the back icon acts as
 * the system back. A connectivity broadcast receiver is registered with this activity as its
 * listener, and its callbacks only log.
 */
package com.dallevan.offlinepage;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.NetworkStateReceiver;
import com.dallevan.app.Utils;
import com.dallevan.localdb.AppDatabase;
import com.dallevan.localdb.DownloadVideo;
import com.dallevan.offlineaudio.view.OfflineAudioDownloadingActivity;
import com.dallevan.offlinevideo.view.OfflineDownloadingActivity;

import java.util.List;

public class OfflineActivity extends AppCompatActivity implements NetworkStateReceiver.NetworkStateReceiverListener {

    CardView audioDownload, videoDownload;
    View emptyView;
    ImageView backIv;
    TextView toolbarTitle, videoTextView, audioTextView;
    private NetworkStateReceiver networkStateReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView inflates the layout, or the views are
        // built with the manifest theme.
        if (Utils.isDarkThemeEnabled())
            setAppTheme(R.style.AppThemeDark);
        else
            setAppTheme(R.style.AppTheme);

        setContentView(R.layout.activity_offline);

        ButterKnife.bind(this);
        // bindView assigns every view field used below, so it must run before any of them is
        // touched.
        bindView();

        toolbarTitle.setText(getString(R.string.offline_mode));


        networkStateReceiver = new NetworkStateReceiver(this);
        networkStateReceiver.addListener(this);
        // Connectivity broadcasts reach this activity through the onNetworkAvailable and
        // onNetworkUnavailable callbacks below.
        this.registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));



        //Count offline downloaded videos and audios
        int user_id = AppController.getIntegerPreferences("user_id", 0);

        // With no stored user id the default 0 is queried. Only the size is shown, in parentheses,
        // so three rows give "(3)".
        List<DownloadVideo> videoList = AppDatabase.getAppDatabase(OfflineActivity.this).videoDao().listOfflineVideos(user_id);
        videoTextView.setText("("+ videoList.size() + ")");

        // The audio list is raw-typed, and only its size is used.
        List audioList = AppDatabase.getAppDatabase(OfflineActivity.this).audioDao().listOfflineAudios(user_id);
        audioTextView.setText("("+ audioList.size() + ")");

        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPress();
            }
        });
        videoDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoDownload();
            }
        });

        audioDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioDownload();
            }
        });
    }

    private void bindView() {
        audioDownload = (CardView) findViewById(R.id.CardAudioDownload);
        videoDownload = (CardView) findViewById(R.id.CardVideoDownload);
        emptyView =  findViewById(R.id.empty_layout);
        backIv = findViewById(R.id.title_bar_back);
        toolbarTitle = findViewById(R.id.toolbar_title);
        videoTextView = (TextView) findViewById(R.id.video_tv2);
        audioTextView = (TextView) findViewById(R.id.audio_tv2);
    }

    public void setAppTheme(int theme) {
        setTheme(theme);
    }



    void onBackPress() {
        onBackPressed();
    }

    /**
     * Both card actions start their screen on top of this one with an intent that carries no
     * extras.
     */
    public void audioDownload(){
        Intent intent = new Intent(this, OfflineAudioDownloadingActivity.class);
        startActivity(intent);
    }

    public void videoDownload(){
            Intent intent = new Intent(this, OfflineDownloadingActivity.class);
            startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Registered in onCreate, so it is unregistered here.
        unregisterReceiver(networkStateReceiver);
        super.onDestroy();
    }




    /**
     * Network changes are only logged, and the screen does not react to them.
     */
    @Override
    public void onNetworkAvailable() {
        Log.d("network", "onNetworkAvailable: ");
    }

    @Override
    public void onNetworkUnavailable() {
        Log.d("network", "onNetworkNotAvailable: ");
    }

}
