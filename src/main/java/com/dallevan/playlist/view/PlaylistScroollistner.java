package com.dallevan.playlist.view;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dallevan.home.view.SeeAllScrollListener;

/**
 * Pages a grid of saved playlists with SeeAllScrollListener's paging.
 */
public abstract class PlaylistScroollistner extends SeeAllScrollListener {

    public PlaylistScroollistner(GridLayoutManager layoutManager) {
        super(layoutManager);
    }
}
