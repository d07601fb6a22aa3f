/*
 * Lists admin playlists as tappable cards in a RecyclerView and opens the detail screen for a
 * tapped playlist. Each bind fills image, name and video count from the shared HomePageData list.
 * At the last row, it asks LoadMoreListener for more while fewer items are loaded than the total
 * given by getTotalCount. Taps are resolved to the current adapter position and pass a network
 * check before the detail activity starts.
 */
package com.dallevan.adminplaylist.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.adminplaylist.view.AdminPlaylistDetailActivity;
import com.dallevan.app.Utils;
import com.dallevan.model.HomePageData;

import java.util.List;

public class SeeAllAdminPlaylistAdapter extends RecyclerView.Adapter<SeeAllAdminPlaylistAdapter.SeeAllItemHolder> {

    private List<HomePageData> playlists;
    private Activity activity;
    private Context context;
    LoadMoreListener loadMoreListener;
    /**
     * Stays 0 until getTotalCount runs, which keeps load-more off.
     */
    private int totalDataCount;

    public SeeAllAdminPlaylistAdapter(Context context, Activity activity, List<HomePageData> playlistList, LoadMoreListener loadMoreListener) {
        this.activity = activity;
        this.context = context;
        playlists = playlistList;
        this.loadMoreListener = loadMoreListener;
    }

    public void getTotalCount(int count) {
        totalDataCount = count;
    }

    @Override
    public SeeAllItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seeall_playlist, parent, false);
        return new SeeAllItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final SeeAllItemHolder holder, final int position) {
        if (playlists != null) {
            Utils.glideLoadImageTopCorners(activity, playlists.get(position).getPlaylistImage(), holder.videoThumb);
            holder.videoTitle.setText(playlists.get(position).getPlaylistName());

            // Example: a count of 12 is shown as "12 videos".
            holder.videoCount.setText(String.valueOf(playlists.get(position).getPlaylistVideoCount() +" videos"));

            // No minimum total applies here. Example: with 20 loaded of 45, binding position 19
            // gives 19 >= 19 and 20 < 45, so the next page is requested.
            if (position >= playlists.size() - 1 && playlists.size() < totalDataCount) {
                loadMoreListener.onLoadMore();
            }
        }
    }

    @Override
    public int getItemCount() {
        return playlists.size();
    }

    /**
     * Starts the detail screen with the playlist's id, video count and shorts flag as extras under
     * these keys.
     */
    public void onAnimationClick(int adapterPosition, ImageView sharedImageView) {
        Intent intent = new Intent(activity, AdminPlaylistDetailActivity.class);
        intent.putExtra("playlistId",playlists.get(adapterPosition).getId());
        intent.putExtra("playlistCount",playlists.get(adapterPosition).getPlaylistVideoCount());
        intent.putExtra("isFromShortPage",playlists.get(adapterPosition).getIsShorts());
        activity.startActivity(intent);
    }

    public class SeeAllItemHolder extends RecyclerView.ViewHolder {

        private ImageView videoThumb;
        private TextView videoTitle;
        private TextView videoCount;

        public SeeAllItemHolder(View view) {
            super(view);
            videoThumb = view.findViewById(R.id.recommend_thumb);
            videoTitle = view.findViewById(R.id.video_title);
            videoCount = view.findViewById(R.id.video_count);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reading the position at tap time keeps it correct after items move;
                    // NO_POSITION means the holder is detached or awaiting layout, so the tap is
                    // ignored.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && Utils.checkNetworkAndShowDialog(context))
                        onAnimationClick(position, videoThumb);
                }
            });
        }
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }
}
