/*
 * Sits between an offline audio view and its model. Request calls go to the model, which calls
 * back the show methods, and those forward the lists to the view. With the model shown, each chain
 * runs synchronously, so the view gets its list before the request method returns.
 */
package com.dallevan.offlineaudio.presenter;

import android.app.Activity;

import com.dallevan.localdb.DownloadAudio;
import com.dallevan.offlineaudio.model.OfflineAudioModel;
import com.dallevan.offlineaudio.view.IOfflineAudioView;

import java.util.List;

public class OfflineAudioPresenter implements IOfflineAudioPresenter {
    private IOfflineAudioView iOfflineAudioView;
    private OfflineAudioModel offlineAudioModel;

    public OfflineAudioPresenter(IOfflineAudioView iOfflineAudioView) {
        this.iOfflineAudioView = iOfflineAudioView;
        // Passes itself so the model can call the show methods back, and each presenter creates
        // its own model.
        this.offlineAudioModel = new OfflineAudioModel(this);
    }

    @Override
    public void getAllOfflineAudioList(Activity activity) {
        offlineAudioModel.getAllOfflineAudioList(activity);
    }

    @Override
    public void showOfflineAudioList(List<DownloadAudio> downloadAudioList) {
        // Forwards the list to the view unchanged.
        iOfflineAudioView.getOfflineAudioList(downloadAudioList);
    }
    @Override
    public void getOfflineAudioDownloadingList(Activity activity) {
        offlineAudioModel.getAllOfflineAudioDownloadingList(activity);
    }

    @Override
    public void showOfflineAudioDownloadingList(List<DownloadAudio> downloadingAudioList) {
        iOfflineAudioView.getOfflineAudioDownloadingList(downloadingAudioList);
    }
}
