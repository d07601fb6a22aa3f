/*
 * Stores and reads per-user video download records in the SQLite table video, turning each
 * DownloadVideo object into one row of eighteen columns and back again. The constructor creates
 * one insert adapter, one delete adapter and seven reusable UPDATE/DELETE statements, and all of
 * them are tied to the single RoomDatabase passed in. Each status and delete method borrows its
 * statement, binds its arguments, runs it inside a transaction and then hands it back. Read
 * methods build a pooled query, walk the cursor and copy every column into new DownloadVideo
 * objects, returning either a list or the first match (null when none). Callers move a video
 * between queued, progressing, paused, interrupted and downloaded by calling the update methods,
 * and the queries pick rows by those same 0/1 flag columns.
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
 * Each operation of VideoDao is implemented directly in SQL against the table video. Rows are
 * keyed in every update and delete by the pair video_id plus user_id, except updateProgressStatus,
 * which matches on video_url plus user_id. An instance holds only final references, so the same
 * DAO can serve many calls as long as the shared statements are acquired and released around each
 * use.
 */
public final class VideoDao_Impl implements VideoDao {
    /**
     * Every adapter, shared statement and query in this class runs against this database. Its
     * transaction calls wrap each write, so a failed write rolls back instead of leaving a partial
     * change.
     */
    private final RoomDatabase __db;

    /**
     * Writes whole DownloadVideo objects as new rows, one INSERT per element, binding the eighteen
     * fields in the column order given by its createQuery text.
     */
    private final EntityInsertionAdapter<DownloadVideo> __insertionAdapterOfDownloadVideo;

    /**
     * Deletes the row whose user_id and video_id match the given object; no other field of the
     * object is read.
     */
    private final EntityDeletionOrUpdateAdapter<DownloadVideo> __deletionAdapterOfDownloadVideo;

    /**
     * Holds the compiled statement that marks a video as fully downloaded; reused across calls
     * through acquire and release.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadStatus;

    /**
     * Holds the compiled statement that flags a video as interrupted while keeping its in-progress
     * flag set.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateInterruptedStatus;

    /**
     * Holds the compiled statement that starts progress for a video found by its URL rather than
     * its id.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateProgressStatus;

    /**
     * Holds the compiled statement that pauses a video by clearing its in-progress flag and
     * setting isPaused.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdatePauseStatus;

    /**
     * Holds the compiled statement that resumes a paused video, the mirror image of the pause
     * statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateResumeStatus;

    /**
     * Holds the compiled statement that removes one user's row for one video id, used when only
     * the two ids are known rather than a full object.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteVideoBasedId;

    /**
     * Holds the compiled statement that writes a new progress value for one user's video.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadProgress;

    /**
     * Only builds the adapter and statement holders; no SQL runs here. Each holder gives its SQL
     * through createQuery and compiles it when first acquired, so a typo in any query text
     * surfaces on the first call that uses it, not at construction.
     */
    public VideoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The bind method below must fill placeholders 1 to 18 in exactly the order the column
        // list in createQuery names them; reordering either side without the other would store
        // values in the wrong columns.
        this.__insertionAdapterOfDownloadVideo = new EntityInsertionAdapter<DownloadVideo>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement stmt, DownloadVideo value) {
                // SQLite placeholders are numbered from 1, so userId goes to the first column,
                // user_id.
                stmt.bindLong(1, value.userId);
                // Text fields may be null; bindNull stores SQL NULL so the read methods can turn
                // it back into a Java null through their isNull checks.
                if (value.videoUrl == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.videoUrl);
                }
                stmt.bindLong(3, value.videoId);
                if (value.filePath == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.filePath);
                }
                if (value.videoTitle == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.videoTitle);
                }
                if (value.videoDesc == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.videoDesc);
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
                if (value.videoStarring == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.videoStarring);
                }
                // Booleans are stored as integers: true becomes 1 and false becomes 0, so an
                // object with isDownload true writes 1 into isDownload. The read methods reverse
                // this with a nonzero test.
                final int _tmp;
                _tmp = value.isDownload ? 1 : 0;
                stmt.bindLong(10, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isDownloadProgress ? 1 : 0;
                stmt.bindLong(11, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isInterrupted ? 1 : 0;
                stmt.bindLong(12, _tmp_2);
                final int _tmp_3;
                // createdDate is bound the same way as the status flags, as 1 or 0, and is read
                // back with the same nonzero test.
                _tmp_3 = value.createdDate ? 1 : 0;
                stmt.bindLong(13, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.isVideoQueued ? 1 : 0;
                stmt.bindLong(14, _tmp_4);
                final int _tmp_5;
                _tmp_5 = value.isPaused ? 1 : 0;
                stmt.bindLong(15, _tmp_5);
                // progress, premium and shortVideo are plain integers and are bound unchanged to
                // placeholders 16 to 18.
                stmt.bindLong(16, value.progress);
                stmt.bindLong(17, value.premium);
                stmt.bindLong(18, value.shortVideo);
            }

            @Override
            protected String createQuery() {
                // OR ABORT means that a row breaking a table constraint makes the insert throw;
                // because insertAll then never marks its transaction successful, every row
                // inserted earlier in the same call is rolled back as well.
                return "INSERT OR ABORT INTO `video` (`user_id`,`video_url`,`video_id`,`file_path`,`video_title`,`video_desc`,`video_poster_image`,`video_thumbnail_image`,`starring`,`isDownload`,`isDownloadProgressing`,`isInterrupted`,`created_date`,`isQueued`,`isPaused`,`progress`,`premium`,`short`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Used by delete(video); the two bound values come straight from the passed object, so its
        // other fields may hold anything.
        this.__deletionAdapterOfDownloadVideo = new EntityDeletionOrUpdateAdapter<DownloadVideo>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement stmt, DownloadVideo value) {
                // Binding order follows the WHERE clause: placeholder 1 is user_id and placeholder
                // 2 is video_id.
                stmt.bindLong(1, value.userId);
                stmt.bindLong(2, value.videoId);
            }

            @Override
            protected String createQuery() {
                // If no row has this user_id and video_id pair, the statement changes nothing and
                // no error is raised.
                return "DELETE FROM `video` WHERE `user_id` = ? AND `video_id` = ?";
            }
        };
        this.__preparedStmtOfUpdateDownloadStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets the finished state: isDownload becomes 1 and both the progressing and
                // interrupted flags become 0. isQueued and isPaused are left as they were.
                // Placeholder 1 is video_id and placeholder 2 is user_id.
                final String _query = "UPDATE video SET isDownload=1,isDownloadProgressing=0,isInterrupted=0 WHERE video_id=(?) and user_id=(?)";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateInterruptedStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets isInterrupted to 1 and also sets isDownloadProgressing to 1, so an
                // interrupted row still matches loadVideo and checkVideoDownloading, which select
                // on isDownloadProgressing=1.
                final String _query = "UPDATE video SET isInterrupted=1,isDownloadProgressing=1 WHERE video_id=(?) and user_id=(?)";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateProgressStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches by video_url, not video_id, and moves the row from queued to
                // progressing: isQueued and isInterrupted become 0 and isDownloadProgressing
                // becomes 1. After this, loadQueuedVideo no longer finds the row.
                final String _query = "UPDATE video SET isDownloadProgressing=1,isQueued=0,isInterrupted=0 WHERE video_url=(?) and user_id=(?)";
                return _query;
            }
        };
        this.__preparedStmtOfUpdatePauseStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Clears isDownloadProgressing and sets isPaused, so a paused row drops out of
                // loadVideo and checkVideoDownloading but stays in listOfflineVideos through
                // isPaused=1.
                final String _query = "UPDATE video SET isDownloadProgressing=0,isPaused=1 WHERE video_id=(?) and user_id=(?)";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateResumeStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Exact inverse of the pause statement: isDownloadProgressing becomes 1 and
                // isPaused becomes 0. No other flag changes.
                final String _query = "UPDATE video SET isDownloadProgressing=1,isPaused=0 WHERE video_id=(?) and user_id=(?)";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteVideoBasedId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row with this video_id and user_id; the deletion adapter does the
                // same through a whole DownloadVideo object.
                final String _query = "DELETE FROM video WHERE video_id=? and user_id=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateDownloadProgress = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The SET placeholder comes before the two WHERE placeholders, so the value goes
                // to index 1, video_id to index 2 and user_id to index 3; updateDownloadProgress
                // binds in that order.
                final String _query = "UPDATE video SET progress=(?) WHERE video_id=(?) and user_id=(?)";
                return _query;
            }
        };
    }

    /**
     * Inserts all given videos as one unit: either every row is written or, if any insert throws,
     * none are. An empty array starts and commits a transaction that writes nothing.
     */
    @Override
    public void insertAll(final DownloadVideo... videos) {
        // Throws if the call comes from inside a coroutine-based suspending transaction, where
        // this blocking transaction could deadlock.
        __db.assertNotSuspendingTransaction();
        // The transaction groups the per-element inserts, so a failure on the third of five videos
        // also undoes the first two.
        __db.beginTransaction();
        try {
            // The adapter executes its INSERT once per array element, in array order.
            __insertionAdapterOfDownloadVideo.insert(videos);
            // Reached only if every insert returned normally; without this call endTransaction
            // rolls back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on both success and failure, committing if the transaction was marked
            // successful and rolling back otherwise.
            __db.endTransaction();
        }
    }

    /**
     * Deletes the row matching the object's user_id and video_id inside a transaction. A video
     * with no matching row leaves the table unchanged.
     */
    @Override
    public void delete(final DownloadVideo video) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter binds only userId and videoId from the object and runs its DELETE once.
            __deletionAdapterOfDownloadVideo.handle(video);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Marks one user's video as downloaded by running the shared UPDATE in its own transaction. A
     * pair with no matching row updates nothing and does not fail.
     */
    @Override
    public void updateDownloadStatus(final int videoId, final int userId) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the holder's compiled statement; it must reach release in the finally
        // block below, or the next caller cannot reuse it and a new one gets compiled.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadStatus.acquire();
        // Placeholder 1 is video_id and placeholder 2 is user_id, matching the order in the SQL
        // text; swapping the two arguments would target a different row.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, videoId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        // The outer try protects the release of the statement, the inner try the ending of the
        // transaction; both cleanups run even if executeUpdateDelete throws.
        try {
            // The transaction starts after binding, so a bind failure never leaves an open
            // transaction behind.
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Returns the statement to its holder so later calls reuse the same compiled SQL.
            __preparedStmtOfUpdateDownloadStatus.release(_stmt);
        }
    }

    /**
     * Flags one user's video as interrupted, following the same acquire, bind, transaction and
     * release sequence as updateDownloadStatus. The in-progress flag is set too, so the row still
     * counts as downloading afterwards.
     */
    @Override
    public void updateInterruptedStatus(final int videoId, final int userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInterruptedStatus.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, videoId);
        _argIndex = 2;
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
            __preparedStmtOfUpdateInterruptedStatus.release(_stmt);
        }
    }

    /**
     * Starts progress for the row whose video_url equals uri, clearing its queued and interrupted
     * flags. Any row with that URL and user is updated, whatever its video_id.
     */
    @Override
    public void updateProgressStatus(final String uri, final int userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgressStatus.acquire();
        int _argIndex = 1;
        // A null uri binds SQL NULL; since video_url = NULL is never true in SQL, no row is
        // updated in that case, even rows whose video_url is NULL.
        if (uri == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uri);
        }
        _argIndex = 2;
        // user_id is the second placeholder here, as in the other status statements.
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
            __preparedStmtOfUpdateProgressStatus.release(_stmt);
        }
    }

    /**
     * Pauses one user's video: it stops counting as in progress and isPaused becomes 1. Same
     * borrow, bind, transact and release steps as the other status updates.
     */
    @Override
    public void updatePauseStatus(final int videoId, final int userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePauseStatus.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, videoId);
        _argIndex = 2;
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
            __preparedStmtOfUpdatePauseStatus.release(_stmt);
        }
    }

    /**
     * Resumes a paused video by setting it back to in progress and clearing isPaused. Calling it
     * on a row that was never paused still sets isDownloadProgressing to 1.
     */
    @Override
    public void updateResumeStatus(final int videoId, final int userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateResumeStatus.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, videoId);
        _argIndex = 2;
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
            __preparedStmtOfUpdateResumeStatus.release(_stmt);
        }
    }

    /**
     * Deletes one user's row for a video id without needing a DownloadVideo object. Uses the
     * shared DELETE statement with the same borrow and release steps as the updates.
     */
    @Override
    public void deleteVideoBasedId(final int videoId, final int userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVideoBasedId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, videoId);
        _argIndex = 2;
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
            __preparedStmtOfDeleteVideoBasedId.release(_stmt);
        }
    }

    /**
     * Stores a new progress value for one user's video. The value is written unchanged; nothing
     * here limits it to any range.
     */
    @Override
    public void updateDownloadProgress(final int videoId, final int userId, final int percent) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadProgress.acquire();
        int _argIndex = 1;
        // percent is bound first because its placeholder sits in the SET clause ahead of the WHERE
        // clause: updateDownloadProgress(42, 7, 65) binds 65, then 42, then 7.
        _stmt.bindLong(_argIndex, percent);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, videoId);
        _argIndex = 3;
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
            __preparedStmtOfUpdateDownloadProgress.release(_stmt);
        }
    }

    /**
     * Returns every row in the table for all users, in the order SQLite returns them, since the
     * query has no ORDER BY. An empty table yields an empty list, never null.
     */
    @Override
    public List<DownloadVideo> getAll() {
        final String _sql = "SELECT * FROM video";
        // Takes a query object from a shared pool sized for zero arguments; it must be given back
        // with release in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs the query directly; false asks DBUtil not to copy the cursor and null passes no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once per query instead of per row; if a name
            // is missing from the result, getColumnIndexOrThrow throws before any row is read.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
            final int _cursorIndexOfVideoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "video_title");
            final int _cursorIndexOfVideoDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "video_desc");
            final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_poster_image");
            final int _cursorIndexOfThumbImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_thumbnail_image");
            final int _cursorIndexOfVideoStarring = CursorUtil.getColumnIndexOrThrow(_cursor, "starring");
            final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
            final int _cursorIndexOfIsDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloadProgressing");
            final int _cursorIndexOfIsInterrupted = CursorUtil.getColumnIndexOrThrow(_cursor, "isInterrupted");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfIsVideoQueued = CursorUtil.getColumnIndexOrThrow(_cursor, "isQueued");
            final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
            final int _cursorIndexOfShortVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "short");
            // getCount sizes the list up front so adding rows never grows it.
            final List<DownloadVideo> _result = new ArrayList<DownloadVideo>(_cursor.getCount());
            // moveToNext first moves from before the first row onto it, so the loop visits each
            // row once and ends after the last.
            while(_cursor.moveToNext()) {
                final DownloadVideo _item;
                _item = new DownloadVideo();
                _item.userId = _cursor.getInt(_cursorIndexOfUserId);
                // isNull is checked first so a NULL text column becomes a Java null on the object
                // instead of whatever getString would give.
                if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                    _item.videoUrl = null;
                } else {
                    _item.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                }
                _item.videoId = _cursor.getInt(_cursorIndexOfVideoId);
                if (_cursor.isNull(_cursorIndexOfFilePath)) {
                    _item.filePath = null;
                } else {
                    _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
                }
                if (_cursor.isNull(_cursorIndexOfVideoTitle)) {
                    _item.videoTitle = null;
                } else {
                    _item.videoTitle = _cursor.getString(_cursorIndexOfVideoTitle);
                }
                if (_cursor.isNull(_cursorIndexOfVideoDesc)) {
                    _item.videoDesc = null;
                } else {
                    _item.videoDesc = _cursor.getString(_cursorIndexOfVideoDesc);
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
                if (_cursor.isNull(_cursorIndexOfVideoStarring)) {
                    _item.videoStarring = null;
                } else {
                    _item.videoStarring = _cursor.getString(_cursorIndexOfVideoStarring);
                }
                // Flags are read as integers and any nonzero value means true, so a stored 1 gives
                // true, 0 gives false and an unexpected 2 would also give true.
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
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsVideoQueued);
                _item.isVideoQueued = _tmp_4 != 0;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsPaused);
                _item.isPaused = _tmp_5 != 0;
                _item.progress = _cursor.getInt(_cursorIndexOfProgress);
                _item.premium = _cursor.getInt(_cursorIndexOfPremium);
                _item.shortVideo = _cursor.getInt(_cursorIndexOfShortVideo);
                _result.add(_item);
            }
            // The list holds new objects; changing them does not change the database until they
            // are written back through an update or insert.
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query happen even if mapping a row
            // throws, so neither the cursor nor the query object leaks.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the given user's rows whose isDownload is 1, in the order SQLite returns them.
     * Despite the plural parameter name, exactly one user id is bound. No match yields an empty
     * list.
     */
    @Override
    public List<DownloadVideo> loadAllByIds(final int userIds) {
        // Only isDownload is tested, so a row also flagged queued, paused or in progress is still
        // returned when isDownload is 1.
        final String _sql = "SELECT * FROM video WHERE user_id = (?) and isDownload=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The single placeholder receives the user id; the pooled query was taken for one argument
        // to match.
        _statement.bindLong(_argIndex, userIds);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
            final int _cursorIndexOfVideoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "video_title");
            final int _cursorIndexOfVideoDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "video_desc");
            final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_poster_image");
            final int _cursorIndexOfThumbImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_thumbnail_image");
            final int _cursorIndexOfVideoStarring = CursorUtil.getColumnIndexOrThrow(_cursor, "starring");
            final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
            final int _cursorIndexOfIsDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloadProgressing");
            final int _cursorIndexOfIsInterrupted = CursorUtil.getColumnIndexOrThrow(_cursor, "isInterrupted");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfIsVideoQueued = CursorUtil.getColumnIndexOrThrow(_cursor, "isQueued");
            final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
            final int _cursorIndexOfShortVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "short");
            final List<DownloadVideo> _result = new ArrayList<DownloadVideo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DownloadVideo _item;
                _item = new DownloadVideo();
                _item.userId = _cursor.getInt(_cursorIndexOfUserId);
                if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                    _item.videoUrl = null;
                } else {
                    _item.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                }
                _item.videoId = _cursor.getInt(_cursorIndexOfVideoId);
                if (_cursor.isNull(_cursorIndexOfFilePath)) {
                    _item.filePath = null;
                } else {
                    _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
                }
                if (_cursor.isNull(_cursorIndexOfVideoTitle)) {
                    _item.videoTitle = null;
                } else {
                    _item.videoTitle = _cursor.getString(_cursorIndexOfVideoTitle);
                }
                if (_cursor.isNull(_cursorIndexOfVideoDesc)) {
                    _item.videoDesc = null;
                } else {
                    _item.videoDesc = _cursor.getString(_cursorIndexOfVideoDesc);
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
                if (_cursor.isNull(_cursorIndexOfVideoStarring)) {
                    _item.videoStarring = null;
                } else {
                    _item.videoStarring = _cursor.getString(_cursorIndexOfVideoStarring);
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
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsVideoQueued);
                _item.isVideoQueued = _tmp_4 != 0;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsPaused);
                _item.isPaused = _tmp_5 != 0;
                _item.progress = _cursor.getInt(_cursorIndexOfProgress);
                _item.premium = _cursor.getInt(_cursorIndexOfPremium);
                _item.shortVideo = _cursor.getInt(_cursorIndexOfShortVideo);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the full rows of the given user whose isQueued is 1, not a number; a caller wanting
     * a count takes the list size. No match yields an empty list.
     */
    @Override
    public List<DownloadVideo> loadQueuedCount(final int userIds) {
        // Only isQueued is tested; queued rows that are also in progress are included.
        // updateProgressStatus clears isQueued, so a row leaves this list once it starts.
        final String _sql = "SELECT * FROM video WHERE user_id = (?) and isQueued=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userIds);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
            final int _cursorIndexOfVideoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "video_title");
            final int _cursorIndexOfVideoDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "video_desc");
            final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_poster_image");
            final int _cursorIndexOfThumbImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_thumbnail_image");
            final int _cursorIndexOfVideoStarring = CursorUtil.getColumnIndexOrThrow(_cursor, "starring");
            final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
            final int _cursorIndexOfIsDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloadProgressing");
            final int _cursorIndexOfIsInterrupted = CursorUtil.getColumnIndexOrThrow(_cursor, "isInterrupted");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfIsVideoQueued = CursorUtil.getColumnIndexOrThrow(_cursor, "isQueued");
            final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
            final int _cursorIndexOfShortVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "short");
            final List<DownloadVideo> _result = new ArrayList<DownloadVideo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DownloadVideo _item;
                _item = new DownloadVideo();
                _item.userId = _cursor.getInt(_cursorIndexOfUserId);
                if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                    _item.videoUrl = null;
                } else {
                    _item.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                }
                _item.videoId = _cursor.getInt(_cursorIndexOfVideoId);
                if (_cursor.isNull(_cursorIndexOfFilePath)) {
                    _item.filePath = null;
                } else {
                    _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
                }
                if (_cursor.isNull(_cursorIndexOfVideoTitle)) {
                    _item.videoTitle = null;
                } else {
                    _item.videoTitle = _cursor.getString(_cursorIndexOfVideoTitle);
                }
                if (_cursor.isNull(_cursorIndexOfVideoDesc)) {
                    _item.videoDesc = null;
                } else {
                    _item.videoDesc = _cursor.getString(_cursorIndexOfVideoDesc);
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
                if (_cursor.isNull(_cursorIndexOfVideoStarring)) {
                    _item.videoStarring = null;
                } else {
                    _item.videoStarring = _cursor.getString(_cursorIndexOfVideoStarring);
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
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsVideoQueued);
                _item.isVideoQueued = _tmp_4 != 0;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsPaused);
                _item.isPaused = _tmp_5 != 0;
                _item.progress = _cursor.getInt(_cursorIndexOfProgress);
                _item.premium = _cursor.getInt(_cursorIndexOfPremium);
                _item.shortVideo = _cursor.getInt(_cursorIndexOfShortVideo);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the given user's row for a video id while it is in progress, or null when no such
     * row exists. Interrupted rows also qualify, because updateInterruptedStatus keeps
     * isDownloadProgressing at 1.
     */
    @Override
    public DownloadVideo loadVideo(final int videoIds, final int userId) {
        // Three conditions: the video id and user id bound below, plus isDownloadProgressing=1
        // fixed in the SQL text. A paused or finished row fails the last test.
        final String _sql = "SELECT * FROM video WHERE video_id = (?) and user_id=(?) and isDownloadProgressing=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, videoIds);
        _argIndex = 2;
        _statement.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
            final int _cursorIndexOfVideoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "video_title");
            final int _cursorIndexOfVideoDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "video_desc");
            final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_poster_image");
            final int _cursorIndexOfThumbImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_thumbnail_image");
            final int _cursorIndexOfVideoStarring = CursorUtil.getColumnIndexOrThrow(_cursor, "starring");
            final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
            final int _cursorIndexOfIsDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloadProgressing");
            final int _cursorIndexOfIsInterrupted = CursorUtil.getColumnIndexOrThrow(_cursor, "isInterrupted");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfIsVideoQueued = CursorUtil.getColumnIndexOrThrow(_cursor, "isQueued");
            final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
            final int _cursorIndexOfShortVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "short");
            final DownloadVideo _result;
            // moveToFirst is false for an empty result, leading to the null branch. When several
            // rows match, only the first returned by SQLite is mapped and the rest are ignored.
            if (_cursor.moveToFirst()) {
                _result = new DownloadVideo();
                _result.userId = _cursor.getInt(_cursorIndexOfUserId);
                if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                    _result.videoUrl = null;
                } else {
                    _result.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                }
                _result.videoId = _cursor.getInt(_cursorIndexOfVideoId);
                if (_cursor.isNull(_cursorIndexOfFilePath)) {
                    _result.filePath = null;
                } else {
                    _result.filePath = _cursor.getString(_cursorIndexOfFilePath);
                }
                if (_cursor.isNull(_cursorIndexOfVideoTitle)) {
                    _result.videoTitle = null;
                } else {
                    _result.videoTitle = _cursor.getString(_cursorIndexOfVideoTitle);
                }
                if (_cursor.isNull(_cursorIndexOfVideoDesc)) {
                    _result.videoDesc = null;
                } else {
                    _result.videoDesc = _cursor.getString(_cursorIndexOfVideoDesc);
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
                if (_cursor.isNull(_cursorIndexOfVideoStarring)) {
                    _result.videoStarring = null;
                } else {
                    _result.videoStarring = _cursor.getString(_cursorIndexOfVideoStarring);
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
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsVideoQueued);
                _result.isVideoQueued = _tmp_4 != 0;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsPaused);
                _result.isPaused = _tmp_5 != 0;
                _result.progress = _cursor.getInt(_cursorIndexOfProgress);
                _result.premium = _cursor.getInt(_cursorIndexOfPremium);
                _result.shortVideo = _cursor.getInt(_cursorIndexOfShortVideo);
            } else {
                // Null here means no matching row, not an error; callers must check for it before
                // reading fields.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the given user's row for a video id while it waits in the queue and has not started,
     * or null. Once updateProgressStatus runs for its URL, isQueued is 0 and isDownloadProgressing
     * is 1, so this returns null.
     */
    @Override
    public DownloadVideo loadQueuedVideo(final int videoIds, final int userId) {
        // Requires both isQueued=1 and isDownloadProgressing=0; a row that is queued but already
        // marked in progress does not match.
        final String _sql = "SELECT * FROM video WHERE video_id = (?) and user_id=(?) and isQueued=1 and isDownloadProgressing=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, videoIds);
        _argIndex = 2;
        _statement.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
            final int _cursorIndexOfVideoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "video_title");
            final int _cursorIndexOfVideoDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "video_desc");
            final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_poster_image");
            final int _cursorIndexOfThumbImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_thumbnail_image");
            final int _cursorIndexOfVideoStarring = CursorUtil.getColumnIndexOrThrow(_cursor, "starring");
            final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
            final int _cursorIndexOfIsDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloadProgressing");
            final int _cursorIndexOfIsInterrupted = CursorUtil.getColumnIndexOrThrow(_cursor, "isInterrupted");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfIsVideoQueued = CursorUtil.getColumnIndexOrThrow(_cursor, "isQueued");
            final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
            final int _cursorIndexOfShortVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "short");
            final DownloadVideo _result;
            if (_cursor.moveToFirst()) {
                _result = new DownloadVideo();
                _result.userId = _cursor.getInt(_cursorIndexOfUserId);
                if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                    _result.videoUrl = null;
                } else {
                    _result.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                }
                _result.videoId = _cursor.getInt(_cursorIndexOfVideoId);
                if (_cursor.isNull(_cursorIndexOfFilePath)) {
                    _result.filePath = null;
                } else {
                    _result.filePath = _cursor.getString(_cursorIndexOfFilePath);
                }
                if (_cursor.isNull(_cursorIndexOfVideoTitle)) {
                    _result.videoTitle = null;
                } else {
                    _result.videoTitle = _cursor.getString(_cursorIndexOfVideoTitle);
                }
                if (_cursor.isNull(_cursorIndexOfVideoDesc)) {
                    _result.videoDesc = null;
                } else {
                    _result.videoDesc = _cursor.getString(_cursorIndexOfVideoDesc);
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
                if (_cursor.isNull(_cursorIndexOfVideoStarring)) {
                    _result.videoStarring = null;
                } else {
                    _result.videoStarring = _cursor.getString(_cursorIndexOfVideoStarring);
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
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsVideoQueued);
                _result.isVideoQueued = _tmp_4 != 0;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsPaused);
                _result.isPaused = _tmp_5 != 0;
                _result.progress = _cursor.getInt(_cursorIndexOfProgress);
                _result.premium = _cursor.getInt(_cursorIndexOfPremium);
                _result.shortVideo = _cursor.getInt(_cursorIndexOfShortVideo);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the given user's row for a video id once it is marked downloaded, or null if not.
     * Only the first matching row is mapped, as in the other single-row loads.
     */
    @Override
    public DownloadVideo loadDownloadedVideo(final int videoIds, final int userId) {
        // isDownload=1 is set by updateDownloadStatus or by inserting an object whose isDownload
        // is true.
        final String _sql = "SELECT * FROM video WHERE video_id = (?) and user_id=(?) and isDownload=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, videoIds);
        _argIndex = 2;
        _statement.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
            final int _cursorIndexOfVideoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "video_title");
            final int _cursorIndexOfVideoDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "video_desc");
            final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_poster_image");
            final int _cursorIndexOfThumbImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_thumbnail_image");
            final int _cursorIndexOfVideoStarring = CursorUtil.getColumnIndexOrThrow(_cursor, "starring");
            final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
            final int _cursorIndexOfIsDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloadProgressing");
            final int _cursorIndexOfIsInterrupted = CursorUtil.getColumnIndexOrThrow(_cursor, "isInterrupted");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfIsVideoQueued = CursorUtil.getColumnIndexOrThrow(_cursor, "isQueued");
            final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
            final int _cursorIndexOfShortVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "short");
            final DownloadVideo _result;
            if (_cursor.moveToFirst()) {
                _result = new DownloadVideo();
                _result.userId = _cursor.getInt(_cursorIndexOfUserId);
                if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                    _result.videoUrl = null;
                } else {
                    _result.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                }
                _result.videoId = _cursor.getInt(_cursorIndexOfVideoId);
                if (_cursor.isNull(_cursorIndexOfFilePath)) {
                    _result.filePath = null;
                } else {
                    _result.filePath = _cursor.getString(_cursorIndexOfFilePath);
                }
                if (_cursor.isNull(_cursorIndexOfVideoTitle)) {
                    _result.videoTitle = null;
                } else {
                    _result.videoTitle = _cursor.getString(_cursorIndexOfVideoTitle);
                }
                if (_cursor.isNull(_cursorIndexOfVideoDesc)) {
                    _result.videoDesc = null;
                } else {
                    _result.videoDesc = _cursor.getString(_cursorIndexOfVideoDesc);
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
                if (_cursor.isNull(_cursorIndexOfVideoStarring)) {
                    _result.videoStarring = null;
                } else {
                    _result.videoStarring = _cursor.getString(_cursorIndexOfVideoStarring);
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
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsVideoQueued);
                _result.isVideoQueued = _tmp_4 != 0;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsPaused);
                _result.isPaused = _tmp_5 != 0;
                _result.progress = _cursor.getInt(_cursorIndexOfProgress);
                _result.premium = _cursor.getInt(_cursorIndexOfPremium);
                _result.shortVideo = _cursor.getInt(_cursorIndexOfShortVideo);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns some row of the given user that is in progress, or null if none is. With several in
     * progress at once, only the first SQLite returns comes back, and which one is not fixed
     * because there is no ORDER BY.
     */
    @Override
    public DownloadVideo checkVideoDownloading(final int userId) {
        // Selects on the user id and isDownloadProgressing=1 only; the video id is not part of
        // this query, and interrupted rows still match.
        final String _sql = "SELECT * FROM video WHERE user_id=(?) and isDownloadProgressing=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
            final int _cursorIndexOfVideoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "video_title");
            final int _cursorIndexOfVideoDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "video_desc");
            final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_poster_image");
            final int _cursorIndexOfThumbImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_thumbnail_image");
            final int _cursorIndexOfVideoStarring = CursorUtil.getColumnIndexOrThrow(_cursor, "starring");
            final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
            final int _cursorIndexOfIsDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloadProgressing");
            final int _cursorIndexOfIsInterrupted = CursorUtil.getColumnIndexOrThrow(_cursor, "isInterrupted");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfIsVideoQueued = CursorUtil.getColumnIndexOrThrow(_cursor, "isQueued");
            final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
            final int _cursorIndexOfShortVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "short");
            final DownloadVideo _result;
            if (_cursor.moveToFirst()) {
                _result = new DownloadVideo();
                _result.userId = _cursor.getInt(_cursorIndexOfUserId);
                if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                    _result.videoUrl = null;
                } else {
                    _result.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                }
                _result.videoId = _cursor.getInt(_cursorIndexOfVideoId);
                if (_cursor.isNull(_cursorIndexOfFilePath)) {
                    _result.filePath = null;
                } else {
                    _result.filePath = _cursor.getString(_cursorIndexOfFilePath);
                }
                if (_cursor.isNull(_cursorIndexOfVideoTitle)) {
                    _result.videoTitle = null;
                } else {
                    _result.videoTitle = _cursor.getString(_cursorIndexOfVideoTitle);
                }
                if (_cursor.isNull(_cursorIndexOfVideoDesc)) {
                    _result.videoDesc = null;
                } else {
                    _result.videoDesc = _cursor.getString(_cursorIndexOfVideoDesc);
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
                if (_cursor.isNull(_cursorIndexOfVideoStarring)) {
                    _result.videoStarring = null;
                } else {
                    _result.videoStarring = _cursor.getString(_cursorIndexOfVideoStarring);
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
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsVideoQueued);
                _result.isVideoQueued = _tmp_4 != 0;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsPaused);
                _result.isPaused = _tmp_5 != 0;
                _result.progress = _cursor.getInt(_cursorIndexOfProgress);
                _result.premium = _cursor.getInt(_cursorIndexOfPremium);
                _result.shortVideo = _cursor.getInt(_cursorIndexOfShortVideo);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row of the given user that is in any tracked state: in progress, downloaded,
     * paused, interrupted or queued. A row whose five flags are all 0 is left out. No match yields
     * an empty list.
     */
    @Override
    public List<DownloadVideo> listOfflineVideos(final int userId) {
        // The brackets keep the OR group together; without them the user_id test would bind only
        // to the first flag and rows of other users would slip in through the later ORs.
        final String _sql = "SELECT * FROM video WHERE user_id=(?) and (isDownloadProgressing=1 or isDownload=1 or isPaused=1 or isInterrupted=1 or isQueued=1)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
            final int _cursorIndexOfVideoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "video_title");
            final int _cursorIndexOfVideoDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "video_desc");
            final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_poster_image");
            final int _cursorIndexOfThumbImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_thumbnail_image");
            final int _cursorIndexOfVideoStarring = CursorUtil.getColumnIndexOrThrow(_cursor, "starring");
            final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
            final int _cursorIndexOfIsDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloadProgressing");
            final int _cursorIndexOfIsInterrupted = CursorUtil.getColumnIndexOrThrow(_cursor, "isInterrupted");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfIsVideoQueued = CursorUtil.getColumnIndexOrThrow(_cursor, "isQueued");
            final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
            final int _cursorIndexOfShortVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "short");
            final List<DownloadVideo> _result = new ArrayList<DownloadVideo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DownloadVideo _item;
                _item = new DownloadVideo();
                _item.userId = _cursor.getInt(_cursorIndexOfUserId);
                if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                    _item.videoUrl = null;
                } else {
                    _item.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                }
                _item.videoId = _cursor.getInt(_cursorIndexOfVideoId);
                if (_cursor.isNull(_cursorIndexOfFilePath)) {
                    _item.filePath = null;
                } else {
                    _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
                }
                if (_cursor.isNull(_cursorIndexOfVideoTitle)) {
                    _item.videoTitle = null;
                } else {
                    _item.videoTitle = _cursor.getString(_cursorIndexOfVideoTitle);
                }
                if (_cursor.isNull(_cursorIndexOfVideoDesc)) {
                    _item.videoDesc = null;
                } else {
                    _item.videoDesc = _cursor.getString(_cursorIndexOfVideoDesc);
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
                if (_cursor.isNull(_cursorIndexOfVideoStarring)) {
                    _item.videoStarring = null;
                } else {
                    _item.videoStarring = _cursor.getString(_cursorIndexOfVideoStarring);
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
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsVideoQueued);
                _item.isVideoQueued = _tmp_4 != 0;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsPaused);
                _item.isPaused = _tmp_5 != 0;
                _item.progress = _cursor.getInt(_cursorIndexOfProgress);
                _item.premium = _cursor.getInt(_cursorIndexOfPremium);
                _item.shortVideo = _cursor.getInt(_cursorIndexOfShortVideo);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row of the given user that is not yet marked downloaded, whatever its other
     * flags are, including rows with all flags 0. The name mentions downloading but
     * isDownloadProgressing is not tested.
     */
    @Override
    public List<DownloadVideo> checkVideoDownloadingList(final int userId) {
        // isDownload=0 is the only state test, so queued, paused, interrupted and in-progress rows
        // all appear here together.
        final String _sql = "SELECT * FROM video WHERE user_id=(?) and isDownload=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
            final int _cursorIndexOfVideoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "video_title");
            final int _cursorIndexOfVideoDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "video_desc");
            final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_poster_image");
            final int _cursorIndexOfThumbImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_thumbnail_image");
            final int _cursorIndexOfVideoStarring = CursorUtil.getColumnIndexOrThrow(_cursor, "starring");
            final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
            final int _cursorIndexOfIsDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloadProgressing");
            final int _cursorIndexOfIsInterrupted = CursorUtil.getColumnIndexOrThrow(_cursor, "isInterrupted");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfIsVideoQueued = CursorUtil.getColumnIndexOrThrow(_cursor, "isQueued");
            final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
            final int _cursorIndexOfShortVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "short");
            final List<DownloadVideo> _result = new ArrayList<DownloadVideo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DownloadVideo _item;
                _item = new DownloadVideo();
                _item.userId = _cursor.getInt(_cursorIndexOfUserId);
                if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                    _item.videoUrl = null;
                } else {
                    _item.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                }
                _item.videoId = _cursor.getInt(_cursorIndexOfVideoId);
                if (_cursor.isNull(_cursorIndexOfFilePath)) {
                    _item.filePath = null;
                } else {
                    _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
                }
                if (_cursor.isNull(_cursorIndexOfVideoTitle)) {
                    _item.videoTitle = null;
                } else {
                    _item.videoTitle = _cursor.getString(_cursorIndexOfVideoTitle);
                }
                if (_cursor.isNull(_cursorIndexOfVideoDesc)) {
                    _item.videoDesc = null;
                } else {
                    _item.videoDesc = _cursor.getString(_cursorIndexOfVideoDesc);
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
                if (_cursor.isNull(_cursorIndexOfVideoStarring)) {
                    _item.videoStarring = null;
                } else {
                    _item.videoStarring = _cursor.getString(_cursorIndexOfVideoStarring);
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
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsVideoQueued);
                _item.isVideoQueued = _tmp_4 != 0;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsPaused);
                _item.isPaused = _tmp_5 != 0;
                _item.progress = _cursor.getInt(_cursorIndexOfProgress);
                _item.premium = _cursor.getInt(_cursorIndexOfPremium);
                _item.shortVideo = _cursor.getInt(_cursorIndexOfShortVideo);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because the column mapping in this class needs no type converters:
     * booleans are turned into 0/1 integers inline and every other field is an int or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
