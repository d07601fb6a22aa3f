/*
 * Receives the lists a presenter loads. Despite the get names, these are callbacks that deliver
 * results.
 */
package com.dallevan.offlinevideo.view;

import com.dallevan.localdb.DownloadVideo;

import java.util.List;

public interface IOfflineVideoView {
    void getOfflineVideoList(List<DownloadVideo> results);
    void getOfflineVideoDownloadingList(List<DownloadVideo> results);
}
