/*
 * Shows the offline audio items that are still downloading and lets the user delete, pause or
 * resume them. onCreate binds the views and wires a RecyclerView adapter to the shared dataResult
 * list, then asks the presenter for rows. The presenter answers through
 * getOfflineAudioDownloadingList, which refills that list in place. The adapter calls back into
 * this activity for delete, pause, resume and reload; each of these updates the tracker, the
 * download manager or the database and then asks the presenter again. The tracker listener is
 * registered only between onStart and onStop.
 */
package com.dallevan.offlineaudio.view;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alsavio.DownloadTracker;
import com.alsavio.PlayerAudioActivity;
import com.alsavio.audioplayer.ui.BaseActivity;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Utils;
import com.dallevan.localdb.AppDatabase;
import com.dallevan.localdb.DownloadAudio;
import com.dallevan.offlineaudio.presenter.OfflineAudioPresenter;

import java.util.ArrayList;
import java.util.List;

public class OfflineAudioDownloadingActivity extends BaseActivity implements IOfflineAudioView, DownloadTracker.Listener, OfflineDownloadingAudioAdapter.DeleteFromDatabase, OfflineDownloadingAudioAdapter.LoadData {
    RecyclerView offlineAudioDownloadingList;

    View emptyView;

    ImageView backIv;

    TextView toolbarTitle;

    TextView emptyMessage;

    private OfflineAudioPresenter offlineAudioPresenterDownloading;
    private OfflineDownloadingAudioAdapter offlineAudio;
    DownloadTracker downloadTracker;
    private DownloadManager downloadManager;
    /**
     * The adapter receives this same list instance, so it is cleared and refilled in place and
     * never reassigned.
     */
    List<DownloadAudio> dataResult;
    // Activity lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated layout picks it up.
        if (Utils.isDarkThemeEnabled()) {
            this.setAppTheme(R.style.AppThemeDark);
        } else {
            this.setAppTheme(R.style.AppTheme);
        }
        setContentView(R.layout.fragment_offline_audio);
        ButterKnife.bind(this);
        // bindView must run before any view field is touched below, or those fields are still
        // null.
        bindView();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        toolbarTitle.setText(getString(R.string.offline_audio));
        offlineAudioDownloadingList.setLayoutManager(mLayoutManager);
        offlineAudioPresenterDownloading = new OfflineAudioPresenter(this);
        // The list is created before the adapter because the adapter is built with this reference.
        dataResult=new ArrayList<>();
        offlineAudio = new OfflineDownloadingAudioAdapter(this,this,dataResult,this,this);
        offlineAudioDownloadingList.setAdapter(offlineAudio);
        offlineAudioPresenterDownloading.getOfflineAudioDownloadingList(this);

        // The tracker must be set here because onStart uses it right after onCreate.
        downloadTracker = ((AppController) getApplication()).getDownloadTracker();
        downloadManager=((AppController)getApplication()).getDownloadManager();

        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPress();
            }
        });
    }
    private void bindView(){
        offlineAudioDownloadingList = findViewById(R.id.offline_audio_list);
        emptyView=findViewById(R.id.empty_layout);
        backIv = findViewById(R.id.title_bar_back);
        toolbarTitle = findViewById(R.id.toolbar_title);
        emptyMessage = findViewById(R.id.empty_message);
    }
    public void setAppTheme(int appTheme) {
        setTheme(appTheme);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with removal in onStop, so the activity is a tracker listener
        // only while it is started.
        downloadTracker.addListener(this);
    }


    @Override
    public void onDownloadsChanged() {
    }

    @Override
    protected void onStop() {
        super.onStop();
        downloadTracker.removeListener(this);

    }
    public void startPlayerScreen(int favourite, int albumId) {
       Intent player = new Intent(getApplicationContext(), PlayerAudioActivity.class);
       // With SINGLE_TOP, a player activity already at the top of the stack is reused instead of a
       // new one being stacked.
       player.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        player.putExtra("isRadio", false);
        player.putExtra("fav", favourite);
        player.putExtra("albumid", albumId);
       startActivity(player);
   }

    @Override
    public void getOfflineAudioDownloadingList(List<DownloadAudio> results) {
        // Clearing first means the list holds only the newest results.
        dataResult.clear();

        // A non-empty result shows the list; an empty one hides it and shows the empty layout with
        // the downloading message.
        if(!results.isEmpty()){
            dataResult.addAll(results);
            offlineAudio.notifyDataSetChanged();
            emptyView.setVisibility(View.GONE);
            offlineAudioDownloadingList.setVisibility(View.VISIBLE);
        }else {
            emptyView.setVisibility(View.VISIBLE);
            emptyMessage.setText(R.string.offline_empty_download_text);
            offlineAudioDownloadingList.setVisibility(View.GONE);
        }
    }

    @Override
    public void getOfflineAudioList(List<DownloadAudio> results) {
    }

    @Override
    public void removeDownloadedAudioFromList(int id, String audioUri, String audioTitle,boolean isOfflineAudiosx, OfflineDownloadingAudioAdapter.OfflineAudioHolder view) {
        // Nothing is removed until the user taps the yes button; no just closes the dialog.
        final Dialog dialog = new Dialog(OfflineAudioDownloadingActivity.this);
        dialog.setContentView(R.layout.activity_custom_dialog);
        dialog.show();
        TextView okButton = (TextView) dialog.findViewById(R.id.yes);
        TextView noButton = (TextView) dialog.findViewById(R.id.no);
        TextView cancelText = (TextView) dialog.findViewById(R.id.text_cancel);
        cancelText.setText(R.string.confirm_remove_download);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing user id falls back to 0, and the row is deleted only when both its
                // audio id and user id match.
                int userId = AppController.getIntegerPreferences("user_id", 0);

                // The download is removed from the tracker first, then its database row, then the
                // holder's progress display, and finally the list is reloaded.
                downloadTracker.deleteDownload(audioTitle, Uri.parse(audioUri), "");
                AppDatabase.getAppDatabase(OfflineAudioDownloadingActivity.this).audioDao().deleteAudioBasedId(id, userId);

                offlineAudio.clearProgress(view);
                offlineAudioPresenterDownloading.getOfflineAudioDownloadingList(OfflineAudioDownloadingActivity.this);
                dialog.dismiss();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void loadData() {
       // The adapter uses this to request a fresh list from the presenter.
       offlineAudioPresenterDownloading.getOfflineAudioDownloadingList(this);
    }

    @Override
    public void pauseDownload(int id) {
        // stopDownloads acts on the whole download manager, so every downloading row is marked
        // paused, not only this id.
        downloadManager.stopDownloads();
        // The clicked id is marked paused first, then every other row that is downloading and not
        // interrupted.
        int userId = AppController.getIntegerPreferences("user_id", 0);
        AppDatabase.getAppDatabase(OfflineAudioDownloadingActivity.this).audioDao().updatePauseStatus(id, userId);
        // This loop uses the rows from the last load, so only rows loaded at that time are
        // updated.
        for (DownloadAudio audio : dataResult) {
            if (audio.isDownloadProgress() && !audio.isInterrupted())
                AppDatabase.getAppDatabase(OfflineAudioDownloadingActivity.this).audioDao().updatePauseStatus(audio.getAudioId(), userId);
        }
        // Reloading makes the adapter show the new paused statuses.
        offlineAudioPresenterDownloading.getOfflineAudioDownloadingList(this);

    }

    @Override
    public void resumeDownload(int id) {
        // startDownloads resumes the whole manager, so every paused row is marked as resumed.
        downloadManager.startDownloads();
        int userId = AppController.getIntegerPreferences("user_id", 0);
        // The clicked id is marked resumed first, then every row that the last load saw as paused.
        AppDatabase.getAppDatabase(OfflineAudioDownloadingActivity.this).audioDao().updateResumeStatus(id, userId);
        for (DownloadAudio audio : dataResult) {
            if (audio.isPaused())
                AppDatabase.getAppDatabase(OfflineAudioDownloadingActivity.this).audioDao().updateResumeStatus(audio.getAudioId(), userId);
        }
        // Reloading makes the adapter show the new resumed statuses.
        offlineAudioPresenterDownloading.getOfflineAudioDownloadingList(this);
    }

    @Override
    public void playbackState(int playbackState, String descId, String descName) {
        // The base activity handles the state first, then the adapter is told which song is
        // current.
        super.playbackState(playbackState, descId, descName);

        // A null or empty id maps to 0; "12" gives 12. A non-numeric id throws
        // NumberFormatException.
        int audioId = descId == null || descId.isEmpty() ? 0 : Integer.parseInt(descId);
        // setCurrentSong is called on the adapter class, not on an instance. notifyDataSetChanged
        // then redraws every row so each one can show the current song and state.
        OfflineDownloadingAudioAdapter.setCurrentSong(playbackState, audioId);
        offlineAudio.notifyDataSetChanged();
    }

    /**
     * The toolbar back icon calls this, and it behaves exactly like the system back action.
     */
    void onBackPress() {
        onBackPressed();
    }

}
