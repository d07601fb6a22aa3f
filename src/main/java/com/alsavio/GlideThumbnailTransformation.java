package com.alsavio;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Cuts the preview frame for a seek position out of a thumbnail sprite: a grid of MAX_COLUMNS by
 * MAX_LINES frames, one frame every THUMBNAILS_EACH ms, read left to right and top to bottom.
 * Positions past the last frame show the last frame.
 */
public class GlideThumbnailTransformation extends BitmapTransformation {

    private static final int MAX_LINES = 7;
    private static final int MAX_COLUMNS = 7;
    private static final int THUMBNAILS_EACH = 5000;

    private final int x;
    private final int y;

    public GlideThumbnailTransformation(long position) {
        int square = (int) Math.min(Math.max(position, 0) / THUMBNAILS_EACH, MAX_LINES * MAX_COLUMNS - 1);
        y = square / MAX_COLUMNS;
        x = square % MAX_COLUMNS;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth() / MAX_COLUMNS;
        int height = toTransform.getHeight() / MAX_LINES;
        return Bitmap.createBitmap(toTransform, x * width, y * height, width, height);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ByteBuffer.allocate(8).putInt(x).putInt(y).array());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideThumbnailTransformation)) {
            return false;
        }
        GlideThumbnailTransformation other = (GlideThumbnailTransformation) o;
        return x == other.x && y == other.y;
    }

    @Override
    public int hashCode() {
        return 31 * x + y;
    }
}
