/*
 * Shows a list of books, each as a title and a rounded cover image loaded through Utils, and hands
 * the tapped book to a RecyclerClickListener. The caller's list is read by index both when a row
 * is bound and when it is tapped, so it must only change together with a matching notify call on
 * the adapter.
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
import com.dallevan.model.ByBook;
import com.dallevan.subscription.view.SubscriptionActivity;

import java.util.List;

public class ByBookListAdapter extends RecyclerView.Adapter<ByBookListAdapter.AlbumViewHolder> {
    List<ByBook> books;
    Activity activity;
    RecyclerClickListener recyclerClickListener;
    /**
     * Static, so a single value is shared by every instance of this adapter and by the class
     * itself.
     */
    private static int positionValue;

    public ByBookListAdapter(Activity activity, List<ByBook> books, RecyclerClickListener recyclerClickListener) {
        this.activity = activity;
        this.books = books;
        this.recyclerClickListener = recyclerClickListener;
    }

    public static void setCurrentSong(int state, String songId, int position) {
        positionValue = position;
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View itemView = LayoutInflater.from(activity).
                inflate(R.layout.by_book_item, viewGroup, false);

        return new AlbumViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder albumViewHolder, int i) {
        // i indexes books directly, so the list must not change without a matching notify call.
        albumViewHolder.songTextView.setText(books.get(i).getTitle());
        Utils.glideLoadAlbumImageWithRoundedCorners(activity, books.get(i).getImage_url(), albumViewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    /**
     * Row tap callback; it receives the ByBook at the tapped row's current position.
     */
    public interface RecyclerClickListener{
        void onItemClicked(ByBook book);
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        private TextView songTextView;
        private ImageView imageView;
        private RelativeLayout songLayout;
        public AlbumViewHolder(View itemView) {
            super(itemView);
            songTextView = (TextView) itemView.findViewById(R.id.title);
            imageView = (ImageView)itemView.findViewById(R.id.album_art);
            songLayout = (RelativeLayout)itemView.findViewById(R.id.song_layout);
            // The listener is set once per holder; getAdapterPosition is read on each tap, so a
            // recycled holder reports the book it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        recyclerClickListener.onItemClicked(books.get(getAdapterPosition()));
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
