/*
 * Presenter contract that pairs each request method with a show method, which the model calls back
 * with the loaded DownloadAudio list.
 */
package com.dallevan.offlineaudio.presenter;

import android.app.Activity;

import com.dallevan.localdb.DownloadAudio;

import java.util.List;

public interface IOfflineAudioPresenter {
    void getAllOfflineAudioList(Activity activity);

    void showOfflineAudioList(List<DownloadAudio> downloadAudioList);

    void getOfflineAudioDownloadingList(Activity activity);

    void showOfflineAudioDownloadingList(List<DownloadAudio> downloadingAudioList);
}
