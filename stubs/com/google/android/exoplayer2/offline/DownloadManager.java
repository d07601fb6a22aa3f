// Stand-in for ExoPlayer 2.9's DownloadManager (with this app's setDownloaderConstructorHelper), written for this app.
package com.google.android.exoplayer2.offline;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.hls.offline.HlsDownloadAction;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs download and remove actions, at most {@code maxSimultaneousDownloads} downloads at once,
 * each on its own thread. Actions on the same media run in order. Pending actions are kept in the
 * action file and resumed when the manager is created again. Listeners are called on the thread
 * that created the manager; a running task reports its progress about twice a second.
 */
public final class DownloadManager {

    private static final String TAG = "DownloadManager";
    private static final int ACTION_FILE_VERSION = 0;
    private static final long PROGRESS_INTERVAL_MS = 500;

    public static final int DEFAULT_MAX_SIMULTANEOUS_DOWNLOADS = 1;
    public static final int DEFAULT_MIN_RETRY_COUNT = 5;

    /** Default methods, so a listener overrides only what it needs. */
    public interface Listener {
        default void onInitialized(DownloadManager downloadManager) {
        }

        default void onTaskStateChanged(DownloadManager downloadManager, TaskState taskState) {
        }

        default void onIdle(DownloadManager downloadManager) {
        }
    }

    /** A snapshot of a task. */
    public static final class TaskState {

        public static final int STATE_QUEUED = 0;
        public static final int STATE_STARTED = 1;
        public static final int STATE_COMPLETED = 2;
        public static final int STATE_CANCELED = 3;
        public static final int STATE_FAILED = 4;

        public final int taskId;
        public final DownloadAction action;
        public final int state;
        /** 0 to 100, or C.PERCENTAGE_UNSET. */
        public final float downloadPercentage;
        public final long downloadedBytes;
        /** Why the task failed, when it did. */
        public final Throwable error;

        private TaskState(int taskId, DownloadAction action, int state, float downloadPercentage,
                          long downloadedBytes, Throwable error) {
            this.taskId = taskId;
            this.action = action;
            this.state = state;
            this.downloadPercentage = downloadPercentage;
            this.downloadedBytes = downloadedBytes;
            this.error = error;
        }

        public static String getStateString(int state) {
            switch (state) {
                case STATE_QUEUED:
                    return "QUEUED";
                case STATE_STARTED:
                    return "STARTED";
                case STATE_COMPLETED:
                    return "COMPLETED";
                case STATE_CANCELED:
                    return "CANCELED";
                case STATE_FAILED:
                    return "FAILED";
                default:
                    throw new IllegalStateException();
            }
        }
    }

    private final class Task {
        final int id;
        final DownloadAction action;
        volatile int state = TaskState.STATE_QUEUED;
        volatile Downloader downloader;
        Thread thread;
        /** From start until its end is handled on the manager's thread. */
        boolean threadRunning;
        Throwable error;
        boolean stopRequested;

        Task(int id, DownloadAction action) {
            this.id = id;
            this.action = action;
        }

        TaskState snapshot() {
            Downloader d = downloader;
            float percentage = d == null ? C.PERCENTAGE_UNSET : d.getDownloadPercentage();
            long bytes = d == null ? 0 : d.getDownloadedBytes();
            if (state == TaskState.STATE_COMPLETED && !action.isRemoveAction) {
                percentage = 100;
            }
            return new TaskState(id, action, state, percentage, bytes, error);
        }
    }

    private volatile DownloaderConstructorHelper downloaderConstructorHelper;
    private final int maxSimultaneousDownloads;
    private final int minRetryCount;
    private final File actionFile;
    private final DownloadAction.Deserializer[] deserializers;
    private final Handler handler;
    private final ExecutorService fileExecutor = Executors.newSingleThreadExecutor();
    private final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
    private final List<Task> tasks = new ArrayList<>();
    private final Runnable progressReporter = this::reportProgress;
    private int nextTaskId;
    private boolean initialized;
    private boolean downloadsStopped;
    private boolean released;

    public DownloadManager(DownloaderConstructorHelper downloaderConstructorHelper, int maxSimultaneousDownloads,
                           int minRetryCount, File actionFile, DownloadAction.Deserializer... deserializers) {
        this.downloaderConstructorHelper = downloaderConstructorHelper;
        this.maxSimultaneousDownloads = maxSimultaneousDownloads;
        this.minRetryCount = minRetryCount;
        this.actionFile = actionFile;
        // With no deserializers given, ExoPlayer falls back to its default list, which also covers
        // DASH and SmoothStreaming. This stub knows only progressive and HLS actions, so any other
        // action stored in the action file fails to load.
        this.deserializers = deserializers.length > 0 ? deserializers
                : new DownloadAction.Deserializer[]{ProgressiveDownloadAction.DESERIALIZER, HlsDownloadAction.DESERIALIZER};
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        this.handler = new Handler(looper);
        fileExecutor.execute(() -> {
            List<DownloadAction> loaded = loadActions();
            handler.post(() -> onActionsLoaded(loaded));
        });
    }

    /** Later downloads use this helper (for instance one with new data source factories). */
    public void setDownloaderConstructorHelper(DownloaderConstructorHelper downloaderConstructorHelper) {
        this.downloaderConstructorHelper = downloaderConstructorHelper;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Lets queued downloads run (they do by default). */
    public void startDownloads() {
        if (downloadsStopped) {
            downloadsStopped = false;
            maybeStartTasks();
        }
    }

    /** Pauses running downloads; they go back to the queue. Remove actions still run. */
    public void stopDownloads() {
        if (!downloadsStopped) {
            downloadsStopped = true;
            for (Task task : tasks) {
                if (task.state == TaskState.STATE_STARTED && !task.action.isRemoveAction) {
                    task.stopRequested = true;
                    task.downloader.cancel();
                    task.thread.interrupt();
                }
            }
        }
    }

    /** Queues an action; returns its task id. A remove action cancels pending downloads of its media. */
    public int handleAction(DownloadAction action) {
        checkNotReleased();
        Task task = new Task(nextTaskId++, action);
        if (action.isRemoveAction) {
            for (Task other : tasks) {
                if (!other.action.isRemoveAction && other.action.isSameMedia(action)
                        && (other.state == TaskState.STATE_QUEUED || other.state == TaskState.STATE_STARTED)) {
                    cancel(other);
                }
            }
        }
        tasks.add(task);
        if (initialized) {
            saveActions();
            notifyTaskStateChanged(task);
            maybeStartTasks();
        }
        return task.id;
    }

    public int getTaskCount() {
        return tasks.size();
    }

    public int getDownloadCount() {
        int count = 0;
        for (Task task : tasks) {
            if (!task.action.isRemoveAction) {
                count++;
            }
        }
        return count;
    }

    public TaskState getTaskState(int taskId) {
        for (Task task : tasks) {
            if (task.id == taskId) {
                return task.snapshot();
            }
        }
        return null;
    }

    public TaskState[] getAllTaskStates() {
        TaskState[] states = new TaskState[tasks.size()];
        for (int i = 0; i < states.length; i++) {
            states[i] = tasks.get(i).snapshot();
        }
        return states;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isIdle() {
        if (!initialized) {
            return false;
        }
        for (Task task : tasks) {
            if (task.state == TaskState.STATE_STARTED || task.threadRunning) {
                return false;
            }
        }
        return true;
    }

    /** Stops all tasks (keeping pending actions in the action file) and the manager. */
    public void release() {
        if (released) {
            return;
        }
        released = true;
        for (Task task : tasks) {
            if (task.state == TaskState.STATE_STARTED) {
                task.stopRequested = true;
                task.downloader.cancel();
                task.thread.interrupt();
            }
        }
        handler.removeCallbacksAndMessages(null);
        // ExoPlayer's release blocks until queued action file writes have finished. Here shutdown
        // returns at once, though writes already queued still run on the file thread.
        fileExecutor.shutdown();
    }

    // Internals, on the manager's thread unless noted.

    private void onActionsLoaded(List<DownloadAction> loaded) {
        if (released) {
            return;
        }
        List<Task> added = new ArrayList<>(tasks);
        tasks.clear();
        for (DownloadAction action : loaded) {
            tasks.add(new Task(nextTaskId++, action));
        }
        tasks.addAll(added);
        initialized = true;
        for (Listener listener : listeners) {
            listener.onInitialized(this);
        }
        if (!added.isEmpty()) {
            saveActions();
        }
        maybeStartTasks();
        maybeNotifyIdle();
    }

    private void maybeStartTasks() {
        if (!initialized || released) {
            return;
        }
        int runningDownloads = 0;
        for (Task task : tasks) {
            if (task.state == TaskState.STATE_STARTED && !task.action.isRemoveAction) {
                runningDownloads++;
            }
        }
        for (int i = 0; i < tasks.size(); i++) {
            Task task = tasks.get(i);
            if (task.state != TaskState.STATE_QUEUED || hasEarlierTaskOnSameMedia(i)) {
                continue;
            }
            if (!task.action.isRemoveAction) {
                if (downloadsStopped || runningDownloads >= maxSimultaneousDownloads) {
                    continue;
                }
                runningDownloads++;
            }
            start(task);
        }
    }

    private boolean hasEarlierTaskOnSameMedia(int index) {
        DownloadAction action = tasks.get(index).action;
        for (int i = 0; i < index; i++) {
            Task earlier = tasks.get(i);
            boolean pending = earlier.state == TaskState.STATE_QUEUED || earlier.state == TaskState.STATE_STARTED
                    || earlier.threadRunning;
            if (earlier.action.isSameMedia(action) && pending) {
                return true;
            }
        }
        return false;
    }

    private void start(Task task) {
        task.state = TaskState.STATE_STARTED;
        task.error = null;
        task.stopRequested = false;
        task.downloader = task.action.createDownloader(downloaderConstructorHelper);
        task.thread = new Thread(() -> runTask(task), "DownloadManager:Task" + task.id);
        task.threadRunning = true;
        notifyTaskStateChanged(task);
        task.thread.start();
        handler.removeCallbacks(progressReporter);
        handler.postDelayed(progressReporter, PROGRESS_INTERVAL_MS);
    }

    /** On the task's thread. */
    private void runTask(Task task) {
        Throwable error = null;
        boolean interrupted = false;
        try {
            if (task.action.isRemoveAction) {
                task.downloader.remove();
            } else {
                int errorCount = 0;
                while (true) {
                    try {
                        task.downloader.download();
                        break;
                    } catch (IOException e) {
                        // ExoPlayer resets the error count whenever the downloaded bytes have
                        // grown since the last failure. This stub never resets it, so every
                        // failure counts toward minRetryCount even when each try made progress.
                        if (errorCount++ >= minRetryCount) {
                            throw e;
                        }
                        Log.w(TAG, "Download failed, retry " + errorCount + " of " + minRetryCount, e);
                        Thread.sleep(Math.min(errorCount * 1000L, 5000L));
                    }
                }
            }
        } catch (InterruptedException e) {
            interrupted = true;
        } catch (Throwable e) {
            error = e;
        }
        final Throwable finalError = error;
        final boolean finalInterrupted = interrupted;
        handler.post(() -> onTaskFinished(task, finalError, finalInterrupted));
    }

    private void onTaskFinished(Task task, Throwable error, boolean interrupted) {
        if (released) {
            return;
        }
        task.threadRunning = false;
        if (task.state == TaskState.STATE_CANCELED) {
            // Reported when it was canceled; its thread has now stopped.
            tasks.remove(task);
            maybeStartTasks();
            maybeNotifyIdle();
            return;
        } else if (interrupted && task.stopRequested) {
            task.state = TaskState.STATE_QUEUED;
        } else if (error != null) {
            Log.e(TAG, "Task " + task.id + " failed", error);
            task.state = TaskState.STATE_FAILED;
            task.error = error;
        } else if (interrupted) {
            task.state = TaskState.STATE_CANCELED;
        } else {
            task.state = TaskState.STATE_COMPLETED;
        }
        if (task.state != TaskState.STATE_QUEUED) {
            tasks.remove(task);
            saveActions();
        }
        notifyTaskStateChanged(task);
        maybeStartTasks();
        maybeNotifyIdle();
    }

    private void cancel(Task task) {
        if (task.state == TaskState.STATE_STARTED) {
            task.downloader.cancel();
            task.thread.interrupt();
        }
        boolean running = task.state == TaskState.STATE_STARTED;
        task.state = TaskState.STATE_CANCELED;
        notifyTaskStateChanged(task);
        if (!running) {
            tasks.remove(task);
        }
        saveActions();
    }

    /**
     * ExoPlayer's manager calls onTaskStateChanged only when a state changes. This stub also calls
     * it for every started task each half second, for as long as any task runs.
     */
    private void reportProgress() {
        boolean anyRunning = false;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.state == TaskState.STATE_STARTED) {
                anyRunning = true;
                notifyTaskStateChanged(task);
            }
        }
        if (anyRunning && !released) {
            handler.postDelayed(progressReporter, PROGRESS_INTERVAL_MS);
        }
    }

    private void notifyTaskStateChanged(Task task) {
        TaskState state = task.snapshot();
        for (Listener listener : listeners) {
            listener.onTaskStateChanged(this, state);
        }
    }

    private void maybeNotifyIdle() {
        if (isIdle()) {
            for (Listener listener : listeners) {
                listener.onIdle(this);
            }
        }
    }

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("DownloadManager released");
        }
    }

    private void saveActions() {
        List<DownloadAction> pending = new ArrayList<>();
        for (Task task : tasks) {
            if (task.state == TaskState.STATE_QUEUED || task.state == TaskState.STATE_STARTED) {
                pending.add(task.action);
            }
        }
        fileExecutor.execute(() -> storeActions(pending));
    }

    /** On the file thread. */
    private void storeActions(List<DownloadAction> actions) {
        File temp = new File(actionFile.getPath() + ".new");
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(ACTION_FILE_VERSION);
            out.writeInt(actions.size());
            for (DownloadAction action : actions) {
                byte[] serialized = action.toByteArray();
                // ExoPlayer's action file holds the serialized actions back to back, with no
                // length before each. So a file written by ExoPlayer does not load here, nor the
                // other way round.
                out.writeInt(serialized.length);
                out.write(serialized);
            }
            out.flush();
            File parent = actionFile.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (FileOutputStream file = new FileOutputStream(temp)) {
                file.write(bytes.toByteArray());
                file.getFD().sync();
            }
            if (!temp.renameTo(actionFile)) {
                throw new IOException("Cannot replace " + actionFile);
            }
        } catch (IOException e) {
            Log.e(TAG, "Cannot store download actions", e);
        }
    }

    /** On the file thread. */
    private List<DownloadAction> loadActions() {
        List<DownloadAction> actions = new ArrayList<>();
        if (actionFile == null || !actionFile.exists()) {
            return actions;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(actionFile))) {
            if (in.readInt() != ACTION_FILE_VERSION) {
                throw new IOException("Unknown action file version");
            }
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                byte[] serialized = new byte[in.readInt()];
                in.readFully(serialized);
                actions.add(DownloadAction.fromByteArray(deserializers, serialized));
            }
        } catch (IOException e) {
            // ExoPlayer drops every action when the file fails to load. Here the actions read
            // before the failure are kept and resumed.
            Log.e(TAG, "Cannot read download actions from " + actionFile, e);
        }
        return actions;
    }
}
