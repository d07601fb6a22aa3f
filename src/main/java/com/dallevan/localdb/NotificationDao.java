package com.dallevan.localdb;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/**
 * Room queries over NotificationUpdateCount. NotificationDao_Impl carries the same SQL.
 */
@Dao
public interface NotificationDao {
    @Query("SELECT * FROM NotificationUpdateCount")
    List<NotificationUpdateCount> getAll();

    @Query("SELECT * FROM NotificationUpdateCount WHERE video_id=(?)")
    List<NotificationUpdateCount> loadByVideoId(int videoId);

    @Insert
    void insertAll(NotificationUpdateCount... videos);

    /**
     * Matches the rows by their generated id only.
     */
    @Delete
    void delete(List<NotificationUpdateCount> videos);
}
