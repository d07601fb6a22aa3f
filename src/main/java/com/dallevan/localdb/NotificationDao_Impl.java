/*
 * Implements NotificationDao over Room for rows that pair an id with a video_id. The constructor
 * builds one insert adapter and one delete adapter, both bound to the shared database. insertAll
 * and delete run those adapters inside a transaction. getAll and loadByVideoId run a pooled query
 * and map each cursor row to a new NotificationUpdateCount. Each method first asserts that it is
 * not being called from inside a suspending transaction.
 */
package com.dallevan.localdb;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class NotificationDao_Impl implements NotificationDao {
  private final RoomDatabase __db;

  /**
   * This prepared insert is reused for every insertAll call, and each entity binds its id and then
   * its video_id.
   */
  private final EntityInsertionAdapter<NotificationUpdateCount> __insertionAdapterOfNotificationUpdateCount;

  private final EntityDeletionOrUpdateAdapter<NotificationUpdateCount> __deletionAdapterOfNotificationUpdateCount;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationUpdateCount = new EntityInsertionAdapter<NotificationUpdateCount>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity with no id yet lets the table's key
        // rule pick one instead of storing 0. With OR ABORT, a duplicate key fails the statement.
        return "INSERT OR ABORT INTO `NotificationUpdateCount` (`id`,`video_id`) VALUES (nullif(?, 0),?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NotificationUpdateCount value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.videoId);
      }
    };
    this.__deletionAdapterOfNotificationUpdateCount = new EntityDeletionOrUpdateAdapter<NotificationUpdateCount>(__db) {
      @Override
      protected String createQuery() {
        // Deletion matches only on id, so the video_id of the passed entity plays no part.
        return "DELETE FROM `NotificationUpdateCount` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NotificationUpdateCount value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insertAll(NotificationUpdateCount... videos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failing insert throws before setTransactionSuccessful, so endTransaction rolls back
      // every row of this call. For example, inserting three entities where the second collides
      // stores none of them.
      __insertionAdapterOfNotificationUpdateCount.insert(videos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<NotificationUpdateCount> videos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list runs no statements and commits an empty transaction, and ids that match no
      // row are passed over without error.
      __deletionAdapterOfNotificationUpdateCount.handleMultiple(videos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NotificationUpdateCount> getAll() {
    final String _sql = "SELECT * FROM NotificationUpdateCount";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      // The cursor's row count sizes the list up front; an empty table yields an empty list, never
      // null.
      final List<NotificationUpdateCount> _result = new ArrayList<NotificationUpdateCount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationUpdateCount _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new NotificationUpdateCount();
        _item.setId(_tmpId);
        _item.videoId = _cursor.getInt(_cursorIndexOfVideoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement back to Room's query pool happen in
      // finally, so a failed column lookup leaks neither.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NotificationUpdateCount> loadByVideoId(int videoId) {
    final String _sql = "SELECT * FROM NotificationUpdateCount WHERE video_id=(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The videoId fills the single placeholder at index 1, matching the one argument acquire was
    // told to expect.
    _statement.bindLong(_argIndex, videoId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final List<NotificationUpdateCount> _result = new ArrayList<NotificationUpdateCount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationUpdateCount _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new NotificationUpdateCount();
        _item.setId(_tmpId);
        _item.videoId = _cursor.getInt(_cursorIndexOfVideoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because both columns map to int fields.
    return Collections.emptyList();
  }
}
