/*
 * Shows offline videos in a RecyclerView and turns download broadcasts into row updates. Each row
 * has a title, a thumbnail, a delete button, and progress, retry and queued indicators.
 * onBindViewHolder fills a row from its DownloadVideo entry. For an in-progress or interrupted
 * row, it also registers a MyBroadRequestReceiver on the adapter's context. That receiver sends
 * progress, completion, failure and start broadcasts to updateProgress, updateDownloadIncomplete
 * or its own inline handling. The adapter shares one receiver field and positionVal across all
 * rows, and the host supplies LoadData and DeleteFromDatabase to reload, resume and delete.
 */
package com.dallevan.offlinevideo.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.audioplayer.MusicService;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.localdb.AppDatabase;
import com.dallevan.localdb.DownloadVideo;

import java.util.List;

/**
 * The receiver field and positionVal each refer to one row at a time: the last in-progress row
 * that was bound. Binding another in-progress row replaces both.
 */
public class OfflineDownloadingVideoAdapter extends RecyclerView.Adapter<OfflineDownloadingVideoAdapter.OfflineVideoHolder> {
    private Context context;
    /**
     * Positions passed to bind, click listeners and receivers index this list directly, so they
     * rely on it not shifting between bind and use.
     */
    private List<DownloadVideo> offlineVideoResult;
    /**
     * Last progress read from a progress_update broadcast, kept across broadcasts and set back to
     * 0 when a download is reported incomplete.
     */
    private float progressStatusUpload;
    private final LoadData loadData;
    private MyBroadRequestReceiver receiver;
    /**
     * Integer part of progressStatusUpload, for example 42.7 becomes 42. It feeds the bar, the
     * percentage text and the stored progress.
     */
    private int progressInt;
    /**
     * Bound position of the row tracked as downloading, or -1 when none. Each receiver compares
     * its own position against it.
     */
    private int positionVal = -1;
    private DeleteFromDatabase deleteFromDatabase;
    /**
     * Used to start the detail page for a result and to read some intent extra keys.
     */
    Activity activity ;

    /**
     * Only stores references; no receiver is registered until rows are bound.
     */
    public OfflineDownloadingVideoAdapter(Activity activity , Context context, List<DownloadVideo> offlineVideoResult, DeleteFromDatabase deleteFromDatabase, LoadData loadData) {
        this.deleteFromDatabase = deleteFromDatabase;
        this.activity=activity;
        this.context = context;
        this.offlineVideoResult = offlineVideoResult;
        this.loadData = loadData;
    }

    @NonNull
    @Override
    public OfflineVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View offlineVideoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.offline_videos_downloading, parent, false);
        OfflineVideoHolder offlineVideoHolder = new OfflineVideoHolder(offlineVideoView);
        return offlineVideoHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull OfflineVideoHolder holder, final int position) {
        holder.videoTitle.setText(offlineVideoResult.get(position).getVideoTitle());
        // The indeterminate drawable is tinted with the primary color on every bind.
        holder.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        Utils.glideLoadImage(context, offlineVideoResult.get(position).getThumbImage(), holder.videoThumb);
        holder.deleteOfflineVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the bind-time position. The isDownload argument is true
                // only for a finished download, and every other row passes false, whether or not
                // the user's stored video is found.
                if(offlineVideoResult.get(position).isDownload())
                    deleteFromDatabase.removeDownloadedVideoFromList(offlineVideoResult.get(position).getVideoId(), offlineVideoResult.get(position).getVideoUrl(), offlineVideoResult.get(position).getVideoTitle(), true, holder);
                else if(AppDatabase.getAppDatabase(context).videoDao().loadVideo(offlineVideoResult.get(position).getVideoId(),AppController.getIntegerPreferences("user_id", 0)) != null)
                    deleteFromDatabase.removeDownloadedVideoFromList(offlineVideoResult.get(position).getVideoId(), offlineVideoResult.get(position).getVideoUrl(), offlineVideoResult.get(position).getVideoTitle(), false, holder);
                else{
                    deleteFromDatabase.removeDownloadedVideoFromList(offlineVideoResult.get(position).getVideoId(), offlineVideoResult.get(position).getVideoUrl(), offlineVideoResult.get(position).getVideoTitle(), false, holder);

                }
            }
        });
        // Only a row whose download is in progress gets a receiver. That one instance is
        // registered for progress_update, download_complete and download_incomplete, and onReceive
        // tells them apart by action. The field then holds this row's receiver, and any earlier
        // one is unregistered first.
        if (offlineVideoResult.get(position).isDownloadProgress()) {
            // Makes this row the tracked one, which updateProgress and download_complete handling
            // check before changing the row's entry or progress views.
            positionVal = position;
            Log.d("download", "onBindViewHolder: position val "+ positionVal);
            if (receiver != null) unregisterBroadcastReceiver(receiver);
            receiver = new MyBroadRequestReceiver(holder, position);
            IntentFilter filter = new IntentFilter("progress_update");
            Log.d("download", "onBindViewHolder: progress update and position progress_update" +position +"video id"+offlineVideoResult.get(position).getVideoId());
            // The same receiver instance is registered under three filters, so one
            // unregisterReceiver call removes all three. RECEIVER_NOT_EXPORTED keeps other apps
            // from reaching it.
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            IntentFilter filterDownloadComplete = new IntentFilter("download_complete");
            Log.d("download", "onBindViewHolder: progress completed and position download_complete" +position  +"video id"+offlineVideoResult.get(position).getVideoId());
            context.registerReceiver(receiver, filterDownloadComplete, Context.RECEIVER_NOT_EXPORTED);
            IntentFilter filterDownloadIncomplete = new IntentFilter("download_incomplete");
            Log.d("download", "onBindViewHolder: progress incomplete and position download_incomplete" + position+ "video id"+offlineVideoResult.get(position).getVideoId());
            context.registerReceiver(receiver, filterDownloadIncomplete, Context.RECEIVER_NOT_EXPORTED);
        }
        // Progress views start hidden on every bind. Only a progress_update handled by
        // updateProgress for the tracked row makes them visible again.
        holder.progressBar.setVisibility(View.GONE);
        holder.progressText.setVisibility(View.GONE);
        if (offlineVideoResult.get(position).isInterrupted()) {
            holder.retryButton.setVisibility(View.VISIBLE);
            holder.overlay.setVisibility(View.VISIBLE);
            holder.retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Resume is requested only when the network check returns true.
                    if (Utils.checkNetworkAndShowDialog(context))
                        loadData.resumeDownload(offlineVideoResult.get(position).getVideoId());
                }

            });
            // An interrupted row also listens for download_started, so the list reloads once a
            // resumed download begins. This registers the receiver field, creating one for this
            // row if none exists yet.
            if (receiver == null) receiver = new MyBroadRequestReceiver(holder, position);
            IntentFilter startDownload = new IntentFilter("download_started");
            context.registerReceiver(receiver, startDownload, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // A recycled holder may still show the retry button and overlay from an interrupted
            // row, so both are hidden here.
            holder.retryButton.setVisibility(View.GONE);
            holder.overlay.setVisibility(View.GONE);

        }
        if (offlineVideoResult.get(position).isVideoQueued()) {
            holder.tvButton.setVisibility(View.VISIBLE);
        } else {
            holder.tvButton.setVisibility(View.GONE);
        }
        // Only finished downloads get a row click, which opens playback.
        if(offlineVideoResult.get(position).isDownload()){
            holder.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloaded(position);
                }
            });
        }

    }
    /**
     * Clears the stored play list and stops the audio service. Then it opens DetailPageActivity in
     * offline mode with request code 101, passing the entry's id, url, premium flag and poster.
     */
    private void downloaded(int position) {
        AppController.setPlayLists(null);
        MusicService.stopPlay(activity);
        Intent intent = new Intent(context, DetailPageActivity.class);
        intent.putExtra(context.getResources().getString(R.string.video_id), offlineVideoResult.get(position).getVideoId());
        intent.putExtra("url", offlineVideoResult.get(position).getVideoUrl());
        intent.putExtra(context.getResources().getString(R.string.premium_text),  offlineVideoResult.get(position).getPremium() );
        // The id is sent twice: as an int under the resource-named key and as a String under
        // "video_id".
        intent.putExtra("video_id", String.valueOf(offlineVideoResult.get(position).getVideoId()));
        intent.putExtra(context.getResources().getString(R.string.is_offline), true);
        intent.putExtra(context.getResources().getString(R.string.bitmap_images), offlineVideoResult.get(position).getPosterImage());
        // The autoplay preference defaults to true when it is unset.
        intent.putExtra(activity.getResources().getString(R.string.play_all), AppController.getBooleanPreference("autoplay", true));
        intent.putExtra(activity.getResources().getString(R.string.is_play_list), false);
        activity.startActivityForResult(intent, 101);
        Log.d("test", "downloaded: video clicked");
    }

    /**
     * Hides a row's progress and unregisters the shared receiver, then drops tracking. It then
     * registers that same receiver again for download_started only, so the list reloads through
     * loadData when a download next starts.
     */
    public void clearProgress(OfflineVideoHolder offlineVideoHolder) {
        offlineVideoHolder.progressBar.setVisibility(View.GONE);
        offlineVideoHolder.progressText.setVisibility(View.GONE);
        unregisterBroadcastReceiver(receiver);
       positionVal = -1;
        Log.d("download", "clearProgress: position val -1");
        IntentFilter startDownload = new IntentFilter("download_started");
        context.registerReceiver(receiver, startDownload, Context.RECEIVER_NOT_EXPORTED);

    }

    @Override
    public int getItemCount() {
        return offlineVideoResult.size();
    }

    /**
     * Caches the row's views. The fields are private, but the enclosing adapter reads them
     * directly because this is an inner class.
     */
    public class OfflineVideoHolder extends RecyclerView.ViewHolder {
        private ImageView videoThumb;

        private TextView videoTitle;
        private ImageView deleteOfflineVideo;
        private final ProgressBar progressBar;
        private final TextView tvButton;
        private TextView progressText;
        private final ImageView retryButton;
        private final View overlay;
        private FrameLayout parentLayout;


        /**
         * Suppresses the lint cast check on these findViewById assignments.
         */
        @SuppressLint("WrongViewCast")
        public OfflineVideoHolder(@NonNull View itemView) {
            super(itemView);
            videoThumb = itemView.findViewById(R.id.offline_video_thumb_image);
            videoTitle = itemView.findViewById(R.id.video_title);
            deleteOfflineVideo = itemView.findViewById(R.id.delete_offline_video);
            progressBar = itemView.findViewById(R.id.progress);
            tvButton = itemView.findViewById(R.id.queued);
            progressText = itemView.findViewById(R.id.progress_text);
            retryButton = itemView.findViewById(R.id.retry_button);
            overlay = itemView.findViewById(R.id.video_overlay);
            parentLayout = itemView.findViewById(R.id.parent_layout);
        }
    }

    /**
     * unregisterReceiver throws for a receiver that is not currently registered, for example one
     * already unregistered. Here that exception is only logged, so callers may unregister the same
     * receiver more than once.
     */
    private void unregisterBroadcastReceiver(MyBroadRequestReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Shows the retry button and overlay, hides progress and toasts the broadcast's message. It
     * then unregisters the receiver field, which may be a different instance from the one that
     * received, and reloads the list.
     */
    private void updateDownloadIncomplete(OfflineDownloadingVideoAdapter.OfflineVideoHolder offlineVideoHolder, Intent intent) {

        String message = intent.getStringExtra("message");


        offlineVideoHolder.retryButton.setVisibility(View.VISIBLE);
        offlineVideoHolder.overlay.setVisibility(View.VISIBLE);
        offlineVideoHolder.progressBar.setVisibility(View.GONE);
        offlineVideoHolder.progressText.setVisibility(View.GONE);
        Logger.showShortMessage(context, message);
        // Without this reset, a stale 100 would make the next updateProgress call hide the
        // progress views of any row.
        progressStatusUpload = 0;
        unregisterBroadcastReceiver(receiver);
        Log.d("download", "updateDownloadIncomplete: ");
        loadData.loadData();
    }

    /**
     * Visibility is changed only for the tracked row. Below 100, the progress value is shown only
     * for the tracked row.
     */
    private void updateProgress(OfflineDownloadingVideoAdapter.OfflineVideoHolder offlineVideoHolder, Intent intent, int position) {

        if (positionVal == position) {


            if (offlineVideoResult.get(position).isInterrupted()){
                offlineVideoHolder.overlay.setVisibility(View.VISIBLE);

                offlineVideoHolder.retryButton.setVisibility(View.VISIBLE);
                Log.d("download", "updateProgress:  progress incomplete ");
            }

            if (offlineVideoResult.get(position).isDownloadProgress()) {
                offlineVideoHolder.progressBar.setVisibility(View.VISIBLE);
                offlineVideoHolder.progressText.setVisibility(View.VISIBLE);
                Log.d("download", "updateProgress: is in progress ");
            } else {
                offlineVideoHolder.progressBar.setVisibility(View.GONE);
                offlineVideoHolder.progressText.setVisibility(View.GONE);
                Log.d("download", "updateProgress: not in progress");

            }
        }

        // Progress is read and stored only while online. When offline, the display below reuses
        // the previous progressStatusUpload and progressInt.
        if (Utils.checkNetConnection(context)) {
            progressStatusUpload = intent.getFloatExtra("progress", 0);
            progressInt = (int) progressStatusUpload;
            // Progress is written to whichever video the database reports as downloading for the
            // current user, with user_id defaulting to 0, and not necessarily to this row's video.
            DownloadVideo saveVideo = AppDatabase.getAppDatabase(context).videoDao().checkVideoDownloading(AppController.getIntegerPreferences("user_id", 0));
            if (saveVideo != null) {
                AppDatabase.getAppDatabase(context).videoDao().updateDownloadProgress(saveVideo.getVideoId(), AppController.getIntegerPreferences("user_id", 0), progressInt);
            }
        }
        // At 100 or more, the views of any row are hidden, tracked or not. A broadcast carrying
        // 100.0 to an untracked row still hides its bar and sets the text to 100%.
        if (progressStatusUpload >=100) {
            offlineVideoHolder.progressBar.setProgress(100);
            offlineVideoHolder.progressBar.setVisibility(View.GONE);
            offlineVideoHolder.progressText.setVisibility(View.GONE);
            offlineVideoHolder.progressText.setText("100" + "%");
            Log.d("download", "updateProgress: download complete "+progressStatusUpload);
        } else if (positionVal == position) {
            // For example, a progress of 37.9 sets the bar to 37 and the text to "37%".
            offlineVideoHolder.progressBar.setProgress(progressInt);
            offlineVideoHolder.progressBar.setVisibility(View.VISIBLE);
            offlineVideoHolder.progressText.setVisibility(View.VISIBLE);
            offlineVideoHolder.progressText.setText(String.valueOf(progressInt) + "%");
            Log.d("download", "updateProgress: downloading "+progressInt);


        }
    }

    /**
     * Holds one holder and its bind-time position. Because RecyclerView recycles holders, the held
     * views may later display a different row.
     */
    public class MyBroadRequestReceiver extends BroadcastReceiver {
        int position;
        OfflineDownloadingVideoAdapter.OfflineVideoHolder offlineVideoHolder;

        public MyBroadRequestReceiver(OfflineDownloadingVideoAdapter.OfflineVideoHolder offlineVideoHolder, int position) {
            this.offlineVideoHolder = offlineVideoHolder;
            this.position = position;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Actions are matched case-insensitively, and only the four known actions are handled;
            // any other action is ignored.
            if (intent.getAction().equalsIgnoreCase("progress_update")) {
                updateProgress(offlineVideoHolder, intent, position);
            } else if (intent.getAction().equalsIgnoreCase("download_complete")) {
                String message = intent.getStringExtra("message");
                offlineVideoHolder.tvButton.setVisibility(View.GONE);
                offlineVideoHolder.progressBar.setVisibility(View.GONE);
                offlineVideoHolder.progressText.setVisibility(View.GONE);
                // Only the tracked row's entry is marked as downloaded and no longer in progress.
                // For other receivers this branch just hides views, toasts and reloads.
                if (positionVal == position) {
                    offlineVideoResult.get(position).setDownload(true);
                    offlineVideoResult.get(position).setDownloadProgress(false);
                }
                Logger.showShortMessage(context, message);
                // Unregisters this instance.
                unregisterBroadcastReceiver(this);
                loadData.loadData();
            } else if (intent.getAction().equalsIgnoreCase("download_incomplete")) {
                updateDownloadIncomplete(offlineVideoHolder, intent);
            } else if (intent.getAction().equalsIgnoreCase("download_started")) {
                // Unregisters the shared field, which may be a different instance from this one,
                // and then reloads the list.
                offlineVideoHolder.progressBar.setVisibility(View.GONE);
                offlineVideoHolder.progressText.setVisibility(View.GONE);

                unregisterBroadcastReceiver(receiver);
                loadData.loadData();
            }

        }
    }

    /**
     * Host callbacks. loadData runs after completion, failure or a start broadcast, and
     * resumeDownload runs from the retry button.
     */
    public interface LoadData {
        void loadData();

        void pauseDownload(int videoId);

        void resumeDownload(int videoId);
    }

    /**
     * Called from a row's delete button with the entry's id, url, title, finished flag and holder.
     */
    public interface DeleteFromDatabase {
        void removeDownloadedVideoFromList(int id, String videoUrl, String videoTitle, boolean isDownload, OfflineDownloadingVideoAdapter.OfflineVideoHolder offlineVideoHolder);
    }

}
