/*
 * Binds a list of PlaylistData to home-screen playlist cards, each showing a name, a video count
 * and a poster image. A tap on a card opens PlaylistDetailActivity for that playlist. The list is
 * kept by reference, so the owner changes it directly and then notifies the adapter to redraw.
 */
package com.dallevan.playlist.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.Utils;
import com.dallevan.model.PlaylistData;
import com.dallevan.playlistdetailpage.view.PlaylistDetailActivity;

import java.util.List;

public class HomePlaylistAdapter extends RecyclerView.Adapter<HomePlaylistAdapter.UserPlayListHolder> {
    private List<PlaylistData> playlistDetails;
    private Activity context;
    int getTotalDataCount;

    public HomePlaylistAdapter(Activity context, List<PlaylistData> playlistDetails) {
        this.context = context;
        this.playlistDetails = playlistDetails;
    }

    @NonNull
    @Override
    public HomePlaylistAdapter.UserPlayListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_playlist, parent, false);
        return new UserPlayListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final UserPlayListHolder holder, final int position) {
        holder.videoTitle.setText(playlistDetails.get(position).getName());
        // The count text is the number, a space, and the localized string, for example 5 with an
        // English resource of videos gives "5 videos".
        holder.videoCount.setText(playlistDetails.get(position).getVideoCount()+" "+context.getString(R.string.videos));
        Utils.glideLoadImageTopCorners(context,playlistDetails.get(position).getPosterImage(),holder.thumbVideo);

        // The click listener captures the position from bind time, so it opens the playlist that
        // was in that slot when the row was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, PlaylistDetailActivity.class);
                // These extras use the same keys as UserPlayListAdapter; isFromHome is true here
                // and false there.
                intent.putExtra("playlistId", playlistDetails.get(position).getId());
                intent.putExtra("playlistName", playlistDetails.get(position).getName());
                intent.putExtra("isFromHome", true);
                // Started for a result from the hosting Activity with request code 121, the same
                // code UserPlayListAdapter uses, so its onActivityResult handles returns from
                // both.
                context.startActivityForResult(intent, 121);
            }
        });

    }

    @Override
    public int getItemCount() {
        return playlistDetails.size();
    }

    public void getTotalCount(int totalDataCount) {
        this.getTotalDataCount = totalDataCount;
    }

    /**
     * Looks up the three card views once per holder so that binding does not search the layout
     * again.
     */
    public class UserPlayListHolder extends RecyclerView.ViewHolder {
        private ImageView thumbVideo;
        private TextView videoTitle, videoCount;

        public UserPlayListHolder(View itemView) {
            super(itemView);
            this.thumbVideo = (ImageView) itemView.findViewById(R.id.recommend_thumb);
            this.videoTitle = (TextView) itemView.findViewById(R.id.video_title);
            this.videoCount = (TextView) itemView.findViewById(R.id.video_count);
        }
    }

}
