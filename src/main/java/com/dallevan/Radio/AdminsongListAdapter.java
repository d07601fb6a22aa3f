/*
 * Binds a list of songs to RecyclerView rows, numbering each row and swapping the number for an
 * equalizer animation on the row whose song id matches the current song. The current song id and
 * playback state live in static fields shared by every adapter instance; setCurrentSong only
 * stores them, so rows show a new state only once they are rebound. Tapping a row checks a stored
 * subscription flag: subscribers notify the listener and start playback through AppController, and
 * others are sent to SubscriptionActivity.
 */
package com.dallevan.Radio;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.media.session.PlaybackStateCompat;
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
import com.dallevan.model.Song;
import com.dallevan.subscription.view.SubscriptionActivity;

import java.util.List;
import java.util.Locale;

public class AdminsongListAdapter extends RecyclerView.Adapter<AdminsongListAdapter.AlbumViewHolder> {
    Activity activity;
    List<Song> songs;
    RecyclerClickListener recyclerClickListener;

    /**
     * Static, so one value is shared by all adapter instances; matched against each Song id
     * ignoring case while binding.
     */
    private static String currentSongId;
    /**
     * Holds a PlaybackStateCompat state code; only STATE_PLAYING and STATE_PAUSED change how the
     * matching row looks.
     */
    private static int playingState;
    private static int positionValue;

    public AdminsongListAdapter(Activity activity, List<Song> songs, RecyclerClickListener recyclerClickListener) {
        this.activity = activity;
        this.songs = songs;
        this.recyclerClickListener = recyclerClickListener;

        // Rows are identified by position alone, so every refresh rebinds by index.
        setHasStableIds(false);
    }

    /**
     * Stores the new state without calling any notify method, so visible rows keep their old look
     * until the caller refreshes the adapter.
     */
    public static void setCurrentSong(int state, String id, int position) {
        playingState = state;
        currentSongId = id;
        positionValue = position;
    }

    /**
     * Unlike newList, this swaps the list without notifying the RecyclerView, so the caller has to
     * trigger a refresh afterwards.
     */
    public void setSonglist(List <Song> song) {
        songs = song;
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.songs_list, viewGroup, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AlbumViewHolder songViewHolder, final int i) {
        Song localSong = songs.get(i);
        // Shows the 1-based position zero-padded to two digits: position 0 gives "01" and position
        // 11 gives "12".
        songViewHolder.songCountText.setText(String.format(Locale.US, "%02d", i + 1));
        songViewHolder.songTextView.setText(songs.get(i).getName());
        songViewHolder.artistTextView.setText(localSong.getArtist());
        // A drawable is fetched on each bind and cast, so the resource has to be an animation
        // list.
        AnimationDrawable animationDrawable = (AnimationDrawable) activity.getDrawable(R.drawable.ic_equalizer_white_36dp);
        if (localSong != null && currentSongId != null) {
            // 3 = playing, 2 = paused
            if (currentSongId.equalsIgnoreCase(localSong.getId()) && playingState == PlaybackStateCompat.STATE_PLAYING) {
                songViewHolder.imageView.setVisibility(View.VISIBLE);
                // Both the playing and paused branches tint the equalizer with the primary colour
                // and hide the number; they differ only in starting or stopping the animation.
                songViewHolder.imageView.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                songViewHolder.imageView.setImageDrawable(animationDrawable);
                songViewHolder.songCountText.setVisibility(View.GONE);
                animationDrawable.start();
            } else if (currentSongId.equalsIgnoreCase(localSong.getId()) && playingState == PlaybackStateCompat.STATE_PAUSED) {
                songViewHolder.imageView.setVisibility(View.VISIBLE);
                songViewHolder.imageView.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                songViewHolder.imageView.setImageDrawable(animationDrawable);
                songViewHolder.songCountText.setVisibility(View.GONE);
                animationDrawable.stop();
            } else {
                songViewHolder.songCountText.setVisibility(View.VISIBLE);
                songViewHolder.imageView.setVisibility(View.GONE);
            }
        } else {
            songViewHolder.songCountText.setVisibility(View.VISIBLE);
            songViewHolder.imageView.setVisibility(View.GONE);
        }
        songViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "is_subscribed" preference defaults to 0, and only the value 1 allows
                // playback.
                if (AppController.getIntegerPreferences("is_subscribed", 0) == 1) {
                    // The listener is told first, then AppController plays index i from this
                    // adapter's current list.
                    recyclerClickListener.onItemClicked(i);
                    AppController.playSongIndex(activity, i, songs);
                } else {
                    // Non-subscribers get the subscription screen, with its title passed as an
                    // extra.
                    Intent intent = new Intent(activity, SubscriptionActivity.class);
                    intent.putExtra("title", activity.getString(R.string.subscription_details));
                    activity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    void newList(List<Song> newSongList){
        this.songs = newSongList;
        notifyDataSetChanged();
    }

    /**
     * Callback that receives the tapped row's position before playback starts.
     */
    public interface RecyclerClickListener {
        void onItemClicked(int position);
    }

    /**
     * Caches the row's views so binding does not repeat the findViewById lookups.
     */
    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        private TextView songTextView;
        private TextView artistTextView;
        private ImageView imageView;
        private RelativeLayout songLayout;
        private TextView songCountText;

        public AlbumViewHolder(View view) {
            super(view);
            songTextView = (TextView) view.findViewById(R.id.title);
            artistTextView = (TextView) view.findViewById(R.id.artist);
            imageView = (ImageView) view.findViewById(R.id.album_art);
            songLayout = (RelativeLayout) view.findViewById(R.id.song_layout);
            songCountText = (TextView) view.findViewById(R.id.count_text);
        }
    }
}
