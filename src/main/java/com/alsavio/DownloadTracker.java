/*
 * Connects the app's ExoPlayer DownloadManager with its Room download rows. startDownload and
 * deleteDownload build progressive or HLS actions and hand them to the manager, and
 * onTaskStateChanged reacts to the manager's task updates. The map of finished downloads is read
 * from the action file when the tracker is built and rewritten in full whenever an entry is added
 * or removed. Per-task started and progress state lives in startedTasks and lastProgress until the
 * task completes, fails or is canceled. The status listener fields are shared between their
 * setters and the runnable that startDownload posts.
 */
package com.alsavio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Constants;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.localdb.AppDatabase;
import com.dallevan.localdb.DownloadAudio;
import com.dallevan.localdb.DownloadVideo;
import com.dallevan.model.HomePageData;
import com.dallevan.shorts.presenter.ShortVideoViewHolder;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.offline.DownloadAction;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.ProgressiveDownloadAction;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.hls.offline.HlsDownloadAction;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Sends download and remove actions to the app's DownloadManager and follows its tasks. It keeps
 * the finished downloads in its own action file (for offline playback), moves the Room rows of
 * the video or audio being downloaded through started, progress, done and interrupted, and sends
 * the app broadcasts "download_started", "progress_update" (extra "progress", a float 0-100),
 * "download_complete" and "download_incomplete" (extra "message").
 */
public class DownloadTracker implements DownloadManager.Listener {

    private static final String TAG = "DownloadTracker";
    private static final String DOWNLOAD_STARTED = "download_started";
    /**
     * Only progressive and HLS actions can be read back from the action file; these are the two
     * kinds buildAction creates.
     */
    private static final DownloadAction.Deserializer[] DESERIALIZERS = {
            ProgressiveDownloadAction.DESERIALIZER, HlsDownloadAction.DESERIALIZER};

    /** Listens for changes in the set of finished downloads. */
    public interface Listener {
        void onDownloadsChanged();
    }

    /** Told once whether a startDownload call went on (the caller stores its row) or not. */
    public interface OfflineDownload {
        void onDownloadStarted();

        void onDownloadCancelled();
    }

    /** Same as OfflineDownload, for the shorts pager rows. */
    public interface OfflineDownloadHolder {
        void onDownloadStartedHolder(ShortVideoViewHolder holder, HomePageData video);

        void onDownloadCancelledHolder(ShortVideoViewHolder holder);
    }

    private final Context context;
    private final File actionFile;
    /**
     * startDownload posts onto the main thread through this handler, so the decision and its
     * callback run after the caller's following statements, such as its setStatusListener call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Finished downloads keyed by URI and mirrored in the action file; a URI found here counts as
     * already downloaded in startDownload, and its action's keys are what getOfflineStreamKeys
     * returns.
     */
    private final Map<Uri, DownloadAction> trackedDownloads = new HashMap<>();
    /**
     * Task ids whose first STARTED update has been handled, so the Room rows and the
     * download_started broadcast are updated once per task, not on every later STARTED update.
     */
    private final Set<Integer> startedTasks = new HashSet<>();
    /**
     * Last whole percent written to Room per task id; Room is written only when the truncated
     * value changes, e.g. 42.3 then 42.9 both give 42 and the second writes nothing, while the
     * progress broadcast still goes out both times.
     */
    private final Map<Integer, Integer> lastProgress = new HashMap<>();
    /** Kept for reading manifests; downloads take every rendition (no keys), so none is read yet. */
    private DataSource.Factory dataSourceFactory;
    /**
     * At most one of the two status listeners is set at a time, since each setter clears the
     * other; holder and holderVideo are handed back unchanged to the holder listener.
     */
    private OfflineDownload statusListener;
    private OfflineDownloadHolder statusListenerHolder;
    private ShortVideoViewHolder holder;
    private HomePageData holderVideo;

    public DownloadTracker(Context context, DataSource.Factory dataSourceFactory, File actionFile) {
        // The application context is kept because it outlives any activity and is cast to
        // AppController to reach the DownloadManager.
        this.context = context.getApplicationContext();
        this.dataSourceFactory = dataSourceFactory;
        this.actionFile = actionFile;
        // Loading here means getOfflineStreamKeys and the already-downloaded check see the
        // persisted downloads from the start.
        loadTrackedActions();
    }

    public void setDataSourceFactory(DataSource.Factory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** The listener told about the last startDownload call; callers set it right after the call. */
    public void setStatusListener(OfflineDownload listener) {
        statusListener = listener;
        // Clearing the holder listener makes notifyStarted and notifyCancelled pick this one.
        statusListenerHolder = null;
    }

    public void setStatusListenerHolder(OfflineDownloadHolder listener, ShortVideoViewHolder holder, HomePageData video) {
        statusListenerHolder = listener;
        this.holder = holder;
        holderVideo = video;
        statusListener = null;
    }

    /** The streams kept offline for uri; empty when it is not downloaded. */
    public List<StreamKey> getOfflineStreamKeys(Uri uri) {
        DownloadAction action = trackedDownloads.get(uri);
        // buildAction creates HLS download actions with an empty key list, so this list is empty
        // for a downloaded HLS URI as well.
        return action == null ? Collections.<StreamKey>emptyList() : action.getKeys();
    }

    /**
     * Queues the download of uri. The answer goes to the status listener, which callers set just
     * after this call, so it is posted: started (the caller then stores its queued row) before the
     * action reaches the manager, or cancelled when uri is already downloaded or being downloaded,
     * or when there is no connection.
     */
    public void startDownload(final Activity activity, final String name, final Uri uri, final String extension) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The application context must be an AppController; any other Application type
                // fails here with a ClassCastException.
                DownloadManager downloadManager = ((AppController) context).getDownloadManager();
                // The checks run in this order, so a finished download gets the already-downloaded
                // message and a queued one the queued message even with no connection.
                if (trackedDownloads.containsKey(uri)) {
                    Logger.showShortMessage(activity, activity.getString(R.string.download_success_message));
                    notifyCancelled();
                } else if (isPending(downloadManager, uri)) {
                    Logger.showShortMessage(activity, activity.getString(R.string.text_queued));
                    notifyCancelled();
                } else if (!Utils.checkNetConnection(activity)) {
                    notifyCancelled();
                } else {
                    // notifyStarted runs before handleAction, so the caller can store its row
                    // before the manager's STARTED update looks for it by URL.
                    notifyStarted();
                    downloadManager.handleAction(buildAction(uri, extension, name, false));
                }
            }
        });
    }

    /** Removes the download of uri (finished or not) and its cached data. */
    public void deleteDownload(String name, Uri uri, String extension) {
        // The file is rewritten only when the URI was a finished download; the remove action below
        // is sent in every case.
        DownloadAction tracked = trackedDownloads.remove(uri);
        if (tracked != null) {
            saveTrackedActions();
            notifyDownloadsChanged();
        }
        ((AppController) context).getDownloadManager().handleAction(buildAction(uri, extension, name, true));
    }

    private static boolean isPending(DownloadManager downloadManager, Uri uri) {
        for (DownloadManager.TaskState state : downloadManager.getAllTaskStates()) {
            // Remove actions for the same URI are skipped, and only queued or started tasks count,
            // so a failed or canceled task does not block a new download.
            if (!state.action.isRemoveAction && state.action.uri.equals(uri)
                    && (state.state == DownloadManager.TaskState.STATE_QUEUED
                    || state.state == DownloadManager.TaskState.STATE_STARTED)) {
                return true;
            }
        }
        return false;
    }

    private static DownloadAction buildAction(Uri uri, String extension, String name, boolean remove) {
        // The name becomes the action's custom data as UTF-8 bytes, with null treated as an empty
        // name.
        byte[] data = Util.getUtf8Bytes(name == null ? "" : name);
        // The type is inferred from the extension when one is given, e.g. extension m3u8 gives
        // ".m3u8" and so HLS; otherwise from the URI path, and a null path falls through to
        // progressive.
        String file = extension == null || extension.isEmpty() ? uri.getPath() : "." + extension;
        if (file != null && Util.inferContentType(file) == C.TYPE_HLS) {
            return remove ? HlsDownloadAction.createRemoveAction(uri, data)
                    : HlsDownloadAction.createDownloadAction(uri, data, Collections.<StreamKey>emptyList());
        }
        // Every type other than HLS, including DASH and SmoothStreaming, is handled as one
        // progressive file.
        return remove ? ProgressiveDownloadAction.createRemoveAction(uri, data, null)
                : ProgressiveDownloadAction.createDownloadAction(uri, data, null);
    }

    /**
     * With neither listener set, the answer is dropped.
     */
    private void notifyStarted() {
        if (statusListener != null) {
            statusListener.onDownloadStarted();
        } else if (statusListenerHolder != null) {
            statusListenerHolder.onDownloadStartedHolder(holder, holderVideo);
        }
    }

    private void notifyCancelled() {
        if (statusListener != null) {
            statusListener.onDownloadCancelled();
        } else if (statusListenerHolder != null) {
            statusListenerHolder.onDownloadCancelledHolder(holder);
        }
    }

    private void notifyDownloadsChanged() {
        for (Listener listener : listeners) {
            listener.onDownloadsChanged();
        }
    }

    // DownloadManager.Listener

    @Override
    public void onTaskStateChanged(DownloadManager downloadManager, DownloadManager.TaskState taskState) {
        DownloadAction action = taskState.action;
        // Remove tasks, such as those sent by deleteDownload, cause no row updates or broadcasts.
        if (action.isRemoveAction) {
            return;
        }
        // Rows are looked up for the user id stored in preferences, 0 when none is stored.
        int userId = AppController.getIntegerPreferences("user_id", 0);
        // Room rows are matched against this exact string form of the URI.
        String url = action.uri.toString();
        switch (taskState.state) {
            case DownloadManager.TaskState.STATE_STARTED:
                if (startedTasks.add(taskState.taskId)) {
                    // Both DAOs are called because the URL can belong to either a video row or an
                    // audio row.
                    AppDatabase.getAppDatabase(context).videoDao().updateProgressStatus(url, userId);
                    AppDatabase.getAppDatabase(context).audioDao().updateProgressStatus(url, userId);
                    sendBroadcast(new Intent(DOWNLOAD_STARTED));
                }
                // C.PERCENTAGE_UNSET means the manager does not yet know the total size; nothing
                // is written or broadcast then.
                if (taskState.downloadPercentage != C.PERCENTAGE_UNSET) {
                    // The cast truncates, e.g. 99.8 becomes 99.
                    int percent = (int) taskState.downloadPercentage;
                    Integer last = lastProgress.put(taskState.taskId, percent);
                    // Comparing an Integer with an int unboxes it, so this compares values, not
                    // references.
                    if (last == null || last != percent) {
                        updateProgress(url, userId, percent);
                    }
                    sendBroadcast(new Intent(Constants.PROGRESS_UPDATE).putExtra("progress", taskState.downloadPercentage));
                }
                break;
            case DownloadManager.TaskState.STATE_COMPLETED:
                // Dropping the per-task state keeps startedTasks and lastProgress from growing
                // with every finished task.
                forget(taskState.taskId);
                // Only completed downloads enter the tracked map and file, which is what marks the
                // URI as downloaded for later startDownload calls.
                trackedDownloads.put(action.uri, action);
                saveTrackedActions();
                markRow(url, userId, true);
                sendBroadcast(new Intent(Constants.DOWNLOAD_COMPLETE)
                        .putExtra("message", context.getString(R.string.download_success_message)));
                notifyDownloadsChanged();
                break;
            case DownloadManager.TaskState.STATE_FAILED:
                forget(taskState.taskId);
                // markRow returns true when no row matches in either table, so the failure message
                // then uses the video text.
                boolean video = markRow(url, userId, false);
                sendBroadcast(new Intent(Constants.DOWNLOAD_INCOMPLETE).putExtra("message",
                        context.getString(video ? R.string.download_video_failed : R.string.download_audio_failed)));
                notifyDownloadsChanged();
                break;
            case DownloadManager.TaskState.STATE_CANCELED:
                forget(taskState.taskId);
                notifyDownloadsChanged();
                break;
            default:
                break;
        }
    }

    private void forget(int taskId) {
        startedTasks.remove(taskId);
        lastProgress.remove(taskId);
    }

    /**
     * A video row wins: the audio table is searched only when no video row matches this URL.
     */
    private void updateProgress(String url, int userId, int percent) {
        DownloadVideo video = findVideo(url, userId);
        if (video != null) {
            AppDatabase.getAppDatabase(context).videoDao().updateDownloadProgress(video.getVideoId(), userId, percent);
            return;
        }
        DownloadAudio audio = findAudio(url, userId);
        if (audio != null) {
            AppDatabase.getAppDatabase(context).audioDao().updateDownloadProgress(audio.getAudioId(), userId, percent);
        }
    }

    /** Marks the row of url done or interrupted; true when it is a video row. */
    private boolean markRow(String url, int userId, boolean done) {
        DownloadVideo video = findVideo(url, userId);
        if (video != null) {
            if (done) {
                AppDatabase.getAppDatabase(context).videoDao().updateDownloadStatus(video.getVideoId(), userId);
            } else {
                AppDatabase.getAppDatabase(context).videoDao().updateInterruptedStatus(video.getVideoId(), userId);
            }
            return true;
        }
        DownloadAudio audio = findAudio(url, userId);
        if (audio != null) {
            if (done) {
                AppDatabase.getAppDatabase(context).audioDao().updateDownloadStatus(audio.getAudioId(), userId);
            } else {
                AppDatabase.getAppDatabase(context).audioDao().updateInterruptedStatus(audio.getAudioId(), userId);
            }
            return false;
        }
        return true;
    }

    private DownloadVideo findVideo(String url, int userId) {
        // The downloading list is read fresh from Room on every call and matched by exact URL
        // string; the first match is returned.
        for (DownloadVideo video : AppDatabase.getAppDatabase(context).videoDao().checkVideoDownloadingList(userId)) {
            if (url.equals(video.getVideoUrl())) {
                return video;
            }
        }
        return null;
    }

    private DownloadAudio findAudio(String url, int userId) {
        for (DownloadAudio audio : AppDatabase.getAppDatabase(context).audioDao().checkAudioDownloadingList(userId)) {
            if (url.equals(audio.getAudioUrl())) {
                return audio;
            }
        }
        return null;
    }

    private void sendBroadcast(Intent intent) {
        // The receivers are registered RECEIVER_NOT_EXPORTED, so the broadcast stays in the app.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    // The finished downloads, kept in the tracker's action file.

    private void loadTrackedActions() {
        if (actionFile == null || !actionFile.exists()) {
            return;
        }
        try (DataInputStream input = new DataInputStream(new FileInputStream(actionFile))) {
            // The file holds an int count followed by that many serialized actions, in the layout
            // saveTrackedActions writes.
            int count = input.readInt();
            for (int i = 0; i < count; i++) {
                DownloadAction action = DownloadAction.deserializeFromStream(DESERIALIZERS, input);
                // A later entry for the same URI replaces an earlier one.
                trackedDownloads.put(action.uri, action);
            }
        } catch (IOException e) {
            // On a read error the actions read before it stay loaded and the rest are skipped.
            Log.e(TAG, "Failed to load tracked actions", e);
        }
    }

    private void saveTrackedActions() {
        if (actionFile == null) {
            return;
        }
        // Opening a FileOutputStream truncates the file, so every save writes the whole map anew.
        try (DataOutputStream output = new DataOutputStream(new FileOutputStream(actionFile))) {
            output.writeInt(trackedDownloads.size());
            for (DownloadAction action : trackedDownloads.values()) {
                DownloadAction.serializeToStream(action, output);
            }
        } catch (IOException e) {
            Log.e(TAG, "Failed to store tracked actions", e);
        }
    }
}
