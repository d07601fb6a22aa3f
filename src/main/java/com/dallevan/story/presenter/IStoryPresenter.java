/*
 * View-facing entry points that start the banner and section requests for a Context.
 */
package com.dallevan.story.presenter;

import android.content.Context;

public interface IStoryPresenter {
    void onGetStoryBanners(Context context);
    void onGetStorySections(Context context);
}
