package com.dallevan.localdb;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/**
 * Room queries over the audio table, per user. AudioDao_Impl carries the same SQL. A download is
 * queued (isQueued), then progressing, paused or interrupted, then done (isDownload).
 */
@Dao
public interface AudioDao {
    @Query("SELECT * FROM audio")
    List<DownloadAudio> getAll();

    /**
     * The finished downloads of a user.
     */
    @Query("SELECT * FROM audio WHERE user_id = (?) and isDownload=1")
    List<DownloadAudio> loadAllByIds(int userId);

    @Query("SELECT * FROM audio WHERE user_id = (?) and isQueued=1")
    List<DownloadAudio> loadQueuedCount(int userId);

    /**
     * The row while it is downloading, or null.
     */
    @Query("SELECT * FROM audio WHERE audio_id = (?) and user_id=(?) and isDownloadProgressing=1")
    DownloadAudio loadAudio(int audioId, int userId);

    @Query("SELECT * FROM audio WHERE audio_id = (?) and user_id=(?) and isQueued=1 and isDownloadProgressing=0")
    DownloadAudio loadQueuedAudio(int audioId, int userId);

    @Query("SELECT * FROM audio WHERE audio_id = (?) and user_id=(?) and isDownload=1")
    DownloadAudio loadDownloadedAudio(int audioId, int userId);

    /**
     * Takes a user id: the first audio of that user that is downloading, or null.
     */
    @Query("SELECT * FROM audio WHERE user_id=(?) and isDownloadProgressing=1")
    DownloadAudio checkAudioDownloading(int userId);

    /**
     * Everything the offline screen lists for a user, finished or not.
     */
    @Query("SELECT * FROM audio WHERE user_id=(?) and (isDownloadProgressing=1 or isDownload=1 or isPaused=1 or isInterrupted=1 or isQueued=1)")
    List<DownloadAudio> listOfflineAudios(int userId);

    @Query("SELECT * FROM audio WHERE user_id=(?) and isDownload=0")
    List<DownloadAudio> checkAudioDownloadingList(int userId);

    @Query("UPDATE audio SET isDownload=1,isDownloadProgressing=0,isInterrupted=0 WHERE audio_id=(?) and user_id=(?)")
    void updateDownloadStatus(int audioId, int userId);

    @Query("UPDATE audio SET isInterrupted=1,isDownloadProgressing=1 WHERE audio_id=(?) and user_id=(?)")
    void updateInterruptedStatus(int audioId, int userId);

    /**
     * Keyed by the audio URL: marks the queued row as started.
     */
    @Query("UPDATE audio SET isDownloadProgressing=1,isQueued=0,isInterrupted=0 WHERE audio_url=(?) and user_id=(?)")
    void updateProgressStatus(String audioURl, int userId);

    @Query("UPDATE audio SET isDownloadProgressing=0,isPaused=1 WHERE audio_id=(?) and user_id=(?)")
    void updatePauseStatus(int audioId, int userId);

    @Query("UPDATE audio SET isDownloadProgressing=1,isPaused=0 WHERE audio_id=(?) and user_id=(?)")
    void updateResumeStatus(int audioId, int userId);

    @Query("DELETE FROM audio WHERE audio_id=? and user_id=?")
    void deleteAudioBasedId(int audioId, int userId);

    /**
     * The SQL takes the percent first; the arguments come as audio id, user id, percent.
     */
    @Query("UPDATE audio SET progress=(:per) WHERE audio_id=(:audioId) and user_id=(:userId)")
    void updateDownloadProgress(int audioId, int userId, int per);

    @Insert
    void insertAll(DownloadAudio... audios);

    /**
     * Matches the row by user_id and audio_id.
     */
    @Delete
    void delete(DownloadAudio downloadAudio);
}
