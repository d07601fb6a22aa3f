/*
 * Declares the two callbacks that deliver lists of offline audio items to a screen.
 */
package com.dallevan.offlineaudio.view;

import com.dallevan.localdb.DownloadAudio;

import java.util.List;

public interface IOfflineAudioView {
    void getOfflineAudioDownloadingList(List<DownloadAudio> results);
    void getOfflineAudioList(List<DownloadAudio> results);
}
