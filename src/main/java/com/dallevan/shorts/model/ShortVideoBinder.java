package com.dallevan.shorts.model;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dallevan.R;
import com.dallevan.app.Constants;
import com.dallevan.model.HomePageData;
import com.dallevan.shorts.presenter.IFragmentManager;
import com.dallevan.shorts.presenter.ShortVideoViewHolder;
import com.dallevan.youtubeplayer.YoutubeVideoPlayerFragment;

/**
 * Plays an embedded (YouTube) short inside a pager item: prepare gives the item's video container
 * its own view id and makes the player fragment, bind puts the fragment into that container, and
 * unBind takes it out again when the item leaves the window.
 */
public class ShortVideoBinder {

    private final HomePageData video;
    private int containerId = View.NO_ID;
    private YoutubeVideoPlayerFragment playerFragment;

    public ShortVideoBinder(HomePageData video) {
        this.video = video;
    }

    public void prepare() {
        if (containerId == View.NO_ID) {
            containerId = View.generateViewId();
        }
        if (playerFragment == null) {
            playerFragment = YoutubeVideoPlayerFragment.getInstance(Constants.AUTO_PLAY_SHORTS, null,
                    youtubeVideoId(video.getYoutubeUrl()), null, false, true, null);
        }
    }

    public void bind(ShortVideoViewHolder holder, IFragmentManager fragmentManager) {
        attach(holder, fragmentManager, containerId, playerFragment);
    }

    public void unBind(ShortVideoViewHolder holder, IFragmentManager fragmentManager) {
        detach(holder, fragmentManager, playerFragment);
        playerFragment = null;
    }

    static void attach(ShortVideoViewHolder holder, IFragmentManager fragmentManager, int containerId, YoutubeVideoPlayerFragment fragment) {
        FragmentManager manager = fragmentManager.getSupportFragmentManager();
        if (fragment == null || manager == null || manager.isDestroyed()) {
            return;
        }
        holder.videoContainer.setId(containerId);
        manager.beginTransaction().replace(containerId, fragment).commitNowAllowingStateLoss();
    }

    static void detach(ShortVideoViewHolder holder, IFragmentManager fragmentManager, YoutubeVideoPlayerFragment fragment) {
        FragmentManager manager = fragmentManager.getSupportFragmentManager();
        if (fragment != null && manager != null && !manager.isDestroyed() && fragment.isAdded()) {
            manager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
        holder.videoContainer.setId(R.id.video_container);
    }

    /**
     * embed_url may hold a bare video id or a YouTube link (watch?v=ID, youtu.be/ID, embed/ID);
     * the player needs the id.
     */
    public static String youtubeVideoId(String embedUrl) {
        if (embedUrl == null || !embedUrl.contains("/")) {
            return embedUrl;
        }
        Uri uri = Uri.parse(embedUrl);
        String id = uri.getQueryParameter("v");
        if (id == null || id.isEmpty()) {
            id = uri.getLastPathSegment();
        }
        return id;
    }
}
