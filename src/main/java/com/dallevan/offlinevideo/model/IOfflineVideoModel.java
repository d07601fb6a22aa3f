/*
 * Contract for loading offline video lists for an activity.
 */
package com.dallevan.offlinevideo.model;

import android.app.Activity;

public interface IOfflineVideoModel {
    void getAllOfflineVideoList(Activity activity);
    void getAllOfflineVideoDownloadingList(Activity activity);
}
