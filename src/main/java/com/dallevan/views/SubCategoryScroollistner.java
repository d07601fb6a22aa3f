package com.dallevan.views;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallevan.home.view.SeeAllScrollListener;

/**
 * Pages a vertical list (radio playlists, album songs, a user's playlist) with
 * SeeAllScrollListener's paging.
 */
public abstract class SubCategoryScroollistner extends SeeAllScrollListener {

    public SubCategoryScroollistner(LinearLayoutManager layoutManager) {
        super(layoutManager);
    }
}
