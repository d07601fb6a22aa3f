/*
 * Shows an album's songs in a RecyclerView as numbered rows with lyrics badges and an equalizer on
 * the current song, and starts playback when a row is tapped. The current song and its playback
 * state live in static fields written by setCurrentSong and read on each bind, shared by every
 * instance of this adapter. Subscribed users get playback and go straight to the player screen of
 * the hosting activity, using the favourite flag already stored on the song. Other users play
 * until the stored played time reaches the limit, after which a subscription dialog offers the
 * subscription screen.
 */
package com.dallevan.albumdetail.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import com.dallevan.albumdetail.view.AudioDetailActivity;
import com.dallevan.app.AppController;
import com.dallevan.app.Constants;
import com.dallevan.app.Utils;
import com.dallevan.model.Song;
import com.dallevan.subscription.view.SubscriptionActivity;

import java.util.List;
import java.util.Locale;

public class SongListAdapter extends RecyclerView.Adapter<SongListAdapter.AlbumViewHolder> {

    /**
     * Read by index in every bind and click and sized for the item count; the owner must notify
     * the adapter after changing it.
     */
    List<Song> songs;
    /**
     * Private here, so only setCurrentSong can change which row shows the equalizer; null leaves
     * every row showing its number.
     */
    private static String currentSongId;
    private static int playingState;
    private static int positionValue;
    Activity activity;
    RecyclerClickListener recyclerClickListener;

    public SongListAdapter(Activity activity, List<Song> songs, RecyclerClickListener recyclerClickListener) {
        this.activity = activity;
        this.songs = songs;
        this.recyclerClickListener = recyclerClickListener;
        // Without stable ids, RecyclerView tracks rows by position alone.
        setHasStableIds(false);
    }

    /**
     * Only stores the state; rows pick it up the next time they are bound, so the caller must
     * trigger a rebind.
     */
    public static void setCurrentSong(int state, String id, int pos) {

        playingState =state;
        currentSongId = id;
        positionValue = pos;

    }


    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.songs, parent, false);
        return new AlbumViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final AlbumViewHolder holder, final int position) {

        // Position 0 shows "01" and position 9 shows "10"; from position 99 on, the number grows
        // past two digits.
        holder.songCountText.setText(String.format(Locale.US, "%02d", position + 1));

        holder.songTextView.setText(songs.get(position).getName());
        holder.artistTextView.setText(songs.get(position).getArtist());

       // Only a flag of 1 shows the badge; setting GONE otherwise clears a badge left by a
       // recycled row.
       if(songs.get(position).getIsLyrics() == 1){
           holder.isLyrics.setVisibility(View.VISIBLE);
       }
       else {
           holder.isLyrics.setVisibility(View.GONE);
       }

        // Opens the song's option menu for the position captured at bind time; the song id must be
        // a numeric string or parseInt throws.
        holder.settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showAlbumPopupOptions(activity,songs.get(position),Integer.parseInt(songs.get(position).getId()),false,null,"",position,true);
            }
        });


        // Loaded on every bind; it is started or stopped only when this row holds the current
        // song.
        final AnimationDrawable animation = (AnimationDrawable) activity.getDrawable(R.drawable.ic_equalizer_white_36dp);

        if(songs.get(position).getId() != null && currentSongId != null ) {

            // Ids match ignoring case; playing shows the tinted equalizer in place of the number
            // and runs it.
            if (currentSongId.equalsIgnoreCase(songs.get(position).getId()) && playingState == PlaybackStateCompat.STATE_PLAYING) {

                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);
                holder.imageView.setImageDrawable(animation);
                holder.songCountText.setVisibility(View.GONE);
                animation.start();

            }  else if (currentSongId.equalsIgnoreCase(songs.get(position).getId()) && playingState == PlaybackStateCompat.STATE_PAUSED) {

                // Paused keeps the same tinted icon but stops the animation.
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);
                holder.imageView.setImageDrawable(animation);
                holder.songCountText.setVisibility(View.GONE);
                animation.stop();

            } else {

                // Any other state, or a different song, shows the number again.
                holder.songCountText.setVisibility(View.VISIBLE);
                holder.imageView.setVisibility(View.GONE);
            }
        }else {
            holder.songCountText.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout songLayout;
        private TextView songTextView;
        private TextView artistTextView;
        private ImageView imageView;
        private TextView songCountText;
        private ImageView settings;
        private TextView isLyrics;

        public AlbumViewHolder(View itemView) {
            super(itemView);

            songTextView = itemView.findViewById(R.id.title);
            artistTextView = itemView.findViewById(R.id.artist);
            imageView = itemView.findViewById(R.id.album_art);
            songLayout = itemView.findViewById(R.id.song_layout);
            songCountText = itemView.findViewById(R.id.count_text);
            settings = itemView.findViewById(R.id.settings);
            isLyrics = itemView.findViewById(R.id.is_lyrics);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // With the preference is_subscribed equal to 1, playback starts and the player
                    // screen opens with the song's stored favourite flag and album id; the hosting
                    // activity must be an AudioDetailActivity for that cast to succeed.
                    if (AppController.getIntegerPreferences("is_subscribed", 0) == 1) {
                        AppController.playSongIndex(activity, getAdapterPosition(), songs);
                        int isFavourite = songs.get(getAdapterPosition()).getIsFavourite();
                        int albumid = songs.get(getAbsoluteAdapterPosition()).getAlbumId();

                        ((AudioDetailActivity) activity).startPlayerScreen(isFavourite,albumid);

                    }else if (AppController.getIntegerPreferences("is_subscribed", 0) == 1 && Constants.PLAY_RESTRICTION == 1) {
                        if (AppController.getFloatPreferences("audio_played_time", 0.0F) < Constants.MAX_AUDIO_PLAYED_SECONDS) {
                            AppController.playSongIndex(activity, getAdapterPosition(), songs);
                        }else{
                            showSubscriptionPopup();
                        }
                    }
                    else if (AppController.getFloatPreferences("audio_played_time", 0.0F) < Constants.MAX_AUDIO_PLAYED_SECONDS) {
                        // Unsubscribed users play while the stored played time is under the limit;
                        // otherwise the subscription dialog is shown.
                        AppController.playSongIndex(activity, getAdapterPosition(), songs);
                    } else {
                        showSubscriptionPopup();
                    }
                }
            });
        }
    }

    /**
     * Non-cancellable dialog that only its subscribe and cancel buttons close; the message shows
     * the limit divided by 60.
     */
    private void showSubscriptionPopup() {
        final Dialog dialog = new Dialog(activity, R.style.ViewCountDialogTheme);
        dialog.setContentView(R.layout.audio_subscription_dialog);
        dialog.setCancelable(false);

        TextView btn_tv = (TextView) dialog.findViewById(R.id.btn_tv);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        TextView message = (TextView) dialog.findViewById(R.id.message);
        message.setText(activity.getString(R.string.audio_subscribe_msg, "" + Constants.MAX_AUDIO_PLAYED_SECONDS / 60));

        btn_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the subscription screen with a title extra, then dismisses the dialog.
                Intent subscription = new Intent(activity, SubscriptionActivity.class);
                subscription.putExtra("title", activity.getString(R.string.subscription_details));
                activity.startActivity(subscription);
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Callback contract that carries a row position and a playback state to the owner of this
     * adapter.
     */
    public interface RecyclerClickListener {
        void onItemClicked(int position, int playing_state);
    }
}
