/*
 * Holds process-wide state for a music player: static SharedPreferences helpers, a REST client,
 * the current and shuffled song lists, and the Cast player with its queue. onCreate has to run
 * before any static preference helper is used, because it assigns the preferences those helpers
 * read. It also registers Firebase Remote Config defaults and starts a fetch, sets up Cast, and
 * creates the sleep-timer notification channel. Downloads and cached playback share one
 * SimpleCache under the app's files directory. Data goes into it through an AES cipher sink and
 * comes back out through a matching cipher source, both keyed by SECRET_KEY. The play methods pass
 * song metadata to MusicService and then record which list is current.
 */
package com.dallevan.app;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.alsavio.CastPlayer;
import com.alsavio.DownloadTracker;
import com.alsavio.audioplayer.MusicService;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloaderConstructorHelper;
import com.google.android.exoplayer2.upstream.DataSink;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.upstream.crypto.AesCipherDataSink;
import com.google.android.exoplayer2.upstream.crypto.AesCipherDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dallevan.R;
import com.dallevan.localdb.AppDatabase;
import com.dallevan.localdb.DownloadAudio;
import com.dallevan.model.Song;
import com.dallevan.server.rest.RestClient;
import com.brineza.CastSessionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppController extends MultiDexApplication {

    private static final String TAG = AppController.class.getSimpleName();

    /**
     * Typeface cache keyed by asset file name, filled on first request by getTypeface so each font
     * file is read from assets at most once per instance.
     */
    private HashMap<String, Typeface> fonts = new HashMap<>();
    private static final String PREF_NAME = "app_preferences";
    private static final String DOWNLOAD_CONTENT_DIRECTORY = "downloads";
    protected String userAgent;
    private File downloadDirectoryTracker;
    private DownloadTracker downloadTracker;
    private DownloadManager downloadManager;
    private Cache downloadCache;
    private static RestClient restClient;
    private static SharedPreferences preferences;
    /**
     * Passed to DownloadManager as its concurrency limit, so queued downloads run one after
     * another.
     */
    private static final int MAX_SIMULTANEOUS_DOWNLOADS = 1;
    /**
     * Both action file names are resolved against getDownloadFileDirectory, i.e. the app's
     * internal files directory.
     */
    private static final String DOWNLOAD_ACTION_FILE = "actions";
    private static final String DOWNLOAD_TRACKER_ACTION_FILE = "tracked_actions";
    /**
     * Size in bytes (10 * 1024 = 10240) of the scratch buffer handed to each AesCipherDataSink the
     * write factory creates.
     */
    private static final int ENCRYPTION_BUFFER_SIZE = 10 * 1024;
    /**
     * The UTF-8 bytes of this string key both the cipher source and the cipher sink, so changing
     * it leaves content already in the cache unreadable.
     */
    static final String SECRET_KEY = "YOUR_16_BYTE_KEY";
    private static final String SLEEP_TIMER_STATUS_KEY = "sleep_timer_status";
    /**
     * playLists keeps the list in its given order; shufflePlayLists is null unless shuffle has
     * been turned on, and the play methods use that null to decide which list to update.
     */
    private static List<Song> playLists, shufflePlayLists;
    /**
     * Shuffle_Status is set by shuffleSongsOn and shuffleSongsOff alongside the shuffle list.
     */
    public static Boolean Shuffle_Status = false,
            Full_Screen_Status = false;
    public static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.example.player&hl=en_IN";


    private static void setPreferences(SharedPreferences preferences) {
        AppController.preferences = preferences;
    }

    private static void setRestClient(RestClient restClient) {
        AppController.restClient = restClient;
    }

    /**
     * Reads the default shared preferences assigned in onCreate; called earlier, preferences is
     * still null and this throws NullPointerException, as do the other static helpers.
     */
    public static String getStringPreference(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a read
     * right after sees the new value.
     */
    public static void storeBooleanPreferences(String key, Boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void storeStringPreferences(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static Boolean getBooleanPreference(String key, Boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static int getIntegerPreferences(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static void storeIntegerPreference(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void storeFloatPreference(String key, float value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public static void storeLongPreference(String key, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static float getFloatPreferences(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    /**
     * The int default is widened to long before the lookup.
     */
    public static long getLongPreferences(String key, int defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public static RestClient getRestClient() {
        // onCreate already installs a client, so this lazy branch only runs if the getter is
        // reached before onCreate.
        if (restClient == null) {
            restClient = new RestClient();
        }
        return restClient;
    }

    public static void clearPreferences() {
        SharedPreferences.Editor editor = preferences.edit();
        // Three values are read before clearing, so they can be written back after the clear; a
        // missing dark_theme is restored as true and a missing sleep timer status as false.
        Boolean nightThemeStatus = getBooleanPreference("dark_theme", true);
        Boolean sleepTimerStatus = getBooleanPreference(SLEEP_TIMER_STATUS_KEY, false);
        String timerValue = getStringPreference("count_down_timer", null);
        // The clear is applied first on its own editor; each restore below uses a separate editor
        // applied afterwards, so the restored values are not wiped by the clear.
        editor.clear();
        editor.apply();
        // language is not read beforehand; it is always reset to "en" here, whatever it held
        // before.
        storeStringPreferences("language", "en");
        storeBooleanPreferences("dark_theme", nightThemeStatus);
        storeBooleanPreferences(SLEEP_TIMER_STATUS_KEY, sleepTimerStatus);
        storeStringPreferences("count_down_timer", timerValue);
    }

    public static void setSleepTimerStatus(Context context, boolean status) {
        // Uses the file named by PREF_NAME, a separate store from the default preferences behind
        // the static helpers, so this value and the sleep_timer_status saved by clearPreferences
        // are kept apart.
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(SLEEP_TIMER_STATUS_KEY, status);
        editor.apply();
    }

    public static boolean getSleepTimerStatus(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(SLEEP_TIMER_STATUS_KEY, false);
    }

    private static CacheDataSourceFactory buildReadOnlyCacheDataSource(DefaultDataSourceFactory upstreamFactory, Cache cache) {
        // With no write sink, data fetched from upstream on a cache miss is played but never
        // stored; hits are decrypted by the cipher read factory, and FLAG_IGNORE_CACHE_ON_ERROR
        // falls back to upstream when a cache read fails.
        return new CacheDataSourceFactory(
                cache,
                upstreamFactory,
                getCacheReadDataSourceFactory(), /* cacheWriteDataSinkFactory= */ null,
                CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
                /* eventListener= */ null);
    }

    private static CacheDataSourceFactory buildCacheDataSource(DataSource.Factory upstreamFactory, Cache cache) {
        // Unlike the read-only variant, data streamed from upstream is also written, encrypted,
        // into the cache.
        return new CacheDataSourceFactory(
                cache,
                upstreamFactory,
                getCacheReadDataSourceFactory(),
                getCacheWriteDataSinkFactory(cache),
                CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
                /* eventListener= */ null);
    }

    // Cached media is stored AES-encrypted; reads decrypt with the same key.
    private static DataSource.Factory getCacheReadDataSourceFactory() {
        return () -> {
            // Each createDataSource call builds a fresh file source wrapped in its own cipher
            // source, so no state is shared between readers.
            DataSource fileDataSource = new FileDataSource();
            return new AesCipherDataSource(
                    Util.getUtf8Bytes(SECRET_KEY), fileDataSource);
        };
    }

    private static DataSink.Factory getCacheWriteDataSinkFactory(final Cache cache) {
        return () -> {
            // 2 * 1024 * 1024L = 2097152 bytes is the largest single cache file the sink writes;
            // longer content is split across several files.
            DataSink dataSink =
                    new CacheDataSink(cache, 2 * 1024 * 1024L);
            return new AesCipherDataSink(
                    Util.getUtf8Bytes(SECRET_KEY),
                    dataSink,
                    new byte[ENCRYPTION_BUFFER_SIZE]);
        };
    }

    /**
     * Written only by CastBroadcastReceiver when a cast_session broadcast arrives; it starts
     * false.
     */
    private boolean castAvailable;

    public boolean isCastAvailable() {
        return castAvailable;
    }


    /**
     * Always true.
     */
    public boolean useExtensionRenderer() {
        return true;
    }

    public Typeface getTypeface(String str) {
        // Looks up the requested name under the Font asset folder, e.g. "a.ttf" loads
        // "Font/a.ttf"; later calls with the same name return the cached instance.
        if (!fonts.containsKey(str)) {
            Typeface tf = Typeface.createFromAsset(getAssets(),
                    "Font/" + str);
            fonts.put(str, tf);
        }
        return fonts.get(str);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // buildHttpDataSourceFactory uses userAgent, so it is set before anything can build a data
        // source.
        userAgent = Util.getUserAgent(this, getResources().getString(R.string.exo_player));
        MultiDex.install(this);
        setRestClient(new RestClient());
        setPreferences(PreferenceManager.getDefaultSharedPreferences(this));

        // Initialize Remote Config and Define Remote Parameters
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        Map<String, Object> remoteConfigDefaults = new HashMap<>();
        // These defaults are the values Remote Config returns until a fetched configuration is
        // activated.
        remoteConfigDefaults.put("force_update_required", false);
        remoteConfigDefaults.put("force_update_current_version", getString(R.string.version_no));
        remoteConfigDefaults.put("force_update_store_url", PLAY_STORE_URL);
        mFirebaseRemoteConfig.setDefaultsAsync(remoteConfigDefaults);
        // fetch(60) allows values cached up to 60 seconds to be reused; activate runs only on
        // success, so a failed fetch leaves the previous active values or these defaults in place.
        mFirebaseRemoteConfig.fetch(60)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Log.d(TAG, getString(R.string.remote_config_message));
                        mFirebaseRemoteConfig.activate();
                    }
                });
        // If any Cast step throws, the error is logged and startup continues; fields assigned
        // after the failing step stay null.
        try {
            mCastContext = CastContext.getSharedInstance(this);
            castPlayer = new CastPlayer(mCastContext, getApplicationContext());
            castPlayer.setSessionAvailabilityListener(new CastSessionListener(this));
            castReceiver = new CastBroadcastReceiver();
            IntentFilter castIntentFilter = new IntentFilter("cast_session");
            // One receiver handles both actions; RECEIVER_NOT_EXPORTED limits delivery to
            // broadcasts sent from inside this app.
            registerReceiver(castReceiver, castIntentFilter, Context.RECEIVER_NOT_EXPORTED);
            IntentFilter castMediaIntentFilter = new IntentFilter("cast_media_played");
            registerReceiver(castReceiver, castMediaIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        }
        catch (Exception e){
            android.util.Log.e(TAG, "onCreate: ", e );
        }
        // Created after the try block so the queue exists even when Cast setup failed.
        queueItems = new ArrayList<MediaQueueItem>();
        // Notifications for the sleep timer must post to the "sleep_timer_channel" id registered
        // here.
        createNotificationChannel();

    }

    CastBroadcastReceiver castReceiver;

    private void createNotificationChannel() {
        CharSequence name = "Sleep Timer Channel";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channel = new NotificationChannel("sleep_timer_channel", name, importance);
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * An inner class, so onReceive can write the enclosing instance's castAvailable, queueItems
     * and castPlayer directly.
     */
    public class CastBroadcastReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("cast_session")){
                // A missing cast_value extra counts as true, marking Cast as available.
                if (intent.getBooleanExtra("cast_value",true)){
                    castAvailable = true;
                }
                else {
                    castAvailable = false;
                    // When the session ends, the queue is emptied and the Cast player's position
                    // is saved under castPlayerTime.
                    queueItems.clear();
                    storeLongPreference("castPlayerTime", castPlayer.getCurrentPosition());
                }
            }else if (intent.getAction().equalsIgnoreCase("cast_media_played")){
            }
        }
    }

    public List<MediaQueueItem> getQueueItems() {
        // Returns the stored list itself, so changes a caller makes are seen by later callers.
        return queueItems;
    }

    public void setQueueItems(List<MediaQueueItem> queueItems) {
        this.queueItems = queueItems;
    }

    public CastContext getmCastContext() {
        return mCastContext;
    }

    private CastContext mCastContext;

    public CastPlayer getCastPlayer() {
        return castPlayer;
    }

    private CastPlayer castPlayer;
    List<MediaQueueItem> queueItems;


    public DataSource.Factory buildDataSourceFactory() {
        // Plain network source with no cache layer.
        return new DefaultDataSourceFactory(this, buildHttpDataSourceFactory());
    }

    public DataSource.Factory buildDataSourceFactoryCache() {
        // Downloaded content plays from the encrypted cache; anything not cached is streamed
        // without being stored.
        return buildReadOnlyCacheDataSource(new DefaultDataSourceFactory(this, buildHttpDataSourceFactory()), getDownloadCache());
    }

    public HttpDataSource.Factory buildHttpDataSourceFactory() {
        return new DefaultHttpDataSourceFactory(userAgent);
    }

    public DownloadManager getDownloadManager() {
        // Each call runs initDownloadManager, which builds the manager the first time and
        // refreshes its helper on later calls.
        initDownloadManager();
        return downloadManager;
    }

    public DownloadTracker getDownloadTracker() {
        initDownloadManager();
        return downloadTracker;
    }

    /**
     * Synchronized on the application instance, the same lock as initDownloadManager, so only one
     * SimpleCache is ever created for this directory.
     */
    private synchronized Cache getDownloadCache() {
        if (downloadCache == null) {
            // Resolves to <filesDir>/downloads/videos; only the parent folder is created here
            // before the cache is opened.
            String path = getApplicationContext().getFilesDir().getAbsolutePath() + File.separator +
                    DOWNLOAD_CONTENT_DIRECTORY + File.separator +
                    "videos";
            File downloadFile = new File(path);
            if (!downloadFile.exists()) {
                File parentFolder = downloadFile.getParentFile();
                if (!parentFolder.exists()) {
                    parentFolder.mkdirs();
                }
            }
            // NoOpCacheEvictor never removes entries, so the cache keeps growing until content is
            // removed explicitly.
            downloadCache = new SimpleCache(downloadFile, new NoOpCacheEvictor());
        }
        return downloadCache;
    }

    private File getDownloadFileDirectory() {
        if (downloadDirectoryTracker == null) {
            downloadDirectoryTracker = getApplicationContext().getFilesDir();
        }
        return downloadDirectoryTracker;
    }

    private synchronized void initDownloadManager() {
        // A new constructor helper is built on every call, tied to the shared cache and the cipher
        // read and write factories.
        Cache downloadCache = getDownloadCache();
        DownloaderConstructorHelper downloaderConstructorHelper =
                new DownloaderConstructorHelper(
                        downloadCache,
                        buildHttpDataSourceFactory(),
                        getCacheReadDataSourceFactory(),
                        getCacheWriteDataSinkFactory(downloadCache),
                        null);
        // First call creates the manager and the tracker and registers the tracker as the
        // manager's listener; later calls swap in the new helper and a fresh caching factory
        // instead of creating new objects.
        if (downloadManager == null) {
            downloadManager =
                    new DownloadManager(
                            downloaderConstructorHelper,
                            MAX_SIMULTANEOUS_DOWNLOADS,
                            DownloadManager.DEFAULT_MIN_RETRY_COUNT,
                            new File(getDownloadFileDirectory(), DOWNLOAD_ACTION_FILE));
            downloadTracker = new DownloadTracker(this, buildCacheDataSource(buildHttpDataSourceFactory(), downloadCache), new File(getDownloadFileDirectory(), DOWNLOAD_TRACKER_ACTION_FILE));
            downloadManager.addListener(downloadTracker);
        } else {
            downloadManager.setDownloaderConstructorHelper(downloaderConstructorHelper);
            downloadTracker.setDataSourceFactory(buildCacheDataSource(buildHttpDataSourceFactory(), downloadCache));
        }
    }

    private SimpleExoPlayer player;


    /**
     * Set from outside through setPlayer; stays null until then.
     */
    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    public static void playSongIndex(Activity context, int index, List<Song> arrayList) {
        // Out-of-range indexes and empty lists make the call do nothing.
        if (!arrayList.isEmpty() && (index >= 0) && (index < arrayList.size())) {
            Log.d("albumID", "playSongIndex: song" + arrayList.get(0).getId() + " album id" + arrayList.get(0).getAlbumId());

            Song song = arrayList.get(index);
            // All download rows are loaded and scanned to decide whether this song plays offline.
            List<DownloadAudio> downloadAudios = AppDatabase.getAppDatabase(context.getApplicationContext()).audioDao().getAll();
            // Song ids are strings and download rows hold ints, so the id is parsed; a non-numeric
            // id throws NumberFormatException here.
            int songId = Integer.parseInt(song.getId());

            // E.g. index 2 holds id "57" and a row with audioId 57 exists, so MusicService gets
            // offline = true; with no matching row it gets false.
            if (isSongDownloaded(songId, downloadAudios)) {
                MusicService.playSongs(context, song.getId(), Utils.getSongsMetaDataList(arrayList, false), true);
            } else {
                MusicService.playSongs(context, song.getId(), Utils.getSongsMetaDataList(arrayList, false), false);
            }

            // If a shuffle list is active, the given list replaces it; otherwise it becomes the
            // ordered play list.
            if (AppController.getShufflePlayLists() != null)
                AppController.setShufflePlayLists(arrayList);
            else AppController.setPlayLists(arrayList);
        }

    }

    private static boolean isSongDownloaded(int songId, List<DownloadAudio> downloadAudios) {
        // Linear scan that stops at the first matching audio id.
        for (DownloadAudio audio : downloadAudios) {
            if (audio.getAudioId() == songId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same as the method above, except the caller supplies the offline flag and no database lookup
     * is made.
     */
    public static void playSongIndex(Activity context, int index, List<Song> arrayList, boolean offline) {
        if (!arrayList.isEmpty() && (index >= 0) && (index < arrayList.size())) {
            Song song = arrayList.get(index);
            MusicService.playSongs(context, song.getId(), Utils.getSongsMetaDataList(arrayList, false), offline);
            if (AppController.getShufflePlayLists() != null)
                AppController.setShufflePlayLists(arrayList);
            else AppController.setPlayLists(arrayList);
        }
    }

    public static void playSongs(Activity context, String id, List<Song> plays) {
        // No bounds or empty-list check; the id is forwarded as given and the shuffle list is
        // cleared.
        MusicService.playSongs(context, id, Utils.getSongsMetaDataList(plays, false), false);
        setPlayLists(plays);
        setShufflePlayLists(null);
    }

    public static void playSong(Activity context, Song play) {
        // A new one-element list is built so the single song becomes the whole play list.
        List<Song> songs = new ArrayList<>();
        songs.add(play);
        MusicService.playSongs(context, play.getId(), Utils.getSongsMetaDataList(songs, false), false);
        setPlayLists(songs);
        setShufflePlayLists(null);
    }

    public static List<Song> getShufflePlayLists() {
        return shufflePlayLists;
    }

    public static void setShufflePlayLists(List<Song> shufflePlayLists) {
        AppController.shufflePlayLists = shufflePlayLists;
    }

    public static void setPlayLists(List<Song> playLists) {
        AppController.playLists = playLists;
    }

    public static List<Song> getPlayLists() {
        // When nothing is set, a new empty list is returned each time, so items added to it are
        // not stored.
        return playLists == null ? new ArrayList<>() : playLists;
    }

    public static List<Song> getPlaylistNew() {
        return playLists == null ? new ArrayList<>() : playLists;
    }

    public static void shuffleSongsOff(Activity context, List<Song> songs) {
        // The unshuffled order is restored and sent to MusicService, and the shuffle list is
        // cleared.
        setPlayLists(songs);
        setShufflePlayLists(null);
        Shuffle_Status = false;
        MusicService.changeShuffleMode(context, Utils.getSongsMetaDataList(songs, false), false, true);
    }

    public static void shuffleSongsOn(Activity context, int index, List<Song> songs) {
        // playLists keeps the original order so shuffleSongsOff can restore it; only the shuffled
        // copy is sent to MusicService.
        setPlayLists(songs);
        Shuffle_Status = true;
        List<Song> shuffleMediaList = getShuffledPlayList(index, songs);
        setShufflePlayLists(shuffleMediaList);
        MusicService.changeShuffleMode(context, Utils.getSongsMetaDataList(shuffleMediaList, false), true, true);
    }

    // Shuffles the list but keeps the selected song at the front.
    private static List<Song> getShuffledPlayList(int index, List<Song> songs) {
        // Copies the list so the caller's list is left untouched; remove(index) throws
        // IndexOutOfBoundsException for an index outside the list. E.g. [A, B, C, D] with index 2
        // removes C, shuffles [A, B, D] into, say, [D, A, B], and returns [C, D, A, B].
        List<Song> shuffleArray = new ArrayList<>(songs);
        Song shuffleMedia = shuffleArray.remove(index);
        Collections.shuffle(shuffleArray, new Random());
        shuffleArray.add(0, shuffleMedia);
        return shuffleArray;
    }

}
