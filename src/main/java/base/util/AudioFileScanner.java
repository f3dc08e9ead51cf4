/*
 * A single instance per process, created lazily under a lock, holds the application context. Each
 * getMusicPaths call scans again and returns a new list, so nothing is cached between calls. The
 * media store result and the directory walk never mix: the walk runs only when the first pass
 * found nothing.
 */
package base.util;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Finds audio files on the device: the media store's audio entries, or, when it has none, a walk
 * of external storage for audio file names. Runs blocking; call it off the main thread.
 */
public class AudioFileScanner {
    /**
     * Compared against the lower-cased end of the name, so "Song.MP3" matches; other endings are
     * skipped.
     */
    private static final String[] EXTENSIONS = {".mp3", ".wav", ".m4a", ".aac", ".flac", ".ogg", ".amr"};
    private static AudioFileScanner instance;
    private final Context context;

    private AudioFileScanner(Context context) {
        // The application context outlives any activity passed in, so the singleton never holds on
        // to a screen.
        this.context = context.getApplicationContext();
    }

    /**
     * synchronized so two first calls cannot create two instances; the context of every later call
     * is ignored.
     */
    public static synchronized AudioFileScanner getInstance(Context context) {
        if (instance == null) {
            instance = new AudioFileScanner(context);
        }
        return instance;
    }

    /** Never null. */
    public List<String> getMusicPaths() {
        List<String> paths = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.DATA}, null, null, null)) {
            // A null cursor ends the loop at once, leaves the list empty and so leads to the walk.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with a null path, or a path that is no longer an existing file, are
                // dropped.
                if (path != null && new File(path).isFile()) {
                    paths.add(path);
                }
            }
        } catch (RuntimeException e) {
            // no media store access: fall back to the walk
        }
        if (paths.isEmpty()) {
            walk(Environment.getExternalStorageDirectory(), paths, 0);
        }
        return paths;
    }

    private static void walk(File dir, List<String> paths, int depth) {
        // The root is depth 0 and depth > 8 stops, so at most nine directory levels are listed. A
        // null from listFiles (not a directory, or unreadable) also ends that branch.
        File[] files = dir == null || depth > 8 ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Directories whose names start with a dot are not entered; files with such names
                // are still checked by extension.
                if (!file.getName().startsWith(".")) {
                    walk(file, paths, depth + 1);
                }
            } else if (isAudio(file.getName())) {
                paths.add(file.getAbsolutePath());
            }
        }
    }

    private static boolean isAudio(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String extension : EXTENSIONS) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
