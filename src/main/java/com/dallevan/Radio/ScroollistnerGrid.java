package com.dallevan.Radio;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Written from its callers for the missing ScroollistnerGrid: pages a grid (all radio playlists,
 * a video playlist's videos) like SeeAllScrollListener does. loadMoreItems runs once the last
 * item is on screen, unless a load is running or the last page has been reached.
 */
public abstract class ScroollistnerGrid extends RecyclerView.OnScrollListener {

    private static final int PAGE_SIZE = 6;

    private GridLayoutManager layoutManager;

    public ScroollistnerGrid(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        if (!isLoading() && !isLastPage()) {
            // The >= 0 check skips the -1 returned when nothing is laid out. Lists shorter than
            // PAGE_SIZE never page.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                    && firstVisibleItemPosition >= 0
                    && totalItemCount >= PAGE_SIZE) {
                loadMoreItems();
            }
        }
    }

    protected abstract void loadMoreItems();

    public abstract boolean isLoading();

    public abstract boolean isLastPage();
}
