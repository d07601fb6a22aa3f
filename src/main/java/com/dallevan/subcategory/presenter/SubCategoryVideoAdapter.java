/*
 * Renders the video cards of one sub-category row and opens the right screen when a card is
 * tapped. newList takes the row's list by reference and updateList appends to it, so one list
 * object backs both this adapter and the outer row adapter. getItemViewType turns the last item
 * into a loader while loading is set, else picks the shorts or the standard card layout. Binding
 * follows isWebSeriesValue: 0 gives a full card with premium badge, favourite sync, duration and a
 * menu, opening a player through onTransition; any other value gives a plain card that opens
 * WebSeriesActivity.
 */
package com.dallevan.subcategory.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.audioplayer.MusicService;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Utils;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.home.presenter.PaginationViewHolder;
import com.dallevan.model.HomePageData;
import com.dallevan.shorts.view.MainActivityShots;
import com.dallevan.webseries.view.WebSeriesActivity;

import java.util.List;

public class SubCategoryVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until newList runs; getItemCount, getItemViewType and binding all read it.
     */
    private List<HomePageData> homeVideoList;
    /**
     * Set by the outer adapter around a page request; while it is true, the last position shows
     * the loader.
     */
    private boolean loading;
    Activity activity;
    /**
     * Constructor value; in the standard card branch, 1 titles cards with getWebSeriesName, and
     * any other value with getTitle.
     */
    int isWebSeries;
    /**
     * The progress bar of the most recently bound loader; setLoading(false) hides it.
     */
    private ProgressBar progressBar;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int LOADER_VIEW = 1;
    private static final int BINDING_VIEW = 2;
    private static final int SHORTS_VIEW = 3;
    /**
     * Per-row value from the outer adapter; it starts at 0, which selects the standard card.
     */
    private int isWebSeriesValue;
    /**
     * Video ids waiting to have their favourite flag set or cleared, with 0 meaning nothing
     * pending. Binding applies each one to the first bound item with that id and resets it to 0.
     */
    int addFavouriteDetailsHome = 0;
    int removeFavouriteStatusHome = 0;
    private boolean isFromShortPage;
    public SubCategoryVideoAdapter(Activity activity, int isWebSeries,boolean isFromShortPage) {
        this.activity = activity;
        this.isWebSeries = isWebSeries;
        this.isFromShortPage = isFromShortPage;
    }


    /**
     * position is the outer row index and the adapter is that row's own, so the listener can pass
     * both back into SubCategoryAdapter.setLoadMoreData.
     */
    public interface LoadMoreListener {
        void onLoadMore(String categoryType, int currentPage, int position, int lastPage, String subCategoryType, String subCategoryId, SubCategoryVideoAdapter subCategoryVideoAdapter);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shorts and standard cards share one holder class, so both layouts must define the ids it
        // looks up. getItemViewType returns only these three codes.
        if (viewType == LOADER_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pagination_layout, parent, false);
            return new PaginationViewHolder(view);
        } else if (viewType == BINDING_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_video, parent, false);
            return new CategoryViewHolder(view);
        } else if (viewType == SHORTS_VIEW){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shorts, parent, false);
            return new CategoryViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Any holder that is not a card is a loader holder.
        if (holder instanceof CategoryViewHolder) {

            if (isWebSeriesValue == 0) {

                if (homeVideoList.get(position).getIsPremium() == 1) {
                    ((CategoryViewHolder) holder).isPremiumText.setVisibility(View.VISIBLE);
                    Log.d("premium", "onBindViewHolder: categories " + homeVideoList.get(position).getIsPremium());
                } else {
                    ((CategoryViewHolder) holder).isPremiumText.setVisibility(View.GONE);
                    Log.d("premium", "onBindViewHolder: categories " + homeVideoList.get(position).getIsPremium());
                }

                // With addFavouriteDetailsHome at 42, binding the item whose id is 42 sets its
                // favourite flag to 1 and clears the pending id, so later binds leave other items
                // alone.
                if (addFavouriteDetailsHome != 0) {
                    if (addFavouriteDetailsHome == homeVideoList.get(position).getId()) {
                        homeVideoList.get(position).setIsFavourite(1);
                        addFavouriteDetailsHome = 0;
                    }


                }

                if (removeFavouriteStatusHome != 0) {
                    if (removeFavouriteStatusHome == homeVideoList.get(position).getId()) {
                        homeVideoList.get(position).setIsFavourite(0);
                        removeFavouriteStatusHome = 0;
                    }
                }


                Utils.glideLoadImage(activity, homeVideoList.get(position).getThumbnailImage(), ((CategoryViewHolder) holder).thumbVideoImage);
                ((CategoryViewHolder) holder).videoDuration.setText(homeVideoList.get(position).getVideoDurationValue());
                ((CategoryViewHolder) holder).parentLayoutRecommendations.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTransition((CategoryViewHolder) holder);
                    }
                });

                ((CategoryViewHolder) holder).moreOptions.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The menu gets the item and its bind-time position.
                        Utils.showPopUpMenu(activity, homeVideoList.get(position), false, null, "", position);

                    }
                });

                ((CategoryViewHolder) holder).titleVideoText.setVisibility(View.VISIBLE);

                if (isWebSeries == 1) {
                    ((CategoryViewHolder) holder).titleVideoText.setText(homeVideoList.get(position).getWebSeriesName());
                } else {
                    ((CategoryViewHolder) holder).titleVideoText.setText(homeVideoList.get(position).getTitle());
                }
            } else {
                ((CategoryViewHolder) holder).titleVideoText.setText(homeVideoList.get(position).getTitle());
                // Web-series cards show no duration and always use getTitle; a tap opens
                // WebSeriesActivity with the id as a string.
                Utils.glideLoadImage(activity, homeVideoList.get(position).getThumbnailImage(), ((CategoryViewHolder) holder).thumbVideoImage);
                ((CategoryViewHolder) holder).videoDuration.setVisibility(View.GONE);
                ((CategoryViewHolder) holder).parentLayoutRecommendations.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, WebSeriesActivity.class);
                        intent.putExtra("type", String.valueOf(homeVideoList.get(position).getId()));
                        intent.putExtra("title", homeVideoList.get(position).getTitle());
                        intent.putExtra("isWebSeries", true);
                        activity.startActivity(intent);
                    }
                });
            }


        } else {
            // Remembers this loader's bar so setLoading(false) can hide it later, and tints its
            // spinner with the primary color.
            PaginationViewHolder paginationViewHolder = (PaginationViewHolder) holder;
            progressBar = paginationViewHolder.progressBar;
            progressBar.setVisibility(View.VISIBLE);
            progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last item shows the loader while a page is loading
        if (homeVideoList.size() == (position + 1) && isLoading()) {
            // The loader takes the last item's slot rather than adding one: with 10 items and
            // loading set, position 9 shows the loader and the count stays 10.
            return LOADER_VIEW;
        }else if (isFromShortPage){
            return SHORTS_VIEW;
        }

        return BINDING_VIEW;
    }

    /**
     * Setting true only flips the flag, and the caller must notify for the loader to appear;
     * setting false also hides the last bound progress bar.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        if (!loading) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void setIsWebSeriesValue(int isWebSeriesValue) {
        this.isWebSeriesValue = isWebSeriesValue;
    }

    public boolean isLoading() {
        return this.loading;
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws the row.
     */
    void newList(List<HomePageData> homePageData) {

        this.homeVideoList = homePageData;
        notifyDataSetChanged();
    }

    /**
     * Appends into that same list, so the outer adapter's row list grows as well.
     */
    void updateList(List<HomePageData> homePageData) {

        homeVideoList.addAll(homePageData);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return homeVideoList.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbVideoImage;
        private ImageView moreOptions;
        private RelativeLayout parentLayoutRecommendations;
        TextView titleVideoText;
        TextView textVideoDate, videoDuration;
        private TextView isPremiumText;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            thumbVideoImage = itemView.findViewById(R.id.recommend_thumb);
            parentLayoutRecommendations = itemView.findViewById(R.id.parent_recommendations);
            titleVideoText = itemView.findViewById(R.id.video_title);
            textVideoDate = itemView.findViewById(R.id.video_date);
            videoDuration = itemView.findViewById(R.id.duration);
            moreOptions = itemView.findViewById(R.id.list_more);
            isPremiumText =  itemView.findViewById(R.id.premium_text);

        }
    }

    /**
     * Reads the item at the holder's current adapter position, not the bind-time one. Both paths
     * clear the playlist and stop MusicService first; an item with getIsShorts 0 opens
     * DetailPageActivity, and any other opens MainActivityShots with extra premium, autoplay
     * (preference, default true) and not-a-playlist extras. Both start for result with request
     * code 101.
     */
    private void onTransition(SubCategoryVideoAdapter.CategoryViewHolder holder) {

        if (homeVideoList.get(holder.getAdapterPosition()).getIsShorts()== 0){
            AppController.setPlayLists(null);
            MusicService.stopPlay(activity);
            Intent detailPage = new Intent(activity, DetailPageActivity.class);
            detailPage.putExtra(activity.getResources().getString(R.string.video_id), homeVideoList.get(holder.getAdapterPosition()).getId());
            detailPage.putExtra("url", homeVideoList.get(holder.getAdapterPosition()).getHlsPlaylistUrl());
            detailPage.putExtra(activity.getResources().getString(R.string.bitmap_images), homeVideoList.get(holder.getAdapterPosition()).getPosterImage());
            detailPage.putExtra("video_id", String.valueOf(homeVideoList.get(holder.getAdapterPosition()).getId()));
            activity.startActivityForResult(detailPage, 101);


        }else {
            AppController.setPlayLists(null);
            MusicService.stopPlay(activity);
            Intent detailPage = new Intent(activity, MainActivityShots.class);
            detailPage.putExtra(activity.getResources().getString(R.string.video_id), homeVideoList.get(holder.getAdapterPosition()).getId());
            detailPage.putExtra("url", homeVideoList.get(holder.getAdapterPosition()).getHlsPlaylistUrl());
            detailPage.putExtra(activity.getResources().getString(R.string.bitmap_images), homeVideoList.get(holder.getAdapterPosition()).getPosterImage());
            detailPage.putExtra("video_id", String.valueOf(homeVideoList.get(holder.getAdapterPosition()).getId()));
            detailPage.putExtra(activity.getResources().getString(R.string.premium_text), homeVideoList.get(holder.getAdapterPosition()).getIsPremium());
            detailPage.putExtra(activity.getResources().getString(R.string.play_all), AppController.getBooleanPreference("autoplay", true));
            detailPage.putExtra(activity.getResources().getString(R.string.is_play_list), false);
            activity.startActivityForResult(detailPage, 101);
        }

    }

}
