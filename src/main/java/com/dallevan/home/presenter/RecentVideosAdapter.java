/*
 * Feeds a horizontal-width RecyclerView of related videos on the detail page. Each HomePageData
 * row is bound to a recommendation card, and while a page load is pending the last position
 * becomes a pagination spinner instead. When the last card is bound and fewer rows are held than
 * the total passed to getTotalCount, the adapter sets its loading flag and calls LoadMoreListener,
 * so setListener must run before such a bind. Favourite changes arrive as pending ids through
 * addToFavouriteStatus or removeFromFavouriteStatus and are written into the matching row the next
 * time that row is bound.
 */
package com.dallevan.home.presenter;

import android.graphics.PorterDuff;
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

import com.dallevan.R;
import com.dallevan.app.Utils;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.interfaces.FavouriteVideo;
import com.dallevan.model.HomePageData;

import java.util.List;

public class RecentVideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private DetailPageActivity activity;
    private List<HomePageData> recents;
    private LoadMoreListener loadMoreListener;
    OnRelatedVideoSelected onRelatedVideoSelected;
    FavouriteVideo favouriteVideo;
    private final String playlistName;
    String playListId;
    private final boolean isPlayList;
    /**
     * Turned on here when a page is requested; nothing in this adapter turns it off, so the caller
     * must call setLoading(false) once the page arrives.
     */
    private boolean loading;
    /**
     * Starts at 0, so no page is requested until getTotalCount supplies a value.
     */
    private int totalDataCount;
    /**
     * Applied as the layout width of every video card on each bind.
     */
    private int displayWidthValue;
    /**
     * Pending video id to mark as favourite; 0 means nothing is pending, and it is reset to 0 once
     * the matching row is bound.
     */
    int addFavouriteDetails;
    /**
     * Pending video id to mark as not favourite, with the same 0-means-none rule as
     * addFavouriteDetails.
     */
    int removeFavouriteStatus;
    /**
     * View type for the spinner row; getItemViewType picks it, and onCreateViewHolder inflates
     * pagination_layout for it.
     */
    private static final int LOADER_VIEW = 1;
    private static final int BINDING_VIEW = 2;

    public RecentVideosAdapter(DetailPageActivity activity, List<HomePageData> recents, FavouriteVideo favouriteVideo, boolean isPlayList, String playListId, String playListName, int displayWidthValue) {
        this.activity = activity;
        this.recents = recents;
        this.favouriteVideo = favouriteVideo;
        this.isPlayList = isPlayList;
        this.playListId = playListId;
        this.playlistName = playListName;
        this.displayWidthValue = displayWidthValue;
    }

    public void setListener(OnRelatedVideoSelected onRelatedVideoSelected, LoadMoreListener loadMoreListener) {
        this.onRelatedVideoSelected = onRelatedVideoSelected;
        this.loadMoreListener = loadMoreListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == LOADER_VIEW) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.pagination_layout, parent, false);
            return new PaginationViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recommendations, parent, false);
            return new RecentVideosHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RecentVideosHolder) {
            RecentVideosHolder recentVideosHolder = (RecentVideosHolder) holder;
            // Overrides the inflated width before layout, so every card gets the same
            // caller-chosen size.
            recentVideosHolder.itemView.getLayoutParams().width = displayWidthValue;
            if (recents.get(position).getIsPremium() == 1) {
                recentVideosHolder.isPremiumText.setVisibility(View.VISIBLE);
            } else {
                recentVideosHolder.isPremiumText.setVisibility(View.GONE);
            }
            Utils.glideLoadImage(activity, recents.get(position).getThumbnailImage(), recentVideosHolder.recentVideoImage);
            setUpDataViewHolder((RecentVideosHolder) holder, position);

            // Asks for the next page only on the last row, while more rows exist and the total
            // exceeds 4. For example, with 10 rows and a total of 25, binding position 9 gives 9
            // >= 9, 10 < 25 and 25 > 4, so loading turns on. A total of 4 or fewer never
            // paginates.
            if (position >= recents.size() - 1 && recents.size() < totalDataCount && totalDataCount > 4) {
                setLoading(true);
                loadMoreListener.onLoadMore();
            }
        } else {
            // Only LOADER_VIEW holders reach here; the spinner is tinted with the primary colour
            // on every bind.
            PaginationViewHolder paginationViewHolder = (PaginationViewHolder) holder;
            paginationViewHolder.progressBar.getIndeterminateDrawable()
                    .setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary),
                            PorterDuff.Mode.SRC_IN);
        }
    }

    private void setUpDataViewHolder(final RecentVideosHolder holder, final int position) {
        // Playlist mode hides the overflow menu; nothing here makes it visible again.
        if (isPlayList)
            holder.moreOptions.setVisibility(View.GONE);
        holder.recentParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("video_comments", "onClick: ");
                onTransition(holder);
            }
        });

        // Applies a pending favourite only when this row's id matches. Otherwise the id stays
        // pending until its row is bound.
        if (addFavouriteDetails != 0) {
            if (addFavouriteDetails == recents.get(position).getId()) {
                recents.get(position).setIsFavourite(1);
                addFavouriteDetails = 0;
            }
        }

        if (removeFavouriteStatus != 0) {
            if (removeFavouriteStatus == recents.get(position).getId()) {
                recents.get(position).setIsFavourite(0);
                removeFavouriteStatus = 0;
            }
        }

        holder.recentVideoDuration.setText(recents.get(position).getVideoDurationValue());
        holder.moreOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time, not the holder's current adapter
                // position.
                Utils.showPopUpMenu(activity, recents.get(position), false, null, "", position);
            }
        });

        // A flag of 0 shows the outline icon; any other value shows the filled one.
        if (recents.get(position).getIsFavourite() == 0)
            favouriteStatus(R.drawable.favourite, holder.favouriteStatus);
        else
            favouriteStatus(R.drawable.favourite_fill, holder.favouriteStatus);


        holder.favouriteStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests the opposite of the current flag: 0 asks to add (true), else to remove
                // (false). The row's flag is not changed here; it changes only via
                // addToFavouriteStatus or removeFromFavouriteStatus and a later rebind.
                if (recents.get(position).getIsFavourite() == 0)
                    favouriteVideo.favouriteOrUnfavouriteVideos(recents.get(position).getId(), true);
                else
                    favouriteVideo.favouriteOrUnfavouriteVideos(recents.get(position).getId(), false);
            }
        });
        holder.favouriteStatus.setVisibility(View.VISIBLE);
        holder.recentVideoTitle.setText(recents.get(position).getTitle());
    }

    @Override
    public int getItemViewType(int position) {
        // While loading, the final slot is drawn as a spinner instead of a card. For example, with
        // 10 rows, position 9 becomes LOADER_VIEW and its HomePageData is not shown.
        if (position + 1 == recents.size() && isLoading()) {
            return LOADER_VIEW;
        } else {
            return BINDING_VIEW;
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Works as a setter: it stores the server-side total that the pagination check compares
     * against.
     */
    public void getTotalCount(int totalDataCount) {
        this.totalDataCount = totalDataCount;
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
            recentVideoImage = itemView.findViewById(R.id.recommend_thumb);
            recentParent = itemView.findViewById(R.id.parent_recommendations);
            recentVideoTitle = itemView.findViewById(R.id.video_title);
            recentVideoDate = itemView.findViewById(R.id.video_date);
            recentVideoDuration = itemView.findViewById(R.id.duration);
            moreOptions = itemView.findViewById(R.id.list_more);
            favouriteStatus = itemView.findViewById(R.id.favourite);
            isPremiumText = itemView.findViewById(R.id.premium_text);
        }
    }

    /**
     * Reads the holder's current adapter position at click time, so a click after inserts still
     * resolves the right row. Nothing happens if the network check fails. The player is removed
     * before the listener is told about the new video, and isNextVideo is always false from here.
     */
    private void onTransition(RecentVideosHolder holder) {
        if (Utils.checkNetworkAndShowDialog(activity)) {
            activity.removePlayer();
            onRelatedVideoSelected.onVideoChanged(recents.get(holder.getAdapterPosition()).getHlsPlaylistUrl(),
                    recents.get(holder.getAdapterPosition()).getId(), recents.get(holder.getAdapterPosition()).getPosterImage(),
                    isPlayList, playlistName, recents.get(holder.getAdapterPosition()).getTitle(), recents.get(holder.getAdapterPosition()).getThumbnailImage(), recents.get(holder.getAdapterPosition()).getIsPremium(), false);
        }
    }

    public interface OnRelatedVideoSelected {
        void onVideoChanged(String link, int id, String posterImage, boolean isPlayList, String playlistName, String videoTitle, String thumbnailImage, int isPremiumVideo, boolean isNextVideo);
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    /**
     * Sets the given drawable resource as the left compound drawable, clearing the other three
     * sides.
     */
    public void favouriteStatus(int favourite, AppCompatCheckedTextView favouriteStatus) {
        favouriteStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, favourite), null, null, null);
    }

    /**
     * Takes effect only when the matching row is next bound, so the caller has to trigger a
     * rebind.
     */
    public void addToFavouriteStatus(int id) {
        addFavouriteDetails = id;

    }

    public void removeFromFavouriteStatus(int id) {
        removeFavouriteStatus = id;
    }
}
