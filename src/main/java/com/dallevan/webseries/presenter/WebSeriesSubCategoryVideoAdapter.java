/*
 * Shows one row of web-series cards horizontally, with a progress cell in place of the last card
 * while the next page loads. The parent adapter supplies the list through updateList and toggles
 * the loader through setLoading. Because the list is kept by reference, items the parent appends
 * appear on the next notify. Tapping a card opens WebSeriesActivity for that item if the network
 * check passes.
 */
package com.dallevan.webseries.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.Utils;
import com.dallevan.home.presenter.PaginationViewHolder;
import com.dallevan.model.WebSeriesCategoryData;
import com.dallevan.webseries.view.WebSeriesActivity;

import java.util.List;

public class WebSeriesSubCategoryVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int LOADER_VIEW = 1;
    private static final int BINDING_VIEW = 2;

    /**
     * While this is true, getItemViewType turns the last position into the loader cell.
     */
    private boolean loading;
    private List<WebSeriesCategoryData> homeVideoList;
    Activity activity;
    /**
     * Holds the bar of the most recently bound loader cell, so that setLoading(false) can hide it.
     */
    private ProgressBar progressBar;
    int isWebSeries;

    public WebSeriesSubCategoryVideoAdapter(Activity activity, int isWebSeries) {
        this.activity = activity;
        this.isWebSeries = isWebSeries;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentView, int viewType) {
        if (viewType == LOADER_VIEW) {
            View view = LayoutInflater.from(parentView.getContext()).inflate(R.layout.pagination_layout, parentView, false);
            return new PaginationViewHolder(view);
        } else {
            View view = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_home_video, parentView, false);
            return new CategoryViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof CategoryViewHolder) {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
            categoryViewHolder.videoDuration.setVisibility(View.GONE);
            // Each card is made as wide as the display.
            viewHolder.itemView.getLayoutParams().width = Utils.getDisplayWidth(activity);
            Utils.glideLoadImage(activity, homeVideoList.get(position).getThumbnailImageVideoHome(), categoryViewHolder.thumbVideoImage);
            // The listener captures the position at bind time, and a later rebind replaces it.
            categoryViewHolder.parentLayoutRecommendations.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTransition(position);
                }
            });
            categoryViewHolder.moreOptions.setVisibility(View.GONE);
            categoryViewHolder.moreOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            categoryViewHolder.titleVideoText.setVisibility(View.VISIBLE);
            categoryViewHolder.titleVideoText.setText(homeVideoList.get(position).getTitle());
        } else {
            PaginationViewHolder paginationViewHolder = (PaginationViewHolder) viewHolder;
            progressBar = paginationViewHolder.progressBar;
            paginationViewHolder.progressBar.setVisibility(View.VISIBLE);
            // Tints the spinner with the primary colour. SRC_IN keeps the drawable's shape and
            // replaces its colour.
            paginationViewHolder.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The item count does not grow while loading, because the loader replaces the last card.
        // With 10 items and loading set, positions 0 to 8 are cards and 9 is the loader. Once
        // loading clears, position 9 is a card again.
        if (homeVideoList.size() == (position + 1) && isLoading()) {
            return LOADER_VIEW;
        }
        return BINDING_VIEW;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // Only the false case touches a view. Showing the loader depends on a later notify
        // rebinding the last cell.
        if (!loading) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Stores the caller's list without copying it and redraws everything. It must run before the
     * first layout, since getItemCount reads this list.
     */
    void updateList(List<WebSeriesCategoryData> homePageData) {
        homeVideoList = homePageData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return homeVideoList.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbVideoImage;
        private RelativeLayout parentLayoutRecommendations;
        TextView titleVideoText, textVideoDate, videoDuration;
        private ImageView moreOptions;

        public CategoryViewHolder(View view) {
            super(view);
            thumbVideoImage = view.findViewById(R.id.recommend_thumb);
            parentLayoutRecommendations = view.findViewById(R.id.parent_recommendations);
            titleVideoText = view.findViewById(R.id.video_title);
            textVideoDate = view.findViewById(R.id.video_date);
            videoDuration = view.findViewById(R.id.duration);
            moreOptions = view.findViewById(R.id.list_more);
        }
    }

    private void onTransition(int position) {
        // The detail screen opens only when the network check returns true.
        if (Utils.checkNetworkAndShowDialog(activity)) {
            WebSeriesCategoryData categoryDetail = homeVideoList.get(position);
            Intent intent = new Intent(activity, WebSeriesActivity.class);
            // The item id is sent as a string under "type", along with its title and isWebSeries
            // set to true.
            intent.putExtra("type", String.valueOf(categoryDetail.getId()));
            intent.putExtra("title", categoryDetail.getTitle());
            intent.putExtra("isWebSeries", true);
            activity.startActivity(intent);
        }
    }

    /**
     * The adapter argument lets the handler pass the fetched page back to setLoadMoreData for the
     * same row.
     */
    public interface LoadMoreListener {
        void onLoadMore(String categoryType, int currentPage, int adapterPosition, int lastPage, String subCategoryType,
                        String subCategoryId, WebSeriesSubCategoryVideoAdapter webSeriesSubCategoryVideoAdapter);
    }
}
