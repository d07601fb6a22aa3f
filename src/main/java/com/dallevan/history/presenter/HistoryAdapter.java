/*
 * Binds watch-history videos into grid cells that show a title, duration, thumbnail and premium
 * label, and sends two item actions back out. The close icon asks the RemoveVideo listener to
 * remove that entry, and tapping the cell stops background audio and opens the detail page. The
 * adapter holds the activity's list by reference, plus a server total set through getTotalCount.
 * When the last cell is bound while fewer items than that total are loaded, it calls the
 * LoadMoreListener. afterRemoveAdapter swaps in a new list and lowers the total by one.
 */
package com.dallevan.history.presenter;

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
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.model.HomePageData;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>
{
    List<HomePageData> histories;
    Context mContext;
    private RemoveVideo removeVideo;
    private Activity activity;
    /**
     * Server-side count of history items; it stays zero until getTotalCount is called, and at zero
     * the load-more check cannot pass.
     */
    private int totalDataCount;
    LoadMoreListener loadMoreListener;

    public interface RemoveVideo
    {
        void removeVideoFromList(Context activity , int position ,String videoId);
    }
    public interface LoadMoreListener
    {
        void onLoadMore();
    }

    public HistoryAdapter(Activity activity, Context mContext, List<HomePageData> histories,LoadMoreListener loadMoreListener, RemoveVideo removeVideo)
    {
        this.activity = activity;
        this.mContext = mContext;
        this.histories = histories;
        this.loadMoreListener = loadMoreListener;
        this.removeVideo = removeVideo;
    }

    @Override
    public HistoryAdapter.HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.history_items, parent, false);
        return new HistoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, final int position)
    {
        final HomePageData history = histories.get(position);
        // Both branches set visibility because a recycled holder keeps the previous item's label
        // state.
        if(histories.get(position).getIsPremium() == 1)
        {
            holder.isPremiumText.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.isPremiumText.setVisibility(View.GONE);
        }
        holder.videoTitle.setText(history.getTitle());
        holder.videoDuration.setText(history.getVideoDurationValue());
        Utils.glideLoadImage(mContext,history.getThumbnailImage(),holder.videoImage);
        // Fires when the last item is bound and the server has more. With 20 loaded and a total of
        // 25, binding position 19 gives 19 >= 19 and 20 < 25, so onLoadMore runs.
        if (position >= histories.size() - 1 && histories.size() < totalDataCount)
        {
            loadMoreListener.onLoadMore();

        }
        holder.close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Sends the position captured at bind time and the video id converted to text.
                removeVideo.removeVideoFromList(mContext,position,String.valueOf(history.getId()));
            }
        });
    }

    public void afterRemoveAdapter(List<HomePageData> recents)
    {
        histories = recents;
        // The total drops by one on each call, whatever size the new list has.
        totalDataCount-=1;
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }
    public class HistoryViewHolder extends RecyclerView.ViewHolder
    {
        private TextView videoTitle,videoDuration,isPremiumText;
        private ImageView videoImage,close;
        public HistoryViewHolder(View historyView)
        {
            super(historyView);
            videoTitle=(TextView)historyView.findViewById(R.id.video_title);
            videoImage=(ImageView) historyView.findViewById(R.id.recommend_thumb);
            close = (ImageView)historyView.findViewById(R.id.close);
            isPremiumText = (TextView)historyView.findViewById(R.id.premium_text);
            videoDuration = (TextView)historyView.findViewById(R.id.duration);
            historyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(Utils.checkNetworkAndShowDialog(mContext))
                    {
                        // getAdapterPosition gives the holder's position at the moment of the tap,
                        // not the position it was bound with.
                        onAnimationClick(getAdapterPosition(), videoImage);
                    }
                }
            });

        }
    }
    public void onAnimationClick(int adapterPosition, ImageView videoThumb)
    {
        // Playlists are reset and audio is stopped before the detail page opens. The video id and
        // poster image travel as extras under keys read from string resources, and the page is
        // started for a result with request code 101.
        AppController.setPlayLists(null);
        MusicService.stopPlay(activity);
        Intent homeDetailsIntent = new Intent(activity, DetailPageActivity.class);
        homeDetailsIntent.putExtra(activity.getResources().getString(R.string.video_id), histories.get(adapterPosition).getId());
        homeDetailsIntent.putExtra(activity.getResources().getString(R.string.bitmap_images), histories.get(adapterPosition).getPosterImage());
        activity.startActivityForResult(homeDetailsIntent, 101);
    }
    public void getTotalCount(int totalCount)
    {
        totalDataCount = totalCount;
    }
}
