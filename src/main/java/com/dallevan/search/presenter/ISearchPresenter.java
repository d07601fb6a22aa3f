/*
 * Calls the search screen makes on its presenter: fetch a page of results, follow or unfollow a
 * video.
 */
package com.dallevan.search.presenter;

import android.app.Activity;

public interface ISearchPresenter {
    void onSearchVideoList(Activity activity, String searchText, int currentPage);

    void followVideo(Activity activity, int videoId);

    void unFollowVideo(Activity activity, int videoId);
}
