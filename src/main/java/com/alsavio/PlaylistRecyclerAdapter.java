/*
 * Shows a list of VideoDetails as rows with a title and thumbnail, and marks one row as now
 * playing. The caller hands in the list and a listener, and a tap on a row reports that row's
 * video id to the listener. The marked row comes from setPositionForNowPlaying, which only stores
 * an index, so the marker moves on screen only when rows are bound again.
 */
package com.alsavio;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.Utils;
import com.dallevan.model.VideoDetails;

import java.util.List;

public class PlaylistRecyclerAdapter extends RecyclerView.Adapter<PlaylistRecyclerAdapter.XrayRecyclerViewHolder> {

    private List<VideoDetails> videoList;
    Activity mContext;
    OnVideoSelectedListener onVideoSelectedListener;
    /**
     * Index into videoList of the row that shows the now-playing marker; it starts at 0, so the
     * first row is marked until a position is set.
     */
    int nowPlayingPos=0;
    public PlaylistRecyclerAdapter(Activity context, List<VideoDetails> videoList, OnVideoSelectedListener onVideoSelectedListener) {
        this.mContext = context;
        this.videoList = videoList;
        this.onVideoSelectedListener = onVideoSelectedListener;
    }

    @Override
    public XrayRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R
                .layout.item_admin_playlist, viewGroup, false);
        return new XrayRecyclerViewHolder(view);
    }


    @Override
    public void onBindViewHolder(XrayRecyclerViewHolder holder, final int position) {
        holder.videoTitle.setText(videoList.get(position).getTitle());

        Utils.glideLoadImage(mContext, videoList.get(position).getThumbnailImage(), holder.videoThumb);

        // Both branches are needed because holders are recycled, so a holder that showed the
        // marker for an earlier row must hide it again. With nowPlayingPos 2, only the row at
        // position 2 shows it.
        if (nowPlayingPos==position){
            holder.selectionNowplaying.setVisibility(View.VISIBLE);
        }else {
            holder.selectionNowplaying.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time, and passes the row's video id along
                // with the fixed string "title".
                onVideoSelectedListener.onVideoSelected(videoList.get(position).getId(),"title");
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the list size on each call, so changes to the caller's list show up once the
        // adapter is notified.
        return videoList.size();
    }

    public class XrayRecyclerViewHolder extends RecyclerView.ViewHolder {

        private TextView videoTitle;
        private ImageView videoThumb;
        private TextView selectionNowplaying;

        public XrayRecyclerViewHolder(View view) {
            super(view);

            videoTitle = (TextView) view.findViewById(R.id.artist_name);
            videoThumb = (ImageView) view.findViewById(R.id.artist_image);
            selectionNowplaying = (TextView) view.findViewById(R.id.bullet);
        }
    }

    public interface OnVideoSelectedListener {
        public void onVideoSelected(int videoId, String url);
    }

    /**
     * No notify call is made here, so the caller has to refresh rows before the marker moves.
     */
    public void setPositionForNowPlaying(int currentWindowIndex) {
        nowPlayingPos = currentWindowIndex;
    }
}
