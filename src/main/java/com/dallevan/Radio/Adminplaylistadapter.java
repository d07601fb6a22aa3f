/*
 * Adapter for the radio playlist grid: each row shows a playlist's name and thumbnail, and tapping
 * the thumbnail reports the playlist's id, name and thumbnail URL to the RecyclerClickListener.
 * The playing state and playing playlist id are static and set through setCurrentSong, so every
 * instance reads the same values. The row whose id matches shows an equalizer icon, animated while
 * playing and still while paused. newList replaces the backing list and updateList appends to it.
 */
package com.dallevan.Radio;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.Utils;
import com.dallevan.model.HomePageData;

import java.util.List;

public class Adminplaylistadapter extends RecyclerView.Adapter<Adminplaylistadapter.ViewHolder> {
    RecyclerClickListener recyclerClickListener;
    private List<HomePageData> playlistData;
    private Activity context;
    /**
     * Static, so these fields keep the last reported state across adapter instances; a playlistID
     * of 0 marks no row.
     */
    private static int playingState, playlistID;

    /**
     * The given list is kept by reference, so later appends change the caller's list as well.
     */
    Adminplaylistadapter(Activity context, List<HomePageData> playlistsdata, RecyclerClickListener  recyclerClickListener) {
        this.context = context;
        this.playlistData = playlistsdata;
        this.recyclerClickListener=recyclerClickListener;
    }

    public static void setCurrentSong(int state, int id) {
        playingState = state;
        playlistID = id;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_row_admin_playlist, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        viewHolder.playlistname.setText(playlistData.get(position).getAdminplaylistname());
        Utils.glideLoadImageTopCorners(context, playlistData.get(position).getAdminplaylistthumbnail(), viewHolder.audioAdminThumb);
        viewHolder.audioAdminThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the position from bind time and reads that row's id, name
                // and thumbnail when it is tapped.
                recyclerClickListener.onItemClicked(playlistData.get(position).getId(), playlistData.get(position).getAdminplaylistname(), playlistData.get(position).getAdminplaylistthumbnail());
            }
        });

        // The resource must be an animation list, or this cast throws ClassCastException.
        AnimationDrawable equalizerDrawable = (AnimationDrawable) context.getDrawable(R.drawable.ic_equalizer_white_36dp);

        // The marker appears only when both ids are positive and equal: with playlistID 7, only
        // the row with id 7 is marked. STATE_PLAYING animates the equalizer, STATE_PAUSED shows it
        // still, and any other state hides it.
        if(playlistData.get(position).getId() > 0 && playlistID > 0) {
            if (playlistID == playlistData.get(position).getId() && playingState == PlaybackStateCompat.STATE_PLAYING) {
                viewHolder.albumArt.setVisibility(View.VISIBLE);
                viewHolder.albumArt.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                viewHolder.albumArt.setImageDrawable(equalizerDrawable);
                equalizerDrawable.start();
            } else if (playlistID == playlistData.get(position).getId() && playingState == PlaybackStateCompat.STATE_PAUSED) {
                viewHolder.albumArt.setVisibility(View.VISIBLE);
                viewHolder.albumArt.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                viewHolder.albumArt.setImageDrawable(equalizerDrawable);
                equalizerDrawable.stop();
            }else{
                viewHolder.albumArt.setVisibility(View.GONE);
            }
        } else{
            viewHolder.albumArt.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the reference. Later updateList calls append into this list object, so the list
     * passed in here grows with them.
     */
    void newList(List<HomePageData> homePageData) {
        this.playlistData = homePageData;
        notifyDataSetChanged();
    }

    void updateList(List<HomePageData> homePageData) {
        // Appends in place to the current backing list, which is the list given to the constructor
        // or the last newList call.
        this.playlistData.addAll(homePageData);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return playlistData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView audioAdminThumb;
        private TextView playlistname;
        private ImageView albumArt;

        public ViewHolder(View itemView) {
            super(itemView);
            audioAdminThumb = itemView.findViewById(R.id.playlist_recommended_thumb);
            playlistname = itemView.findViewById(R.id.video_title);
            albumArt = itemView.findViewById(R.id.album_art);
        }
    }

    public interface RecyclerClickListener {
        void onItemClicked(int PlaylistId, String Title, String Url);
    }
}
