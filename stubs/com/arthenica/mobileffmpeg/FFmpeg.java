// Stand-in for mobile-ffmpeg's FFmpeg (the native FFmpeg build is not usable here). It runs, in
// Java, the few command shapes the app sends, on 16-bit PCM input (raw "-f s16le" or WAV):
// re-encode one input, "-codec:a copy", and a two-input -filter_complex of volume, adelay,
// apad=pad_dur and amix (with "-stream_loop -1" looping). Output is always 16-bit mono WAV, whatever
// the file name says. Any other option, filter or input format (e.g. MP3) fails with code 1.
package com.arthenica.mobileffmpeg;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FFmpeg {
    private static final String TAG = "mobile-ffmpeg";

    /** Runs one command; returns 0 on success, 255 when cancelled, 1 on failure. */
    public static int execute(String command) {
        Config.cancelled = false;
        try {
            run(Arrays.asList(parseArguments(command)));
            return Config.RETURN_CODE_SUCCESS;
        } catch (CancelledException e) {
            return Config.RETURN_CODE_CANCEL;
        } catch (Exception e) {
            Log.w(TAG, "command failed: " + command, e);
            return 1;
        }
    }

    /** Splits a command line on white space; quotes group words and are dropped. */
    public static String[] parseArguments(String command) {
        List<String> args = new ArrayList<>();
        StringBuilder current = null;
        char quote = 0;
        for (char c : command.toCharArray()) {
            if (quote != 0) {
                if (c == quote) {
                    quote = 0;
                } else {
                    current.append(c);
                }
            } else if (c == '"' || c == '\'') {
                quote = c;
                if (current == null) {
                    current = new StringBuilder();
                }
            } else if (Character.isWhitespace(c)) {
                if (current != null) {
                    args.add(current.toString());
                    current = null;
                }
            } else {
                if (current == null) {
                    current = new StringBuilder();
                }
                current.append(c);
            }
        }
        if (current != null) {
            args.add(current.toString());
        }
        return args.toArray(new String[0]);
    }

    private static class Input {
        String path;
        String format;
        int rate = -1;
        int channels = -1;
        boolean loop;
    }

    /** Mono samples in 16-bit scale; loop marks an input repeated without end. */
    private static class Track {
        float[] samples;
        boolean loop;

        Track(float[] samples, boolean loop) {
            this.samples = samples;
            this.loop = loop;
        }
    }

    private static void run(List<String> args) throws IOException {
        if (args.size() < 3) {
            throw new IOException("no input or output");
        }
        List<Input> inputs = new ArrayList<>();
        Input next = new Input();
        boolean overwrite = false;
        boolean copy = false;
        String filter = null;
        int last = args.size() - 1;
        for (int i = 0; i < last; i++) {
            String arg = args.get(i);
            switch (arg) {
                case "-y":
                    overwrite = true;
                    break;
                case "-vn":
                    break;
                case "-i":
                    next.path = args.get(++i);
                    inputs.add(next);
                    next = new Input();
                    break;
                case "-f":
                    next.format = args.get(++i);
                    break;
                // -ar and -ac after the last -i go into an Input that is never used, so the output
                // keeps the first input's rate; FFmpeg would convert the output to them.
                case "-ar":
                    next.rate = Integer.parseInt(args.get(++i));
                    break;
                case "-ac":
                    next.channels = Integer.parseInt(args.get(++i));
                    break;
                case "-stream_loop":
                    next.loop = Integer.parseInt(args.get(++i)) != 0;
                    break;
                case "-filter_complex":
                    filter = args.get(++i);
                    break;
                case "-c:a":
                case "-codec:a":
                    // With copy the input file is copied byte for byte to the output, whatever its
                    // extension; FFmpeg would rewrite the stream into the output's container.
                    copy = "copy".equals(args.get(++i));
                    break;
                // The values of -q:a, -vsync and -map_metadata are skipped and have no effect
                // here, unlike FFmpeg.
                case "-q:a":
                case "-vsync":
                case "-map_metadata":
                    i++;
                    break;
                default:
                    throw new IOException("unsupported option " + arg);
            }
        }
        File output = new File(args.get(last));
        if (output.exists() && !overwrite) {
            throw new IOException("output exists: " + output);
        }
        if (inputs.size() == 1 && filter == null) {
            if (copy) {
                Files.copy(new File(inputs.get(0).path).toPath(), output.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } else {
                int[] rate = new int[1];
                float[] samples = decode(inputs.get(0), -1, rate);
                writeWav(output, samples, rate[0]);
            }
        } else if (inputs.size() == 2 && filter != null && !copy) {
            int[] rate = new int[1];
            Map<String, Track> streams = new HashMap<>();
            float[] first = decode(inputs.get(0), -1, rate);
            streams.put("0:0", new Track(first, inputs.get(0).loop));
            streams.put("1:0", new Track(decode(inputs.get(1), rate[0], null), inputs.get(1).loop));
            Track result = null;
            for (String chain : filter.split(";")) {
                result = runChain(chain.trim(), streams, rate[0]);
            }
            writeWav(output, result.samples, rate[0]);
        } else {
            throw new IOException("unsupported command shape");
        }
    }

    /** One chain "[in]...filter,filter...[out]"; the result is also stored under its out label. */
    private static Track runChain(String chain, Map<String, Track> streams, int rate) throws IOException {
        List<Track> in = new ArrayList<>();
        while (chain.startsWith("[")) {
            int end = chain.indexOf(']');
            String label = chain.substring(1, end);
            Track track = streams.remove(label);
            if (track == null) {
                throw new IOException("unknown stream " + label);
            }
            in.add(track);
            chain = chain.substring(end + 1);
        }
        String out = null;
        if (chain.endsWith("]")) {
            int start = chain.lastIndexOf('[');
            out = chain.substring(start + 1, chain.length() - 1);
            chain = chain.substring(0, start);
        }
        Track current = in.isEmpty() ? null : in.get(0);
        for (String filter : chain.split(",")) {
            int eq = filter.indexOf('=');
            String name = eq < 0 ? filter : filter.substring(0, eq);
            String value = eq < 0 ? "" : filter.substring(eq + 1);
            switch (name) {
                case "volume":
                    current = new Track(scale(current.samples, Float.parseFloat(value)), current.loop);
                    break;
                case "adelay":
                    int delay = (int) ((long) rate * millis(value.split("\\|")[0]) / 1000);
                    current = new Track(pad(current.samples, delay, 0), current.loop);
                    break;
                case "apad":
                    if (!value.startsWith("pad_dur=")) {
                        throw new IOException("unsupported apad " + value);
                    }
                    int extra = (int) (rate * Double.parseDouble(value.substring("pad_dur=".length())));
                    current = new Track(pad(current.samples, 0, extra), false);
                    break;
                case "amix":
                    current = amix(in, value);
                    break;
                default:
                    throw new IOException("unsupported filter " + name);
            }
        }
        if (out != null) {
            streams.put(out, current);
        }
        return current;
    }

    private static long millis(String value) {
        if (value.endsWith("ms")) {
            return Long.parseLong(value.substring(0, value.length() - 2));
        } else if (value.endsWith("s")) {
            return (long) (Double.parseDouble(value.substring(0, value.length() - 1)) * 1000);
        }
        return (long) Double.parseDouble(value);
    }

    /** amix=inputs=N:duration=first: the first input's length, each input divided by N. */
    private static Track amix(List<Track> in, String options) throws IOException {
        String duration = "longest";
        for (String option : options.split(":")) {
            if (option.startsWith("duration=")) {
                duration = option.substring("duration=".length());
            }
        }
        // Only duration=first with a non-looping first input is accepted; FFmpeg's amix also takes
        // longest and shortest.
        if (!"first".equals(duration) || in.get(0).loop) {
            throw new IOException("unsupported amix " + options);
        }
        float[] first = in.get(0).samples;
        float[] mixed = new float[first.length];
        for (Track track : in) {
            float[] s = track.samples;
            for (int i = 0; i < mixed.length; i++) {
                checkCancel(i);
                if (i < s.length) {
                    mixed[i] += s[i] / in.size();
                } else if (track.loop && s.length > 0) {
                    mixed[i] += s[i % s.length] / in.size();
                }
            }
        }
        return new Track(mixed, false);
    }

    private static float[] scale(float[] samples, float factor) {
        float[] out = new float[samples.length];
        for (int i = 0; i < samples.length; i++) {
            checkCancel(i);
            out[i] = samples[i] * factor;
        }
        return out;
    }

    private static float[] pad(float[] samples, int before, int after) {
        float[] out = new float[before + samples.length + after];
        System.arraycopy(samples, 0, out, before, samples.length);
        return out;
    }

    /** Mono samples of the input, resampled to targetRate when it is > 0; rateOut gets the rate. */
    private static float[] decode(Input input, int targetRate, int[] rateOut) throws IOException {
        byte[] data = readAll(new File(input.path));
        int rate;
        int channels;
        int offset;
        int length;
        if ("s16le".equals(input.format)) {
            rate = input.rate > 0 ? input.rate : 44100;
            channels = input.channels > 0 ? input.channels : 1;
            offset = 0;
            length = data.length;
        } else if (input.format == null && isWav(data)) {
            ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
            int pos = 12;
            rate = -1;
            channels = -1;
            offset = -1;
            length = 0;
            while (pos + 8 <= data.length) {
                String id = new String(data, pos, 4, "US-ASCII");
                int size = buf.getInt(pos + 4);
                if ("fmt ".equals(id)) {
                    int tag = buf.getShort(pos + 8) & 0xffff;
                    channels = buf.getShort(pos + 10);
                    rate = buf.getInt(pos + 12);
                    int bits = buf.getShort(pos + 22);
                    if ((tag != 1 && tag != 0xfffe) || bits != 16) {
                        throw new IOException("unsupported WAV encoding");
                    }
                } else if ("data".equals(id)) {
                    offset = pos + 8;
                    length = Math.min(size < 0 ? Integer.MAX_VALUE : size, data.length - offset);
                    break;
                }
                if (size < 0) {
                    break;
                }
                pos += 8 + size + (size & 1);
            }
            if (rate <= 0 || channels <= 0 || offset < 0) {
                throw new IOException("bad WAV file");
            }
        } else {
            throw new IOException("unsupported input " + input.path);
        }
        ByteBuffer buf = ByteBuffer.wrap(data, offset, length).order(ByteOrder.LITTLE_ENDIAN);
        int frames = length / 2 / channels;
        float[] mono = new float[frames];
        for (int i = 0; i < frames; i++) {
            checkCancel(i);
            float sum = 0;
            for (int c = 0; c < channels; c++) {
                sum += buf.getShort(offset + 2 * (i * channels + c));
            }
            mono[i] = sum / channels;
        }
        if (rateOut != null) {
            rateOut[0] = rate;
        }
        return targetRate > 0 && targetRate != rate ? resample(mono, rate, targetRate) : mono;
    }

    private static float[] resample(float[] in, int from, int to) {
        // Plain linear interpolation between neighbouring samples, not FFmpeg's resampler, so
        // mixed samples can differ slightly from a real run.
        int n = (int) ((long) in.length * to / from);
        float[] out = new float[n];
        for (int i = 0; i < n; i++) {
            checkCancel(i);
            double src = (double) i * from / to;
            int j = (int) src;
            double frac = src - j;
            float a = in[Math.min(j, in.length - 1)];
            float b = in[Math.min(j + 1, in.length - 1)];
            out[i] = (float) (a + (b - a) * frac);
        }
        return out;
    }

    private static boolean isWav(byte[] data) {
        return data.length >= 12 && data[0] == 'R' && data[1] == 'I' && data[2] == 'F' && data[3] == 'F'
                && data[8] == 'W' && data[9] == 'A' && data[10] == 'V' && data[11] == 'E';
    }

    private static byte[] readAll(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[65536];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static void writeWav(File file, float[] samples, int rate) throws IOException {
        byte[] pcm = new byte[samples.length * 2];
        for (int i = 0; i < samples.length; i++) {
            checkCancel(i);
            int v = Math.round(Math.max(-32768f, Math.min(32767f, samples[i])));
            pcm[2 * i] = (byte) v;
            pcm[2 * i + 1] = (byte) (v >> 8);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            DataOutputStream header = new DataOutputStream(out);
            header.writeBytes("RIFF");
            header.writeInt(Integer.reverseBytes(36 + pcm.length));
            header.writeBytes("WAVEfmt ");
            header.writeInt(Integer.reverseBytes(16));
            header.writeShort(Short.reverseBytes((short) 1));
            header.writeShort(Short.reverseBytes((short) 1));
            header.writeInt(Integer.reverseBytes(rate));
            header.writeInt(Integer.reverseBytes(rate * 2));
            header.writeShort(Short.reverseBytes((short) 2));
            header.writeShort(Short.reverseBytes((short) 16));
            header.writeBytes("data");
            header.writeInt(Integer.reverseBytes(pcm.length));
            header.write(pcm);
            header.flush();
        }
    }

    private static void checkCancel(int i) {
        if ((i & 0x3fff) == 0 && Config.cancelled) {
            throw new CancelledException();
        }
    }

    private static class CancelledException extends RuntimeException {
    }
}
