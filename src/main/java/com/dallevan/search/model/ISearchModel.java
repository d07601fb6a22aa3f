/*
 * Operations a search data source offers: paged search by key, plus following or unfollowing a
 * video by slug.
 */
package com.dallevan.search.model;

import android.app.Activity;

public interface ISearchModel {
    void onGetSearchResult(Activity activity, String mSearchKey, int mCurrentPage);

    void followVideoApi(Activity activity, int slug);

    void unfollowVideoApi(Activity activity, int slugValue);
}
