/*
 * Lazily builds one process-wide SimpleCache in a new temporary directory under the app's files
 * area. The constructor must run first to set the static context, or getInstance throws. If the
 * directory cannot be created it returns null, and the next call tries again.
 */
package com.alsavio.audioplayer.playback;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.io.IOException;

public class AudioCache {

    private static Context mContext;
    private static SimpleCache sDownloadCache;

    public AudioCache(Context context) {
        mContext = context;
    }

    public static SimpleCache getInstance() {
        if (sDownloadCache == null) {
            // Resolves to files/downloads/audios; only the downloads parent is created when the
            // folder is missing.
            String path = mContext.getFilesDir().getAbsolutePath() + File.separator + "downloads" + File.separator + "audios";
            File cacheFolder = null;
            try {
                cacheFolder = Util.createTempDirectory(mContext, ".offline_");
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            // NoOpCacheEvictor never removes entries, so cached audio stays until deleted
            // elsewhere.
            sDownloadCache = new SimpleCache(cacheFolder, new NoOpCacheEvictor());
            File folder = new File(path);
            if (!folder.exists()) {
                File parentFile = folder.getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
            }
        }
        return sDownloadCache;
    }
}
