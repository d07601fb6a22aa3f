package com.dallevan.shorts.model;

import android.content.Context;

/**
 * Shorts Model Interface Class to manage RestClient and communicate with Presenter
 */
public interface IShortsModel {

    void onGetStoryBanners(Context context);

    void onGetStorySections(Context context);

    /**
     * page selects which batch of the section's items to fetch, and sectionId names the section.
     */
    void onGetStorySectionsMore(Context context, String sectionId, int page);
}
