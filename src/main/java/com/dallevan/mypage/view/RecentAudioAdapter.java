/*
 * Binds a list of Song to rows inflated from item_recent_audio_layout. The context is used to load
 * thumbnails, and the activity is used for playback and for the options popup. notifyAdapter swaps
 * all three and redraws. The click handlers read the list and the position when the tap happens,
 * not when the row is bound, so they follow a list replaced later.
 */
package com.dallevan.mypage.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Utils;
import com.dallevan.model.Song;

import java.util.List;

/**
 * My page's "continue listening" row. A tap plays the recent audios from the tapped one; the
 * more icon opens the audio options menu.
 */
public class RecentAudioAdapter extends RecyclerView.Adapter<RecentAudioAdapter.RecentAudioHolder> {

    private Context context;
    /**
     * Kept by reference as passed in; a change made to that list outside this class shows up only
     * after a notify call.
     */
    private List<Song> songs;
    private Activity activity;

    public RecentAudioAdapter(Context context, List<Song> songs, Activity activity) {
        this.context = context;
        this.songs = songs;
        this.activity = activity;
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void notifyAdapter(Context context, List<Song> songs, Activity activity) {
        this.context = context;
        this.songs = songs;
        this.activity = activity;
        // Redraws every row with no item animation, because the old and new lists are not
        // compared.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecentAudioHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // gives the row its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_audio_layout, parent, false);
        return new RecentAudioHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecentAudioHolder holder, int position) {
        Song song = songs.get(position);
        // filePath is preferred and albumThumb is used only when filePath is null; an empty
        // filePath is still passed on as it is.
        String thumbnail = song.getFilePath() != null ? song.getFilePath() : song.getAlbumThumb();
        Utils.glideLoadImage(context, thumbnail, holder.thumbnail);
        holder.title.setText(song.getName());
        // The three labels are hidden on every bind, so a recycled holder never shows them for an
        // audio row.
        holder.liveText.setVisibility(View.GONE);
        holder.premiumText.setVisibility(View.GONE);
        holder.duration.setVisibility(View.GONE);

        holder.parent.setOnClickListener(v -> {
            // Read at tap time; it is NO_POSITION while the row is being removed or a data change
            // is waiting for layout, and the tap is then ignored.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION) {
                // songs is the field, so after notifyAdapter the tap plays from the new list.
                AppController.playSongIndex(activity, index, songs);
            }
        });
        holder.more.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION) {
                Song selected = songs.get(index);
                // The id string must parse as an int; a non-numeric id throws
                // NumberFormatException here.
                Utils.showAlbumPopupOptions(activity, selected, Integer.parseInt(selected.getId()), false, null, "", index, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be created before the data arrives.
        return songs == null ? 0 : songs.size();
    }

    static class RecentAudioHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        ImageView more;
        TextView title;
        TextView duration;
        TextView liveText;
        TextView premiumText;
        View parent;

        RecentAudioHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.recommend_thumb);
            more = itemView.findViewById(R.id.list_more);
            title = itemView.findViewById(R.id.video_title);
            duration = itemView.findViewById(R.id.duration);
            liveText = itemView.findViewById(R.id.live_text);
            premiumText = itemView.findViewById(R.id.premium_text);
            parent = itemView.findViewById(R.id.parent_recommendations);
        }
    }
}
