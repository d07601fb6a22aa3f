/*
 * Binds upcoming live-video entries to RecyclerView rows, shows each one's start time reformatted
 * for display, and opens the detail page on tap. Paging works as in the live list: for non-live
 * lists, binding the last item while fewer than the server total are held sets loading and calls
 * the LoadMoreListener. While loading is set, the last position renders as a progress row. Taps
 * here don't check subscription state.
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
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.home.presenter.PaginationViewHolder;
import com.dallevan.model.HomePageData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UpcomingLiveVideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference from the constructor, which replaces this initial empty list.
     */
    private List<HomePageData> upcomingLiveVideos = new ArrayList<>();
    private Activity activityUpcoming;
    /**
     * When true, rows show the live label and no more pages are requested.
     */
    private boolean isLiveNowUpcoming;
    private final String serverTimeUpcoming;
    private boolean loading;
    /**
     * Stays 0 until getTotalCount is called, which blocks paging because no list size is below 0.
     */
    private int totalDataCountUpcoming;
    private final LoadMoreListener loadMoreListenerUpcoming;

    /**
     * View types: 1 is the pagination progress row, 2 a data row.
     */
    private static final int LOADER_VIEW_UPCOMING = 1;
    private static final int BINDING_VIEW_UPCOMING = 2;

    public UpcomingLiveVideosAdapter(Activity activity, List<HomePageData> recordedLive, boolean isLiveNow, String serverTime,
                                     LoadMoreListener loadMoreListener) {
        this.upcomingLiveVideos = recordedLive;
        this.activityUpcoming = activity;
        this.isLiveNowUpcoming = isLiveNow;
        this.serverTimeUpcoming = serverTime;
        this.loadMoreListenerUpcoming = loadMoreListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == LOADER_VIEW_UPCOMING) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.pagination_layout, parent, false);
            return new PaginationViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.upcoming_live_videos, parent, false);
        return new LiveVideosHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof LiveVideosHolder) {
            final LiveVideosHolder holder1 = (LiveVideosHolder) holder;
            // Rows take the full display width.
            holder1.itemView.getLayoutParams().width = Utils.getDisplayWidth(activityUpcoming);
            if (upcomingLiveVideos.get(position).getIsPremium() == 1) {
                holder1.isPremiumTextUpcoming.setVisibility(View.VISIBLE);
            } else {
                holder1.isPremiumTextUpcoming.setVisibility(View.GONE);
            }
            Utils.glideLoadImage(activityUpcoming, upcomingLiveVideos.get(position).getThumbnailImage(), holder1.thumbImageUpcoming);
            holder1.videoTitleUpcoming.setText(upcomingLiveVideos.get(position).getTitle());

            String startTime = upcomingLiveVideos.get(position).getStartTime();
            // Start times are read as 24-hour "yyyy-MM-dd HH:mm:ss"; both formatters use the
            // device's default time zone, so the shown time isn't shifted.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            // Cleared first because rows are reused, so an earlier item's date must not stay when
            // this item has none or fails to parse.
            Date parsed = null;
            // A null or empty start time leaves videoDate empty.
            holder1.videoDateUpcoming.setText("");
            if (startTime != null && !startTime.isEmpty()) {

                try {
                    // SimpleDateFormat is lenient by default, so out-of-range fields roll over
                    // instead of failing; only text it can't read at all throws ParseException.
                    parsed = sdf.parse(startTime);
                } catch (ParseException e) {
                    Logger.logError(e);
                }

                // An unparseable start time leaves the date text empty
                if (parsed != null) {
                    // Example: a parsed 14:05 prints as 2:05 PM after a short month name, a
                    // two-digit day and a four-digit year, with month names in the device's
                    // default language.
                    SimpleDateFormat format = new SimpleDateFormat("MMM dd yyyy h:mm a");
                    String outputStr = format.format(parsed);
                    holder1.videoDateUpcoming.setText(outputStr);
                }
            }
            if (isLiveNowUpcoming) {
                holder1.liveNowTextUpcoming.setVisibility(View.VISIBLE);
            } else {
                holder1.liveNowTextUpcoming.setVisibility(View.GONE);
            }
            holder1.relativeLayoutUpcoming.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps open the detail page directly, with no subscription check.
                    onClickTransitionAnimation(position, holder1.thumbImageUpcoming);
                }
            });
            if (!isLiveNowUpcoming) {
                // Example: with 6 items and a total of 12, binding position 5 gives 5 >= 5 and 6 <
                // 12, so loading is set and the listener is asked for more.
                if ((position >= upcomingLiveVideos.size() - 1) && upcomingLiveVideos.size() < totalDataCountUpcoming) {
                    setLoading(true);
                    loadMoreListenerUpcoming.onLoadMore();
                }
            }
        } else ((PaginationViewHolder) holder).progressBar.getIndeterminateDrawable().setColorFilter((ContextCompat.getColor(activityUpcoming,
                R.color.colorPrimary)), PorterDuff.Mode.SRC_IN);

    }

    @Override
    public int getItemViewType(int position) {
        // While loading is set, the last position is served by the progress row instead of its
        // data item.
        return (upcomingLiveVideos.size() == (position + 1) && isLoading()) ? LOADER_VIEW_UPCOMING : BINDING_VIEW_UPCOMING;
    }

    public void setLoading(boolean isLoading) {
        this.loading = isLoading;
    }

    public boolean isLoading() {
        return loading ? true : false;
    }

    /**
     * Records the server's total item count, which bind compares against the list size before
     * paging.
     */
    public void getTotalCount(int totalDataCount) {
        this.totalDataCountUpcoming = totalDataCount;
    }

    @Override
    public int getItemCount() {
        return upcomingLiveVideos.size();
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    /**
     * Starts DetailPageActivity with request code 101, passing the item's id as a string and as
     * its raw value, its playback URL, start time, images and text, plus the live flag and the
     * server time.
     */
    public void onClickTransitionAnimation(int position, ImageView thumbImage) {
        Intent intent = new Intent(activityUpcoming, DetailPageActivity.class);
        intent.putExtra(activityUpcoming.getString(R.string.livemodule), true);
        intent.putExtra("isCurrentLive", isLiveNowUpcoming);
        intent.putExtra("serverTime", serverTimeUpcoming);
        intent.putExtra("scheduled_live_time", upcomingLiveVideos.get(position).getStartTime());
        intent.putExtra("video_id", String.valueOf(upcomingLiveVideos.get(position).getId()));
        intent.putExtra(activityUpcoming.getString(R.string.video_id), upcomingLiveVideos.get(position).getId());
        intent.putExtra("url", upcomingLiveVideos.get(position).getHlsPlaylistUrl());
        intent.putExtra(activityUpcoming.getResources().getString(R.string.bitmap_images), upcomingLiveVideos.get(position).getPosterImage());
        intent.putExtra(activityUpcoming.getString(R.string.live_video_title), upcomingLiveVideos.get(position).getTitle());
        intent.putExtra(activityUpcoming.getString(R.string.live_video_desc), upcomingLiveVideos.get(position).getDescription());
        intent.putExtra(activityUpcoming.getResources().getString(R.string.video_thumb_image), upcomingLiveVideos.get(position).getSelectedThumb());
        activityUpcoming.startActivityForResult(intent, 101);

    }

    /**
     * Views of one upcoming row, found once at creation; it includes a date text that the live row
     * lacks.
     */
    public class LiveVideosHolder extends RecyclerView.ViewHolder {

        private ImageView thumbImageUpcoming;
        private TextView videoTitleUpcoming;
        private RelativeLayout relativeLayoutUpcoming;
        private TextView liveNowTextUpcoming;
        private TextView videoDateUpcoming;
        private TextView isPremiumTextUpcoming;

        public LiveVideosHolder(final View itemView) {
            super(itemView);
            thumbImageUpcoming = (ImageView) itemView.findViewById(R.id.recommend_thumb);
            videoTitleUpcoming = (TextView) itemView.findViewById(R.id.video_title);
            relativeLayoutUpcoming = (RelativeLayout) itemView.findViewById(R.id.parent_recommendations);
            liveNowTextUpcoming = (TextView) itemView.findViewById(R.id.live);
            videoDateUpcoming = (TextView) itemView.findViewById(R.id.video_date);
            isPremiumTextUpcoming = (TextView) itemView.findViewById(R.id.premium_text);
        }
    }
}
