package com.alsavio.audioplayer.playback;

import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.alsavio.audioplayer.MusicService;
import com.alsavio.audioplayer.utils.LogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the play queue of the media session and the index of the current item. The queue is
 * built from MusicService's static playlist, which the activities set before they call
 * playFromMediaId or setShuffleMode, so a shuffled order comes from AppController and is taken as
 * it is. A media id missing from the playlist is looked up in the jingle list.
 * <p>
 * Every index change made by setQueueFromMusic or skipQueuePosition is reported through
 * onCurrentQueueIndexUpdated, and MusicService answers each one with a play request.
 */
public class QueueManager {
    private static final String TAG = LogHelper.makeLogTag(QueueManager.class);

    private final List<MediaMetadataCompat> mJingles;
    private final MetadataUpdateListener mListener;

    /**
     * Metadata of the queue's items, in queue order; the queue items carry their descriptions.
     */
    private List<MediaMetadataCompat> mMusic = Collections.emptyList();
    private List<MediaSessionCompat.QueueItem> mPlayingQueue = Collections.emptyList();
    private int mCurrentIndex;
    /**
     * Duration in ms that the player reported, and the media id it belongs to.
     */
    private long mCurrentDuration = -1;
    private String mDurationMediaId;

    public QueueManager(Context context, List<MediaMetadataCompat> jingles,
                        MetadataUpdateListener listener) {
        mJingles = jingles == null ? new ArrayList<MediaMetadataCompat>() : jingles;
        mListener = listener;
    }

    /**
     * Builds the queue from the current playlist (or the jingles) and makes mediaId current.
     * Returns false, after reporting onMetadataRetrieveError, when the id is in neither list.
     */
    public boolean setQueueFromMusic(String mediaId) {
        LogHelper.d(TAG, "setQueueFromMusic ", mediaId);
        List<MediaMetadataCompat> source = MusicService.getPlayList();
        int index = indexOf(source, mediaId);
        if (index < 0) {
            source = mJingles;
            index = indexOf(source, mediaId);
        }
        if (index < 0) {
            LogHelper.e(TAG, "setQueueFromMusic: unknown media id ", mediaId);
            mListener.onMetadataRetrieveError();
            return false;
        }
        setQueue(source);
        setCurrentQueueIndex(index);
        return true;
    }

    /**
     * Rebuilds the queue from the playlist after its order changed (shuffle on or off) and keeps
     * the current item current, at its new index. No play request follows, so a paused player
     * stays paused. Returns false when the current item is not in the new playlist; the queue is
     * then left as it was.
     */
    public boolean refreshQueueFromPlayList() {
        MediaSessionCompat.QueueItem current = getCurrentMusic();
        List<MediaMetadataCompat> source = MusicService.getPlayList();
        if (current == null || source == null) {
            return false;
        }
        int index = indexOf(source, current.getDescription().getMediaId());
        if (index < 0) {
            return false;
        }
        setQueue(source);
        mCurrentIndex = index;
        return true;
    }

    /**
     * Moves by amount items. Past the last item the queue wraps to the first; before the first it
     * stays on the first. Returns false when the queue is empty.
     */
    public boolean skipQueuePosition(int amount) {
        if (mPlayingQueue.isEmpty()) {
            return false;
        }
        int index = mCurrentIndex + amount;
        if (index < 0) {
            index = 0;
        } else {
            index %= mPlayingQueue.size();
        }
        setCurrentQueueIndex(index);
        return true;
    }

    public MediaSessionCompat.QueueItem getCurrentMusic() {
        if (mCurrentIndex < 0 || mCurrentIndex >= mPlayingQueue.size()) {
            return null;
        }
        return mPlayingQueue.get(mCurrentIndex);
    }

    /**
     * The playlist's metadata of the current item, with the duration once it is known.
     */
    public MediaMetadataCompat getCurrentMetadata() {
        if (mCurrentIndex < 0 || mCurrentIndex >= mMusic.size()) {
            return null;
        }
        MediaMetadataCompat metadata = mMusic.get(mCurrentIndex);
        if (mCurrentDuration >= 0
                && mDurationMediaId != null
                && mDurationMediaId.equals(metadata.getDescription().getMediaId())) {
            metadata = new MediaMetadataCompat.Builder(metadata)
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, mCurrentDuration)
                    .build();
        }
        return metadata;
    }

    public int getCurrentQueueIndex() {
        return mCurrentIndex;
    }

    public int getCurrentQueueSize() {
        return mPlayingQueue.size();
    }

    /**
     * Called by the player once the current item is prepared. The metadata is sent again with
     * METADATA_KEY_DURATION, which the seek bars read.
     */
    public void setCurrentDuration(String mediaId, long durationMs) {
        MediaSessionCompat.QueueItem current = getCurrentMusic();
        if (current == null || mediaId == null
                || !mediaId.equals(current.getDescription().getMediaId())) {
            return;
        }
        mCurrentDuration = durationMs;
        mDurationMediaId = mediaId;
        updateMetadata();
    }

    /**
     * Sends the current item's metadata to the session, or reports an error when there is none.
     */
    public void updateMetadata() {
        MediaMetadataCompat metadata = getCurrentMetadata();
        if (metadata == null) {
            mListener.onMetadataRetrieveError();
            return;
        }
        mListener.onMetadataChanged(metadata);
    }

    private void setQueue(List<MediaMetadataCompat> source) {
        List<MediaMetadataCompat> music = new ArrayList<>(source.size());
        List<MediaSessionCompat.QueueItem> queue = new ArrayList<>(source.size());
        long id = 0;
        for (MediaMetadataCompat metadata : source) {
            if (metadata == null) {
                continue;
            }
            music.add(metadata);
            queue.add(new MediaSessionCompat.QueueItem(metadata.getDescription(), id++));
        }
        mMusic = music;
        mPlayingQueue = queue;
        String title = "";
        if (!music.isEmpty() && music.get(0).getString(MediaMetadataCompat.METADATA_KEY_ALBUM) != null) {
            title = music.get(0).getString(MediaMetadataCompat.METADATA_KEY_ALBUM);
        }
        mListener.onQueueUpdated(title, queue);
    }

    private void setCurrentQueueIndex(int index) {
        if (index >= 0 && index < mPlayingQueue.size()) {
            mCurrentIndex = index;
            mListener.onCurrentQueueIndexUpdated(mCurrentIndex);
        }
    }

    private static int indexOf(List<MediaMetadataCompat> list, String mediaId) {
        if (list == null || mediaId == null) {
            return -1;
        }
        int index = 0;
        for (MediaMetadataCompat metadata : list) {
            if (metadata == null) {
                continue;
            }
            if (mediaId.equals(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))) {
                return index;
            }
            index++;
        }
        return -1;
    }

    public interface MetadataUpdateListener {
        void onMetadataChanged(MediaMetadataCompat metadata);

        void onMetadataRetrieveError();

        void onCurrentQueueIndexUpdated(int queueIndex);

        void onQueueUpdated(String title, List<MediaSessionCompat.QueueItem> newQueue);
    }
}
