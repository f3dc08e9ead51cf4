/*
 * Rebuilds a DiskCache's entry count, byte total and last-use map from the files already in its
 * directory, using each file's on-disk modification time as its last use. The DiskCache
 * constructor runs it once on its own thread.
 */
package app.dubbing.audio;

import java.io.File;

public class CacheSizeLoader implements Runnable{
    public final ACache.DiskCache owner;

    public CacheSizeLoader(ACache.DiskCache owner) {
            this.owner = owner;
        }

    @Override
    public void run() {
            int size = 0;
            int count = 0;
            File[] cachedFiles = owner.cacheDir.listFiles();
            if (cachedFiles != null) {
                for (File cachedFile: cachedFiles) {
                    size = (int) (size + cachedFile.length());
                    ++count;
                    owner.lastModified.put(cachedFile, cachedFile.lastModified());

                }

                owner.totalSize.set(size);
                owner.count.set(count);
            }

        }
}
