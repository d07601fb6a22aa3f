/*
 * Model contract for loading a user's downloaded and downloading offline audio lists.
 */
package com.dallevan.offlineaudio.model;

import android.app.Activity;

public interface IOfflineAudioModel {
    void getAllOfflineAudioList(Activity activity);

    void getAllOfflineAudioDownloadingList(Activity activity);
}
