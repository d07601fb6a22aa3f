/*
 * A RecyclerView adapter for an offline audio screen that binds each DownloadAudio entry to a row:
 * title, description, thumbnail, queued label, retry overlay and an equalizer icon for the row
 * whose id matches the statically stored playing audio. A row whose entry reports a download in
 * progress gets a BroadcastReceiver registered on the supplied context for progress, completion
 * and failure actions; it updates that row's holder, writes progress into the local database and,
 * on completion or failure, unregisters and asks LoadData to reload. Deleting, retrying and
 * reloading go through the two callback interfaces the host supplies. Tapping a downloaded row
 * builds a Song queue from the downloaded entries, starts playback at the tapped one and opens the
 * player screen. Bind calls and receiver callbacks share state through positionVal, receiver,
 * progressStatusUpload and progressInt.
 */
package com.dallevan.offlineaudio.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.media.session.PlaybackStateCompat;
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
import com.dallevan.localdb.AppDatabase;
import com.dallevan.localdb.DownloadAudio;
import com.dallevan.model.Song;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows downloading and downloaded audios in the offline screen
 *
 */
public class OfflineDownloadingAudioAdapter extends RecyclerView.Adapter<OfflineDownloadingAudioAdapter.OfflineAudioHolder> {

    /**
     * Held by reference: getItemCount and every bind read it directly, and the completion
     * broadcast changes entries in it in place.
     */
    private List<DownloadAudio> offlineAudioResult;
    private Context context;
    private DeleteFromDatabase deleteFromDatabase;
    /**
     * Position of the in-progress row bound most recently, or -1 when there is none. The receiver
     * compares it with its own captured position, so only that row changes visibility and download
     * flags.
     */
    private int positionVal;
    /**
     * One receiver for the whole adapter, so at most one in-progress row is tracked at a time.
     */
    private MyBroadRequestReceiver receiver;
    /**
     * Last progress read from a progress_update broadcast. It persists between calls, so without a
     * network the previous value is shown again. It resets to 0 when a download fails.
     */
    private float progressStatusUpload;
    private final LoadData loadData;
    /**
     * Whole-number copy of the progress, used for the bar, the percentage label and the database
     * write.
     */
    private int progressInt;
    /**
     * Compared against PlaybackStateCompat.STATE_PLAYING and STATE_PAUSED when a downloaded row is
     * bound.
     */
    private static int playingState;
    private static int playingAudioId;
    /**
     * Used to stop and start playback, and cast to OfflineAudioDownloadingActivity when a row is
     * tapped, so any other activity type throws ClassCastException at that point.
     */
    Activity activity;

    public OfflineDownloadingAudioAdapter(Activity activity, Context context, List<DownloadAudio> offlineAudioResult, DeleteFromDatabase deleteFromDatabase, LoadData loadData) {
        // No row is in progress until a bind finds one.
        positionVal = -1;
        this.deleteFromDatabase = deleteFromDatabase;
        this.activity = activity;
        this.context = context;
        this.offlineAudioResult = offlineAudioResult;
        this.loadData = loadData;
    }

    /**
     * These values are static, so they are shared by every adapter instance. Rows read them only
     * when bound, so a change appears after the list is rebound. A playingAudioId of 0 or less marks
     * no row as playing.
     */
    public static void setCurrentSong(int playing, int audioId) {
        playingState = playing;
        playingAudioId = audioId;

    }

    // Callback to remove an audio from the download list
    public interface DeleteFromDatabase {
        /**
         * onBindViewHolder passes true for entries already downloaded and false for the rest,
         * together with the row's holder so the implementation can change that row.
         */
        void removeDownloadedAudioFromList(int audioId, String audioUrl, String audioTitle, boolean downloading, OfflineAudioHolder audioHolder);
    }

    /**
     * The adapter calls loadData after a completed, failed or started download, and calls
     * resumeDownload from the retry button.
     */
    public interface LoadData {
        void loadData();

        void resumeDownload(int audioId);

        void pauseDownload(int audioId);
    }

    @NonNull
    @Override
    public OfflineAudioHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.offline_videos_downloading, viewGroup, false);
        return new OfflineAudioHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final OfflineAudioHolder offlineAudioHolder, final int position) {
        // The click listeners below capture this position and read the list at that index only
        // when clicked.
        offlineAudioHolder.audioTitle.setText(offlineAudioResult.get(position).getAudioTitle());

        // A null or empty description is cleared to an empty string, so a recycled holder never
        // keeps the previous row's text.
        if (offlineAudioResult.get(position).getAudioDesc() != null && !offlineAudioResult.get(position).getAudioDesc().isEmpty()) {
            offlineAudioHolder.audioDesc.setText(offlineAudioResult.get(position).getAudioDesc());
        } else {
            offlineAudioHolder.audioDesc.setText("");
        }
        // Tints the spinner drawable with the primary color on every bind.
        offlineAudioHolder.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);


        Utils.glideLoadImage(context, offlineAudioResult.get(position).getThumbImage(), offlineAudioHolder.audioThumb);

        offlineAudioHolder.deleteOfflineAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For an entry not yet downloaded, the database row is looked up by audio id and
                // the stored user id (default 0) before the callback runs with false.
                if (offlineAudioResult.get(position).isDownload()) {
                    deleteFromDatabase.removeDownloadedAudioFromList(offlineAudioResult.get(position).getAudioId(), offlineAudioResult.get(position).getAudioUrl(), offlineAudioResult.get(position).getAudioTitle(), true, offlineAudioHolder);
                } else {
                    DownloadAudio audio = AppDatabase.getAppDatabase(context).audioDao().loadAudio(offlineAudioResult.get(position).getAudioId(), AppController.getIntegerPreferences("user_id", 0));
                    if (audio != null) {
                        deleteFromDatabase.removeDownloadedAudioFromList(offlineAudioResult.get(position).getAudioId(), offlineAudioResult.get(position).getAudioUrl(), offlineAudioResult.get(position).getAudioTitle(), false, offlineAudioHolder);
                    } else {
                        deleteFromDatabase.removeDownloadedAudioFromList(offlineAudioResult.get(position).getAudioId(), offlineAudioResult.get(position).getAudioUrl(), offlineAudioResult.get(position).getAudioTitle(), false, offlineAudioHolder);
                    }
                }
            }
        });


        // Only entries flagged as in progress get a live receiver tied to this holder and
        // position.
        if (offlineAudioResult.get(position).isDownloadProgress()) {
            positionVal = position;
            // The single receiver field is replaced on each such bind, after the previous receiver
            // is unregistered. unregisterBroadcastReceiver(receiver) therefore acts on the receiver
            // from the latest bind.
            if (receiver != null) {
                unregisterBroadcastReceiver(receiver);
            }
            receiver = new MyBroadRequestReceiver(offlineAudioHolder, position);
            IntentFilter filter = new IntentFilter("progress_update");
            // Registering the same receiver object three times adds each action to it, so one
            // receiver hears all three and one unregisterReceiver call removes every filter. With
            // RECEIVER_NOT_EXPORTED, broadcasts from other apps are not delivered.
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);

            IntentFilter filter1 = new IntentFilter("download_complete");
            context.registerReceiver(receiver, filter1, Context.RECEIVER_NOT_EXPORTED);

            IntentFilter filter2 = new IntentFilter("download_incomplete");
            context.registerReceiver(receiver, filter2, Context.RECEIVER_NOT_EXPORTED);

        }
        // Progress views are hidden on every bind and only reappear when a progress_update
        // arrives, so a newly bound in-progress row shows no bar until the next broadcast.
        offlineAudioHolder.progressBar.setVisibility(View.GONE);
        offlineAudioHolder.progressText.setVisibility(View.GONE);

        // Interrupted entries show the retry overlay. Retry resumes only when
        // Utils.checkNetworkAndShowDialog returns true. If a receiver already exists from an
        // earlier row it is reused as is, and download_started on it only hides its own holder's
        // progress views, unregisters and reloads.
        if (offlineAudioResult.get(position).isInterrupted()) {
            offlineAudioHolder.retryButton.setVisibility(View.VISIBLE);
            offlineAudioHolder.overlay.setVisibility(View.VISIBLE);
            offlineAudioHolder.retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.checkNetworkAndShowDialog(context)) {
                        loadData.resumeDownload(offlineAudioResult.get(position).getAudioId());
                    }
                }
            });
            if (receiver == null) receiver = new MyBroadRequestReceiver(offlineAudioHolder, position);
            IntentFilter filter = new IntentFilter("download_started");
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            offlineAudioHolder.retryButton.setVisibility(View.GONE);
            offlineAudioHolder.overlay.setVisibility(View.GONE);
        }
        // Entries waiting in the download queue show the queued label.
        if (offlineAudioResult.get(position).isAudioQueued()) {
            offlineAudioHolder.tvButton.setVisibility(View.VISIBLE);
        } else {
            offlineAudioHolder.tvButton.setVisibility(View.GONE);
        }
        // Only downloaded entries get the tap-to-play listener and can show the equalizer icon.
        if (offlineAudioResult.get(position).isDownload()) {
            offlineAudioHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloaded(position);
                }
            });
            // The cast requires this drawable resource to be an animation list.
            AnimationDrawable animationDrawable = (AnimationDrawable) context.getDrawable(R.drawable.ic_equalizer_white_36dp);
            if (offlineAudioResult.get(position).getAudioId() > 0) {
                // Example: with playingAudioId 42 and STATE_PLAYING, row 42 shows the running
                // animation. With STATE_PAUSED it shows the stopped animation. Any other state or
                // id hides the icon, as does an id of 0 or less.
                if (playingAudioId > 0) {
                    if (playingAudioId == offlineAudioResult.get(position).getAudioId() && playingState == PlaybackStateCompat.STATE_PLAYING) {
                        offlineAudioHolder.albumArt.setVisibility(View.VISIBLE);
                        offlineAudioHolder.albumArt.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);
                        offlineAudioHolder.albumArt.setImageDrawable(animationDrawable);
                        animationDrawable.start();
                    } else if (playingAudioId == offlineAudioResult.get(position).getAudioId() && playingState == PlaybackStateCompat.STATE_PAUSED) {
                        offlineAudioHolder.albumArt.setVisibility(View.VISIBLE);
                        offlineAudioHolder.albumArt.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);
                        offlineAudioHolder.albumArt.setImageDrawable(animationDrawable);
                        animationDrawable.stop();
                    } else {
                        offlineAudioHolder.albumArt.setVisibility(View.GONE);
                    }
                } else {
                    offlineAudioHolder.albumArt.setVisibility(View.GONE);
                }
            } else {
                offlineAudioHolder.albumArt.setVisibility(View.GONE);
            }
        } else {
            offlineAudioHolder.albumArt.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the queue only from downloaded entries, so list positions have to be mapped onto
     * queue positions.
     */
    private void downloaded(int pos) {

        // The bounds check protects against a captured position that is no longer valid after the
        // list shrinks.
        if (offlineAudioResult != null && pos >= 0 && pos < offlineAudioResult.size()) {
            // Clears the stored playlists and stops current playback before a new queue is handed
            // to the player.
            AppController.setPlayLists(null);
            MusicService.stopPlay(activity);

            if (offlineAudioResult != null && offlineAudioResult.size() > 0) {
                List<Song> songList = new ArrayList<>();
                // index of the clicked item within the list of downloaded songs
                int songIndex = -1;
                // Example: for entries [downloaded A, downloading B, downloaded C] with pos 2,
                // songList becomes [A, C] and songIndex becomes 1.
                for (int i = 0; i < offlineAudioResult.size(); i++) {
                    if (offlineAudioResult.get(i).isDownload) {
                        if (i == pos) {
                            songIndex = songList.size();
                        }
                        Song song = new Song();
                        song.setId(String.valueOf(offlineAudioResult.get(i).getAudioId()));
                        song.setAudioUrl(offlineAudioResult.get(i).getAudioUrl());
                        song.setName(offlineAudioResult.get(i).getAudioTitle());
                        // The Song's file path is filled from the thumbnail value and its artist
                        // from the description.
                        song.setFilePath(offlineAudioResult.get(i).getThumbImage());
                        song.setArtist(offlineAudioResult.get(i).getAudioDesc());
                        song.setDownload(offlineAudioResult.get(i).isDownload());
                        song.setDownloadProgress(offlineAudioResult.get(i).isDownloadProgress());
                        song.setInterrupted(offlineAudioResult.get(i).isInterrupted());
                        song.setPaused(offlineAudioResult.get(i).isPaused());
                        song.setVideoQueued(offlineAudioResult.get(i).isAudioQueued());

                        songList.add(song);
                    }
                }
                // songIndex stays -1 when the tapped entry is not downloaded, so nothing plays and
                // the player screen is not opened.
                if (songList.size() > 0 && songIndex >= 0) {
                    AppController.playSongIndex(activity, songIndex, songList, true);
                    // These values are read back from the Song built above, and the loop sets
                    // neither field.
                    int favourite = 0;
                    int albumId = 0;
                    favourite = songList.get(songIndex).getIsFavourite();
                    albumId = songList.get(songIndex).getAlbumId();
                    ((OfflineAudioDownloadingActivity) activity).startPlayerScreen(favourite, albumId);
                }

            }
        }


    }


    /**
     * Hides the progress
     *
     * @param offlineAudioHolder This is ViewHolder
     */
    public void clearProgress(@NonNull OfflineAudioHolder offlineAudioHolder) {
        // After hiding the views and unregistering the receiver, the same receiver is registered
        // again for download_started only, so a later start broadcast triggers a reload.
        offlineAudioHolder.progressBar.setVisibility(View.GONE);
        offlineAudioHolder.progressText.setVisibility(View.GONE);
        unregisterBroadcastReceiver(receiver);
        positionVal = -1;
        IntentFilter filter = new IntentFilter("download_started");
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);

    }

    private void unregisterBroadcastReceiver(MyBroadRequestReceiver receiver) {
        // unregisterReceiver throws when the receiver is not registered. Catching and logging lets
        // the repeated unregister calls from completion, failure and clearProgress pass without
        // crashing.
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Updates the progress when download interrupted
     *
     * @param offlineAudioHolder This is ViewHolder
     */
    private void updateDownloadIncomplete(@NonNull OfflineAudioHolder offlineAudioHolder, Intent intentValues) {
        // Shows the retry overlay and the broadcast's message, resets stored progress, stops
        // listening and reloads the list so the entry's new state is bound.
        String message = intentValues.getStringExtra("message");
        offlineAudioHolder.retryButton.setVisibility(View.VISIBLE);
        offlineAudioHolder.overlay.setVisibility(View.VISIBLE);
        offlineAudioHolder.progressBar.setVisibility(View.GONE);
        offlineAudioHolder.progressText.setVisibility(View.GONE);
        Logger.showShortMessage(context, message);
        progressStatusUpload = 0;
        unregisterBroadcastReceiver(receiver);
        loadData.loadData();
    }


    /**
     * Each instance keeps the holder and position from the bind that created it. RecyclerView
     * recycles holders, so by the time a broadcast arrives the holder may be showing a different
     * item.
     */
    public class MyBroadRequestReceiver extends BroadcastReceiver {

        OfflineAudioHolder offlineAudioHolder;
        int position;

        public MyBroadRequestReceiver(OfflineAudioHolder offlineAudioHolder, int position) {
            this.offlineAudioHolder = offlineAudioHolder;
            this.position = position;
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            // Actions are matched case-insensitively. getAction is called without a null check.
            if (intent.getAction().equalsIgnoreCase("progress_update")) {
                updateProgress(offlineAudioHolder, intent, position);
            } else if (intent.getAction().equalsIgnoreCase("download_complete")) {
                String lastCompleted = intent.getStringExtra("message");
                offlineAudioHolder.tvButton.setVisibility(View.GONE);
                offlineAudioHolder.progressBar.setVisibility(View.GONE);
                offlineAudioHolder.progressText.setVisibility(View.GONE);
                // The list entry is marked downloaded only if this receiver belongs to the current
                // in-progress position. The reload that follows refreshes the rest.
                if (positionVal == position) {
                    offlineAudioResult.get(position).setDownload(true);
                    offlineAudioResult.get(position).setDownloadProgress(false);
                }
                Logger.showShortMessage(context, lastCompleted);
                // Unregisters before reloading, so the next bind can register a new receiver
                // without stray duplicates.
                unregisterBroadcastReceiver(this);
                loadData.loadData();
            } else if (intent.getAction().equalsIgnoreCase("download_incomplete")) {
                updateDownloadIncomplete(offlineAudioHolder, intent);
            } else if (intent.getAction().equalsIgnoreCase("download_started")) {
                offlineAudioHolder.progressBar.setVisibility(View.GONE);
                offlineAudioHolder.progressText.setVisibility(View.GONE);
                // Unregisters the shared field rather than this. The two are the same object
                // whenever the registration came from a bind or from clearProgress.
                unregisterBroadcastReceiver(receiver);
                loadData.loadData();
            }
        }
    }

    /**
     * Updates the progress when downloading audios
     *
     * @param offlineAudioHolder This is ViewHolder
     * @param intentvales        contains the progress value
     * @param position           It's the position of arraylist
     */
    private void updateProgress(@NonNull OfflineAudioHolder offlineAudioHolder, Intent intentvales, int position) {
        // Visibility changes apply only when this position is still the tracked one. The progress
        // values below update the holder regardless.
        if (positionVal == position) {
            if (offlineAudioResult.get(position).isInterrupted()) {
                offlineAudioHolder.overlay.setVisibility(View.VISIBLE);
                offlineAudioHolder.retryButton.setVisibility(View.VISIBLE);
            }
            if (offlineAudioResult.get(position).isDownloadProgress()) {
                offlineAudioHolder.progressBar.setVisibility(View.VISIBLE);
                offlineAudioHolder.progressText.setVisibility(View.VISIBLE);
            } else {
                offlineAudioHolder.progressBar.setVisibility(View.GONE);
                offlineAudioHolder.progressText.setVisibility(View.GONE);
            }
        }

        // The progress extra defaults to 0. For example, 57.8 becomes progressInt 57 and the label
        // shows "57%". Without a network the earlier values stay.
        if (Utils.checkNetConnection(context)) {
            progressStatusUpload = intentvales.getFloatExtra("progress", 0);
            progressInt = (int) progressStatusUpload;
            // Writes the integer progress to the row the database reports as downloading for the
            // stored user, if one exists.
            DownloadAudio audio = AppDatabase.getAppDatabase(context).audioDao().checkAudioDownloading(AppController.getIntegerPreferences("user_id", 0));
            if (audio != null) {
                AppDatabase.getAppDatabase(context).audioDao().updateDownloadProgress(audio.getAudioId(), AppController.getIntegerPreferences("user_id", 0), progressInt);
            }
        }
        // Reaching 100 or more pins the bar at 100 and hides both views until the completion
        // broadcast reloads the list.
        if (progressStatusUpload >= 100) {
            offlineAudioHolder.progressBar.setProgress(100);
            offlineAudioHolder.progressBar.setVisibility(View.GONE);
            offlineAudioHolder.progressText.setVisibility(View.GONE);
            offlineAudioHolder.progressText.setText("100" + "%");
        } else {
            offlineAudioHolder.progressBar.setProgress(progressInt);
            offlineAudioHolder.progressBar.setVisibility(View.VISIBLE);
            offlineAudioHolder.progressText.setVisibility(View.VISIBLE);
            offlineAudioHolder.progressText.setText(progressInt + "%");
        }


    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list directly, so callers must notify the adapter after
        // changing it.
        return offlineAudioResult.size();
    }

    /**
     * This holder holds and initialize the values and views
     */
    public class OfflineAudioHolder extends RecyclerView.ViewHolder {

        /**
         * The view fields are resolved once per holder and reused each time the holder is rebound
         * to another entry.
         */
        private ImageView audioThumb, deleteOfflineAudio;
        private TextView audioTitle, audioDesc;
        private final ProgressBar progressBar;
        private final TextView tvButton;
        private TextView progressText;
        private final ImageView retryButton;
        private final View overlay;
        private FrameLayout parentLayout;
        private ImageView albumArt;

        public OfflineAudioHolder(@NonNull View itemView) {
            super(itemView);
            audioThumb = itemView.findViewById(R.id.offline_video_thumb_image);
            audioTitle = itemView.findViewById(R.id.video_title);
            audioDesc = itemView.findViewById(R.id.video_desc);
            deleteOfflineAudio = itemView.findViewById(R.id.delete_offline_video);
            progressBar = itemView.findViewById(R.id.progress);
            tvButton = itemView.findViewById(R.id.queued);
            progressText = itemView.findViewById(R.id.progress_text);
            retryButton = itemView.findViewById(R.id.retry_button);
            overlay = itemView.findViewById(R.id.video_overlay);
            parentLayout = itemView.findViewById(R.id.parent_layout);
            albumArt = itemView.findViewById(R.id.album_art);
        }
    }
}
