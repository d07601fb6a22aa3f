/*
 * Drives paging for a RecyclerView: on each scroll it reads item counts from the layout manager it
 * was built with and calls loadMoreItems once the end of the list is in view. Subclasses supply
 * the loading and last-page state that gate that call.
 */
package com.dallevan.home.view;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SeeAllScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Lists with fewer items than this never ask for more.
     */
    private static final int PAGE_SIZE = 6;

    private LinearLayoutManager layoutManager;
    private GridLayoutManager gridLayoutManager;

    public SeeAllScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public SeeAllScrollListener(GridLayoutManager gridLayoutManager) {
        this.gridLayoutManager = gridLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount;
        int totalItemCount;
        int firstVisibleItemPosition;
        // Each constructor sets one manager; the grid one is checked first and the linear one is
        // used otherwise.
        if (gridLayoutManager != null) {
            visibleItemCount = gridLayoutManager.getChildCount();
            totalItemCount = gridLayoutManager.getItemCount();
            firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
        } else {
            visibleItemCount = layoutManager.getChildCount();
            totalItemCount = layoutManager.getItemCount();
            firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        }
        // onScrolled fires on every scroll step, so isLoading must report true once a load starts
        // or loadMoreItems repeats.
        if (!isLoading() && !isLastPage()) {
            // Example: 4 visible from position 6 of 10 gives 10 >= 10, so a load starts; a first
            // position of -1 from an empty layout fails the second test.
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
