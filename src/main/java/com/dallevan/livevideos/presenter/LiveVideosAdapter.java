/*
 * Binds live-video entries to RecyclerView rows and sends taps either to a subscription screen or
 * to the detail page. Each bind reads the saved subscription flag and fills the row. For non-live
 * lists, binding the last item while fewer than totalDataCount are held asks the LoadMoreListener
 * for more. The loading flag set then turns the last position into a progress row until
 * setLoading(false) is called. OnPlayClicked tells the host about detail launches and play
 * requests.
 */
package com.dallevan.livevideos.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class LiveVideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference from the constructor, so the caller's later changes show once it notifies
     * the adapter.
     */
    private List<HomePageData> recordedLiveVideos = new ArrayList<>();
    private Activity activity;
    /**
     * True for a list of entries that are live now: rows show the live label and paging is off.
     */
    private boolean isLiveNow;
    private final String serverTime;
    /**
     * Set when a load-more request starts; while true the last position uses the loader layout.
     */
    private boolean loading;
    /**
     * Stays 0 until getTotalCount is called, and at 0 no load-more is requested.
     */
    private int totalDataCount;
    private final LoadMoreListener loadMoreListener;
    OnPlayClicked onPlayClicked;
    /**
     * Read from preferences on each bind (default 0); click handlers use whatever the latest bind
     * stored.
     */
    private int isSubscribed;

    private static final int LOADER_VIEW = 1;
    private static final int BINDING_VIEW = 2;
    /**
     * Shared by all rows, so one pending title tap blocks title taps on every row.
     */
    private boolean titleClicked;

    public LiveVideosAdapter(Activity activity, List<HomePageData> recordedLive, boolean isLiveNow,
                             String serverTime, LoadMoreListener loadMoreListener, OnPlayClicked onPlayClicked) {
        this.recordedLiveVideos = recordedLive;
        this.activity = activity;
        this.isLiveNow = isLiveNow;
        this.serverTime = serverTime;
        this.loadMoreListener = loadMoreListener;
        this.onPlayClicked = onPlayClicked;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // LOADER_VIEW gets the pagination layout; any other type gets the live-video row.
        if (viewType == LOADER_VIEW) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.pagination_layout, parent, false);
            return new PaginationViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_videos, parent, false);
        return new LiveVideosHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        isSubscribed = AppController.getIntegerPreferences("is_subscribed", 0);
        if (holder instanceof LiveVideosHolder) {
            final LiveVideosHolder holder1 = (LiveVideosHolder) holder;
            // Each row is stretched to the full display width.
            holder1.itemView.getLayoutParams().width = Utils.getDisplayWidth(activity);
            if (recordedLiveVideos.get(position).getIsPremium() == 1) {
                holder1.isPremiumText.setVisibility(View.VISIBLE);
            } else {
                holder1.isPremiumText.setVisibility(View.GONE);
            }
            Utils.glideLoadImage(activity, recordedLiveVideos.get(position).getThumbnailImage(), holder1.thumbImage);
            holder1.videoTitle.setText(recordedLiveVideos.get(position).getTitle());
            if (isLiveNow) {
                holder1.liveNowText.setVisibility(View.VISIBLE);
            } else {
                holder1.liveNowText.setVisibility(View.GONE);
            }
            holder1.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unless the stored flag is 1, an item whose premium value isn't 0 opens the
                    // subscription screen with request code 203; otherwise the detail page opens.
                    if ((isSubscribed != 1) && recordedLiveVideos.get(position).getIsPremium() != 0) {
                        Intent intent = new Intent(activity, SubscriptionActivity.class);
                        intent.putExtra("title", activity.getString(R.string.subscription_details));
                        intent.putExtra("fromDetail", true);
                        activity.startActivityForResult(intent, 203);
                    } else {

                        onClickTitle(position);
                    }
                }
            });
            holder1.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // titleClicked ignores further taps until it is cleared after the detail or
                    // subscription launch.
                    if (!titleClicked) {
                        titleClicked = true;
                        if ((isSubscribed != 1) && recordedLiveVideos.get(position).getIsPremium() != 0) {
                            Intent intent = new Intent(activity, SubscriptionActivity.class);
                            intent.putExtra("title", activity.getString(R.string.subscription_details));
                            intent.putExtra("fromDetail", true);
                            activity.startActivityForResult(intent, 203);
                            // Cleared here because this branch doesn't go through onClickTitle.
                            titleClicked = false;
                        } else {
                            onClickTitle(position);
                        }
                    }
                }
            });
            if (!isLiveNow) {
                // Example: with 10 items and totalDataCount 25, binding position 9 gives 9 >= 9
                // and 10 < 25, so loading is set before onLoadMore; with a total of 10 nothing
                // happens.
                if ((position >= recordedLiveVideos.size() - 1) && recordedLiveVideos.size() < totalDataCount) {
                    setLoading(true);
                    loadMoreListener.onLoadMore();
                }
            }
        } else {
            ((PaginationViewHolder) holder).progressBar.getIndeterminateDrawable().setColorFilter((ContextCompat.getColor(activity,
                    R.color.colorPrimary)), PorterDuff.Mode.SRC_IN);
        }

    }

    /**
     * Opens the detail page, then releases the title-tap guard so the next tap is handled.
     */
    private void onClickTitle(int position) {
        goToDetail(position);
        titleClicked = false;
    }

    /**
     * Notifies the host first, then starts DetailPageActivity with request code 101, passing the
     * item's id both as a string and as its raw value, plus its playback URL, images, text, start
     * time, the live flag and the server time.
     */
    public void goToDetail(int position) {
        onPlayClicked.onDetailClick();

        Intent intent = new Intent(activity, DetailPageActivity.class);
        intent.putExtra(activity.getString(R.string.livemodule), true);
        intent.putExtra("isCurrentLive", isLiveNow);
        intent.putExtra("serverTime", serverTime);
        intent.putExtra("scheduled_live_time", recordedLiveVideos.get(position).getStartTime());
        intent.putExtra("video_id", String.valueOf(recordedLiveVideos.get(position).getId()));
        intent.putExtra(activity.getString(R.string.video_id), recordedLiveVideos.get(position).getId());
        intent.putExtra("url", recordedLiveVideos.get(position).getHlsPlaylistUrl());
        intent.putExtra(activity.getResources().getString(R.string.bitmap_images), recordedLiveVideos.get(position).getPosterImage());
        intent.putExtra(activity.getString(R.string.live_video_title), recordedLiveVideos.get(position).getTitle());
        intent.putExtra(activity.getString(R.string.live_video_desc), recordedLiveVideos.get(position).getDescription());
        intent.putExtra(activity.getResources().getString(R.string.video_thumb_image), recordedLiveVideos.get(position).getSelectedThumb());
        activity.startActivityForResult(intent, 101);
    }


    @Override
    public int getItemViewType(int position) {
        // Only the last position becomes a loader, and only while loading is set; with 10 items,
        // position 9 shows the progress row during a load instead of its item.
        return (recordedLiveVideos.size() == (position + 1) && isLoading()) ? LOADER_VIEW : BINDING_VIEW;
    }

    public void setLoading(boolean isLoading) {
        this.loading = isLoading;
    }

    public boolean isLoading() {
        return loading ? true : false;
    }

    /**
     * Stores the server total that onBindViewHolder compares the list size against.
     */
    public void getTotalCount(int totalDataCount) {
        this.totalDataCount = totalDataCount;
    }

    @Override
    public int getItemCount() {
        return recordedLiveVideos.size();
    }

    /**
     * A premium item with the saved flag at 0 goes to the detail page; anything else goes to
     * onPlayLive. Here any flag other than 0 counts as subscribed, while the bind-time check
     * treats only 1 as subscribed.
     */
    public void onClickTransitionAnimation(int position, HomePageData liveData) {
        if (liveData.getIsPremium() == 1 && AppController.getIntegerPreferences("is_subscribed", 0) == 0) {
            goToDetail(position);
        } else onPlayClicked.onPlayLive(position, liveData);

    }


    /**
     * Implemented by the host to start playback or to act before a detail launch.
     */
    public interface OnPlayClicked {
        void onPlayLive(int position, HomePageData liveData);

        void onDetailClick();
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }


    /**
     * Views of one live-video row, looked up once when the row is created.
     */
    public class LiveVideosHolder extends RecyclerView.ViewHolder {

        private ImageView thumbImage;
        private TextView videoTitle;
        private RelativeLayout relativeLayout;
        private TextView liveNowText;
        private RelativeLayout titleView;
        private TextView isPremiumText;

        public LiveVideosHolder(final View itemView) {
            super(itemView);
            thumbImage = (ImageView) itemView.findViewById(R.id.recommend_thumb);
            videoTitle = (TextView) itemView.findViewById(R.id.video_title);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.parent_recommendations);
            liveNowText = (TextView) itemView.findViewById(R.id.live);
            isPremiumText = (TextView) itemView.findViewById(R.id.premium_text);
            titleView = (RelativeLayout) itemView.findViewById(R.id.title_layout);
        }
    }
}
