package com.dallevan.views;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pages a horizontal row of a home or sub-category list like SeeAllScrollListener does.
 * loadMoreItems runs once the row's last item is on screen, unless a load is running or the last
 * page has been reached.
 */
public abstract class SubCatHorizontalScrollListener extends RecyclerView.OnScrollListener {

    private static final int PAGE_SIZE = 6;

    private LinearLayoutManager layoutManager;

    public SubCatHorizontalScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        if (!isLoading() && !isLastPage()) {
            // The >= 0 check skips the -1 returned when nothing is laid out. A video row shorter
            // than PAGE_SIZE never pages; a web series row pages whatever its length, as its
            // pages can hold fewer items.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                    && firstVisibleItemPosition >= 0
                    && (isWebSeries() || totalItemCount >= PAGE_SIZE)) {
                loadMoreItems();
            }
        }
    }

    protected abstract void loadMoreItems();

    public abstract boolean isLoading();

    public abstract boolean isLastPage();

    public abstract boolean isWebSeries();
}
