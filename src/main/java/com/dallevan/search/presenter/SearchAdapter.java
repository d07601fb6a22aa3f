/*
 * Binds a list of search result items to grid cells in a RecyclerView and opens the matching
 * player screen when a cell is tapped. The list is held by reference, so the owning screen fills
 * or clears it and then calls a notify method; the adapter only reads it. Each bind picks the
 * thumbnail from the item's shorts flag and the title from the language code. A tap sends regular
 * videos to DetailPageActivity and shorts to MainActivityShots, both started for result with
 * request code 101.
 */
package com.dallevan.search.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.audioplayer.MusicService;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Utils;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.interfaces.FavouriteVideo;
import com.dallevan.model.Data;
import com.dallevan.shorts.view.MainActivityShots;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchHolder> {
    private List<Data> searchResult;
    private Activity activity;
    /**
     * Hold the last video ids passed to addToFavourite and removeFromFavourite; both stay zero
     * until those are called.
     */
    int addFavouriteSearch = 0;
    int removeFavouriteSearch = 0;
    FavouriteVideo favouriteVideo;
    /**
     * Set through getTotalCount from the server's total; getItemCount uses the list size, not this
     * value.
     */
    int totalDataCount;
    String searchText;
    /**
     * Must not be null, since each bind calls equalsIgnoreCase on it; unlike searchText it has no
     * setter and is fixed at construction.
     */
    String languageCode;
    LoadMoreListener loadMoreListener;

    public SearchAdapter(Activity activity, List<Data> searchResult, String searchText,
                         LoadMoreListener loadMoreListener, String languageCode) {
        this.searchResult = searchResult;
        this.activity = activity;
        this.searchText = searchText;
        this.loadMoreListener = loadMoreListener;
        this.languageCode = languageCode;
    }

    @NonNull
    @Override
    public SearchAdapter.SearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.viewall_item_list,
                        parent, false);
        return new SearchAdapter.SearchHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SearchAdapter.SearchHolder searchHolder, final int position) {

        // A shorts flag of 0 marks a regular video and shows its thumbnail image; any other value
        // is treated as a short and shows the poster image.
        if (searchResult.get(position).getIsShorts() == 0) {
            Utils.glideLoadImage(activity, searchResult.get(position).getVideoThumbnailImage(),
                    searchHolder.videoImage);
        } else {
            Utils.glideLoadImage(activity, searchResult.get(position).getPosterImage(),
                    searchHolder.videoImage);
        }


        // "en" in any case, such as "EN", selects the English name; "hi" or any other code falls
        // through to the Hindi strings.
        if (languageCode.equalsIgnoreCase("en")) {
            String name = searchResult.get(position).getEnglishStrings().getName();
            searchHolder.videoText.setText(name);
        } else {
            String name = searchResult.get(position).getHindiStrings().getName();
            searchHolder.videoText.setText(name);
        }


        // The favourite toggle is hidden in every search cell on each bind.
        searchHolder.favouriteStatus.setVisibility(View.GONE);
        searchHolder.videoDuration.setText(searchResult.get(position).getVideoDuration());

        // This listener captures the bind-time position, so the popup menu gets whatever item sat
        // at that index when the cell was bound.
        searchHolder.viewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showPopUpMenuSearch(activity, searchHolder.viewMore,
                        searchResult.get(position), false, null, "", position);
            }
        });

        // Unlike the menu listener, the tap handler reads the holder's current adapter position at
        // click time.
        searchHolder.relativeParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickIntent(searchHolder);
                Log.d("search", "onClick: position" + searchHolder.getAbsoluteAdapterPosition());
            }
        });

        // Both badges are set in each branch because a recycled holder keeps the visibility left
        // by its previous item.
        if (searchResult.get(position).getIsPremium() == 1) {
            searchHolder.isPremiumText.setVisibility(View.VISIBLE);
        } else {
            searchHolder.isPremiumText.setVisibility(View.GONE);
        }

        if (searchResult.get(position).getIsLive() == 1) {
            searchHolder.isLive.setVisibility(View.VISIBLE);
        } else {
            searchHolder.isLive.setVisibility(View.GONE);
        }


    }

    public void addToFavourite(int isFavouriteVideoId){
        addFavouriteSearch = isFavouriteVideoId;
    }

    public void removeFromFavourite(int isFavouriteVideoId){
        removeFavouriteSearch = isFavouriteVideoId;
    }

    /**
     * Loads the drawable resource id against the activity and puts it at the start of the given
     * view, clearing the other three compound drawables.
     */
    public void favouriteStatus(int drawable, AppCompatCheckedTextView favouriteStatus) {
        Drawable img = ContextCompat.getDrawable(activity, drawable);
        favouriteStatus.setCompoundDrawablesWithIntrinsicBounds(img, null, null,
                null);
    }

    public void getTotalCount(int totalCount) {
        totalDataCount = totalCount;
    }

    @Override
    public int getItemCount() {
        return searchResult.size();
    }

    /**
     * Looks up the item layout's child views once per holder so each later bind reuses them
     * instead of searching the view tree again.
     */
    public class SearchHolder extends RecyclerView.ViewHolder {
        private ImageView videoImage;
        private RelativeLayout relativeParent;
        private TextView videoText;
        private ImageView viewMore;
        private AppCompatCheckedTextView favouriteStatus;
        private TextView isPremiumText;
        private TextView isLive;
        private TextView videoDuration;

        public SearchHolder(View itemView) {
            super(itemView);
            videoImage = itemView.findViewById(R.id.recommend_thumb);
            relativeParent = itemView.findViewById(R.id.parent_recommendations);
            videoText = itemView.findViewById(R.id.video_title);
            viewMore = itemView.findViewById(R.id.view_more);
            favouriteStatus = itemView.findViewById(R.id.favourite);
            isPremiumText = itemView.findViewById(R.id.premium_text);
            isLive = itemView.findViewById(R.id.live_text);
            videoDuration = itemView.findViewById(R.id.duration);
        }
    }

    /**
     * The item at the holder's position at click time decides the target screen. Both branches
     * pass the video id and poster image under keys read from string resources.
     */
    private void onItemClickIntent(SearchHolder searchHolder) {
        if (searchResult.get(searchHolder.getAdapterPosition()).getIsShorts() == 0) {
            Intent intent = new Intent(activity,
                    DetailPageActivity.class);
            intent.putExtra(activity.getResources().getString(R.string.video_id),
                    searchResult.get(searchHolder.getAdapterPosition()).getId());
            intent.putExtra(activity.getResources().getString(R.string.bitmap_images),
                    searchResult.get(searchHolder.getAdapterPosition()).getPosterImage());
            Log.d("search", "onItemClickIntent: id of position" + searchResult.get(searchHolder.getAdapterPosition()).getId());

            activity.startActivityForResult(intent, 101);
        } else {
            // Stops MusicService playback before opening a short. The shorts screen also gets the
            // video URL, the premium flag, the stored "autoplay" preference as play-all (true when
            // it was never set), and false for the playlist flag.
            MusicService.stopPlay(activity);
            Intent intent = new Intent(activity,
                    MainActivityShots.class);
            intent.putExtra(activity.getResources().getString(R.string.video_id),
                    searchResult.get(searchHolder.getAdapterPosition()).getId());
            intent.putExtra("url", searchResult.get(searchHolder.getAdapterPosition()).getVideoUrl());
            intent.putExtra(activity.getResources().getString(R.string.bitmap_images),
                    searchResult.get(searchHolder.getAdapterPosition()).getPosterImage());
            intent.putExtra(activity.getResources().getString(R.string.premium_text),
                    searchResult.get(searchHolder.getAdapterPosition()).getIsPremium());
            intent.putExtra(activity.getResources().getString(R.string.play_all),
                    AppController.getBooleanPreference("autoplay", true));
            intent.putExtra(activity.getResources().getString(R.string.is_play_list),
                    false);
            activity.startActivityForResult(intent, 101);
        }
    }

    //Listener for loading the next page of results.
    public interface LoadMoreListener {
        void onLoadMore();
    }

    /**
     * SearchActivity calls this for each new query so the adapter's copy of the text matches the
     * current search.
     */
    public void setSearchText(String searchText){
        this.searchText = searchText;
    }
}
