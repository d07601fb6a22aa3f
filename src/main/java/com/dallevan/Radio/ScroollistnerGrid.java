package com.dallevan.Radio;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dallevan.home.view.SeeAllScrollListener;

/**
 * Pages a grid (all radio playlists, a video playlist's videos) with SeeAllScrollListener's paging.
 */
public abstract class ScroollistnerGrid extends SeeAllScrollListener {

    public ScroollistnerGrid(GridLayoutManager layoutManager) {
        super(layoutManager);
    }
}
