/*
 * Holds one short from either a PlaylistVideos or a VideoDetails model. prepare makes the
 * container id and the player fragment once. bind and unBind use ShortVideoBinder's static attach
 * and detach, so both binders share the same fragment transactions.
 */
package com.dallevan.shorts.model;

import android.view.View;

import com.dallevan.app.Constants;
import com.dallevan.model.PlaylistVideos;
import com.dallevan.model.VideoDetails;
import com.dallevan.shorts.presenter.IFragmentManager;
import com.dallevan.shorts.presenter.ShortVideoViewHolder;
import com.dallevan.youtubeplayer.YoutubeVideoPlayerFragment;

/**
 * The same job as ShortVideoBinder for the playlist and detail models: puts the embedded player
 * of one short into its pager item while the item is on screen.
 */
public class ShortVideoPlaylistBinder {

    /**
     * Exactly one of these two is non-null, fixed by the constructor used.
     */
    private final PlaylistVideos playlistVideo;
    private final VideoDetails videoDetails;
    /**
     * Generated once and kept across unBind, so binding the item again reuses the same container
     * id.
     */
    private int containerId = View.NO_ID;
    private YoutubeVideoPlayerFragment playerFragment;

    public ShortVideoPlaylistBinder(PlaylistVideos video) {
        this.playlistVideo = video;
        this.videoDetails = null;
    }

    public ShortVideoPlaylistBinder(VideoDetails video) {
        this.playlistVideo = null;
        this.videoDetails = video;
    }

    public void prepare() {
        if (containerId == View.NO_ID) {
            containerId = View.generateViewId();
        }
        if (playerFragment == null) {
            // videoDetails is checked first; when it is null the constructor guarantees
            // playlistVideo is set.
            String embedUrl = videoDetails != null ? videoDetails.getYoutubeUrl() : playlistVideo.getYoutubeUrl();
            playerFragment = YoutubeVideoPlayerFragment.getInstance(Constants.AUTO_PLAY_SHORTS, null,
                    ShortVideoBinder.youtubeVideoId(embedUrl), null, false, true, null);
        }
    }

    public void bind(ShortVideoViewHolder holder, IFragmentManager fragmentManager) {
        // If prepare has not run, playerFragment is null and attach returns without doing
        // anything.
        ShortVideoBinder.attach(holder, fragmentManager, containerId, playerFragment);
    }

    public void unBind(ShortVideoViewHolder holder, IFragmentManager fragmentManager) {
        ShortVideoBinder.detach(holder, fragmentManager, playerFragment);
        // Dropping the fragment means the next prepare makes a new player fragment instead of
        // re-adding the removed one.
        playerFragment = null;
    }
}
