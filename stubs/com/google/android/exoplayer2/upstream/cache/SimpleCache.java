// Stand-in for ExoPlayer 2.9's SimpleCache, written for this app.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.C;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * A cache in one folder. Each span is a file named {@code <keyId>.<position>.<time>.span}; the
 * file "cache.index" maps key ids to keys and keeps each resource's full length, so the cache
 * survives a restart.
 */
public final class SimpleCache implements Cache {

    /**
     * ExoPlayer keeps its index in cached_content_index.exi and its spans in .v3.exo files, but
     * this stub uses its own layout, so it skips the span files of a folder that ExoPlayer wrote.
     */
    private static final String INDEX_FILE = "cache.index";
    private static final String SPAN_SUFFIX = ".span";
    private static final int INDEX_VERSION = 1;

    private final File cacheDir;
    private final CacheEvictor evictor;
    private final Map<String, Integer> keyIds = new HashMap<>();
    private final Map<Integer, String> idKeys = new HashMap<>();
    private final Map<String, Long> contentLengths = new HashMap<>();
    private final Map<String, TreeSet<CacheSpan>> spans = new HashMap<>();
    private long totalSpace;
    private boolean released;

    public SimpleCache(File cacheDir, CacheEvictor evictor) {
        this.cacheDir = cacheDir;
        this.evictor = evictor;
        // ExoPlayer's SimpleCache locks the folder and throws IllegalStateException when a second
        // instance opens it, but this stub takes no lock, so two instances can share one folder.
        synchronized (this) {
            initialize();
        }
    }

    private void initialize() {
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new IllegalStateException("Cannot create cache folder " + cacheDir);
        }
        readIndex();
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.getName().endsWith(SPAN_SUFFIX)) {
                    continue;
                }
                CacheSpan span = spanForFile(file);
                if (span == null || span.length == 0) {
                    file.delete();
                } else {
                    addSpan(span);
                }
            }
        }
        evictor.onCacheInitialized();
    }

    @Override
    public synchronized Set<String> getKeys() {
        // Only keys with at least one span are listed here, whereas ExoPlayer lists every key in
        // its index, which can include keys that hold only a content length.
        return new HashSet<>(spans.keySet());
    }

    @Override
    public synchronized NavigableSet<CacheSpan> getCachedSpans(String key) {
        TreeSet<CacheSpan> set = spans.get(key);
        return set == null ? new TreeSet<CacheSpan>() : new TreeSet<>(set);
    }

    @Override
    public synchronized long getCacheSpace() {
        return totalSpace;
    }

    @Override
    public synchronized CacheSpan getSpan(String key, long position) {
        checkNotReleased();
        TreeSet<CacheSpan> set = spans.get(key);
        if (set != null) {
            CacheSpan floor = set.floor(new CacheSpan(key, position, C.LENGTH_UNSET, 0, null));
            if (floor != null && floor.position + floor.length > position) {
                if (floor.file.exists()) {
                    return floor;
                }
                removeSpanInternal(floor);
                return getSpan(key, position);
            }
            CacheSpan next = set.ceiling(new CacheSpan(key, position, C.LENGTH_UNSET, 0, null));
            if (next != null) {
                return new CacheSpan(key, position, next.position - position, 0, null);
            }
        }
        return new CacheSpan(key, position, C.LENGTH_UNSET, 0, null);
    }

    @Override
    public synchronized File startFile(String key, long position, long maxLength) throws CacheException {
        checkNotReleased();
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new CacheException("Cannot create cache folder " + cacheDir);
        }
        int id = idFor(key);
        evictor.onStartFile(this, key, position, maxLength);
        long now = System.currentTimeMillis();
        File file;
        do {
            file = new File(cacheDir, id + "." + position + "." + (now++) + SPAN_SUFFIX);
        } while (file.exists());
        return file;
    }

    @Override
    public synchronized void commitFile(File file) throws CacheException {
        checkNotReleased();
        CacheSpan span = spanForFile(file);
        if (span == null) {
            throw new CacheException("Not a file of this cache: " + file);
        }
        if (!file.exists()) {
            return;
        }
        if (span.length == 0) {
            file.delete();
            return;
        }
        long contentLength = getContentLength(span.key);
        // ExoPlayer fails an assertion with IllegalStateException here, but this stub deletes the
        // file and throws CacheException.
        if (contentLength != C.LENGTH_UNSET && span.position + span.length > contentLength) {
            file.delete();
            throw new CacheException("Span past the content length " + contentLength + ": " + span);
        }
        addSpan(span);
    }

    @Override
    public synchronized void removeSpan(CacheSpan span) {
        TreeSet<CacheSpan> set = spans.get(span.key);
        if (set != null && set.contains(span)) {
            removeSpanInternal(span);
        }
    }

    @Override
    public synchronized boolean isCached(String key, long position, long length) {
        return getCachedLength(key, position, length) >= length;
    }

    @Override
    public synchronized long getCachedLength(String key, long position, long length) {
        long end = length == C.LENGTH_UNSET ? Long.MAX_VALUE : position + length;
        long covered = position;
        TreeSet<CacheSpan> set = spans.get(key);
        if (set == null) {
            return 0;
        }
        for (CacheSpan span : set) {
            if (span.position > covered) {
                break;
            }
            covered = Math.max(covered, span.position + span.length);
            if (covered >= end) {
                break;
            }
        }
        // When position itself is not cached, or the key is unknown, this returns 0, while
        // ExoPlayer returns minus the length of the gap before the next cached byte, up to length.
        return Math.min(covered, end) - position;
    }

    @Override
    public synchronized void setContentLength(String key, long length) throws CacheException {
        Long old = contentLengths.get(key);
        if (old != null && old == length) {
            return;
        }
        idFor(key);
        contentLengths.put(key, length);
        writeIndex();
    }

    @Override
    public synchronized long getContentLength(String key) {
        Long length = contentLengths.get(key);
        return length == null ? C.LENGTH_UNSET : length;
    }

    @Override
    public synchronized void release() {
        released = true;
    }

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("Cache released");
        }
    }

    private void addSpan(CacheSpan span) {
        TreeSet<CacheSpan> set = spans.get(span.key);
        if (set == null) {
            set = new TreeSet<>();
            spans.put(span.key, set);
        }
        CacheSpan same = set.ceiling(span);
        if (same != null && same.position == span.position) {
            // Two writers stored the same start: keep the longer piece.
            if (same.length >= span.length) {
                span.file.delete();
                return;
            }
            removeSpanInternal(same);
            set = spans.get(span.key);
            if (set == null) {
                set = new TreeSet<>();
                spans.put(span.key, set);
            }
        }
        set.add(span);
        totalSpace += span.length;
        evictor.onSpanAdded(this, span);
    }

    private void removeSpanInternal(CacheSpan span) {
        TreeSet<CacheSpan> set = spans.get(span.key);
        if (set == null || !set.remove(span)) {
            return;
        }
        totalSpace -= span.length;
        span.file.delete();
        if (set.isEmpty()) {
            spans.remove(span.key);
        }
        evictor.onSpanRemoved(this, span);
    }

    private CacheSpan spanForFile(File file) {
        if (!cacheDir.equals(file.getParentFile())) {
            return null;
        }
        String[] parts = file.getName().split("\\.");
        if (parts.length != 4) {
            return null;
        }
        try {
            String key = idKeys.get(Integer.parseInt(parts[0]));
            if (key == null) {
                return null;
            }
            return new CacheSpan(key, Long.parseLong(parts[1]), file.length(), Long.parseLong(parts[2]), file);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private int idFor(String key) throws CacheException {
        Integer id = keyIds.get(key);
        if (id == null) {
            id = 0;
            while (idKeys.containsKey(id)) {
                id++;
            }
            keyIds.put(key, id);
            idKeys.put(id, key);
            writeIndex();
        }
        return id;
    }

    private void readIndex() {
        File index = new File(cacheDir, INDEX_FILE);
        if (!index.exists()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(index))) {
            if (in.readInt() != INDEX_VERSION) {
                return;
            }
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                int id = in.readInt();
                String key = in.readUTF();
                long length = in.readLong();
                keyIds.put(key, id);
                idKeys.put(id, key);
                if (length != C.LENGTH_UNSET) {
                    contentLengths.put(key, length);
                }
            }
        } catch (IOException e) {
            keyIds.clear();
            idKeys.clear();
            contentLengths.clear();
        }
    }

    private void writeIndex() throws CacheException {
        File index = new File(cacheDir, INDEX_FILE);
        File temp = new File(cacheDir, INDEX_FILE + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(temp))) {
            out.writeInt(INDEX_VERSION);
            out.writeInt(keyIds.size());
            for (Map.Entry<String, Integer> entry : keyIds.entrySet()) {
                out.writeInt(entry.getValue());
                out.writeUTF(entry.getKey());
                out.writeLong(getContentLength(entry.getKey()));
            }
        } catch (IOException e) {
            throw new CacheException(e);
        }
        if (!temp.renameTo(index)) {
            throw new CacheException("Cannot write " + index);
        }
    }

}
