/*
 * Requests a view can make: fetch story banners, story sections, or one page of a section type.
 */
package com.dallevan.shorts.presenter;

import android.content.Context;

public interface IShortsPresenter {

    void onGetStoryBanners(Context context);

    void onGetStorySections(Context context);

    void onGetStorySectionsMore(Context context, String type, int page);

}
