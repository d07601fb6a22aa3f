/*
 * Shows a list of Cast queue items in a RecyclerView, one row per item with its title and first
 * image, and a remove icon. Tapping the icon only reports the row position to the supplied
 * DeleteFromQueue callback. Removing the item from the list is left to that callback.
 */
package com.alsavio;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.dallevan.R;
import com.dallevan.app.Utils;

import java.util.List;

public class QueueListingAdapter extends RecyclerView.Adapter<QueueListingAdapter.QueueVideoHolder> {


    private Activity activity;
    /**
     * Receives the row position when a remove icon is tapped.
     */
    private final DeleteFromQueue deleteFromQueue;

    /**
     * Looks up the title, thumbnail and remove views once per inflated row, so binds reuse them.
     */
    public class QueueVideoHolder extends RecyclerView.ViewHolder {
        private TextView videoTitle;
        private ImageView videoThumb;
        private ImageView removeQueue;


        public QueueVideoHolder(View itemView) {
            super(itemView);
            videoThumb = itemView.findViewById(R.id.video_thumb);
            videoTitle = itemView.findViewById(R.id.video_title);
            removeQueue = itemView.findViewById(R.id.remove_video);

        }
    }

    /**
     * Holds the caller's list itself, so rows reflect later changes to it when RecyclerView
     * rebinds.
     */
    private final List<MediaQueueItem> mediaQueueItems;

    public QueueListingAdapter(Activity activity, List<MediaQueueItem> mediaQueueItems, DeleteFromQueue deleteFromQueue) {
        this.activity = activity;
        this.mediaQueueItems = mediaQueueItems;
        this.deleteFromQueue = deleteFromQueue;
    }

    @NonNull
    @Override
    public QueueVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives correct layout params while RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.queue_list_item, parent, false);
        return new QueueVideoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final QueueVideoHolder holder, final int position) {
        MediaMetadata mediaMetadata = mediaQueueItems.get(position).getMedia().getMetadata();
        holder.videoTitle.setText(mediaMetadata.getString(MediaMetadata.KEY_TITLE));
        // Only the first image is used, so each item needs at least one image or get(0) throws.
        Utils.glideLoadImage(activity,mediaMetadata.getImages().get(0).getUrl().toString(),holder.videoThumb);

        holder.removeQueue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position this row was bound at, e.g. 2 for the third row.
                deleteFromQueue.removeVideo(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mediaQueueItems.size();
    }

    public interface DeleteFromQueue{
        void removeVideo(int position);
    }
}
