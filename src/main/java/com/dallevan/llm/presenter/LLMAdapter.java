/*
 * RecyclerView adapter for a list of video items that shows a thumbnail, a title, a premium label
 * and a live label for each. Tapping the row or its title opens DetailPageActivity. If the item is
 * premium and the user is not subscribed, it opens SubscriptionActivity instead. When a non-live
 * list binds its last row while fewer items are held than totalDataCount, the adapter asks for
 * more. The caller controls paging through setLoading and getTotalCount.
 */
package com.dallevan.llm.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Utils;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.home.presenter.PaginationViewHolder;
import com.dallevan.model.HomePageData;
import com.dallevan.subscription.view.SubscriptionActivity;

import java.util.ArrayList;
import java.util.List;

public class LLMAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for the progress row shown while more items load; BINDING_VIEW is a normal video
     * row.
     */
    private static final int LOADER_VIEW = 1;
    private static final int BINDING_VIEW = 2;
    /**
     * Holds the caller's list itself, not a copy, so items the caller adds appear after it
     * notifies the adapter.
     */
    private List<HomePageData> recordedLiveVideos = new ArrayList<>();
    private Activity activity;
    private boolean isLiveNow;
    private final String serverTime;
    private final LoadMoreListener loadMoreListener;
    /**
     * Set to true here when a load-more request starts; only the caller clears it, through
     * setLoading(false).
     */
    private boolean loading;
    /**
     * Starts at 0, so no load-more request fires until getTotalCount supplies a larger total.
     */
    private int totalDataCount;
    OnPlayClicked onPlayClicked;
    /**
     * Re-read from preferences on every bind. The click listeners read this field, so they use the
     * value from the latest bind of any row.
     */
    private int isSubscribed;
    /**
     * Blocks repeated title taps while a navigation from the title is in progress.
     */
    private boolean titleClicked;

    public LLMAdapter(Activity activity, List<HomePageData> recordedLiveVideos, boolean isLiveNow, String serverTime, LoadMoreListener loadMoreListener, OnPlayClicked onPlayClicked) {
        this.recordedLiveVideos = recordedLiveVideos;
        this.activity = activity;
        this.isLiveNow = isLiveNow;
        this.serverTime = serverTime;
        this.loadMoreListener = loadMoreListener;
        this.onPlayClicked = onPlayClicked;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == LOADER_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pagination_layout, parent, false);
            return new PaginationViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_videos, parent, false);
            return new LiveVideosHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A missing preference defaults to 0, which the click rules treat as not subscribed.
        isSubscribed = AppController.getIntegerPreferences("is_subscribed", 0);
        if (holder instanceof LiveVideosHolder) {
            final LiveVideosHolder liveHolder = (LiveVideosHolder) holder;
            // Each row is stretched to the full display width.
            liveHolder.itemView.getLayoutParams().width = Utils.getDisplayWidth(activity);

            if (recordedLiveVideos.get(position).getIsPremium() == 1) {
                liveHolder.isPremiumText.setVisibility(View.VISIBLE);
            } else {
                liveHolder.isPremiumText.setVisibility(View.GONE);
            }
            Utils.glideLoadImage(activity, recordedLiveVideos.get(position).getThumbnailImage(), liveHolder.thumbImage);
            liveHolder.videoTitle.setText(recordedLiveVideos.get(position).getTitle());
            if (isLiveNow) {
                liveHolder.liveNowText.setVisibility(View.VISIBLE);
            } else {
                liveHolder.liveNowText.setVisibility(View.GONE);
            }
            // The rule is: open the detail page when the user is subscribed or the item's premium
            // flag is 0; otherwise open the subscription screen with request code 203. The
            // listener keeps the position it was bound with and reads the item at that index when
            // tapped.
            liveHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isSubscribed == 1 || recordedLiveVideos.get(position).getIsPremium() == 0) {
                        onClickTitle(position);
                    } else {
                        Intent intent = new Intent(activity, SubscriptionActivity.class);
                        intent.putExtra("title", activity.getString(R.string.subscription_details));
                        intent.putExtra("fromDetail", true);
                        activity.startActivityForResult(intent, 203);
                    }
                }
            });
            liveHolder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // titleClicked blocks repeated title taps. It is cleared after navigating to
                    // the detail page or the subscription screen.
                    if (!titleClicked) {
                        titleClicked = true;
                        if (isSubscribed == 1 || recordedLiveVideos.get(position).getIsPremium() == 0) {
                            onClickTitle(position);
                        } else {
                            Intent intent = new Intent(activity, SubscriptionActivity.class);
                            intent.putExtra("title", activity.getString(R.string.subscription_details));
                            intent.putExtra("fromDetail", true);
                            activity.startActivityForResult(intent, 203);
                            // Cleared right away so the next title tap works after returning from
                            // the subscription screen.
                            titleClicked = false;
                        }
                    }
                }
            });
            // Live lists never page. Example: with 10 items held and a total of 25, binding
            // position 9 passes (9 >= 9 and 10 < 25), so loading is set and more items are
            // requested. With 25 held, nothing happens.
            if (!isLiveNow) {
            if (position >= recordedLiveVideos.size() - 1 && recordedLiveVideos.size() < totalDataCount) {
                setLoading(true);
                loadMoreListener.onLoadMore();
            }
            }
        } else {
            // Any holder that is not a video row is the pagination row; its spinner is tinted with
            // the primary color.
            PaginationViewHolder paginationViewHolder = (PaginationViewHolder) holder;
            paginationViewHolder.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Clears titleClicked after the detail activity has been started, so later title taps are
     * accepted again.
     */
    private void onClickTitle(int position) {
        goToDetail(position);
        titleClicked = false;
    }

    /**
     * Method to navigate to detail page
     *
     * @param position selected position
     */

    public void goToDetail(int position) {
        // The listener is told before the detail activity starts.
        onPlayClicked.onDetailClick();
        Intent detailActivityIntent = new Intent(activity, DetailPageActivity.class);
        detailActivityIntent.putExtra(activity.getString(R.string.livemodule), true);
        detailActivityIntent.putExtra("isCurrentLive", isLiveNow);
        detailActivityIntent.putExtra("serverTime", serverTime);
        detailActivityIntent.putExtra("scheduled_live_time", recordedLiveVideos.get(position).getStartTime());
        // The ID is sent twice: as a String under "video_id", and as its raw value under the key
        // from the video_id resource.
        detailActivityIntent.putExtra("video_id", String.valueOf(recordedLiveVideos.get(position).getId()));
        detailActivityIntent.putExtra(activity.getString(R.string.video_id), recordedLiveVideos.get(position).getId());
        detailActivityIntent.putExtra("url", recordedLiveVideos.get(position).getHlsPlaylistUrl());
        detailActivityIntent.putExtra(activity.getResources().getString(R.string.bitmap_images), recordedLiveVideos.get(position).getPosterImage());
        detailActivityIntent.putExtra(activity.getString(R.string.live_video_title), recordedLiveVideos.get(position).getTitle());
        detailActivityIntent.putExtra(activity.getString(R.string.live_video_desc), recordedLiveVideos.get(position).getDescription());
        detailActivityIntent.putExtra(activity.getResources().getString(R.string.video_thumb_image), recordedLiveVideos.get(position).getSelectedThumb());
        // Opened with request code 101, distinct from the 203 used for the subscription screen.
        activity.startActivityForResult(detailActivityIntent, 101);

    }

    @Override
    public int getItemViewType(int position) {
        // The spinner takes over the last existing position instead of an extra row, since
        // getItemCount adds none. Example: with 10 items and loading true, position 9 shows the
        // loader and positions 0 to 8 show videos.
        if (recordedLiveVideos.size() == position + 1 && isLoading()) {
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
     * Method to set total count of recorded videos
     *
     * @param totalDataCount - Total count at present
     */

    public void getTotalCount(int totalDataCount) {
        // Stores the total that the load-more check in onBindViewHolder compares against the
        // number of items held.
        this.totalDataCount = totalDataCount;
    }

    @Override
    public int getItemCount() {
        return recordedLiveVideos.size();
    }

    public class LiveVideosHolder extends RecyclerView.ViewHolder {
        private ImageView thumbImage;
        private TextView videoTitle;
        private RelativeLayout relativeLayout;
        private TextView liveNowText;
        private TextView isPremiumText;
        private RelativeLayout titleView;

        public LiveVideosHolder(View itemView) {
            super(itemView);

            thumbImage = itemView.findViewById(R.id.recommend_thumb);
            videoTitle = itemView.findViewById(R.id.video_title);
            relativeLayout = itemView.findViewById(R.id.parent_recommendations);
            liveNowText = itemView.findViewById(R.id.live);
            isPremiumText = itemView.findViewById(R.id.premium_text);
            titleView = itemView.findViewById(R.id.title_layout);
        }

    }

    /**
     * This rule differs from the tap rule. A premium item with is_subscribed at 0 goes to the
     * detail page. Every other item is handed to onPlayLive.
     */
    public void onClickTransitionAnimation(int position, HomePageData liveData) {
        if (liveData.getIsPremium() == 1 && AppController.getIntegerPreferences("is_subscribed", 0) == 0) {
            goToDetail(position);
        } else {
            onPlayClicked.onPlayLive(position, liveData);
        }
    }

    /**
     * Called from onBindViewHolder when the last row of a non-live list is bound and more items
     * exist.
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }

    /**
     * Lets the host react to taps: onDetailClick runs before each detail navigation, and
     * onPlayLive receives items played in place.
     */
    public interface OnPlayClicked {
        void onPlayLive(int position, HomePageData homePageData);

        void onDetailClick();
    }
}
