/*
 * Finds how long a local audio file plays. The platform's metadata reader is tried first; when it
 * gives nothing or fails, a scan of the first 4096 bytes of a RIFF file reads the fmt byte rate
 * and the data chunk size. formatDuration turns the result into minutes and seconds through
 * BindingAdapters.formatTime.
 */
package lib.base.core.util;

import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import common.binding.BindingAdapters;

/**
 * Durations of local audio files.
 */
public class MediaUtil {

    /**
     * Duration in ms from the file's metadata; for a WAV file without metadata, from its header;
     * 0 when neither is known.
     */
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration != null) {
                // A value that does not parse throws NumberFormatException, which the catch below
                // also takes, so the WAV scan runs.
                return Long.parseLong(duration);
            }
        } catch (RuntimeException e) {
            // not readable by the platform: try the WAV header below
        } finally {
            try {
                // release runs on every path, including after the return above.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return wavDuration(path);
    }

    /** "mm:ss" of the file's duration. */
    public static String formatDuration(File file) {
        return BindingAdapters.formatTime(getDuration(file.getPath()), "mm:ss");
    }

    private static long wavDuration(String path) {
        byte[] header = new byte[4096];
        int n;
        try (InputStream in = new FileInputStream(path)) {
            // One read of at most 4096 bytes. An empty file gives -1, which fails the n < 12
            // check.
            n = in.read(header);
        } catch (IOException e) {
            return 0;
        }
        if (n < 12 || header[0] != 'R' || header[1] != 'I' || header[2] != 'F' || header[3] != 'F') {
            return 0;
        }
        ByteBuffer buf = ByteBuffer.wrap(header, 0, n).order(ByteOrder.LITTLE_ENDIAN);
        int byteRate = 0;
        int pos = 12;
        while (pos + 8 <= n) {
            String id = new String(header, pos, 4);
            int size = buf.getInt(pos + 4);
            if ("fmt ".equals(id) && pos + 16 <= n) {
                byteRate = buf.getInt(pos + 16);
            } else if ("data".equals(id)) {
                // The size is read unsigned and capped at what the file holds after the chunk
                // header. Example: a byte rate of 32000 and 64000 data bytes give 2000 ms; a data
                // chunk that comes before any fmt chunk gives 0.
                long dataSize = Math.min(size & 0xffffffffL, new File(path).length() - pos - 8);
                return byteRate > 0 ? dataSize * 1000 / byteRate : 0;
            }
            if (size < 0) {
                return 0;
            }
            // Chunks are padded to even length, so a size of 7 moves pos on by 16.
            pos += 8 + size + (size & 1);
        }
        return 0;
    }
}
