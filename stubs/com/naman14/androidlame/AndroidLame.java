// Stand-in for AndroidLame (the LAME MP3 encoder, native): like the native library it keeps one
// global encoder, which here is a Debian ffmpeg (libmp3lame) process fed 16-bit PCM on stdin and
// read back as MP3 on stdout. Obfuscated names as the app calls them: b encode, c flush, a close.
package com.naman14.androidlame;

import android.media.AudioFormat;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AndroidLame {
    public static String ffmpeg = "/usr/bin/ffmpeg";

    private static Process process;
    private static OutputStream pcmIn;
    private static InputStream mp3Out;

    /**
     * builder is the LameBuilder, merged in this app into app.staggered.AnchorInfo (which the stubs
     * cannot name): startLine in rate, endLine out rate, lane kbps, spanIndex channel config.
     */
    public AndroidLame(Object builder) {
        a();
        int inRate = field(builder, "startLine");
        int channels = field(builder, "spanIndex") == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        int outRate = field(builder, "endLine") > 0 ? field(builder, "endLine") : inRate;
        int kbps = field(builder, "lane");
        try {
            process = new ProcessBuilder(ffmpeg, "-hide_banner", "-loglevel", "error",
                    "-f", "s16le", "-ar", String.valueOf(inRate), "-ac", String.valueOf(channels),
                    "-i", "pipe:0", "-ar", String.valueOf(outRate), "-b:a", kbps + "k",
                    "-write_xing", "0", "-flush_packets", "1", "-f", "mp3", "pipe:1").start();
            pcmIn = process.getOutputStream();
            mp3Out = process.getInputStream();
        } catch (IOException e) {
            throw new IllegalStateException("ffmpeg did not start", e);
        }
    }

    private static int field(Object builder, String name) {
        try {
            return builder.getClass().getField(name).getInt(builder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("not a LameBuilder: " + builder, e);
        }
    }

    /** Encodes samples of left (interleaved when the encoder is stereo); returns the MP3 bytes put in mp3buf. */
    public static int b(short[] left, short[] right, int samples, byte[] mp3buf) {
        if (pcmIn == null) {
            return -1;
        }
        // Only left is packed, as little-endian 16-bit samples, and right is ignored, whereas the
        // native encoder takes it as the right channel.
        byte[] pcm = new byte[samples * 2];
        for (int i = 0; i < samples; i++) {
            pcm[2 * i] = (byte) left[i];
            pcm[2 * i + 1] = (byte) (left[i] >> 8);
        }
        try {
            pcmIn.write(pcm);
            pcmIn.flush();
            // This gives only what ffmpeg has written so far, often 0, so this input's MP3 comes
            // in a later call or in c; the native encoder does its work inside the call.
            int count = Math.min(mp3Out.available(), mp3buf.length);
            return count > 0 ? mp3Out.read(mp3buf, 0, count) : 0;
        } catch (IOException e) {
            return -1;
        }
    }

    /** Ends the input and returns the encoder's remaining MP3 bytes (as many as fit in mp3buf). */
    public static int c(byte[] mp3buf) {
        if (pcmIn == null) {
            return 0;
        }
        try {
            pcmIn.close();
            pcmIn = null;
            int total = 0;
            int n;
            while (total < mp3buf.length && (n = mp3Out.read(mp3buf, total, mp3buf.length - total)) > 0) {
                total += n;
            }
            return total;
        } catch (IOException e) {
            return 0;
        }
    }

    /** Releases the encoder. */
    public static void a() {
        if (process != null) {
            process.destroy();
        }
        process = null;
        pcmIn = null;
        mp3Out = null;
    }
}
