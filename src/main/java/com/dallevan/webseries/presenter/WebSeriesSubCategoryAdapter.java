/*
 * Builds a vertical list of rows, one per sub-category, each holding a horizontal RecyclerView of
 * web-series cards with its own WebSeriesSubCategoryVideoAdapter. Row titles come from
 * subCategoryInfos and row items from subCategoryVideoList, matched by index. When a row is
 * scrolled near its end, its scroll listener marks the row as loading and calls loadMoreListener
 * for the next page. The fetched page goes to setLoadMoreData, which advances the page number and
 * appends the items after a delay. A row's horizontal scroll position is saved when its holder is
 * recycled and restored on the next bind.
 */
package com.dallevan.webseries.presenter;

import android.app.Activity;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.model.WebSeriesCategoryData;
import com.dallevan.model.WebSeriesCategoryDetail;
import com.dallevan.subcategory.model.SubCategoryInfo;
import com.dallevan.views.SubCatHorizontalScrollListener;
import com.dallevan.webseries.view.WebSeriesCategoryActivity;

import java.util.ArrayList;
import java.util.List;

public class WebSeriesSubCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Paired with subCategoryVideoList by index, so it needs at least as many entries as that
     * list, because getItemCount uses the list's size.
     */
    List<SubCategoryInfo> subCategoryInfos = new ArrayList<>();
    private WebSeriesCategoryActivity activity;
    private final WebSeriesSubCategoryVideoAdapter.LoadMoreListener loadMoreListener;
    /**
     * One item list per row. Inner adapters keep these lists by reference, so appending in
     * setLoadMoreData changes what that row shows.
     */
    private List<List> subCategoryVideoList;
    private RecyclerView.RecycledViewPool viewPool;
    /**
     * Holds the first visible item for each row position. Rows never saved read as 0.
     */
    private SparseIntArray listPosition = new SparseIntArray();
    /**
     * There is one flag for every row, so while any row waits for a page, no row's listener
     * requests another until setLoadMoreData clears it.
     */
    boolean isLoading = false;
    private final int isWebSeries;

    public WebSeriesSubCategoryAdapter(Activity activity, WebSeriesSubCategoryVideoAdapter.LoadMoreListener loadMoreListener, List<List> subCategoryVideoList, int isWebSeries) {
        // The cast requires a WebSeriesCategoryActivity, and any other Activity throws
        // ClassCastException.
        this.activity = (WebSeriesCategoryActivity) activity;
        this.loadMoreListener = loadMoreListener;
        this.subCategoryVideoList = subCategoryVideoList;
        this.isWebSeries = isWebSeries;
        // Shared by every row's horizontal list so card views can be reused across rows.
        viewPool = new RecyclerView.RecycledViewPool();
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.activity_movies_category, parent, false);
        return new CategoryHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final CategoryHolder categoryHolder = (CategoryHolder) holder;
        categoryHolder.viewAllText.setVisibility(View.GONE);
        List webSeriesCategoryDetailList = subCategoryVideoList.get(position);
        final SubCategoryInfo subCategoryInfoValue = subCategoryInfos.get(position);
        categoryHolder.categoryText.setText(subCategoryInfoValue.getCategoryTitle());
        categoryHolder.setData(webSeriesCategoryDetailList);
        // findFirstVisibleItemPosition gives -1 when nothing is visible, so a saved -1 skips the
        // restore.
        int offset = listPosition.get(position, 0);
        if (offset >= 0) {
            categoryHolder.linearLayoutManager.scrollToPositionWithOffset(offset, 0);
        }
        // Holders are reused for other rows, so the previous bind's listener is removed first.
        // Otherwise it would keep firing alongside the new one.
        categoryHolder.recyclerView.clearOnScrollListeners();
        categoryHolder.recyclerView.addOnScrollListener(new SubCatHorizontalScrollListener(categoryHolder.linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // The position is read when the scroll happens rather than at bind time, so it
                // follows the row if rows have moved.
                final SubCategoryInfo subCategoryInfo = subCategoryInfos.get(holder.getAdapterPosition());
                if (subCategoryInfo != null) {
                    // Setting the inner adapter to loading turns its last cell into a progress
                    // view.
                    categoryHolder.subCategoryVideoAdapter.setLoading(true);
                    isLoading = true;

                    // Posting moves the notify and the request out of the scroll callback, where
                    // RecyclerView does not allow data changes.
                    categoryHolder.recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            categoryHolder.subCategoryVideoAdapter.notifyDataSetChanged();
                            loadMoreListener.onLoadMore(subCategoryInfo.getCategoryType(), subCategoryInfo.getCurrentPage(), holder.getAdapterPosition(), subCategoryInfo.getLastPage(), subCategoryInfo.getSubCategoryType(), subCategoryInfo.getSubCategoryId(), categoryHolder.subCategoryVideoAdapter);
                        }
                    });
                }
            }

            @Override
            public boolean isLastPage() {
                // The row is complete once it holds at least as many items as the reported total.
                // For example, a total of 20 with 20 items loaded stops further requests.
                return subCategoryInfos.get(holder.getAdapterPosition()).getTotalData() <= subCategoryVideoList.get(holder.getAdapterPosition()).size();
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean isWebSeries() {
                return true;
            }


        });
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        int offset = ((CategoryHolder) holder).linearLayoutManager.findFirstVisibleItemPosition();
        listPosition.put(position, offset);
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return subCategoryVideoList.size();
    }

    /**
     * Receives the page fetched after onLoadMore. The page number advances and the flag clears at
     * once, so a response for page 2 sets the row to page 3. The items are appended 2000 ms later
     * on a Handler tied to the calling thread's Looper.
     */
    public void setLoadMoreData(final WebSeriesCategoryDetail webSeriesCategoryDetail, final int position, final WebSeriesSubCategoryVideoAdapter webAdapter) {
        SubCategoryInfo subCategoryInfoValue = subCategoryInfos.get(position);
        if (subCategoryInfoValue != null) {
            subCategoryInfoValue.setCurrentPage(webSeriesCategoryDetail.getCurrentPage() + 1);
        }
        isLoading = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Loading is cleared before the items are added, so the last cell shows a card
                // again when the row redraws.
                webAdapter.setLoading(false);
                subCategoryVideoList.get(position).addAll(webSeriesCategoryDetail.getData());
                if (!subCategoryVideoList.isEmpty()) {
                    webAdapter.notifyDataSetChanged();
                }
            }
        }, 2000);
    }

    public class CategoryHolder extends RecyclerView.ViewHolder {
        TextView categoryText, viewAllText;
        RecyclerView recyclerView;
        WebSeriesSubCategoryVideoAdapter subCategoryVideoAdapter;
        LinearLayoutManager linearLayoutManager;

        public CategoryHolder(View view) {
            super(view);
            categoryText = (TextView) view.findViewById(R.id.new_name);
            recyclerView = (RecyclerView) view.findViewById(R.id.videos_recycler);
            viewAllText = (TextView) view.findViewById(R.id.view_all);
            // Each row keeps its own layout manager and inner adapter for the holder's life, and
            // setData refills them on each bind.
            linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            subCategoryVideoAdapter = new WebSeriesSubCategoryVideoAdapter(activity, isWebSeries);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setRecycledViewPool(viewPool);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(subCategoryVideoAdapter);
        }

        public void setData(List<WebSeriesCategoryData> homePageData) {
            subCategoryVideoAdapter.updateList(homePageData);
        }
    }

    /**
     * No change notification is sent, so rows that are already bound keep their old titles until
     * the adapter is notified.
     */
    public void setSubCategoryInfos(List<SubCategoryInfo> subCategoryInfos) {
        this.subCategoryInfos = subCategoryInfos;
    }
}
