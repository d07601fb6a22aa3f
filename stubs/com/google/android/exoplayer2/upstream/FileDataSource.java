// Stand-in for ExoPlayer 2.9's FileDataSource, written for this app.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import com.google.android.exoplayer2.C;

import java.io.IOException;
import java.io.RandomAccessFile;

/** Reads a local file from the spec's position. */
public final class FileDataSource implements DataSource {

    public static class FileDataSourceException extends IOException {
        public FileDataSourceException(IOException cause) {
            super(cause);
        }
    }

    private RandomAccessFile file;
    private Uri uri;
    private long bytesRemaining;

    /**
     * This stub takes no transfer listeners and reports no transfer start or end, unlike
     * ExoPlayer's FileDataSource, which tells its listeners as it opens, reads and closes.
     */
    @Override
    public long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        String path = dataSpec.uri.getPath();
        try {
            file = new RandomAccessFile(path, "r");
            file.seek(dataSpec.position);
            bytesRemaining = dataSpec.length == C.LENGTH_UNSET ? file.length() - dataSpec.position : dataSpec.length;
            if (bytesRemaining < 0) {
                throw new java.io.EOFException("Position " + dataSpec.position + " is past the end of " + path);
            }
        } catch (IOException e) {
            throw new FileDataSourceException(e);
        }
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (readLength == 0) {
            return 0;
        }
        if (bytesRemaining == 0) {
            return C.RESULT_END_OF_INPUT;
        }
        int read;
        try {
            read = file.read(buffer, offset, (int) Math.min(bytesRemaining, readLength));
        } catch (IOException e) {
            throw new FileDataSourceException(e);
        }
        if (read > 0) {
            bytesRemaining -= read;
        }
        return read == -1 ? C.RESULT_END_OF_INPUT : read;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws IOException {
        uri = null;
        try {
            if (file != null) {
                file.close();
            }
        } catch (IOException e) {
            throw new FileDataSourceException(e);
        } finally {
            file = null;
        }
    }
}
