/*
 * Keeps a cache of byte arrays and serialized objects as files in one directory, limited by entry
 * count and total bytes, and evicts the least recently used file when a limit would be passed.
 * ACache.get hands out one instance per directory and process, and putObject and getObject wrap
 * putBytes and getBytes with Java serialization. Each key maps to a file named after its hash
 * code. DiskCache holds the shared accounting: an entry count, a byte total, and a
 * file-to-last-use map that decides eviction order. When a DiskCache is built, a background loader
 * fills these totals from the files already on disk, and entries found expired on read are
 * deleted.
 */
package app.dubbing.audio;

import android.content.Context;
import android.os.Process;

import common.binding.BindingAdapters;
import app.text.TextBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class ACache {
    /**
     * Instances are keyed by absolute cache path plus process id, so callers of get in one process
     * share one ACache and one set of totals.
     */
    public static Map<String, ACache> mInstanceMap = new HashMap();
    public ACache.DiskCache mDiskCache;

    /**
     * Creates the directory when it is missing and throws a RuntimeException if it can't be made.
     * The DiskCache built here starts its loader thread at once.
     */
    public ACache(File cacheDir, long maxSize, int maxCount) {
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new RuntimeException(TextBuilder.newBuilder("can't make dirs in ").append(cacheDir.getAbsolutePath()).toString());
        } else {
            this.mDiskCache = new ACache.DiskCache(cacheDir, maxSize, maxCount);
        }
    }

    /**
     * Returns the shared instance for the "ACache" folder under the app's cache directory. On
     * first use it is created with a 50,000,000-byte size limit and a count limit of
     * Integer.MAX_VALUE.
     */
    public static ACache get(Context ctx) {
        File f = new File(ctx.getCacheDir(), "ACache");
        String mapKey = String.valueOf(f.getAbsoluteFile() + "_" + Process.myPid());
        ACache manager = mInstanceMap.get(mapKey);
        if (manager == null) {
            manager = new ACache(f, 50000000L, Integer.MAX_VALUE);
            mInstanceMap.put(f.getAbsolutePath() + "_" + Process.myPid(), manager);
        }

        return manager;
    }

    /**
     * Reads the key's bytes through getBytes and deserializes them. Returns null when the entry is
     * missing or expired, or when readObject throws.
     */
    public Object getObject(String key) {
        byte[] data = this.getBytes(key);
        if (data != null) {
            ByteArrayInputStream bais = null;
            ObjectInputStream ois = null;

            Object reObject;
            try {
                bais = new ByteArrayInputStream(data);
                ois = new ObjectInputStream(bais);
                reObject = ois.readObject();
                return reObject;
            } catch (Exception e) {
                e.printStackTrace();
                reObject = null;
            } finally {
                try {
                    if (bais != null) {
                        bais.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    if (ois != null) {
                        ois.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            return reObject;
        } else {
            return null;
        }
    }

    /**
     * Serializes value with ObjectOutputStream and stores the bytes through putBytes. If
     * serialization throws, for example NotSerializableException on a field, the exception is
     * printed and nothing is written.
     */
    public void putObject(String key, Serializable value) {
        ObjectOutputStream oos = null;

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            oos.writeObject(value);
            this.putBytes(key, baos.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                oos.close();
            } catch (IOException e) {
            }

        }

    }

    /**
     * Replaces the key's file: the old file leaves the totals first. recordFile runs in finally,
     * so the accounting sees whatever ended up on disk, even after a failed write.
     */
    public void putBytes(String key, byte[] value) {
        File file = this.mDiskCache.fileFor(key);
        this.mDiskCache.forget(file);
        FileOutputStream out = null;

        try {
            out = new FileOutputStream(file);
            out.write(value);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            ACache.DiskCache.recordFile(this.mDiskCache, file);
        }

    }

    /**
     * Returns the stored bytes, or null when the file is absent, expired or unreadable. A hit
     * first refreshes the entry's last-use time through touchFile, so reading an entry pushes it
     * back in the eviction order.
     */
    private byte[] getBytes(String key) {
        RandomAccessFile RAFile = null;

        try {
            File file = this.mDiskCache.fileFor(key);
            if (!file.exists()) {
                return null;
            }
            this.mDiskCache.touchFile(key);

            RAFile = new RandomAccessFile(file, "r");
            byte[] byteArray = new byte[(int) RAFile.length()];
            RAFile.read(byteArray);
            if (!BindingAdapters.isExpired(byteArray)) {
                // When date information is present, everything up to and including the first space
                // is cut off, so the caller gets only the bytes after it.
                if (BindingAdapters.hasDateInfo(byteArray)) {
                    byteArray = BindingAdapters.copyRange(byteArray, BindingAdapters.indexOfChar(byteArray, ' ') + 1, byteArray.length);
                }

                return byteArray;
            }

            // The entry has expired: the handle is closed before deletion, forget takes the entry
            // out of the totals, and the method falls through to return null.
            try {
                RAFile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            this.mDiskCache.forget(file);
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (RAFile != null) {
                    RAFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return null;
    }

    public static class DiskCache {
        /**
         * Updated both by cache calls and by the CacheSizeLoader thread, which sets them once its
         * scan ends.
         */
        public final AtomicInteger count;
        public final int maxCount;
        public final AtomicLong totalSize;
        public File cacheDir;
        public final long maxSize;

        /**
         * Tracked files with their last-use time in milliseconds; evictOldest removes the smallest
         * time first. forget subtracts a file from count and totalSize only if the file is present
         * here.
         */
        public final Map<File,Long> lastModified = Collections.synchronizedMap(new HashMap<>());

        public DiskCache(File cacheDir, long maxSize, int maxCount) {
            this.cacheDir = cacheDir;
            this.maxSize = maxSize;
            this.maxCount = maxCount;
            this.totalSize = new AtomicLong();
            this.count = new AtomicInteger();
        // Existing files are counted on a separate thread, so the totals start at zero and can
        // read low until CacheSizeLoader finishes.
        new Thread(new CacheSizeLoader(this)).start();
        }

        /**
         * First evicts until one more file fits under maxCount, then until the new file fits under
         * maxSize, or until no entry is left. For example, with maxSize 100, a total of 90 and a
         * 20-byte file, entries are evicted until the total is at most 80.
         */
        public static void recordFile(ACache.DiskCache that,File file) {
            // Count phase: each pass evicts the oldest entry, takes its bytes off totalSize and
            // takes one off count.
            int curCount = that.count.get();
            while (curCount + 1 > that.maxCount && !that.lastModified.isEmpty()) {
                Long evictSize = that.evictOldest();
                that.totalSize.addAndGet(-evictSize);
                curCount = that.count.addAndGet(-1);
            }

            that.count.addAndGet(1);
            long valueSize = file.length();
            long curCacheSize = that.totalSize.get();
            while (curCacheSize + valueSize > that.maxSize && !that.lastModified.isEmpty()) {
                Long evictSize = that.evictOldest();
                curCacheSize = that.totalSize.addAndGet(-evictSize);
            }
            that.totalSize.addAndGet(valueSize);
            // The same time is written to the file on disk and to the map. The map orders
            // evictions while running, and the disk time is what CacheSizeLoader reads when a new
            // DiskCache is built.
            Long currentTime = System.currentTimeMillis();
            file.setLastModified(currentTime);
            that.lastModified.put(file,currentTime);

        }

        /**
         * Marks the key's file as just used, both on disk and in the map, so evictOldest picks it
         * after older entries.
         */
        public final File touchFile(String key) {
            File file = fileFor(key);
            Long now = System.currentTimeMillis();
            file.setLastModified(now);
            lastModified.put(file, now);
            return file;
        }

        /**
         * The file is named after key.hashCode(), so two keys with equal hash codes map to the
         * same file.
         */
        public final File fileFor(String key) {
            return new File(this.cacheDir, String.valueOf(key.hashCode()));
        }


        /**
         * Takes a tracked file out of the count, the total size and the last-use map, before it is
         * replaced or deleted.
         */
        public final void forget(File file) {
            if (lastModified.remove(file) != null) {
                count.addAndGet(-1);
                totalSize.addAndGet(-file.length());
            }
        }

        /**
         * Returns the number of bytes freed, or 0 when nothing is tracked. The map entry is
         * removed once the file is gone, deleted here or missing already.
         */
        public final long evictOldest() {

            if (lastModified.isEmpty()) {
                return 0L;
            }
            Set<Map.Entry<File,Long>> entries = lastModified.entrySet();
            File oldestFile = null;
            // Iterating a view of a Collections.synchronizedMap requires holding the map's own
            // lock. The scan keeps the entry with the smallest time.
            synchronized(lastModified){
                Long oldestCacheTime = null;
                for(Map.Entry<File,Long> entry : entries){
                    if(oldestFile == null){
                        oldestFile = entry.getKey();
                        oldestCacheTime = entry.getValue();
                    }else{
                        Long time = entry.getValue();
                        if(time < oldestCacheTime){
                            oldestFile = entry.getKey();
                            oldestCacheTime = time;
                        }
                    }
                }
            }
            // The length is read before delete because File.length reports 0 for a file that no
            // longer exists.
            long fileSize = oldestFile.length();
            if(oldestFile.delete() || !oldestFile.exists()){
                lastModified.remove(oldestFile);

            }
            return fileSize;
        }
    }
}
