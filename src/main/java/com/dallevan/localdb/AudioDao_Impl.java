/*
 * Maps DownloadAudio objects to and from rows of the SQLite table audio through Room, where each
 * row is keyed by a user id and an audio id and holds text metadata, six boolean flags stored as
 * 0/1 integers and an integer progress. The constructor builds an insert adapter, a delete adapter
 * and seven reusable SQL statements once, and the write methods borrow them, bind arguments and
 * run them inside a database transaction. Every read method builds a pooled query, opens a cursor,
 * finds each column index by name, copies each row field by field into a new DownloadAudio, and
 * closes the cursor and releases the query in a finally block. The flag updates move a row between
 * the states named by its columns, and the queries pick one user's rows by combinations of those
 * same flags.
 */
package com.dallevan.localdb;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds one RoomDatabase and the statement objects built from it. All fields are final and are set
 * once in the constructor, so every call reuses them instead of building new ones.
 */
public final class AudioDao_Impl implements AudioDao {
  /**
   * Database that every statement and query runs against. Each write also uses it to begin, mark
   * and end its transaction.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the 16-column INSERT used by insertAll. Every object in a batch is bound into
   * the same compiled statement in turn.
   */
  private final EntityInsertionAdapter<DownloadAudio> __insertionAdapterOfDownloadAudio;

  /**
   * Deletes by the (user_id, audio_id) pair read from the passed object. No other field of that
   * object is used.
   */
  private final EntityDeletionOrUpdateAdapter<DownloadAudio> __deletionAdapterOfDownloadAudio;

  /**
   * Borrowed and returned only by updateDownloadStatus.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateInterruptedStatus;

  /**
   * The only one of the seven statements that finds its row by audio_url instead of audio_id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateProgressStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePauseStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateResumeStatus;

  /**
   * Has the same effect as the delete adapter, but takes the two ids as plain ints, so the caller
   * needs no DownloadAudio object.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAudioBasedId;

  /**
   * Has three placeholders: the new progress value first, then the two ids.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadProgress;

  /**
   * Only creates the adapter and statement objects. No SQL is compiled here, because each object
   * calls createQuery when its statement is first acquired.
   */
  public AudioDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadAudio = new EntityInsertionAdapter<DownloadAudio>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR ABORT means a row that breaks a table constraint stops the statement with an
        // exception instead of replacing or skipping the row already stored. The column order here
        // fixes the placeholder indexes used in bind below.
        return "INSERT OR ABORT INTO `audio` (`user_id`,`audio_url`,`audio_id`,`file_path`,`audio_title`,`audio_desc`,`audio_poster_image`,`audio_thumbnail_image`,`starring`,`isDownload`,`isDownloadProgressing`,`isInterrupted`,`created_date`,`isQueued`,`isPaused`,`progress`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DownloadAudio value) {
        // user_id takes index 1 as the first column. It is a Java int widened to long, so no value
        // is lost.
        stmt.bindLong(1, value.userId);
        // A null string is bound as SQL NULL explicitly, because the platform's bindString rejects
        // a null value.
        if (value.audioUrl == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.audioUrl);
        }
        // audio_id sits at index 3, between the URL and the file path, matching the column list
        // rather than the field order of the key pair.
        stmt.bindLong(3, value.audioId);
        if (value.filePath == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.filePath);
        }
        if (value.audioTitle == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.audioTitle);
        }
        if (value.audioDesc == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.audioDesc);
        }
        if (value.posterImage == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.posterImage);
        }
        if (value.thumbImage == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.thumbImage);
        }
        if (value.audioStarring == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.audioStarring);
        }
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false. The
        // read methods turn any nonzero value back into true.
        final int _tmp;
        _tmp = value.isDownload ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        // isDownloadProgress is written to the column named isDownloadProgressing. The field and
        // column names differ, so the mapping lives only in this index order.
        _tmp_1 = value.isDownloadProgress ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isInterrupted ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final int _tmp_3;
        // created_date is bound the same way as the flags, as 0 or 1 from a boolean field.
        _tmp_3 = value.createdDate ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        final int _tmp_4;
        // isAudioQueued goes to column isQueued at index 14, the flag that loadQueuedCount and
        // loadQueuedAudio filter on.
        _tmp_4 = value.isAudioQueued ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isPaused ? 1 : 0;
        stmt.bindLong(15, _tmp_5);
        // progress is bound exactly as given, with no clamping to any range.
        stmt.bindLong(16, value.progress);
      }
    };
    this.__deletionAdapterOfDownloadAudio = new EntityDeletionOrUpdateAdapter<DownloadAudio>(__db) {
      @Override
      protected String createQuery() {
        // Only the two key columns are bound, so the row with a matching user_id and audio_id is
        // deleted whatever its flags or other values are.
        return "DELETE FROM `audio` WHERE `user_id` = ? AND `audio_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DownloadAudio value) {
        // Index 1 is user_id and index 2 is audio_id, matching their order in the WHERE clause.
        stmt.bindLong(1, value.userId);
        stmt.bindLong(2, value.audioId);
      }
    };
    this.__preparedStmtOfUpdateDownloadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Ends a download by setting isDownload and clearing the downloading and interrupted flags
        // in one statement. isQueued, isPaused and progress are left unchanged. Placeholder 1 is
        // audio_id and placeholder 2 is user_id.
        final String _query = "UPDATE audio SET isDownload=1,isDownloadProgressing=0,isInterrupted=0 WHERE audio_id=(?) and user_id=(?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInterruptedStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets isInterrupted and also sets isDownloadProgressing to 1. An interrupted row
        // therefore still matches loadAudio and checkAudioDownloading, which select on
        // isDownloadProgressing=1.
        final String _query = "UPDATE audio SET isInterrupted=1,isDownloadProgressing=1 WHERE audio_id=(?) and user_id=(?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProgressStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Finds the row by URL rather than id, then sets isDownloadProgressing and clears isQueued
        // and isInterrupted. isPaused is not touched.
        final String _query = "UPDATE audio SET isDownloadProgressing=1,isQueued=0,isInterrupted=0 WHERE audio_url=(?) and user_id=(?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePauseStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears isDownloadProgressing and sets isPaused, leaving isQueued and isInterrupted as
        // they were. A paused row therefore still shows up in listOfflineAudios through isPaused.
        final String _query = "UPDATE audio SET isDownloadProgressing=0,isPaused=1 WHERE audio_id=(?) and user_id=(?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateResumeStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Reverses the pause statement on the same two columns: isDownloadProgressing back to 1
        // and isPaused back to 0.
        final String _query = "UPDATE audio SET isDownloadProgressing=1,isPaused=0 WHERE audio_id=(?) and user_id=(?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAudioBasedId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders have no parentheses here, unlike the update statements; SQLite treats
        // both forms the same.
        final String _query = "DELETE FROM audio WHERE audio_id=? and user_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The value placeholder comes before the two key placeholders, which is why
        // updateDownloadProgress binds per at index 1.
        final String _query = "UPDATE audio SET progress=(?) WHERE audio_id=(?) and user_id=(?)";
        return _query;
      }
    };
  }

  /**
   * Inserts every given object in one transaction. If any insert throws, setTransactionSuccessful
   * is skipped and endTransaction rolls back the rows already inserted in this call. An empty
   * argument list commits an empty transaction.
   */
  @Override
  public void insertAll(DownloadAudio... audios) {
    // Room's guard that rejects this blocking call when it runs inside a suspending transaction.
    // Every method here calls it before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadAudio.insert(audios);
      // Reached only when every insert returned normally. Without this line, endTransaction would
      // roll the inserts back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on exception alike, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose user_id and audio_id match the argument, inside a transaction. The row
   * count the adapter returns is discarded, so a call that finds no row still returns normally.
   */
  @Override
  public void delete(DownloadAudio downloadAudio) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDownloadAudio.handle(downloadAudio);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds before opening the transaction and releases the statement in the outer finally, so the
   * borrowed statement goes back even if beginTransaction or the update throws. Example:
   * updateDownloadStatus(12, 5) sets isDownload=1, isDownloadProgressing=0 and isInterrupted=0 on
   * the row with audio_id 12 and user_id 5; if there is no such row, nothing changes.
   */
  @Override
  public void updateDownloadStatus(int audioId, int userId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the single cached statement when no other call holds it, or a freshly
    // compiled one otherwise. Each acquire must be paired with a release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, audioId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    try {
      // The transaction opens only after binding, so a binding failure never leaves a transaction
      // to close.
      __db.beginTransaction();
      try {
        // The affected-row count is ignored, so zero matching rows is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returning the statement lets the next acquire reuse it. Skipping this would make every
      // later call compile a new statement.
      __preparedStmtOfUpdateDownloadStatus.release(_stmt);
    }
  }

  /**
   * Uses the same borrow, bind, transact and release sequence as updateDownloadStatus, with
   * audioId at index 1 and userId at index 2. The matching row ends with isInterrupted=1 and
   * isDownloadProgressing=1.
   */
  @Override
  public void updateInterruptedStatus(int audioId, int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInterruptedStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, audioId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    try {
      __db.beginTransaction();
      try {
        // Both flags change in one statement, so no reader sees isInterrupted set while
        // isDownloadProgressing still holds its old value.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateInterruptedStatus.release(_stmt);
    }
  }

  /**
   * Finds the row by its stored audio_url. A null URL is bound as SQL NULL, and audio_url = NULL
   * is never true in SQL, so such a call updates no row, not even one whose audio_url is NULL.
   */
  @Override
  public void updateProgressStatus(String audioURl, int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgressStatus.acquire();
    int _argIndex = 1;
    if (audioURl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, audioURl);
    }
    _argIndex = 2;
    // userId still sits at index 2, so it limits the URL match to one user's rows. The same URL
    // stored for two users is updated only for the user passed in.
    _stmt.bindLong(_argIndex, userId);
    try {
      __db.beginTransaction();
      try {
        // Every row of this user with this URL is updated, not just the first one.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateProgressStatus.release(_stmt);
    }
  }

  /**
   * Example: after updateResumeStatus(4, 9) and then updatePauseStatus(4, 9), the row for audio 4
   * and user 9 has isDownloadProgressing=0 and isPaused=1. Pausing twice leaves the same values,
   * because both columns are set rather than toggled.
   */
  @Override
  public void updatePauseStatus(int audioId, int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePauseStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, audioId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    try {
      __db.beginTransaction();
      try {
        // A row that matches nothing leaves the table unchanged, and the call still commits its
        // empty transaction.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally, so this happens even when the update throws.
      __preparedStmtOfUpdatePauseStatus.release(_stmt);
    }
  }

  /**
   * Sets the flags to fixed values, so resuming a row that was never paused just writes
   * isDownloadProgressing=1 and isPaused=0 again. The row then matches loadAudio and
   * checkAudioDownloading.
   */
  @Override
  public void updateResumeStatus(int audioId, int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateResumeStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, audioId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    try {
      __db.beginTransaction();
      try {
        // The update runs inside its own transaction, matching the other single-statement writes
        // here.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateResumeStatus.release(_stmt);
    }
  }

  /**
   * Deletes by the same two ids as delete but needs no object. No other column is checked, so
   * downloaded, queued and in-progress rows are all removed alike, and the number of removed rows
   * is not returned.
   */
  @Override
  public void deleteAudioBasedId(int audioId, int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAudioBasedId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, audioId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete runs the DELETE as well; it is the same call the UPDATE statements
        // use.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The shared delete statement is handed back in the outer finally, like the update
      // statements.
      __preparedStmtOfDeleteAudioBasedId.release(_stmt);
    }
  }

  /**
   * Writes per as given, with no bounds check, and changes no flag. Example:
   * updateDownloadProgress(7, 3, 45) binds 45, 7 and 3 in that order, giving UPDATE audio SET
   * progress=45 WHERE audio_id=7 and user_id=3.
   */
  @Override
  public void updateDownloadProgress(int audioId, int userId, int per) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadProgress.acquire();
    int _argIndex = 1;
    // per goes first because progress=(?) comes before the WHERE clause in the SQL text. Swapping
    // the order would write an id into progress.
    _stmt.bindLong(_argIndex, per);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, audioId);
    _argIndex = 3;
    // userId is the third bound value here, unlike the other id-based writes, where it is the
    // second.
    _stmt.bindLong(_argIndex, userId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally, so the next progress update can reuse the compiled
      // statement.
      __preparedStmtOfUpdateDownloadProgress.release(_stmt);
    }
  }

  /**
   * Returns every row of every user, in whatever order SQLite yields, since the query has no ORDER
   * BY. An empty table gives an empty list, never null.
   */
  @Override
  public List<DownloadAudio> getAll() {
    final String _sql = "SELECT * FROM audio";
    // Borrows a pooled query object sized for zero arguments. It goes back to the pool through
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal. The cursor stays
    // open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name once, before the loop, so the column order of SELECT
      // * does not matter. A missing column throws here, before any row is read.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
      final int _cursorIndexOfAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_id");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfAudioTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_title");
      final int _cursorIndexOfAudioDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_desc");
      final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_poster_image");
      final int _cursorIndexOfThumbImage = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_thumbnail_image");
      final int _cursorIndexOfAudioStarring = CursorUtil.getColumnIndexOrThrow(_cursor, "starring");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final int _cursorIndexOfIsDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloadProgressing");
      final int _cursorIndexOfIsInterrupted = CursorUtil.getColumnIndexOrThrow(_cursor, "isInterrupted");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfIsAudioQueued = CursorUtil.getColumnIndexOrThrow(_cursor, "isQueued");
      final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      // getCount only sizes the list up front; rows are still added one at a time in the loop.
      final List<DownloadAudio> _result = new ArrayList<DownloadAudio>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop stops after the last row.
      while(_cursor.moveToNext()) {
        final DownloadAudio _item;
        _item = new DownloadAudio();
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        // Each nullable text column is checked with isNull first, so SQL NULL becomes a Java null
        // field.
        if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
          _item.audioUrl = null;
        } else {
          _item.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        }
        _item.audioId = _cursor.getInt(_cursorIndexOfAudioId);
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.filePath = null;
        } else {
          _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        if (_cursor.isNull(_cursorIndexOfAudioTitle)) {
          _item.audioTitle = null;
        } else {
          _item.audioTitle = _cursor.getString(_cursorIndexOfAudioTitle);
        }
        if (_cursor.isNull(_cursorIndexOfAudioDesc)) {
          _item.audioDesc = null;
        } else {
          _item.audioDesc = _cursor.getString(_cursorIndexOfAudioDesc);
        }
        if (_cursor.isNull(_cursorIndexOfPosterImage)) {
          _item.posterImage = null;
        } else {
          _item.posterImage = _cursor.getString(_cursorIndexOfPosterImage);
        }
        if (_cursor.isNull(_cursorIndexOfThumbImage)) {
          _item.thumbImage = null;
        } else {
          _item.thumbImage = _cursor.getString(_cursorIndexOfThumbImage);
        }
        if (_cursor.isNull(_cursorIndexOfAudioStarring)) {
          _item.audioStarring = null;
        } else {
          _item.audioStarring = _cursor.getString(_cursorIndexOfAudioStarring);
        }
        final int _tmp;
        // Any nonzero stored value maps to true, not only 1, and 0 maps to false.
        _tmp = _cursor.getInt(_cursorIndexOfIsDownload);
        _item.isDownload = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDownloadProgress);
        _item.isDownloadProgress = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsInterrupted);
        _item.isInterrupted = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCreatedDate);
        _item.createdDate = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAudioQueued);
        _item.isAudioQueued = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsPaused);
        _item.isPaused = _tmp_5 != 0;
        _item.progress = _cursor.getInt(_cursorIndexOfProgress);
        _result.add(_item);
      }
      // The list is built fresh on each call and holds no reference to the cursor, which is closed
      // straight after.
      return _result;
    } finally {
      // Both cleanup steps run even if a column lookup throws, so neither the cursor nor the
      // pooled query is left open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Takes a user id and returns that user's rows with isDownload=1, that is, rows marked by
   * updateDownloadStatus or inserted with the flag already set. The list is empty when there are
   * none.
   */
  @Override
  public List<DownloadAudio> loadAllByIds(int userId) {
    final String _sql = "SELECT * FROM audio WHERE user_id = (?) and isDownload=1";
    // The pool slot is sized for one argument; this count must match the number of placeholders
    // bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Uses the same name-based column mapping as getAll, and each new DownloadAudio gets all
      // sixteen fields from its row.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
      final int _cursorIndexOfAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_id");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfAudioTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_title");
      final int _cursorIndexOfAudioDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_desc");
      final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_poster_image");
      final int _cursorIndexOfThumbImage = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_thumbnail_image");
      final int _cursorIndexOfAudioStarring = CursorUtil.getColumnIndexOrThrow(_cursor, "starring");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final int _cursorIndexOfIsDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloadProgressing");
      final int _cursorIndexOfIsInterrupted = CursorUtil.getColumnIndexOrThrow(_cursor, "isInterrupted");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfIsAudioQueued = CursorUtil.getColumnIndexOrThrow(_cursor, "isQueued");
      final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final List<DownloadAudio> _result = new ArrayList<DownloadAudio>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadAudio _item;
        _item = new DownloadAudio();
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
          _item.audioUrl = null;
        } else {
          _item.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        }
        _item.audioId = _cursor.getInt(_cursorIndexOfAudioId);
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.filePath = null;
        } else {
          _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        if (_cursor.isNull(_cursorIndexOfAudioTitle)) {
          _item.audioTitle = null;
        } else {
          _item.audioTitle = _cursor.getString(_cursorIndexOfAudioTitle);
        }
        if (_cursor.isNull(_cursorIndexOfAudioDesc)) {
          _item.audioDesc = null;
        } else {
          _item.audioDesc = _cursor.getString(_cursorIndexOfAudioDesc);
        }
        if (_cursor.isNull(_cursorIndexOfPosterImage)) {
          _item.posterImage = null;
        } else {
          _item.posterImage = _cursor.getString(_cursorIndexOfPosterImage);
        }
        if (_cursor.isNull(_cursorIndexOfThumbImage)) {
          _item.thumbImage = null;
        } else {
          _item.thumbImage = _cursor.getString(_cursorIndexOfThumbImage);
        }
        if (_cursor.isNull(_cursorIndexOfAudioStarring)) {
          _item.audioStarring = null;
        } else {
          _item.audioStarring = _cursor.getString(_cursorIndexOfAudioStarring);
        }
        final int _tmp;
        // isDownload is read back even though the query requires it to be 1, so every item in this
        // list has it true.
        _tmp = _cursor.getInt(_cursorIndexOfIsDownload);
        _item.isDownload = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDownloadProgress);
        _item.isDownloadProgress = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsInterrupted);
        _item.isInterrupted = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCreatedDate);
        _item.createdDate = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAudioQueued);
        _item.isAudioQueued = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsPaused);
        _item.isPaused = _tmp_5 != 0;
        _item.progress = _cursor.getInt(_cursorIndexOfProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows themselves rather than a number: each of the user's rows with isQueued=1, as
   * a list that may be empty. A count, if needed, is the size of that list.
   */
  @Override
  public List<DownloadAudio> loadQueuedCount(int userId) {
    final String _sql = "SELECT * FROM audio WHERE user_id = (?) and isQueued=1";
    // One argument slot, filled with userId at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
      final int _cursorIndexOfAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_id");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfAudioTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_title");
      final int _cursorIndexOfAudioDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_desc");
      final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_poster_image");
      final int _cursorIndexOfThumbImage = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_thumbnail_image");
      final int _cursorIndexOfAudioStarring = CursorUtil.getColumnIndexOrThrow(_cursor, "starring");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final int _cursorIndexOfIsDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloadProgressing");
      final int _cursorIndexOfIsInterrupted = CursorUtil.getColumnIndexOrThrow(_cursor, "isInterrupted");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfIsAudioQueued = CursorUtil.getColumnIndexOrThrow(_cursor, "isQueued");
      final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final List<DownloadAudio> _result = new ArrayList<DownloadAudio>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadAudio _item;
        _item = new DownloadAudio();
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
          _item.audioUrl = null;
        } else {
          _item.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        }
        _item.audioId = _cursor.getInt(_cursorIndexOfAudioId);
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.filePath = null;
        } else {
          _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        if (_cursor.isNull(_cursorIndexOfAudioTitle)) {
          _item.audioTitle = null;
        } else {
          _item.audioTitle = _cursor.getString(_cursorIndexOfAudioTitle);
        }
        if (_cursor.isNull(_cursorIndexOfAudioDesc)) {
          _item.audioDesc = null;
        } else {
          _item.audioDesc = _cursor.getString(_cursorIndexOfAudioDesc);
        }
        if (_cursor.isNull(_cursorIndexOfPosterImage)) {
          _item.posterImage = null;
        } else {
          _item.posterImage = _cursor.getString(_cursorIndexOfPosterImage);
        }
        if (_cursor.isNull(_cursorIndexOfThumbImage)) {
          _item.thumbImage = null;
        } else {
          _item.thumbImage = _cursor.getString(_cursorIndexOfThumbImage);
        }
        if (_cursor.isNull(_cursorIndexOfAudioStarring)) {
          _item.audioStarring = null;
        } else {
          _item.audioStarring = _cursor.getString(_cursorIndexOfAudioStarring);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownload);
        _item.isDownload = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDownloadProgress);
        _item.isDownloadProgress = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsInterrupted);
        _item.isInterrupted = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCreatedDate);
        _item.createdDate = _tmp_3 != 0;
        final int _tmp_4;
        // Every returned item has isAudioQueued true, because the query requires isQueued=1.
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAudioQueued);
        _item.isAudioQueued = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsPaused);
        _item.isPaused = _tmp_5 != 0;
        _item.progress = _cursor.getInt(_cursorIndexOfProgress);
        _result.add(_item);
      }
      // An empty list, not null, when the user has no queued row.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks for this user's row with this audio id that has isDownloadProgressing=1, which includes
   * rows set by updateProgressStatus, updateResumeStatus and updateInterruptedStatus. Returns null
   * when no row matches.
   */
  @Override
  public DownloadAudio loadAudio(int audioId, int userId) {
    final String _sql = "SELECT * FROM audio WHERE audio_id = (?) and user_id=(?) and isDownloadProgressing=1";
    // Two placeholders, bound as audio id first and then user id, in the order they appear in the
    // SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, audioId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
      final int _cursorIndexOfAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_id");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfAudioTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_title");
      final int _cursorIndexOfAudioDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_desc");
      final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_poster_image");
      final int _cursorIndexOfThumbImage = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_thumbnail_image");
      final int _cursorIndexOfAudioStarring = CursorUtil.getColumnIndexOrThrow(_cursor, "starring");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final int _cursorIndexOfIsDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloadProgressing");
      final int _cursorIndexOfIsInterrupted = CursorUtil.getColumnIndexOrThrow(_cursor, "isInterrupted");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfIsAudioQueued = CursorUtil.getColumnIndexOrThrow(_cursor, "isQueued");
      final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final DownloadAudio _result;
      // Only the first row is read. If several rows match, the query has no ORDER BY to decide
      // which one comes first, and the rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new DownloadAudio();
        _result.userId = _cursor.getInt(_cursorIndexOfUserId);
        if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
          _result.audioUrl = null;
        } else {
          _result.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        }
        _result.audioId = _cursor.getInt(_cursorIndexOfAudioId);
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _result.filePath = null;
        } else {
          _result.filePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        if (_cursor.isNull(_cursorIndexOfAudioTitle)) {
          _result.audioTitle = null;
        } else {
          _result.audioTitle = _cursor.getString(_cursorIndexOfAudioTitle);
        }
        if (_cursor.isNull(_cursorIndexOfAudioDesc)) {
          _result.audioDesc = null;
        } else {
          _result.audioDesc = _cursor.getString(_cursorIndexOfAudioDesc);
        }
        if (_cursor.isNull(_cursorIndexOfPosterImage)) {
          _result.posterImage = null;
        } else {
          _result.posterImage = _cursor.getString(_cursorIndexOfPosterImage);
        }
        if (_cursor.isNull(_cursorIndexOfThumbImage)) {
          _result.thumbImage = null;
        } else {
          _result.thumbImage = _cursor.getString(_cursorIndexOfThumbImage);
        }
        if (_cursor.isNull(_cursorIndexOfAudioStarring)) {
          _result.audioStarring = null;
        } else {
          _result.audioStarring = _cursor.getString(_cursorIndexOfAudioStarring);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownload);
        _result.isDownload = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDownloadProgress);
        _result.isDownloadProgress = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsInterrupted);
        _result.isInterrupted = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCreatedDate);
        _result.createdDate = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAudioQueued);
        _result.isAudioQueued = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsPaused);
        _result.isPaused = _tmp_5 != 0;
        _result.progress = _cursor.getInt(_cursorIndexOfProgress);
      } else {
        // No matching row gives null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs whether a row was found, no row matched, or a column lookup threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Matches a row that is queued but not yet downloading. Once updateProgressStatus sets
   * isDownloadProgressing=1 and isQueued=0 for that URL, this returns null for the same ids.
   */
  @Override
  public DownloadAudio loadQueuedAudio(int audioId, int userId) {
    final String _sql = "SELECT * FROM audio WHERE audio_id = (?) and user_id=(?) and isQueued=1 and isDownloadProgressing=0";
    // Four conditions but only two placeholders; the flag values are fixed in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, audioId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
      final int _cursorIndexOfAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_id");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfAudioTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_title");
      final int _cursorIndexOfAudioDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_desc");
      final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_poster_image");
      final int _cursorIndexOfThumbImage = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_thumbnail_image");
      final int _cursorIndexOfAudioStarring = CursorUtil.getColumnIndexOrThrow(_cursor, "starring");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final int _cursorIndexOfIsDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloadProgressing");
      final int _cursorIndexOfIsInterrupted = CursorUtil.getColumnIndexOrThrow(_cursor, "isInterrupted");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfIsAudioQueued = CursorUtil.getColumnIndexOrThrow(_cursor, "isQueued");
      final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final DownloadAudio _result;
      // Reads only the first matching row, the same way loadAudio does.
      if(_cursor.moveToFirst()) {
        _result = new DownloadAudio();
        _result.userId = _cursor.getInt(_cursorIndexOfUserId);
        if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
          _result.audioUrl = null;
        } else {
          _result.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        }
        _result.audioId = _cursor.getInt(_cursorIndexOfAudioId);
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _result.filePath = null;
        } else {
          _result.filePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        if (_cursor.isNull(_cursorIndexOfAudioTitle)) {
          _result.audioTitle = null;
        } else {
          _result.audioTitle = _cursor.getString(_cursorIndexOfAudioTitle);
        }
        if (_cursor.isNull(_cursorIndexOfAudioDesc)) {
          _result.audioDesc = null;
        } else {
          _result.audioDesc = _cursor.getString(_cursorIndexOfAudioDesc);
        }
        if (_cursor.isNull(_cursorIndexOfPosterImage)) {
          _result.posterImage = null;
        } else {
          _result.posterImage = _cursor.getString(_cursorIndexOfPosterImage);
        }
        if (_cursor.isNull(_cursorIndexOfThumbImage)) {
          _result.thumbImage = null;
        } else {
          _result.thumbImage = _cursor.getString(_cursorIndexOfThumbImage);
        }
        if (_cursor.isNull(_cursorIndexOfAudioStarring)) {
          _result.audioStarring = null;
        } else {
          _result.audioStarring = _cursor.getString(_cursorIndexOfAudioStarring);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownload);
        _result.isDownload = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDownloadProgress);
        _result.isDownloadProgress = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsInterrupted);
        _result.isInterrupted = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCreatedDate);
        _result.createdDate = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAudioQueued);
        _result.isAudioQueued = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsPaused);
        _result.isPaused = _tmp_5 != 0;
        _result.progress = _cursor.getInt(_cursorIndexOfProgress);
      } else {
        // null covers both an unknown id pair and a known row that is not in the queued-and-idle
        // state.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row only once it has isDownload=1, so a row still in progress, paused or queued
   * gives null. Example: after updateDownloadStatus(12, 5), loadDownloadedAudio(12, 5) returns
   * that row with isDownloadProgress false.
   */
  @Override
  public DownloadAudio loadDownloadedAudio(int audioId, int userId) {
    final String _sql = "SELECT * FROM audio WHERE audio_id = (?) and user_id=(?) and isDownload=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, audioId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // The read runs outside any explicit transaction, unlike the write methods.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
      final int _cursorIndexOfAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_id");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfAudioTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_title");
      final int _cursorIndexOfAudioDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_desc");
      final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_poster_image");
      final int _cursorIndexOfThumbImage = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_thumbnail_image");
      final int _cursorIndexOfAudioStarring = CursorUtil.getColumnIndexOrThrow(_cursor, "starring");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final int _cursorIndexOfIsDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloadProgressing");
      final int _cursorIndexOfIsInterrupted = CursorUtil.getColumnIndexOrThrow(_cursor, "isInterrupted");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfIsAudioQueued = CursorUtil.getColumnIndexOrThrow(_cursor, "isQueued");
      final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final DownloadAudio _result;
      if(_cursor.moveToFirst()) {
        _result = new DownloadAudio();
        _result.userId = _cursor.getInt(_cursorIndexOfUserId);
        if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
          _result.audioUrl = null;
        } else {
          _result.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        }
        _result.audioId = _cursor.getInt(_cursorIndexOfAudioId);
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _result.filePath = null;
        } else {
          _result.filePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        if (_cursor.isNull(_cursorIndexOfAudioTitle)) {
          _result.audioTitle = null;
        } else {
          _result.audioTitle = _cursor.getString(_cursorIndexOfAudioTitle);
        }
        if (_cursor.isNull(_cursorIndexOfAudioDesc)) {
          _result.audioDesc = null;
        } else {
          _result.audioDesc = _cursor.getString(_cursorIndexOfAudioDesc);
        }
        if (_cursor.isNull(_cursorIndexOfPosterImage)) {
          _result.posterImage = null;
        } else {
          _result.posterImage = _cursor.getString(_cursorIndexOfPosterImage);
        }
        if (_cursor.isNull(_cursorIndexOfThumbImage)) {
          _result.thumbImage = null;
        } else {
          _result.thumbImage = _cursor.getString(_cursorIndexOfThumbImage);
        }
        if (_cursor.isNull(_cursorIndexOfAudioStarring)) {
          _result.audioStarring = null;
        } else {
          _result.audioStarring = _cursor.getString(_cursorIndexOfAudioStarring);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownload);
        _result.isDownload = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDownloadProgress);
        _result.isDownloadProgress = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsInterrupted);
        _result.isInterrupted = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCreatedDate);
        _result.createdDate = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAudioQueued);
        _result.isAudioQueued = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsPaused);
        _result.isPaused = _tmp_5 != 0;
        // progress is copied as stored. updateDownloadStatus does not change it, so it holds
        // whatever updateDownloadProgress last wrote.
        _result.progress = _cursor.getInt(_cursorIndexOfProgress);
      } else {
        // null when the pair is missing or when the row is not marked as downloaded.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one of this user's rows with isDownloadProgressing=1, or null when there is none. The
   * filter has no audio id, so several rows can qualify, and only the first one the cursor yields
   * is returned.
   */
  @Override
  public DownloadAudio checkAudioDownloading(int userId) {
    final String _sql = "SELECT * FROM audio WHERE user_id=(?) and isDownloadProgressing=1";
    // One argument slot, for userId alone.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
      final int _cursorIndexOfAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_id");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfAudioTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_title");
      final int _cursorIndexOfAudioDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_desc");
      final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_poster_image");
      final int _cursorIndexOfThumbImage = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_thumbnail_image");
      final int _cursorIndexOfAudioStarring = CursorUtil.getColumnIndexOrThrow(_cursor, "starring");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final int _cursorIndexOfIsDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloadProgressing");
      final int _cursorIndexOfIsInterrupted = CursorUtil.getColumnIndexOrThrow(_cursor, "isInterrupted");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfIsAudioQueued = CursorUtil.getColumnIndexOrThrow(_cursor, "isQueued");
      final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final DownloadAudio _result;
      // moveToFirst returns false on an empty result, which leads to the null branch below.
      if(_cursor.moveToFirst()) {
        _result = new DownloadAudio();
        _result.userId = _cursor.getInt(_cursorIndexOfUserId);
        if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
          _result.audioUrl = null;
        } else {
          _result.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        }
        _result.audioId = _cursor.getInt(_cursorIndexOfAudioId);
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _result.filePath = null;
        } else {
          _result.filePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        if (_cursor.isNull(_cursorIndexOfAudioTitle)) {
          _result.audioTitle = null;
        } else {
          _result.audioTitle = _cursor.getString(_cursorIndexOfAudioTitle);
        }
        if (_cursor.isNull(_cursorIndexOfAudioDesc)) {
          _result.audioDesc = null;
        } else {
          _result.audioDesc = _cursor.getString(_cursorIndexOfAudioDesc);
        }
        if (_cursor.isNull(_cursorIndexOfPosterImage)) {
          _result.posterImage = null;
        } else {
          _result.posterImage = _cursor.getString(_cursorIndexOfPosterImage);
        }
        if (_cursor.isNull(_cursorIndexOfThumbImage)) {
          _result.thumbImage = null;
        } else {
          _result.thumbImage = _cursor.getString(_cursorIndexOfThumbImage);
        }
        if (_cursor.isNull(_cursorIndexOfAudioStarring)) {
          _result.audioStarring = null;
        } else {
          _result.audioStarring = _cursor.getString(_cursorIndexOfAudioStarring);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownload);
        _result.isDownload = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDownloadProgress);
        // Always true for a returned row, since the query selects on this flag.
        _result.isDownloadProgress = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsInterrupted);
        _result.isInterrupted = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCreatedDate);
        _result.createdDate = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAudioQueued);
        _result.isAudioQueued = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsPaused);
        _result.isPaused = _tmp_5 != 0;
        _result.progress = _cursor.getInt(_cursorIndexOfProgress);
      } else {
        _result = null;
      }
      // A non-null result tells only that at least one row is marked as downloading; the other
      // matching rows are not visible here.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns this user's rows where at least one of the five status flags is set, leaving out rows
   * with all five at 0. Example: a row with isPaused=1 and the other flags at 0 is included; a row
   * with every flag at 0 is not.
   */
  @Override
  public List<DownloadAudio> listOfflineAudios(int userId) {
    // The OR group is in parentheses so the user_id filter applies to every alternative. Without
    // them, AND would bind tighter and the later OR terms would match rows of other users.
    final String _sql = "SELECT * FROM audio WHERE user_id=(?) and (isDownloadProgressing=1 or isDownload=1 or isPaused=1 or isInterrupted=1 or isQueued=1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
      final int _cursorIndexOfAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_id");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfAudioTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_title");
      final int _cursorIndexOfAudioDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_desc");
      final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_poster_image");
      final int _cursorIndexOfThumbImage = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_thumbnail_image");
      final int _cursorIndexOfAudioStarring = CursorUtil.getColumnIndexOrThrow(_cursor, "starring");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final int _cursorIndexOfIsDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloadProgressing");
      final int _cursorIndexOfIsInterrupted = CursorUtil.getColumnIndexOrThrow(_cursor, "isInterrupted");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfIsAudioQueued = CursorUtil.getColumnIndexOrThrow(_cursor, "isQueued");
      final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      // The list's capacity is the number of rows the cursor reports, so it does not need to grow
      // for this result.
      final List<DownloadAudio> _result = new ArrayList<DownloadAudio>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadAudio _item;
        _item = new DownloadAudio();
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
          _item.audioUrl = null;
        } else {
          _item.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        }
        _item.audioId = _cursor.getInt(_cursorIndexOfAudioId);
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.filePath = null;
        } else {
          _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        if (_cursor.isNull(_cursorIndexOfAudioTitle)) {
          _item.audioTitle = null;
        } else {
          _item.audioTitle = _cursor.getString(_cursorIndexOfAudioTitle);
        }
        if (_cursor.isNull(_cursorIndexOfAudioDesc)) {
          _item.audioDesc = null;
        } else {
          _item.audioDesc = _cursor.getString(_cursorIndexOfAudioDesc);
        }
        if (_cursor.isNull(_cursorIndexOfPosterImage)) {
          _item.posterImage = null;
        } else {
          _item.posterImage = _cursor.getString(_cursorIndexOfPosterImage);
        }
        if (_cursor.isNull(_cursorIndexOfThumbImage)) {
          _item.thumbImage = null;
        } else {
          _item.thumbImage = _cursor.getString(_cursorIndexOfThumbImage);
        }
        if (_cursor.isNull(_cursorIndexOfAudioStarring)) {
          _item.audioStarring = null;
        } else {
          _item.audioStarring = _cursor.getString(_cursorIndexOfAudioStarring);
        }
        // The five flags read below are the same columns the WHERE clause tests, so at least one
        // of them is true on each returned item.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownload);
        _item.isDownload = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDownloadProgress);
        _item.isDownloadProgress = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsInterrupted);
        _item.isInterrupted = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCreatedDate);
        _item.createdDate = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAudioQueued);
        _item.isAudioQueued = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsPaused);
        _item.isPaused = _tmp_5 != 0;
        _item.progress = _cursor.getInt(_cursorIndexOfProgress);
        _result.add(_item);
      }
      // The list may be empty, but it is never null.
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen even when
      // mapping fails partway.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of this user that is not marked as downloaded, whatever its other flags,
   * including rows with no flag set at all. Rows with isDownload=1 are left out.
   */
  @Override
  public List<DownloadAudio> checkAudioDownloadingList(int userId) {
    // isDownload=0 matches only rows storing exactly 0. The insert adapter and
    // updateDownloadStatus write only 0 or 1 into this column.
    final String _sql = "SELECT * FROM audio WHERE user_id=(?) and isDownload=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
      final int _cursorIndexOfAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_id");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfAudioTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_title");
      final int _cursorIndexOfAudioDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_desc");
      final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_poster_image");
      final int _cursorIndexOfThumbImage = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_thumbnail_image");
      final int _cursorIndexOfAudioStarring = CursorUtil.getColumnIndexOrThrow(_cursor, "starring");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final int _cursorIndexOfIsDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloadProgressing");
      final int _cursorIndexOfIsInterrupted = CursorUtil.getColumnIndexOrThrow(_cursor, "isInterrupted");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfIsAudioQueued = CursorUtil.getColumnIndexOrThrow(_cursor, "isQueued");
      final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      // Sized from the cursor's row count before iteration starts.
      final List<DownloadAudio> _result = new ArrayList<DownloadAudio>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadAudio _item;
        _item = new DownloadAudio();
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
          _item.audioUrl = null;
        } else {
          _item.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        }
        _item.audioId = _cursor.getInt(_cursorIndexOfAudioId);
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.filePath = null;
        } else {
          _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        if (_cursor.isNull(_cursorIndexOfAudioTitle)) {
          _item.audioTitle = null;
        } else {
          _item.audioTitle = _cursor.getString(_cursorIndexOfAudioTitle);
        }
        if (_cursor.isNull(_cursorIndexOfAudioDesc)) {
          _item.audioDesc = null;
        } else {
          _item.audioDesc = _cursor.getString(_cursorIndexOfAudioDesc);
        }
        if (_cursor.isNull(_cursorIndexOfPosterImage)) {
          _item.posterImage = null;
        } else {
          _item.posterImage = _cursor.getString(_cursorIndexOfPosterImage);
        }
        if (_cursor.isNull(_cursorIndexOfThumbImage)) {
          _item.thumbImage = null;
        } else {
          _item.thumbImage = _cursor.getString(_cursorIndexOfThumbImage);
        }
        if (_cursor.isNull(_cursorIndexOfAudioStarring)) {
          _item.audioStarring = null;
        } else {
          _item.audioStarring = _cursor.getString(_cursorIndexOfAudioStarring);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownload);
        // Always false for items in this list, because the query requires isDownload=0.
        _item.isDownload = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDownloadProgress);
        _item.isDownloadProgress = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsInterrupted);
        _item.isInterrupted = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCreatedDate);
        _item.createdDate = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAudioQueued);
        _item.isAudioQueued = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsPaused);
        _item.isPaused = _tmp_5 != 0;
        _item.progress = _cursor.getInt(_cursorIndexOfProgress);
        _result.add(_item);
      }
      // Each item is a new DownloadAudio, so changing one does not touch the table until it goes
      // back through a write method.
      return _result;
    } finally {
      // Releasing returns the one-argument query object to Room's pool for the next query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every field is a String, int or boolean mapped inline above, so
   * no type converter class is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
