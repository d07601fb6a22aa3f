/*
 * Lists songs found by a search in a RecyclerView, one numbered row each, and turns a tap on a row
 * into playback under subscription or free-time rules. Which row shows the equalizer instead of
 * its number depends on two static fields that setCurrentSong writes and onBindViewHolder reads,
 * so every instance shares one current song and state, and rows change only after they are
 * rebound. A tap from a subscribed user starts playback, then asks the server whether the song is
 * a favourite before opening the player screen in the hosting activity. Other users play until the
 * stored played time reaches the limit, after which a subscription dialog appears.
 */
package com.dallevan.albumdetail.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Constants;
import com.dallevan.app.Utils;
import com.dallevan.home.view.SeeAllActivity;
import com.dallevan.model.AlbumFavouriteResponse;
import com.dallevan.model.Song;
import com.dallevan.subscription.view.SubscriptionActivity;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SerchBySongListAdapter extends RecyclerView.Adapter<SerchBySongListAdapter.AlbumViewHolder> {

   /**
    * Backing list read by index in every bind and click; its size is the item count, so the owner
    * must notify the adapter after changing it.
    */
   public List<Song> songs;
    /**
     * Id of the song the player reports as current, compared case-insensitively with each row's
     * id; null means no row shows the equalizer.
     */
    public static String currentSongId;
    /**
     * Playback state from PlaybackStateCompat; only STATE_PLAYING and STATE_PAUSED change a
     * matching row, and any other value leaves its number showing.
     */
    public static int playingState;
    private static int positionValue;
    Activity activity;
    RecyclerClickListener recyclerClickListener;

    public SerchBySongListAdapter(Activity activity, List<Song> songs, RecyclerClickListener recyclerClickListener) {
        this.activity = activity;
        this.songs = songs;
        this.recyclerClickListener = recyclerClickListener;
    }

    /**
     * Records the player's state and song for all instances at once but redraws nothing, so the
     * caller has to rebind rows, for example through notifyDataSetChanged, for the equalizer to
     * move.
     */
    public static void setCurrentSong(int state, String id, int pos) {

        playingState =state;
        currentSongId = id;
        positionValue = pos;

    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.songs_searchby_item, parent, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AlbumViewHolder holder, final int position) {

        // Rows are numbered from one with at least two digits: position 0 shows "01", position 11
        // shows "12", and position 99 shows "100".
        holder.songCountText.setText(String.format(Locale.US, "%02d", position + 1));
        holder.songTextView.setText(songs.get(position).getName());
        holder.artistTextView.setText(songs.get(position).getArtist());
        // Only a lyrics flag of exactly 1 shows the badge; both branches set visibility because a
        // recycled row keeps whatever the previous song left.
        if(songs.get(position).getIsLyrics() == 1){
            holder.isLyrics.setVisibility(View.VISIBLE);
        }
        else {
            holder.isLyrics.setVisibility(View.GONE);
        }
        // The click uses the position captured at bind time; the song id must parse as an int or
        // parseInt throws before the listener is told.
        holder.settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.showAlbumPopupOptions(activity,songs.get(position),Integer.parseInt(songs.get(position).getId()),false,null,"",position,true);
                recyclerClickListener.onItemClicked(position, songs);
            }
        });
        // The equalizer animation is loaded on every bind, whether or not this row holds the
        // current song.
        final AnimationDrawable animation = (AnimationDrawable) activity.getDrawable(R.drawable.ic_equalizer_white_36dp);

        // Both ids must be non-null before comparing; if either is null the row falls back to its
        // plain number.
        if(songs.get(position).getId() != null && currentSongId != null ) {
            // Playing: the tinted equalizer replaces the number and runs.
            if (currentSongId.equalsIgnoreCase(songs.get(position).getId()) && playingState == PlaybackStateCompat.STATE_PLAYING) {

                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);
                holder.imageView.setImageDrawable(animation);
                holder.songCountText.setVisibility(View.GONE);
                animation.start();

            }  else if (currentSongId.equalsIgnoreCase(songs.get(position).getId()) && playingState == PlaybackStateCompat.STATE_PAUSED) {

                // Paused: the same icon and tint are shown, but the animation is stopped so it
                // stays still.
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);
                holder.imageView.setImageDrawable(animation);
                holder.songCountText.setVisibility(View.GONE);
                animation.stop();

            } else {

                // A different song, or a state other than playing or paused, restores the number
                // and hides the icon.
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

            // Subscribed users (preference value 1) play and open the player; others play while
            // the stored played time is below the limit, and past it get the subscription dialog
            // instead of playback.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Subscribed users play freely; others are limited by the total played time
                    if (AppController.getIntegerPreferences("is_subscribed", 0) == 1) {
                        // Playback starts with the whole list and the tapped index, then the album
                        // id and numeric song id are read from the same row for the favourite
                        // lookup.
                        AppController.playSongIndex(activity, getAdapterPosition(), songs);
                        int albumId = songs.get(getAdapterPosition()).getAlbumId();
                        int songId = Integer.parseInt(songs.get(getAbsoluteAdapterPosition()).getId());
                        Log.d("songid", "onClick: "+songId);
                        fetchAlbumStatusAndStartPlayer(songId,albumId);
                    } else if (AppController.getFloatPreferences("audio_played_time", 0.0F) < Constants.MAX_AUDIO_PLAYED_SECONDS) {
                        AppController.playSongIndex(activity, getAdapterPosition(), songs);
                    } else {
                        showSubscriptionPopup();
                    }
                }
            });
        }
    }
    /**
     * Builds a new dialog on each call; it cannot be cancelled with back or an outside tap, so
     * only its two buttons close it.
     */
    private void showSubscriptionPopup() {
        final Dialog dialog = new Dialog(activity, R.style.ViewCountDialogTheme);
        dialog.setContentView(R.layout.audio_subscription_dialog);
        dialog.setCancelable(false);

        TextView btn_tv = (TextView) dialog.findViewById(R.id.btn_tv);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        TextView message = (TextView) dialog.findViewById(R.id.message);
        // The limit divided by 60 is turned into a string and passed as the message's format
        // argument.
        message.setText(activity.getString(R.string.audio_subscribe_msg, "" + Constants.MAX_AUDIO_PLAYED_SECONDS / 60));

        btn_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the subscription screen with its title as an extra, then closes the
                // dialog.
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
    public interface RecyclerClickListener {
        void onItemClicked(int position, List<Song> songs);
    }
    /**
     * Asks the server for the song's favourite status and then opens the player screen in the
     * hosting activity, which must be a SeeAllActivity for the casts to succeed; Retrofit delivers
     * these callbacks on the main thread.
     */
    public  void fetchAlbumStatusAndStartPlayer(int songid,int albumid) {
        AppController.getRestClient().getVplayServices().getAlbumFavouriteStatus(songid).enqueue(new Callback<AlbumFavouriteResponse>() {


            @Override
            public void onResponse(Call<AlbumFavouriteResponse> call, Response<AlbumFavouriteResponse> response) {
                if (response.isSuccessful() && response.body() != null) {

                    // Only a response value of exactly 1 counts as favourite: 1 gives 1, while 0
                    // or 2 give 0.
                    int isFavourite = (response.body().getResponse() == 1) ? 1 : 0;
                    Log.d("fav", "onResponse:fav " + isFavourite);

                    ((SeeAllActivity) activity).startPlayerScreen(isFavourite,albumid);
                } else {
                    ((SeeAllActivity) activity).startPlayerScreen(0,albumid);

                    // An unsuccessful HTTP status or an empty body still opens the player, marked
                    // as not favourite, and is logged.
                    Log.e("API Error", "Failed to fetch album status.");
                }
            }

            @Override
            public void onFailure(Call<AlbumFavouriteResponse> call, Throwable t) {
                // On a network or parsing failure only a toast is shown, and the player screen is
                // not opened.
                Toast.makeText(activity, "Api Failed", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
