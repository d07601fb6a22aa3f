/*
 * Displays a playlist's videos in a RecyclerView, either as regular rows with favourite and menu
 * controls or as shorts tiles. The shortsId passed in chooses one layout for the whole list.
 * Binding fills each row from the shared HomePageData list and also writes pending favourite
 * changes back into it. Taps go to OnPlaylistVideoSelected and favourite toggles go to
 * FavouriteVideo. Reaching the last regular row asks LoadMoreListener for the next page once
 * getTotalCount has supplied the server total. The list is held by reference, so the caller's
 * additions appear once the adapter is notified.
 */
package com.dallevan.adminplaylist.presenter;

import android.app.Activity;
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

import com.dallevan.R;
import com.dallevan.app.Utils;
import com.dallevan.interfaces.FavouriteVideo;
import com.dallevan.model.HomePageData;

import java.util.List;

public class PlaylistVideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    /**
     * Same list object the caller passed in; rows read it at bind time, and favourite flags are
     * written back into it.
     */
    private List<HomePageData> recents;
    private LoadMoreListener loadMoreListener;
    private boolean loading;
    /**
     * Server-side total of videos; it stays 0 until getTotalCount is called, which keeps load-more
     * off.
     */
    private int totalDataCount;
    private static final int NORMAL_VIEW = 1;
    private static final int SHORTS_VIEW = 2;
    FavouriteVideo favouriteVideo;
    private OnPlaylistVideoSelected onPlaylistVideoSelected;
    private int displayWidthValue;
    /**
     * 1 selects the shorts layout for every row; any other value selects the normal layout.
     */
    private int isShorts;
    String playListId;

    public PlaylistVideosAdapter(Activity activity, List<HomePageData> videoList,
                                 FavouriteVideo favouriteVideo,
                                 OnPlaylistVideoSelected onPlaylistVideoSelected, int shortsId){
        this.activity = activity;
        recents = videoList;
        this.favouriteVideo = favouriteVideo;
        this.onPlaylistVideoSelected = onPlaylistVideoSelected;
        isShorts = shortsId;
    }

    /**
     * Must be set before regular rows bind at the end of a growing list, since onLoadMore is
     * called without a null check.
     */
    public void setListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only NORMAL_VIEW gets the recommendations layout; any other view type gets the shorts
        // layout.
        if (viewType == NORMAL_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommendations, parent, false);
            return new RecentVideosHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shorts, parent, false);
            return new ShortsViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The holder's class, not the view type, decides which binding runs.
        if (holder instanceof ShortsViewHolder){
            if (recents.get(position).getIsPremium() == 1){
                ((ShortsViewHolder) holder).isPremiumText.setVisibility(View.VISIBLE);
            }else {
                ((ShortsViewHolder) holder).isPremiumText.setVisibility(View.GONE);
            }
            Utils.glideTileLoadImage(activity, recents.get(position).getThumbnailImage(), ((ShortsViewHolder) holder).thumbVideoImage);
            ((ShortsViewHolder) holder).parentLayoutRecommendations.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value captured at bind time, so the tap reports the item
                    // that was at that index when the row was bound.
                    onPlaylistVideoSelected.onVideoChanged(recents.get(position).getHlsPlaylistUrl(), recents.get(position).getId(),recents.get(position).getIsWebSeries());
                }
            });
            ((ShortsViewHolder) holder).titleVideoText.setVisibility(View.VISIBLE);
            ((ShortsViewHolder) holder).titleVideoText.setText(recents.get(position).getTitle());
            ((ShortsViewHolder) holder).videoDuration.setText(recents.get(position).getVideoDurationValue());
        } else {
            if (recents.get(position).getIsPremium() == 1){
                ((RecentVideosHolder) holder).isPremiumText.setVisibility(View.VISIBLE);
            }else {
                ((RecentVideosHolder) holder).isPremiumText.setVisibility(View.GONE);
            }
            // Regular rows load with glideLoadImage, while shorts use glideTileLoadImage.
            Utils.glideLoadImage(activity, recents.get(position).getThumbnailImage(), ((RecentVideosHolder) holder).recentVideoImage);
            setUpDataViewHolder((RecentVideosHolder) holder, position);

            // Paging is checked only for regular rows. Example: with 10 items loaded and a total
            // of 25, binding position 9 gives 9 >= 9, 10 < 25 and 25 > 4, so the next page is
            // requested. With a total of 4 or less, or before the total is set, it never is.
            if (position >= recents.size() - 1 && recents.size() < totalDataCount && totalDataCount > 4) {
                loadMoreListener.onLoadMore();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same type, so a list is never mixed.
        return (isShorts == 1) ? SHORTS_VIEW : NORMAL_VIEW;
    }

    private void setUpDataViewHolder(final RecentVideosHolder holder, final int position) {
        holder.recentParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPlaylistVideoSelected.onVideoChanged(recents.get(position).getHlsPlaylistUrl(), recents.get(position).getId(),recents.get(position).getIsWebSeries());
            }
        });

        // A pending favourite id, with 0 meaning none, is applied to the first bound row with that
        // id and then cleared. Only one pending add is held, and a later call overwrites one that
        // has not been applied. Example: addToFavouriteStatus(42), then binding the row with id
        // 42, sets its flag to 1 before the icon is chosen below.
        if (addFavouriteDetails != 0) {
            if (addFavouriteDetails == recents.get(position).getId()) {
                recents.get(position).setIsFavourite(1);
                addFavouriteDetails = 0;
            }
        }
        // Removal works the same way, setting the flag to 0.
        if (removeFavouriteStatus != 0) {
            if (removeFavouriteStatus == recents.get(position).getId()) {
                recents.get(position).setIsFavourite(0);
                removeFavouriteStatus  = 0;
            }
        }
        holder.moreOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.showPopUpMenu(activity, recents.get(position),false,null,"",position);
            }
        });
        // The icon follows the flag after any pending change above has been applied.
        if (recents.get(position).getIsFavourite() == 0) {
            favouriteStatus(R.drawable.favourite, holder.favouriteStatus);
        } else {
            favouriteStatus(R.drawable.favourite_fill, holder.favouriteStatus);
        }
        holder.favouriteStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read at tap time: 0 asks FavouriteVideo to add, anything else to
                // remove. The adapter's own state changes only through the status methods and a
                // rebind.
                if (recents.get(position).getIsFavourite() == 0) {
                    favouriteVideo.favouriteOrUnfavouriteVideos(recents.get(position).getId(), true);
                } else {
                    favouriteVideo.favouriteOrUnfavouriteVideos(recents.get(position).getId(), false);
                }
            }
        });

        holder.favouriteStatus.setVisibility(View.VISIBLE);
        holder.recentVideoTitle.setText(recents.get(position).getTitle());
        holder.recentVideoDuration.setText(recents.get(position).getVideoDurationValue());
    }

    /**
     * Ids of pending favourite changes, set by addToFavouriteStatus and removeFromFavouriteStatus
     * and consumed during binding.
     */
    int addFavouriteDetails;
    int removeFavouriteStatus;

    /**
     * Stores the server total used by the load-more check; it returns nothing.
     */
    public void getTotalCount(int count) {
        totalDataCount = count;
    }

    @Override
    public int getItemCount() {
        return recents.size();
    }

    public class RecentVideosHolder extends RecyclerView.ViewHolder {
        private ImageView recentVideoImage;
        private RelativeLayout recentParent;
        TextView recentVideoTitle;
        TextView recentVideoDate;
        TextView recentVideoDuration;
        private ImageView moreOptions;
        private AppCompatCheckedTextView favouriteStatus;
        private TextView isPremiumText;

        public RecentVideosHolder(View itemView) {
            super(itemView);
            recentVideoImage = (ImageView) itemView.findViewById(R.id.recommend_thumb);
            recentParent = (RelativeLayout) itemView.findViewById(R.id.parent_recommendations);
            recentVideoTitle = (TextView) itemView.findViewById(R.id.video_title);
            recentVideoDate = (TextView) itemView.findViewById(R.id.video_date);
            recentVideoDuration = itemView.findViewById(R.id.duration);
            moreOptions = (ImageView) itemView.findViewById(R.id.list_more);
            favouriteStatus = itemView.findViewById(R.id.favourite);
            isPremiumText = itemView.findViewById(R.id.premium_text);
        }
    }

    private void onTransition(RecentVideosHolder string) {
        Utils.checkNetworkAndShowDialog(activity);
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    /**
     * Places the drawable on the left of the checked text view at its intrinsic size.
     */
    public void favouriteStatus(int drawable, AppCompatCheckedTextView favourite) {
        favourite.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, drawable), null, null, null);
    }

    /**
     * Takes effect only when the row with this id is next bound, so that row must be rebound to
     * show the change.
     */
    public void addToFavouriteStatus(int id){
        addFavouriteDetails = id;
    }

    public void removeFromFavouriteStatus(int id){
        removeFavouriteStatus = id;
    }

    /**
     * isSeries carries the item's web-series flag as an int.
     */
    public interface OnPlaylistVideoSelected{
        void onVideoChanged(String url, int videoId, int isSeries);
    }

    public class ShortsViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbVideoImage;
        private RelativeLayout parentLayoutRecommendations;
        TextView titleVideoText;
        TextView textVideoDate;
        TextView videoDuration;
        private TextView isPremiumText;
        private ImageView moreOptions;

        public ShortsViewHolder(@NonNull View view) {
            super(view);
            thumbVideoImage = view.findViewById(R.id.recommend_thumb);
            parentLayoutRecommendations = view.findViewById(R.id.parent_recommendations);
            titleVideoText = view.findViewById(R.id.video_title);
            textVideoDate = view.findViewById(R.id.video_date);
            videoDuration = view.findViewById(R.id.duration);
            isPremiumText = view.findViewById(R.id.premium_text);
            moreOptions = view.findViewById(R.id.list_more);
            // Duration is hidden in every shorts tile, though binding still sets its text.
            videoDuration.setVisibility(View.GONE);
        }
    }
}
