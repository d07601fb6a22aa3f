/*
 * Builds the SQLite open helper for the video, audio and NotificationUpdateCount tables and hands
 * out the DAOs that query them. createOpenHelper wraps a RoomOpenHelper.Delegate whose hooks
 * create, drop and validate the tables, then pass each open, create or destructive migration on to
 * the callbacks in mCallbacks. onOpen stores the opened database and starts the invalidation
 * tracker from createInvalidationTracker, which watches the same three table names. Each DAO
 * getter creates its DAO once per database instance and shares it across threads, while
 * clearAllTables empties every table in one transaction.
 */
package com.dallevan.localdb;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation of AppDatabase that Room's annotation processor would generate: it creates and
 * checks the three tables with the columns the given *_Impl DAOs bind, and hands out one DAO of each
 * kind. Room.databaseBuilder finds this class by its name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Cached DAO, written once under the instance lock in videoDao; volatile so a thread that
    // skips the lock still sees a fully set reference.
    private volatile VideoDao _videoDao;

    // Same lazy, lock-guarded cache as _videoDao, filled by audioDao.
    private volatile AudioDao _audioDao;

    // Same lazy, lock-guarded cache as _videoDao, filled by notificationDao.
    private volatile NotificationDao _notificationDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The 1 given to Delegate is the schema version, so a file stored at another version goes
        // through the configured migration handling before use. The two strings after the delegate
        // are the identity hashes RoomOpenHelper compares with room_master_table on open. The
        // first must equal the value inserted in createAllTables, so a schema change has to update
        // both places.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Column types and NOT NULL flags here must agree with onValidateSchema, or the
                // next open fails validation. Primitive int and boolean entity fields become
                // INTEGER NOT NULL, and strings become nullable TEXT. The composite key (user_id,
                // video_id) lets two users hold the same video as separate rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `video` (`user_id` INTEGER NOT NULL, `video_url` TEXT, `video_id` INTEGER NOT NULL, `file_path` TEXT, `video_title` TEXT, `video_desc` TEXT, `video_poster_image` TEXT, `video_thumbnail_image` TEXT, `starring` TEXT, `isDownload` INTEGER NOT NULL, `isDownloadProgressing` INTEGER NOT NULL, `isInterrupted` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `isQueued` INTEGER NOT NULL, `isPaused` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `short` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `video_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `audio` (`user_id` INTEGER NOT NULL, `audio_url` TEXT, `audio_id` INTEGER NOT NULL, `file_path` TEXT, `audio_title` TEXT, `audio_desc` TEXT, `audio_poster_image` TEXT, `audio_thumbnail_image` TEXT, `starring` TEXT, `isDownload` INTEGER NOT NULL, `isDownloadProgressing` INTEGER NOT NULL, `isInterrupted` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `isQueued` INTEGER NOT NULL, `isPaused` INTEGER NOT NULL, `progress` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `audio_id`))");
                // AUTOINCREMENT keeps a generated id from being reused after its row is deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationUpdateCount` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `video_id` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // room_master_table keeps a single row with id 42, so INSERT OR REPLACE overwrites
                // the stored hash instead of adding a second row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fda9695caa553aeba8444c36bd4ea0e4')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Used only on destructive paths: every download record and notification count is
                // lost, and the callbacks are told afterwards through onDestructiveMigration.
                db.execSQL("DROP TABLE IF EXISTS `video`");
                db.execSQL("DROP TABLE IF EXISTS `audio`");
                db.execSQL("DROP TABLE IF EXISTS `NotificationUpdateCount`");
                // Read into a local so the null check and the loop use the same list.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // mDatabase has to be set before internalInitInvalidationTracker so the tracker
                // works on this connection; the user callbacks run last, once the tracker is
                // ready.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Removes full-text sync triggers before migrations run; no FTS table is declared
                // here, so there is normally nothing to drop.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Left empty because there are no FTS tables or views to rebuild after a migration.
            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // Each table is described column by column and compared with what TableInfo.read
                // finds in the file, and the first mismatch ends validation. In each Column, the
                // boolean is NOT NULL and the number is the column's position in the primary key,
                // where 0 means it is not in the key. Here user_id is 1 and video_id is 2,
                // matching PRIMARY KEY(user_id, video_id). The capacity 18 equals the number of
                // columns put below.
                final HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<String, TableInfo.Column>(18);
                _columnsVideo.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("video_url", new TableInfo.Column("video_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("video_id", new TableInfo.Column("video_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("video_title", new TableInfo.Column("video_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("video_desc", new TableInfo.Column("video_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("video_poster_image", new TableInfo.Column("video_poster_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("video_thumbnail_image", new TableInfo.Column("video_thumbnail_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("starring", new TableInfo.Column("starring", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("isDownload", new TableInfo.Column("isDownload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("isDownloadProgressing", new TableInfo.Column("isDownloadProgressing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("isInterrupted", new TableInfo.Column("isInterrupted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("created_date", new TableInfo.Column("created_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("isQueued", new TableInfo.Column("isQueued", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("isPaused", new TableInfo.Column("isPaused", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("premium", new TableInfo.Column("premium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("short", new TableInfo.Column("short", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Both sets are empty, matching the CREATE TABLE statement, which declares no
                // foreign keys or indices.
                final HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVideo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVideo = new TableInfo("video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
                final TableInfo _existingVideo = TableInfo.read(db, "video");
                // A mismatch returns at once, so the audio and notification tables are not
                // checked. The message names the entity class and prints the expected and found
                // layouts side by side.
                if (!_infoVideo.equals(_existingVideo)) {
                    return new RoomOpenHelper.ValidationResult(false, "video(com.dallevan.localdb.DownloadVideo).\n"
                            + " Expected:\n" + _infoVideo + "\n"
                            + " Found:\n" + _existingVideo);
                }
                // Same check for audio with sixteen columns: the video columns minus premium and
                // short, with audio_id as key column 2.
                final HashMap<String, TableInfo.Column> _columnsAudio = new HashMap<String, TableInfo.Column>(16);
                _columnsAudio.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAudio.put("audio_url", new TableInfo.Column("audio_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAudio.put("audio_id", new TableInfo.Column("audio_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAudio.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAudio.put("audio_title", new TableInfo.Column("audio_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAudio.put("audio_desc", new TableInfo.Column("audio_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAudio.put("audio_poster_image", new TableInfo.Column("audio_poster_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAudio.put("audio_thumbnail_image", new TableInfo.Column("audio_thumbnail_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAudio.put("starring", new TableInfo.Column("starring", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAudio.put("isDownload", new TableInfo.Column("isDownload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAudio.put("isDownloadProgressing", new TableInfo.Column("isDownloadProgressing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAudio.put("isInterrupted", new TableInfo.Column("isInterrupted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAudio.put("created_date", new TableInfo.Column("created_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAudio.put("isQueued", new TableInfo.Column("isQueued", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAudio.put("isPaused", new TableInfo.Column("isPaused", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAudio.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAudio = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAudio = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAudio = new TableInfo("audio", _columnsAudio, _foreignKeysAudio, _indicesAudio);
                final TableInfo _existingAudio = TableInfo.read(db, "audio");
                if (!_infoAudio.equals(_existingAudio)) {
                    return new RoomOpenHelper.ValidationResult(false, "audio(com.dallevan.localdb.DownloadAudio).\n"
                            + " Expected:\n" + _infoAudio + "\n"
                            + " Found:\n" + _existingAudio);
                }
                // id alone forms the key at position 1; video_id is a plain NOT NULL column.
                final HashMap<String, TableInfo.Column> _columnsNotificationUpdateCount = new HashMap<String, TableInfo.Column>(2);
                _columnsNotificationUpdateCount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationUpdateCount.put("video_id", new TableInfo.Column("video_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationUpdateCount = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNotificationUpdateCount = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNotificationUpdateCount = new TableInfo("NotificationUpdateCount", _columnsNotificationUpdateCount, _foreignKeysNotificationUpdateCount, _indicesNotificationUpdateCount);
                final TableInfo _existingNotificationUpdateCount = TableInfo.read(db, "NotificationUpdateCount");
                if (!_infoNotificationUpdateCount.equals(_existingNotificationUpdateCount)) {
                    return new RoomOpenHelper.ValidationResult(false, "NotificationUpdateCount(com.dallevan.localdb.NotificationUpdateCount).\n"
                            + " Expected:\n" + _infoNotificationUpdateCount + "\n"
                            + " Found:\n" + _existingNotificationUpdateCount);
                }
                // Reached only when all three tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "fda9695caa553aeba8444c36bd4ea0e4", "f9b203cc8f4faa0495117ea49857116f");
        // The file name comes from config.name, and the factory in config decides which SQLite
        // helper is built.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables or views, so both maps stay empty and the tracker watches
        // only the three named tables. A write to any of them notifies the observers registered on
        // that table name.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "video", "audio", "NotificationUpdateCount");
    }

    @Override
    public void clearAllTables() {
        // Fails on the main thread, because the deletes, the checkpoint and VACUUM all do disk
        // work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The three deletes commit together; if one throws, setTransactionSuccessful is
            // skipped and endTransaction rolls all of them back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `video`");
            _db.execSQL("DELETE FROM `audio`");
            _db.execSQL("DELETE FROM `NotificationUpdateCount`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the log back into the main
            // file, and then VACUUM shrinks the file. VACUUM cannot run inside a transaction, so
            // it is skipped while an outer transaction is still open on this connection.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the type converter classes its implementation needs, so Room
        // can check, when the database is built, that each one was supplied.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(VideoDao.class, VideoDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(AudioDao.class, AudioDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto migrations exist, so no specs are required, and getAutoMigrations returns an
        // empty list as well.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    @Override
    public VideoDao videoDao() {
        // Double-checked lazy creation. The unlocked read serves the common case, and the second
        // null check under the lock stops two racing threads from each building a VideoDao_Impl.
        if (_videoDao != null) {
            return _videoDao;
        } else {
            synchronized (this) {
                if (_videoDao == null) {
                    _videoDao = new VideoDao_Impl(this);
                }
                return _videoDao;
            }
        }
    }

    @Override
    public AudioDao audioDao() {
        // Same double-checked pattern as videoDao. All three getters lock on this, so first calls
        // to different DAOs briefly wait on each other.
        if (_audioDao != null) {
            return _audioDao;
        } else {
            synchronized (this) {
                if (_audioDao == null) {
                    _audioDao = new AudioDao_Impl(this);
                }
                return _audioDao;
            }
        }
    }

    @Override
    public NotificationDao notificationDao() {
        // Same pattern, building NotificationDao_Impl on first use.
        if (_notificationDao != null) {
            return _notificationDao;
        } else {
            synchronized (this) {
                if (_notificationDao == null) {
                    _notificationDao = new NotificationDao_Impl(this);
                }
                return _notificationDao;
            }
        }
    }
}
