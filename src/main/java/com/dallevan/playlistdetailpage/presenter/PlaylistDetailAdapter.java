/*
 * Binds a grid of playlist videos, showing each row's thumbnail, premium label, title, duration
 * and favourite icon, plus an overflow button whose popup menu gets the remove callback. Tapping a
 * row opens DetailPageActivity with the whole list and the tapped video's details. Favourite
 * changes requested from outside are stored as pending video ids and applied to the matching row
 * the next time it binds. Drag reordering runs through the touch-helper contract: onRowSelected
 * records the start index, onRowMoved reorders videoList as the drag proceeds, and onRowClear
 * sends the video_order values at the start and end indexes of copyVideoList to
 * PlaylistDetailActivity.
 */
package com.dallevan.playlistdetailpage.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.audioplayer.MusicService;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Utils;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.interfaces.FavouriteVideo;
import com.dallevan.model.PlaylistVideoData;
import com.dallevan.playlistdetailpage.view.ItemGirdMoveCallback;
import com.dallevan.playlistdetailpage.view.PlaylistDetailActivity;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class PlaylistDetailAdapter extends RecyclerView.Adapter<PlaylistDetailAdapter.PlaylistViewHolder> implements ItemGirdMoveCallback.ItemGridTouchHelperContract {
    private List<PlaylistVideoData> videoList;
    private Activity activity;
    private FavouriteVideo favouriteVideo;
    /**
     * This callback is passed to the popup menu opened from each row's overflow button.
     */
    private final RemovePlaylistVideo removePlaylistVideo;
    int totalDataCount;
    LoadMoreListener loadMoreListener;
    private final String playlistTitle;
    /**
     * Holds a pending favourite as a video id, with 0 meaning none. onBindViewHolder applies it to
     * the row with that id and then resets it to 0.
     */
    private int addFavouriteDetails = 0;
    private boolean isFromHome;
    /**
     * Holds a pending unfavourite, following the same rule as addFavouriteDetails.
     */
    private int removeFavouriteStatus = 0;
    /**
     * Start index of the current drag, set by onRowSelected. A value of -1 means no drag has
     * started, and onRowClear then does nothing.
     */
    int from = -1;
    /**
     * onRowClear reads its video_order values from this list when a drag ends.
     */
    private List<PlaylistVideoData> copyVideoList;

    public PlaylistDetailAdapter(Activity activity, List<PlaylistVideoData> videoList, LoadMoreListener loadMore,
                                 FavouriteVideo favouriteVideo, RemovePlaylistVideo removePlaylistVideo, String playlistTitle, boolean isFromHome,
                                 List<PlaylistVideoData> copyVideoList) {

        this.activity = activity;
        this.videoList = videoList;
        this.loadMoreListener = loadMore;
        this.favouriteVideo = favouriteVideo;
        this.removePlaylistVideo = removePlaylistVideo;
        this.playlistTitle = playlistTitle;
        this.isFromHome = isFromHome;
        this.copyVideoList = copyVideoList;
    }

    @Override
    public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewall_item_list, parent, false);


        return new PlaylistDetailAdapter.PlaylistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PlaylistViewHolder holder, final int position) {
        if (videoList.get(position).getVideo() != null) {
            Utils.glideLoadImageTopCorners(activity, videoList.get(position).getVideo().getThumbnailImage(), holder.videoImage);
            if (videoList.get(position).getVideo().getIsPremium() == 1) {
                holder.isPremiumText.setVisibility(View.VISIBLE);
            } else {
                holder.isPremiumText.setVisibility(View.GONE);
            }
            // When opened from the home screen, the overflow button is hidden, so its popup menu
            // cannot be reached.
            if (isFromHome) {
                holder.viewMore.setVisibility(View.GONE);
            } else {
                holder.viewMore.setVisibility(View.VISIBLE);
            }

            // For example, after addToFavouriteVideo(42), binding the row with id 42 sets its flag
            // to 1 and resets the pending id to 0. This runs before the icon check below, so the
            // filled icon shows in the same bind.
            if (addFavouriteDetails != 0 && addFavouriteDetails == videoList.get(position).getVideo().getId()) {
                videoList.get(position).getVideo().setIsFavourite(1);
                addFavouriteDetails = 0;
            }
            if (removeFavouriteStatus != 0 && removeFavouriteStatus == videoList.get(position).getVideo().getId()) {
                videoList.get(position).getVideo().setIsFavourite(0);
                removeFavouriteStatus = 0;
            }
            holder.videoText.setText(videoList.get(position).getVideo().getTitle());
            holder.videoDuration.setText(videoList.get(position).getVideo().getVideoDurationValue());

            holder.viewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup receives the row's video, its playlist id, the position captured
                    // when this row was bound, and the remove callback.
                    Utils.showPopUpMenu(activity, videoList.get(position).getVideo(), true, removePlaylistVideo, videoList.get(position).getPlaylistId()
                            , position);
                }
            });
            if (videoList.get(position).getVideo().getIsFavourite() == 0) {
                favouriteStatusVideo(R.drawable.favourite, holder.favouriteStatus);
            } else {
                favouriteStatusVideo(R.drawable.favourite_fill, holder.favouriteStatus);
            }
            holder.favouriteStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click only reports the wanted change through FavouriteVideo. The row's
                    // flag and icon change later, when addToFavouriteVideo or
                    // removeFromFavouriteVideo is called and the row is rebound.
                    if (videoList.get(position).getVideo().getIsFavourite() == 0) {
                        favouriteVideo.favouriteOrUnfavouriteVideos(videoList.get(position).getVideo().getId(), true);
                    } else {
                        favouriteVideo.favouriteOrUnfavouriteVideos(videoList.get(position).getVideo().getId(), false);
                    }
                }
            });
            holder.favouriteStatus.setVisibility(View.VISIBLE);
            holder.relativeParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickIntent(holder);
                }
            });
        }
    }

    public void getTotalCount(int totalCount) {
        totalDataCount = totalCount;
    }

    private void onItemClickIntent(PlaylistViewHolder holder) {
        AppController.setPlayLists(null);
        MusicService.stopPlay(activity);
        Intent moreVideoDetails = new Intent(activity, DetailPageActivity.class);
        // The whole list is passed on. The clicked row's id, poster and playlist id are read at
        // the holder's current adapter position at click time.
        moreVideoDetails.putExtra("videoList", (Serializable) videoList);
        moreVideoDetails.putExtra(activity.getResources().getString(R.string.video_id), videoList.get(holder.getAdapterPosition()).getVideo().getId());
        // "url" always comes from the first row's video, whichever row was clicked.
        moreVideoDetails.putExtra("url", videoList.get(0).getVideo().getHlsPlaylistUrl());
        moreVideoDetails.putExtra(activity.getResources().getString(R.string.bitmap_images),
                videoList.get(holder.getAdapterPosition()).getVideo().getPosterImage());
        moreVideoDetails.putExtra(activity.getResources().getString(R.string.bitmap_images),
                videoList.get(holder.getAdapterPosition()).getVideo().getPosterImage());
        moreVideoDetails.putExtra(activity.getResources().getString(R.string.playlist_id),
                videoList.get(holder.getAdapterPosition()).getPlaylistId());
        moreVideoDetails.putExtra(activity.getResources().getString(R.string.play_all), true);

        // Web-series videos are sent with is_play_list false, and all others with true.
        if (videoList.get(holder.getAdapterPosition()).getVideo().getIsWebSeries() == 1) {
            moreVideoDetails.putExtra(activity.getResources().getString(R.string.is_play_list), false);
        } else {
            moreVideoDetails.putExtra(activity.getResources().getString(R.string.is_play_list), true);
        }

        // The title comes from the hosting activity's "playlistName" extra, and the result returns
        // under request code 902.
        moreVideoDetails.putExtra(activity.getString(R.string.play_list_title), activity.getIntent().getStringExtra("playlistName"));
        activity.startActivityForResult(moreVideoDetails, 902);
    }

    public void addToFavouriteVideo(int videoId) {
        addFavouriteDetails = videoId;
    }

    public void removeFromFavouriteVideo(int videoId) {
        removeFavouriteStatus = videoId;
    }

    public void favouriteStatusVideo(int status, AppCompatCheckedTextView favouriteVideo) {
        // Only the left drawable is set; the other three sides are cleared to null.
        favouriteVideo.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, status),
                null,
                null, null);
    }

    @Override
    public void onRowClear(PlaylistViewHolder myViewHolder) {
        // The drop index is the holder's layout position. Once a start index has been recorded,
        // both indexes look up video_order in copyVideoList. The pair is sent to
        // updatePlaylistOrder, and the cast means the activity must be a PlaylistDetailActivity.
        int to = myViewHolder.getLayoutPosition();
        if (from != -1 && to != -1) {
            ((PlaylistDetailActivity) activity).updatePlaylistOrder(copyVideoList.get(from).getVideo_order()
                    , copyVideoList.get(to).getVideo_order());
        }

    }

    @Override
    public void onRowMoved(int fromPosition, int toPosition) {
        // Adjacent swaps carry the dragged item one step at a time. For example, moving 1 to 4
        // swaps (1,2), (2,3) and (3,4): the item lands at 4 and the old rows 2 to 4 shift up to 1
        // to 3.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(videoList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(videoList, i, i - 1);
            }
        }

        notifyItemMoved(fromPosition, toPosition);
    }


    public void newList(List<PlaylistVideoData> videos) {
        // Stores the given list itself and refreshes every row, so later changes to that list show
        // after the next notify.
        videoList = videos;
        notifyDataSetChanged();
    }

    @Override
    public void onRowSelected(PlaylistViewHolder myViewHolder) {
        // The adapter position at selection becomes the start index that onRowClear uses.
        from = myViewHolder.getAdapterPosition();
    }

    /**
     * Looks up each subview of viewall_item_list once, so binding does not repeat the lookups.
     */
    public class PlaylistViewHolder extends RecyclerView.ViewHolder {
        private ImageView videoImage;
        private TextView videoText;
        private ImageView viewMore;
        private AppCompatCheckedTextView favouriteStatus;
        private RelativeLayout relativeParent;
        private TextView isPremiumText;
        private TextView videoDuration;

        public PlaylistViewHolder(View itemView) {
            super(itemView);
            videoImage = itemView.findViewById(R.id.recommend_thumb);
            videoText = itemView.findViewById(R.id.video_title);
            viewMore = itemView.findViewById(R.id.view_more);
            favouriteStatus = itemView.findViewById(R.id.favourite);
            relativeParent = itemView.findViewById(R.id.parent_recommendations);
            isPremiumText = itemView.findViewById(R.id.premium_text);
            videoDuration = itemView.findViewById(R.id.duration);
        }
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    public void onItemMove(int fromPosition, int toPosition) {
        // Removing then inserting gives the same order as the swap loop in onRowMoved.
        videoList.add(toPosition, videoList.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

/**
 * Called with the video id, its playlist id and the row position that was bound when the popup
 * opened.
 */
public interface RemovePlaylistVideo {
    void onRemoveVideoFromPlaylist(String videoId, String playlistId, int position);
}
}
