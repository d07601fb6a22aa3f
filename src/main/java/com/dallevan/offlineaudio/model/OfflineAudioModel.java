/*
 * Reads the current user's audio rows from the local database and hands them straight back to the
 * presenter. Each method makes one DAO query on the calling thread and then calls the matching
 * presenter show method.
 */
package com.dallevan.offlineaudio.model;

import android.app.Activity;

import com.dallevan.app.AppController;
import com.dallevan.localdb.AppDatabase;
import com.dallevan.localdb.DownloadAudio;
import com.dallevan.offlineaudio.presenter.OfflineAudioPresenter;

import java.util.List;

public class OfflineAudioModel implements IOfflineAudioModel {

    OfflineAudioPresenter offlineAudioPresenter;

    public OfflineAudioModel(OfflineAudioPresenter offlineAudioPresenter) {
        this.offlineAudioPresenter = offlineAudioPresenter;
    }

    @Override
    public void getAllOfflineAudioList(Activity activity) {
        // A missing user_id preference defaults to 0, and the query then runs with id 0.
        int userId = AppController.getIntegerPreferences("user_id", 0);
        List<DownloadAudio> downloadAudioList = AppDatabase.getAppDatabase(activity).audioDao().loadAllByIds(userId);
        offlineAudioPresenter.showOfflineAudioList(downloadAudioList);
    }

    @Override
    public void getAllOfflineAudioDownloadingList(Activity activity) {
        int userId = AppController.getIntegerPreferences("user_id", 0);
        // Uses the same user id but calls listOfflineAudios instead of loadAllByIds, and the
        // result goes to the downloading callback.
        List<DownloadAudio> downloadingAudioList = AppDatabase.getAppDatabase(activity).audioDao().listOfflineAudios(userId);
        offlineAudioPresenter.showOfflineAudioDownloadingList(downloadingAudioList);
    }
}
