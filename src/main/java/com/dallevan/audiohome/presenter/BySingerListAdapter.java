/*
 * Shows a list of singers, each with the artist name and a rounded thumbnail, and passes the
 * tapped singer to a RecyclerClickListener. It reuses the book-item layout and its view ids. The
 * caller's list is read by index at bind time and at tap time, so it must only change along with a
 * matching notify call. A static setter stores a playing state, song id and position shared by all
 * instances.
 */
package com.dallevan.audiohome.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.Constants;
import com.dallevan.app.Utils;
import com.dallevan.model.BySinger;
import com.dallevan.subscription.view.SubscriptionActivity;

import java.util.List;

public class BySingerListAdapter extends RecyclerView.Adapter<BySingerListAdapter.AlbumViewHolder> {
    List<BySinger> singers;
    Activity activity;
    RecyclerClickListener recyclerClickListener;
    /**
     * These three fields are static, so one setCurrentSong call updates the values seen by every
     * instance at once.
     */
    private static int playingState;
    private static int positionValue;
    private static String currentSongId;

    public BySingerListAdapter(Activity activity, List<BySinger> singers, RecyclerClickListener recyclerClickListener) {
        this.activity = activity;
        this.singers = singers;
        this.recyclerClickListener = recyclerClickListener;
    }

    /**
     * Can be called without any adapter instance, since it only writes the static fields above.
     */
    public static void setCurrentSong(int state, String songId, int position) {
        playingState = state;
        currentSongId = songId;
        positionValue = position;
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(activity).
                inflate(R.layout.by_book_item, viewGroup, false);

        return new AlbumViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder albumViewHolder, int i) {
        // The row shows the singer's artist name and artist thumbnail in place of a title and
        // cover.
        albumViewHolder.songTextView.setText(singers.get(i).getArtist_name());
        Utils.glideLoadAlbumImageWithRoundedCorners(activity, singers.get(i).getArtist_thumbnail(), albumViewHolder.imageView);

    }

    @Override
    public int getItemCount() {
        return singers.size();
    }

    /**
     * Row tap callback; it receives the BySinger at the tapped row's current position.
     */
    public interface RecyclerClickListener{
        void onItemClicked(BySinger singer);
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        private TextView songTextView;
        private ImageView imageView;
        private RelativeLayout songLayout;
        public AlbumViewHolder(final View itemView) {
            super(itemView);
            songTextView = (TextView) itemView.findViewById(R.id.title);
            imageView = (ImageView)itemView.findViewById(R.id.album_art);
            songLayout = (RelativeLayout)itemView.findViewById(R.id.song_layout);
            // Set once per holder; getAdapterPosition is read on each tap, so a recycled holder
            // reports the singer it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerClickListener.onItemClicked(singers.get(getAdapterPosition()));
                }
            });
        }

    }

    private void showSubscriptionPopup() {
        final Dialog dialog = new Dialog(activity, R.style.ViewCountDialogTheme);
        dialog.setContentView(R.layout.audio_subscription_dialog);
        dialog.setCancelable(false);
        TextView buttonView = (TextView) dialog.findViewById(R.id.btn_tv);
        TextView cancelView = (TextView) dialog.findViewById(R.id.cancel);
        TextView messageTxt = (TextView) dialog.findViewById(R.id.message);
        messageTxt.setText(activity.getString(R.string.audio_subscribe_msg,""+(Constants.MAX_AUDIO_PLAYED_SECONDS/60)));
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SubscriptionActivity.class);
                intent.putExtra("title", activity.getString(R.string.subscription_details));
                activity.startActivity(intent);
                dialog.dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
