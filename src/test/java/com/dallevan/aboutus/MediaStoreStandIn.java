// Stands in for the device's media store, which Robolectric lacks: it keeps each inserted
// image's bytes in a file, so MediaStore.Images.Media.insertImage gives an image address.
package com.dallevan.aboutus;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Each insert takes the next id from a counter, and that row's bytes live in a file named after
 * the id inside a temporary directory owned by this provider; the inserted values are ignored.
 */
public class MediaStoreStandIn extends ContentProvider {

    private File dir;
    private long lastId;

    /** Registers the stand-in under the media store's authority. */
    public static void install() {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        try {
            // createTempFile reserves a unique name; deleting that file and making a directory
            // under the same name gives the provider its own folder, and onCreate returns false if
            // either step fails.
            dir = File.createTempFile("media", "");
            return dir.delete() && dir.mkdir();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Ids start at 1 and rise by one per insert for this provider instance; insert creates no
        // file, and the file appears only when openFile opens the id in a mode that creates it.
        return ContentUris.withAppendedId(uri, ++lastId);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(new File(dir, String.valueOf(ContentUris.parseId(uri))), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Reports one row updated without storing anything.
        return 1;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Returns 0 when the id's file was never written or has already been deleted.
        return new File(dir, String.valueOf(ContentUris.parseId(uri))).delete() ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        // Every entry is typed as JPEG, whatever its bytes are.
        return "image/jpeg";
    }
}
