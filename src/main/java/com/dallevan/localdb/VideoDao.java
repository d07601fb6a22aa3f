/*
 * Declares the Room queries for the DownloadVideo table, which is keyed by video id and user id
 * and carries download_status and progress columns. Lookups return either a list or a single row,
 * and the update and delete queries change rows in place.
 */
package com.dallevan.localdb;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

public interface VideoDao {
    @Query("SELECT * FROM DownloadVideo")
    List<DownloadVideo> getAll();

    @Query("SELECT * FROM DownloadVideo WHERE id=(?)")
    List<DownloadVideo> loadAllByIds(int videoId);

    /**
     * With a single-row return type, Room yields null when no row matches and the first row when
     * several do.
     */
    @Query("SELECT * FROM DownloadVideo WHERE id=(?) AND user_id=(?) AND download_status='3' ")
    DownloadVideo loadDownloadedVideo(int videoId, int userId);

    @Query("SELECT * FROM DownloadVideo WHERE id=(?) AND user_id=(?) AND download_status IN ('1', '2') ")
    DownloadVideo loadQueuedVideo(int videoId, int userId);

    /**
     * Rows with status 1 and status 2 are both returned, and a caller's count is the size of this
     * list.
     */
    @Query("SELECT * FROM DownloadVideo WHERE user_id=(?) AND download_status IN ('1', '2') ")
    List<DownloadVideo> loadQueuedCount(int userId);

    @Query("SELECT * FROM DownloadVideo WHERE id=(?) AND user_id=(?)")
    DownloadVideo loadVideo(int videoId, int userId);

    @Query("SELECT * FROM DownloadVideo WHERE id=(?) AND download_status='2'")
    DownloadVideo checkVideoDownloading(int videoId);

    @Query("SELECT * FROM DownloadVideo WHERE id=(?) AND download_status='1'")
    List<DownloadVideo> checkVideoDownloadingList(int videoId);

    @Query("SELECT * FROM DownloadVideo WHERE user_id=(?)")
    List<DownloadVideo> listOfflineVideos(int userId);

    /**
     * These four status updates run identical SQL. The status argument alone decides the stored
     * value, and every row with that id changes, whatever its user.
     */
    @Query("UPDATE DownloadVideo SET download_status=(?) WHERE id=(?)")
    void updatePauseStatus(int status, int video_id);

    @Query("UPDATE DownloadVideo SET download_status=(?) WHERE id=(?)")
    void updateResumeStatus(int status, int video_id);

    @Query("UPDATE DownloadVideo SET download_status=(?) WHERE id=(?)")
    void updateDownloadStatus(int status, int video_id);

    @Query("UPDATE DownloadVideo SET download_status=(?) WHERE id=(?)")
    void updateInterruptedStatus(int status, int video_id);

    /**
     * Binds progress and URL by parameter name.
     */
    @Query("UPDATE DownloadVideo SET progress=(:progress) WHERE video_url=(:video_url)")
    void updateProgressStatus(String video_url, int progress);

    /**
     * This one is limited to one user's row, whereas updateProgressStatus matches on video_url and
     * so changes every row with that URL.
     */
    @Query("UPDATE DownloadVideo SET progress=(?) WHERE id=(?) AND user_id=(?)")
    void updateDownloadProgress(int progress, int video_id, int user_id);

    @Query("DELETE FROM DownloadVideo WHERE id=(?) AND user_id=(?)")
    void deleteVideoBasedId(int videoId, int userId);

    @Insert
    void insertAll(DownloadVideo... videos);

    @Delete
    void delete(DownloadVideo video);
}
