/*
 * Callbacks a related-videos view receives for a page of results and for follow and unfollow
 * outcomes; each may throw IOException.
 */
package com.dallevan.relatedvideos.view;

import com.dallevan.model.VideoViewAllResponse;

import java.io.IOException;

import retrofit2.Response;

public interface RelatedVideoView {

    void onPresenterSuccess(Boolean aBoolean, Response<VideoViewAllResponse> response) throws IOException;

    void onFollowSuccessPresenter(String message) throws IOException;

    void onUnfollowSuccessPresenter(String message) throws IOException;
}
