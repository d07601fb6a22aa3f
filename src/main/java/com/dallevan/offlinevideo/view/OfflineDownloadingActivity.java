/*
 * Lists the current user's video download rows from the local database and lets the user pause,
 * resume or remove them. The activity owns an OfflineVideoPresenter and a single dataResult list
 * that is handed to the adapter. Every reload goes through the presenter and model to the database
 * and back into getOfflineVideoDownloadingList, which refills dataResult and switches between the
 * list and the empty view. Adapter callbacks change database rows or the shared DownloadManager
 * and then reload. The DownloadTracker listener is attached only between onStart and onStop.
 */
package com.dallevan.offlinevideo.view;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alsavio.DownloadTracker;
import com.alsavio.audioplayer.ui.BaseActivity;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Utils;
import com.dallevan.localdb.AppDatabase;
import com.dallevan.localdb.DownloadVideo;
import com.dallevan.offlinevideo.presenter.OfflineVideoPresenter;

import java.util.ArrayList;
import java.util.List;

public class OfflineDownloadingActivity extends BaseActivity implements IOfflineVideoView, OfflineDownloadingVideoAdapter.DeleteFromDatabase, OfflineDownloadingVideoAdapter.LoadData, DownloadTracker.Listener {

    RecyclerView offlineVideoDownloadingList;

    List<DownloadVideo> dataResult;
    TextView emptyListItem, emptyMessage;
    View emptyView;
    ImageView backIv;
    Button btnClearAll;

    DownloadTracker downloadTracker;
    private OfflineDownloadingVideoAdapter offlineVideo;
    private OfflineVideoPresenter offlineVideoPresenterDownloading;

    TextView toolbarTitle;
    private DownloadManager downloadManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set before inflation so the layout picks up the chosen theme.
        if (Utils.isDarkThemeEnabled())
            setAppTheme(R.style.AppThemeDark);
        else
            setAppTheme(R.style.AppTheme);

        setContentView(R.layout.fragment_offline_video);
        ButterKnife.bind(this);

        bindView();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(OfflineDownloadingActivity.this, RecyclerView.VERTICAL, false);

        toolbarTitle.setText(getString(R.string.offline_video));

        offlineVideoDownloadingList.setLayoutManager(layoutManager);

        // The presenter, dataResult and adapter must all exist before the reload below. That
        // reload calls back into getOfflineVideoDownloadingList synchronously and touches all
        // three.
        offlineVideoPresenterDownloading = new OfflineVideoPresenter(this);
        dataResult = new ArrayList<>();
        offlineVideo = new OfflineDownloadingVideoAdapter(OfflineDownloadingActivity.this, this, dataResult, this, this);
        for (int i = 0; i < dataResult.size(); i++) {
            Log.d("download", "onCreate:  video id"+ dataResult.get(i).getVideoId());
            Log.d("download", "onCreate: video tittle "+ dataResult.get(i).getVideoTitle());

        }
        offlineVideoDownloadingList.setAdapter(offlineVideo);


        // This is the initial load. The tracker and manager are fetched after it but before
        // onStart, which is the first place downloadTracker is used.
        offlineVideoPresenterDownloading.getOfflineVideoDownloadingList(this);
        downloadTracker = ((AppController) getApplication()).getDownloadTracker();
        downloadManager = ((AppController) getApplication()).getDownloadManager();

        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPress();
            }
        });



    }




    private void bindView() {
        offlineVideoDownloadingList = findViewById(R.id.offline_video_list);
        emptyView = findViewById(R.id.empty_layout);
        backIv = findViewById(R.id.title_bar_back);
        emptyListItem = findViewById(R.id.empty_txt);
        toolbarTitle = findViewById(R.id.toolbar_title);
        emptyMessage = findViewById(R.id.empty_message);
        btnClearAll = findViewById(R.id.clear_button);
    }


    @Override
    public void onStart() {
        super.onStart();
        // It is added here and removed in onStop, so tracker events arrive only while the screen
        // is started.
        downloadTracker.addListener(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        downloadTracker.removeListener(this);
    }


    @Override
    public void getOfflineVideoList(List<DownloadVideo> results) {

    }

    @Override
    public void getOfflineVideoDownloadingList(List<DownloadVideo> results) {
        // The list is cleared and refilled rather than replaced, so the list object given to the
        // adapter stays the same one.
        dataResult.clear();
        // On an empty result the empty view is shown with the download text and the list is
        // hidden.
        if(!results.isEmpty()) {
            dataResult.addAll(results);
            offlineVideo.notifyDataSetChanged();
            emptyView.setVisibility(View.GONE);
            offlineVideoDownloadingList.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            emptyMessage.setText(R.string.offline_empty_download_text);
            offlineVideoDownloadingList.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDownloadsChanged() {

    }



    @Override
    public void removeDownloadedVideoFromList(final int videoId, final String videoUri, final String videoTitle, boolean isSavedVideo, final OfflineDownloadingVideoAdapter.OfflineVideoHolder holder) {
        // This asks for confirmation, and nothing is deleted unless yes is tapped.
        final Dialog dialog = new Dialog(OfflineDownloadingActivity.this);
        dialog.setContentView(R.layout.activity_custom_dialog);
        dialog.show();

        final TextView yes = (TextView) dialog.findViewById(R.id.yes);
        final TextView no = (TextView) dialog.findViewById(R.id.no);
        final TextView textView = (TextView) dialog.findViewById(R.id.text_cancel);

        textView.setText(R.string.confirm_remove_download);



        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the download from the tracker, then the database row for this video and
                // user, then resets the row's progress. It then reloads so dataResult and the
                // empty view match the database; removing the only row gives an empty result and
                // shows the empty view.
                int user_id = AppController.getIntegerPreferences("user_id", 0);
                downloadTracker.deleteDownload(videoTitle, Uri.parse(videoUri), "");
                AppDatabase.getAppDatabase(OfflineDownloadingActivity.this).videoDao().deleteVideoBasedId(videoId, user_id);
                offlineVideo.clearProgress(holder);
                offlineVideoPresenterDownloading.getOfflineVideoDownloadingList(OfflineDownloadingActivity.this);
                dialog.dismiss();
            }
        });


        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
    }

    public void setAppTheme(int theme) {
        setTheme(theme);
    }


    void onBackPress() {
        onBackPressed();
    }

    /**
     * Lets the adapter trigger the same reload used after every change.
     */
    @Override
    public void loadData() {
        offlineVideoPresenterDownloading.getOfflineVideoDownloadingList(this);

    }

    @Override
    public void pauseDownload(int videoId) {
        // Stopping and starting act on every download in the manager, not only videoId, so every
        // downloading row is marked paused here and every paused row resumed below.
        downloadManager.stopDownloads();
        int user_id = AppController.getIntegerPreferences("user_id", 0);
        // The tapped row is marked first, even if its flags would make the loop skip it. For
        // example, with rows A and B in progress and C interrupted, pausing A marks A, then marks
        // A again and B in the loop, and skips C.
        AppDatabase.getAppDatabase(OfflineDownloadingActivity.this).videoDao().updatePauseStatus(videoId, user_id);
        for (DownloadVideo video : dataResult) {
            if (video.isDownloadProgress() && !video.isInterrupted())
                AppDatabase.getAppDatabase(OfflineDownloadingActivity.this).videoDao().updatePauseStatus(video.getVideoId(), user_id);
        }
        // The reload refills dataResult, so it must come only after the loop has finished
        // iterating it.
        offlineVideoPresenterDownloading.getOfflineVideoDownloadingList(this);
    }

    @Override
    public void resumeDownload(int videoId) {
        // startDownloads resumes the manager as a whole, so the tapped videoId and every row
        // flagged isPaused are marked resumed.
        downloadManager.startDownloads();
        int user_id = AppController.getIntegerPreferences("user_id", 0);
        AppDatabase.getAppDatabase(OfflineDownloadingActivity.this).videoDao().updateResumeStatus(videoId, user_id);
        for (DownloadVideo video : dataResult) {
            if (video.isPaused)
                AppDatabase.getAppDatabase(OfflineDownloadingActivity.this).videoDao().updateResumeStatus(video.getVideoId(), user_id);
        }
        // Like pause, this reloads only after the loop, because the reload refills dataResult.
        offlineVideoPresenterDownloading.getOfflineVideoDownloadingList(this);
    }


}
