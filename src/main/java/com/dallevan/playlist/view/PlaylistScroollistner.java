package com.dallevan.playlist.view;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dallevan.home.view.SeeAllScrollListener;

/**
 * Written from its callers for the missing PlaylistScroollistner: pages a grid of saved playlists with SeeAllScrollListener's paging.
 */
public abstract class PlaylistScroollistner extends SeeAllScrollListener {

    public PlaylistScroollistner(GridLayoutManager layoutManager) {
        super(layoutManager);
    }
}
