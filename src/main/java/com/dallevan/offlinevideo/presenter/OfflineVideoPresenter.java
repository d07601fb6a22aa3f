/*
 * Links a view to an OfflineVideoModel that it creates, passing itself in so the model can report
 * back. A get call goes to the model, which queries the database and calls the matching show
 * method, which forwards the rows to the view. The whole round trip is synchronous, so the view
 * must be ready to receive results before any get call.
 */
package com.dallevan.offlinevideo.presenter;

import android.app.Activity;

import com.dallevan.localdb.DownloadVideo;
import com.dallevan.offlinevideo.model.OfflineVideoModel;
import com.dallevan.offlinevideo.view.IOfflineVideoView;

import java.util.List;

public class OfflineVideoPresenter implements IOfflineVideoPresenter {

    private OfflineVideoModel offlineVideoModel;
    private IOfflineVideoView iOfflineVideoView;

    public OfflineVideoPresenter(IOfflineVideoView iOfflineVideoView) {

        this.iOfflineVideoView = iOfflineVideoView;
        offlineVideoModel = new OfflineVideoModel(this);
    }

    @Override
    public void getAllOfflineVideoList(Activity activity) {
        offlineVideoModel.getAllOfflineVideoList(activity);
    }

    @Override
    public void showOfflineVideoList(List<DownloadVideo> results) {
        iOfflineVideoView.getOfflineVideoList(results);
    }

    @Override
    public void getOfflineVideoDownloadingList(Activity activity) {
        offlineVideoModel.getAllOfflineVideoDownloadingList(activity);
    }

    @Override
    public void showOfflineVideoDownloadingList(List<DownloadVideo> results) {
        iOfflineVideoView.getOfflineVideoDownloadingList(results);
    }
}
