// Stand-in for Amplituda (linc.com.amplituda): decodes the audio with Debian's /usr/bin/ffmpeg to
// mono 16-bit PCM and computes one amplitude per frame of samples, as the native library does.
package linc.com.amplituda;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import linc.com.amplituda.exceptions.AmplitudaException;

public final class Amplituda {
    static final String FFMPEG = "/usr/bin/ffmpeg";
    // Samples per amplitude at 44.1 kHz: about 43 values a second, like the library's audio frames.
    static final int FRAME = 1024;

    public Amplituda(Context context) {
    }

    public AmplitudaProcessingOutput<String> processAudio(String audio) {
        try {
            return new AmplitudaProcessingOutput<>(new AmplitudaResult<>(audio, decode(audio)), null);
        } catch (Exception e) {
            return new AmplitudaProcessingOutput<>(null, new AmplitudaException(e.getMessage()));
        }
    }

    // Mean absolute sample of each frame, scaled to 0..128.
    static List<Integer> decode(String path) throws Exception {
        Process process = new ProcessBuilder(FFMPEG, "-nostdin", "-v", "error", "-i", path,
                "-ac", "1", "-ar", "44100", "-f", "s16le", "-").start();
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        try (InputStream in = process.getInputStream()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) pcm.write(buffer, 0, n);
        }
        if (process.waitFor() != 0) throw new AmplitudaException("ffmpeg could not decode " + path);
        byte[] bytes = pcm.toByteArray();
        List<Integer> amplitudes = new ArrayList<>();
        int samples = bytes.length / 2;
        for (int start = 0; start < samples; start += FRAME) {
            int end = Math.min(samples, start + FRAME);
            long sum = 0;
            for (int i = start; i < end; i++) {
                sum += Math.abs((short) ((bytes[2 * i] & 0xff) | (bytes[2 * i + 1] << 8)));
            }
            amplitudes.add((int) (sum / (end - start) / 256));
        }
        return amplitudes;
    }
}
