/*
 * Shows a paged list of short videos and opens the shorts player when a row is tapped. Binding
 * fills in the title, premium badge and thumbnail and hides the duration. When the last loaded row
 * is bound while fewer items than totalDataCount are loaded, binding asks LoadMoreListener for the
 * next page. The total comes in through getTotalCount and new pages through updateList. A tap
 * first passes a network check, then onAnimationClick clears the app's playlists, stops
 * MusicService and starts MainActivityShots for a result.
 */
package com.dallevan.subcategoriesdetail.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.audioplayer.MusicService;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Utils;
import com.dallevan.model.Data;
import com.dallevan.model.HomePageData;
import com.dallevan.shorts.view.MainActivityShots;

import java.util.List;

public class ShortMoreDetailAdapter extends RecyclerView.Adapter<ShortMoreDetailAdapter.HistoryViewHolder> {
    Context mContext;
    List<Data> videos;
    LoadMoreListener loadMoreListener;
    private RemoveVideo removeVideo;
    /**
     * Starts at 0, so no load-more request fires until getTotalCount sets a value larger than the
     * list size.
     */
    private int totalDataCount;
    private String isWebSeries;
    private String categoryType;
    private List<HomePageData> homeVideoList;
    private Activity activity;

    public ShortMoreDetailAdapter( Activity activity,Context context, List<Data> videos, LoadMoreListener loadMoreListener, RemoveVideo removeVideo, String isWebSeries) {
        this.activity=activity;
        mContext = context;
        this.videos = videos;
        this.loadMoreListener = loadMoreListener;
        this.removeVideo = removeVideo;
        this.isWebSeries = isWebSeries;

    }

    /**
     * Keeps the caller's list object itself and redraws every row. Later changes to that same list
     * show up only after another notify.
     */
    public void updateList(List<Data> videos) {
        this.videos = videos;
        notifyDataSetChanged();
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shorts, parent, false);
        HistoryViewHolder holder = new HistoryViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final HistoryViewHolder holder, final int position) {
        // Hidden on every bind, so no row of this adapter shows a duration.
        holder.videoDuration.setVisibility(View.GONE);
        Data video = videos.get(position);
        if (videos.get(position).getIsPremium()==1) {
            holder.isPremiumText.setVisibility(View.VISIBLE);

        }else {
            holder.isPremiumText.setVisibility(View.GONE);
        }

        holder.videoTitle.setText(video.getTitle());

        Utils.glideLoadImage(mContext, video.getVideoThumbnailImage(), holder.videoImage);


        // Request the next page once the last loaded item is bound
        if (position >= videos.size() - 1 && videos.size() < totalDataCount) {
            // With 20 items loaded and a total of 45, binding position 19 gives 19 >= 19 and 20 <
            // 45, so one more page is requested; with a total of 20 it stops. The check runs on
            // each rebind of the last row, so the listener can be called more than once before the
            // next page arrives.
            loadMoreListener.onLoadMore();
        }



    }


    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Called from onBindViewHolder when the last loaded row is bound and totalDataCount shows that
     * more items remain.
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }

    public interface RemoveVideo {
        void removeVideoFromList(Context mContext, int position, String vidoId);
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {


        private TextView videoTitle;

        private ImageView videoImage;

        private TextView isPremiumText;

        private TextView videoDuration;

        private ImageView viewMore;

        public HistoryViewHolder(View itemView) {
            super(itemView);

            videoTitle = itemView.findViewById(R.id.video_title);

            videoImage = itemView.findViewById(R.id.recommend_thumb);

            videoDuration = itemView.findViewById(R.id.duration);

            isPremiumText =itemView.findViewById(R.id.premium_text);

            viewMore = itemView.findViewById(R.id.view_more);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time through getAdapterPosition, and the tap
                    // does nothing when Utils.checkNetworkAndShowDialog returns false.
                    if (Utils.checkNetworkAndShowDialog(mContext))

                        onAnimationClick(getAdapterPosition(),videoImage);

                }
            });
        }
    }


    /**
     * Clears the shared playlists and stops MusicService before launching. The id is passed twice:
     * raw under the video_id resource key and as a string under the literal "video_id". play_all
     * comes from the "autoplay" preference, which defaults to true, and is_play_list is always
     * false. The result returns to the host activity with request code 101.
     */
    public void onAnimationClick(int position, ImageView videoThumb){
        AppController.setPlayLists(null);

        MusicService.stopPlay(activity);

        String url = videos.get(position).getVideoUrl();

         Intent intent = new Intent(activity, MainActivityShots.class);
        intent.putExtra(activity.getResources().getString(R.string.video_id),
                 videos.get(position).getId());
         intent.putExtra("url",url);
         intent.putExtra(activity.getResources().getString(R.string.bitmap_images),
                 videos.get(position).getPosterImage());
         intent.putExtra("video_id", String.valueOf(videos.get(position).getId()));
         intent.putExtra(activity.getResources().getString(R.string.premium_text), videos.get(position).getIsPremium());
         intent.putExtra(activity.getResources().getString(R.string.play_all),
                 AppController.getBooleanPreference("autoplay",true)
         );
         intent.putExtra(activity.getResources().getString(R.string.is_play_list), false);

         activity.startActivityForResult(intent, 101);

    }

    /**
     * Stores the total that the load-more check compares videos.size() against.
     */
    public void getTotalCount(int totalDataCount) {
        this.totalDataCount = totalDataCount;
    }

}
