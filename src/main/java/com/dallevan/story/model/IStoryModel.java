/*
 * Declares the two story-page network requests, banners and sections, each made with a Context.
 */
package com.dallevan.story.model;

import android.content.Context;

public interface IStoryModel {
    void onGetStoryBanners(Context context);
    void onGetStorySections(Context context);
}
