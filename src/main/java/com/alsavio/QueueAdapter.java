/*
 * Binds the items of a Cast MediaQueue to rows that show a title, the first image and a remove
 * button. The Cast base adapter supplies items by position. Each row forwards its taps to the
 * QueueUpdate callback given at construction, and that callback decides how to remove or play the
 * item. Rows whose item is not loaded yet are blanked and lose their listeners.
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
import com.google.android.gms.cast.framework.media.MediaQueue;
import com.google.android.gms.cast.framework.media.MediaQueueRecyclerViewAdapter;
import com.dallevan.R;
import com.dallevan.app.Utils;

public class QueueAdapter extends MediaQueueRecyclerViewAdapter<QueueAdapter.QueueVideoHolder> {
    Activity activity;

    /**
     * Receives both row actions; the adapter itself never changes the queue.
     */
    private final QueueUpdate updateQueue;

    public QueueAdapter(MediaQueue queue, Activity activity, QueueUpdate updateQueue) {
        super(queue);
        this.activity = activity;
        this.updateQueue = updateQueue;
    }

    @NonNull
    @Override
    public QueueVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.queue_list_item, parent, false);
        return new QueueVideoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QueueVideoHolder holder, final int position) {
        // getItem can return null for an item the queue has not loaded yet. The holder is then
        // cleared so it shows nothing from its previous item.
        final MediaQueueItem item = getItem(position);
        if (item != null) {
            // A loaded item is expected to carry media with metadata and at least one image, since
            // get(0) takes the first image as the thumbnail.
            MediaMetadata mIMetadata = item.getMedia().getMetadata();

            holder.videoTitle.setText(mIMetadata.getString(MediaMetadata.KEY_TITLE));

            Utils.glideLoadImage(activity, mIMetadata.getImages().get(0).getUrl().toString(), holder.videoThumb);

            holder.removeQueue.setVisibility(View.VISIBLE);
            holder.removeQueue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the receiver's item id together with the position captured at bind
                    // time, so the callback can also drop the entry at that index from a list kept
                    // by position.
                    updateQueue.removeVideo(item.getItemId(), position);
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Playing needs only the receiver's item id, unlike removal, which also takes
                    // the row position.
                    updateQueue.playSelectedVideo(item.getItemId());
                }
            });
        } else {
            holder.videoTitle.setText(null);
            holder.videoThumb.setImageDrawable(null);
            // Clearing the listeners keeps a tap on a blank row from acting on the item this
            // holder showed before.
            holder.removeQueue.setOnClickListener(null);
            holder.itemView.setOnClickListener(null);
        }
    }

    /**
     * Implemented by the screen that owns the queue. removeVideo gets both the receiver item id
     * and the row position, and playSelectedVideo gets only the id.
     */
    public interface QueueUpdate {
        public void removeVideo(int itemId, int position);

        public void playSelectedVideo(int itemId);
    }

    public class QueueVideoHolder extends RecyclerView.ViewHolder {
        private ImageView videoThumb, removeQueue;
        private TextView videoTitle;

        public QueueVideoHolder(View itemView) {
            super(itemView);

            videoThumb = (ImageView) itemView.findViewById(R.id.video_thumb);
            videoTitle = (TextView) itemView.findViewById(R.id.video_title);
            removeQueue = (ImageView) itemView.findViewById(R.id.remove_video);
        }
    }
}
