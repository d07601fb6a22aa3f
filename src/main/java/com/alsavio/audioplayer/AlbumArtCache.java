/*
 * Loads album art from a url, decodes it into a large and an icon-sized bitmap, and keeps the pair
 * in an LRU memory cache keyed by the url string. fetch answers from the cache at once when it
 * can; otherwise it queues load on the executor thread, stores the pair, and posts onFetched or
 * onError to the main looper. load reads the whole source into memory through readAll, measures
 * it, subsamples by powers of two and then scales each copy with scaleToFit. getBigImage and
 * getIconImage only look in the cache and never start a load.
 */
package com.alsavio.audioplayer;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.alsavio.audioplayer.utils.LogHelper;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide memory cache of album art. Each entry holds two bitmaps: a big one scaled to fit
 * MAX_ART_WIDTH x MAX_ART_HEIGHT and a square icon of MAX_ART_WIDTH_ICON. Images are loaded on one
 * background thread and the listener is called on the main thread. An art url may be http(s), a
 * content:// or file:// uri, or a plain file path (downloaded albums).
 */
public final class AlbumArtCache {
    private static final String TAG = LogHelper.makeLogTag(AlbumArtCache.class);

    /**
     * 12 MB of bitmaps, about 30 big images with their icons.
     */
    private static final int MAX_ALBUM_ART_CACHE_SIZE = 12 * 1024 * 1024;
    /**
     * Bounds for the big image; load also uses them to stop subsampling before the image would
     * fall below them.
     */
    private static final int MAX_ART_WIDTH = 800;
    private static final int MAX_ART_HEIGHT = 480;
    private static final int MAX_ART_WIDTH_ICON = 128;
    private static final int MAX_ART_HEIGHT_ICON = 128;

    /**
     * Slots in each cached Bitmap[]; every array that load builds has exactly these two.
     */
    private static final int BIG_BITMAP_INDEX = 0;
    private static final int ICON_BITMAP_INDEX = 1;

    /**
     * Apply only to http(s) sources.
     */
    private static final int CONNECT_TIMEOUT_MS = 15000;
    private static final int READ_TIMEOUT_MS = 15000;

    private static final AlbumArtCache sInstance = new AlbumArtCache();

    /**
     * Keyed by the exact url string, so two spellings of one image are cached as two entries.
     */
    private final LruCache<String, Bitmap[]> mCache;
    /**
     * One thread: loads run one at a time in the order fetch queued them, and a second fetch for a
     * url still loading loads it again.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static AlbumArtCache getInstance() {
        return sInstance;
    }

    /**
     * With a 64 MB heap the limit is 8 MB; from 96 MB up it stays at 12 MB.
     */
    private AlbumArtCache() {
        // The cache never takes more than an eighth of the heap.
        int maxSize = Math.min(MAX_ALBUM_ART_CACHE_SIZE,
                (int) (Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8)));
        // sizeOf counts bytes, so maxSize is a byte budget: an 800x480 bitmap at 4 bytes per pixel
        // is 1,536,000 bytes and a 128x128 icon 65,536.
        mCache = new LruCache<String, Bitmap[]>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap[] value) {
                // When big and icon are the same object (an image already within the icon bounds),
                // its bytes are counted twice.
                return value[BIG_BITMAP_INDEX].getByteCount()
                        + value[ICON_BITMAP_INDEX].getByteCount();
            }
        };
    }

    /**
     * Null for a null url and for a cache miss alike.
     */
    public Bitmap getBigImage(String artUrl) {
        if (artUrl == null) {
            return null;
        }
        Bitmap[] result = mCache.get(artUrl);
        return result == null ? null : result[BIG_BITMAP_INDEX];
    }

    public Bitmap getIconImage(String artUrl) {
        if (artUrl == null) {
            return null;
        }
        Bitmap[] result = mCache.get(artUrl);
        return result == null ? null : result[ICON_BITMAP_INDEX];
    }

    /**
     * A cached image is delivered at once, on the calling thread. Otherwise the image is loaded in
     * the background and onFetched, or onError when it cannot be read or decoded, runs later on
     * the main thread. The context is kept only as its application context.
     */
    public void fetch(Context context, final String artUrl, final FetchListener listener) {
        // A missing url fails at once on the caller's thread, not through the main handler.
        if (artUrl == null || artUrl.isEmpty()) {
            listener.onError(artUrl, new IllegalArgumentException("No art url"));
            return;
        }
        Bitmap[] bitmap = mCache.get(artUrl);
        if (bitmap != null) {
            LogHelper.d(TAG, "getOrFetch: album art is in cache, using it ", artUrl);
            // Delivered synchronously, before fetch returns.
            listener.onFetched(artUrl, bitmap[BIG_BITMAP_INDEX], bitmap[ICON_BITMAP_INDEX]);
            return;
        }
        // Only the resolver is captured, taken from the application context. With a null context,
        // http(s) and file sources still load, but other schemes fail in readAll.
        final ContentResolver resolver = context == null ? null
                : context.getApplicationContext().getContentResolver();
        LogHelper.d(TAG, "getOrFetch: starting asynctask to fetch ", artUrl);
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap[] bitmaps = null;
                Exception error = null;
                try {
                    // A failed load stores nothing, so a later fetch of the same url tries again.
                    bitmaps = load(resolver, artUrl);
                    mCache.put(artUrl, bitmaps);
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap[] result = bitmaps;
                final Exception failure = error;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            // result is null only when load threw, so failure is set here.
                            listener.onError(artUrl, failure);
                        } else {
                            listener.onFetched(artUrl, result[BIG_BITMAP_INDEX], result[ICON_BITMAP_INDEX]);
                        }
                    }
                });
            }
        });
    }

    /**
     * Decodes twice from one byte array; the first pass with inJustDecodeBounds reads only the
     * dimensions.
     */
    private static Bitmap[] load(ContentResolver resolver, String artUrl) throws IOException {
        byte[] data = readAll(resolver, artUrl);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // Data that is not an image leaves both dimensions unset, caught here before the real
        // decode.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not an image: " + artUrl);
        }
        // Power-of-two subsampling first, so a large image is never decoded at full size.
        options.inSampleSize = 1;
        // For 3200x1920: 1600 and 960 pass, size 2; 800 and 480 pass, size 4; 400 fails, so it
        // decodes at 800x480. Both sides stay at or above the big bounds.
        while (options.outWidth / (options.inSampleSize * 2) >= MAX_ART_WIDTH
                && options.outHeight / (options.inSampleSize * 2) >= MAX_ART_HEIGHT) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap decoded = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (decoded == null) {
            throw new IOException("Cannot decode image: " + artUrl);
        }
        // Both copies come from one decoded bitmap; when it already fits a bound, scaleToFit
        // returns it as is, so big and icon can be the same object.
        Bitmap big = scaleToFit(decoded, MAX_ART_WIDTH, MAX_ART_HEIGHT);
        Bitmap icon = scaleToFit(decoded, MAX_ART_WIDTH_ICON, MAX_ART_HEIGHT_ICON);
        return new Bitmap[]{big, icon};
    }

    /**
     * Keeps the aspect ratio and never enlarges.
     */
    private static Bitmap scaleToFit(Bitmap src, int maxWidth, int maxHeight) {
        // The smaller ratio wins, so both sides fit: 1000x600 into 800x480 gives 0.8 and 800x480;
        // into 128x128 it gives 0.128 and 128x76.
        double scale = Math.min((double) maxWidth / src.getWidth(), (double) maxHeight / src.getHeight());
        if (scale >= 1) {
            return src;
        }
        // The floor of 1 keeps a very thin image from scaling to a zero side, which
        // createScaledBitmap rejects.
        int width = Math.max(1, (int) (src.getWidth() * scale));
        int height = Math.max(1, (int) (src.getHeight() * scale));
        return Bitmap.createScaledBitmap(src, width, height, false);
    }

    /**
     * Chooses a source by the uri scheme, reads it fully into memory, and closes the stream and
     * any connection even when reading fails.
     */
    private static byte[] readAll(ContentResolver resolver, String artUrl) throws IOException {
        InputStream in;
        HttpURLConnection connection = null;
        Uri uri = Uri.parse(artUrl);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            connection = (HttpURLConnection) new URL(artUrl).openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            // getResponseCode sends the request; any code other than 200, such as 404, ends in an
            // IOException.
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                throw new IOException("HTTP " + code + " for " + artUrl);
            }
            in = connection.getInputStream();
        } else if (scheme == null || "file".equalsIgnoreCase(scheme)) {
            in = new FileInputStream(scheme == null ? artUrl : uri.getPath());
        } else {
            if (resolver == null) {
                throw new IOException("No context to open " + artUrl);
            }
            in = resolver.openInputStream(uri);
            // openInputStream may return null instead of throwing.
            if (in == null) {
                throw new IOException("Cannot open " + artUrl);
            }
        }
        try {
            InputStream buffered = new BufferedInputStream(in);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = buffered.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // Closing the raw stream is enough, since the buffered wrapper holds nothing else.
            in.close();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static abstract class FetchListener {
        public abstract void onFetched(String artUrl, Bitmap bigImage, Bitmap iconImage);

        public void onError(String artUrl, Exception e) {
            LogHelper.e(TAG, e, "AlbumArtFetchListener: error while downloading " + artUrl);
        }
    }
}
