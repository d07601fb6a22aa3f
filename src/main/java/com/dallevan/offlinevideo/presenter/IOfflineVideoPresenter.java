/*
 * Get methods ask the model to load a list, and the matching show methods pass the result on to
 * the view.
 */
package com.dallevan.offlinevideo.presenter;

import android.app.Activity;

import com.dallevan.localdb.DownloadVideo;

import java.util.List;

public interface IOfflineVideoPresenter {
    void getAllOfflineVideoList(Activity activity);
    void showOfflineVideoList(List<DownloadVideo> results);

    void getOfflineVideoDownloadingList(Activity activity);
    void showOfflineVideoDownloadingList(List<DownloadVideo> results);
}
