/*
 * Binds a list of favourite video items to RecyclerView rows and routes taps out of the list.
 * Tapping the favourite icon or the overflow menu hands the row's position and item to the
 * RemoveFavourite callback. Tapping the row itself, once the network check passes, stops audio
 * playback and opens the detail screen for a result. After the owner removes an item, it passes
 * the new list to afterRemoveAdapter, which also lowers the stored total count.
 */
package com.dallevan.myfavourites.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.dallevan.model.Data;

import java.util.List;

public class MyFavouritesAdapter extends RecyclerView.Adapter<MyFavouritesAdapter.MyFavouritesHolder> {

    private Context context;
    private Activity activity;
    private List<Data> user;
    /**
     * Set by getTotalCount and lowered by one on each afterRemoveAdapter call; the row count comes
     * from user, not from this field.
     */
    private int totalDataCount;
    private RemoveFavourite removeFavourite;
    LoadMoreListener loadMoreListener;

    public MyFavouritesAdapter(Context context, Activity activity, List<Data> user, RemoveFavourite removeFavourite, LoadMoreListener loadMoreListener) {
        this.activity = activity;
        this.context = context;
        this.user = user;
        this.removeFavourite = removeFavourite;
        this.loadMoreListener = loadMoreListener;
    }

    public void getTotalCount(int totalDataCount) {
        this.totalDataCount = totalDataCount;
    }

    @NonNull
    @Override
    public MyFavouritesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewall_item_list, parent, false);
        return new MyFavouritesHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyFavouritesHolder holder, final int position) {

        // Both visibility states are set explicitly because recycled holders keep whatever the
        // previous row left.
        if (user.get(position).getIsPremium() == 1) {
            holder.isPremiumText.setVisibility(View.VISIBLE);
        } else
            holder.isPremiumText.setVisibility(View.GONE);

        holder.viewMore.setVisibility(View.VISIBLE);
        if (user != null) {
            Utils.glideLoadImageTopCorners(activity, user.get(position).getVideoThumbnailImage(),
                    holder.videoThumb);
            holder.videoTitle.setText(user.get(position).getTitle());
        }

        holder.favouriteStatus.setVisibility(View.VISIBLE);
        holder.durationText.setText(user.get(position).getVideoDuration());
        // Every row in this list is a favourite, so the filled icon is always drawn.
        favouriteStatus(R.drawable.favourite_fill, holder.favouriteStatus);

        holder.favouriteStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position and id are captured at bind time and passed unchanged, e.g. row 3
                // holding id 57 calls removeFavouriteFromList(context, 3, 57).
                removeFavourite.removeFavouriteFromList(context, position, user.get(position).getId());
            }
        });

        holder.viewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showPopUpMenuFavorite(activity, holder.viewMore, user.get(position), removeFavourite, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return user.size();
    }

    public void favouriteStatus(int drawable, AppCompatCheckedTextView favouriteStatus) {
        // Places the drawable on the left at its intrinsic size and clears the top, right and
        // bottom drawables.
        favouriteStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, drawable),
                null, null, null);
    }

    public class MyFavouritesHolder extends RecyclerView.ViewHolder {

        private ImageView videoThumb, viewMore;
        private TextView videoTitle, durationText, isPremiumText;
        private AppCompatCheckedTextView favouriteStatus;

        public MyFavouritesHolder(@NonNull View itemView) {
            super(itemView);
            videoThumb = itemView.findViewById(R.id.recommend_thumb);
            videoTitle = itemView.findViewById(R.id.video_title);
            viewMore = itemView.findViewById(R.id.view_more);
            durationText = itemView.findViewById(R.id.duration);
            favouriteStatus = itemView.findViewById(R.id.favourite);
            isPremiumText = itemView.findViewById(R.id.premium_text);

            // The row click reads getAdapterPosition at tap time instead of a bound position, and
            // nothing opens when the network check fails.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.checkNetworkAndShowDialog(context)) {
                        onAnimationClick(getAdapterPosition(), videoThumb);
                    }

                }
            });
        }
    }

    /**
     * Swaps in the list the owner has already trimmed and counts one item fewer; it calls no
     * notify method, so refreshing the rows is left to the caller.
     */
    public void afterRemoveAdapter(List<Data> recents) {
        this.user = recents;
        totalDataCount--;
    }

    public interface RemoveFavourite {
        void removeFavouriteFromList(Context activity, int position, int videoId);
    }

    /**
     * Clears the app-wide playlist and calls MusicService.stopPlay before leaving. It then opens
     * DetailPageActivity with the video id, the poster image, the fav playlist marker and flags
     * for a non-live item opened from favourites. The result returns to the activity under request
     * code 101.
     */
    public void onAnimationClick(int position, ImageView video_thumb_bg) {
        AppController.setPlayLists(null);
        MusicService.stopPlay(activity);
        final Intent intent = new Intent(activity, DetailPageActivity.class);
        intent.putExtra(activity.getResources().getString(R.string.video_id),user.get(position).getId());
        intent.putExtra(activity.getResources().getString(R.string.bitmap_images), user.get(position).getPosterImage());
        intent.putExtra("playlist_id", "fav");
        intent.putExtra(activity.getString(R.string.is_live_module), false);
        intent.putExtra("from_favourite", true);
        activity.startActivityForResult(intent, 101);
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }
}
