/*
 * Reads the stored user id (0 if none), queries the video DAO for that user, and hands the rows
 * back to the presenter given in the constructor. Each method runs its query on the calling thread
 * and calls the presenter before returning, so the view is updated within the same call. The two
 * methods differ only in the DAO query they use.
 */
package com.dallevan.offlinevideo.model;

import android.app.Activity;

import com.dallevan.app.AppController;
import com.dallevan.localdb.AppDatabase;
import com.dallevan.localdb.DownloadVideo;
import com.dallevan.offlinevideo.presenter.OfflineVideoPresenter;

import java.util.List;

public class OfflineVideoModel implements IOfflineVideoModel {

    OfflineVideoPresenter offlineVideoPresenter;

    public OfflineVideoModel(OfflineVideoPresenter offlineVideoPresenter) {
        this.offlineVideoPresenter = offlineVideoPresenter;
    }

    @Override
    public void getAllOfflineVideoList(Activity activity) {
        int user_id = AppController.getIntegerPreferences("user_id", 0);

        List<DownloadVideo> videoList = AppDatabase.getAppDatabase(activity).videoDao().loadAllByIds(user_id);
        offlineVideoPresenter.showOfflineVideoList(videoList);
    }

    @Override
    public void getAllOfflineVideoDownloadingList(Activity activity) {
        int user_id = AppController.getIntegerPreferences("user_id", 0);

        List<DownloadVideo> videoList = AppDatabase.getAppDatabase(activity).videoDao().listOfflineVideos(user_id);
        offlineVideoPresenter.showOfflineVideoDownloadingList(videoList);
    }
}
