package com.dallevan.localdb;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's Room database: downloaded videos and audios per user, and counted notifications. One
 * instance serves the whole process. Main-thread queries are allowed because the screens and
 * adapters call the DAOs directly on the main thread.
 */
@Database(entities = {DownloadVideo.class, DownloadAudio.class, NotificationUpdateCount.class}, version = 1,
        exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static volatile AppDatabase INSTANCE;

    public abstract VideoDao videoDao();

    public abstract AudioDao audioDao();

    public abstract NotificationDao notificationDao();

    /**
     * Builds the database on first use, from the application context so that no activity or
     * service is kept alive by it.
     */
    public static AppDatabase getAppDatabase(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class,
                                    "dallevan-database")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
