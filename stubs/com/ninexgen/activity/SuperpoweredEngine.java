// Stand-in for the Superpowered native voice engine (libSuperpowered + the JNI calls of
// com.ninexgen.activity.MainActivity): the preset parameters become an ffmpeg audio filter chain
// run by Debian's /usr/bin/ffmpeg; preview plays the rendered file through android.media.MediaPlayer.
package com.ninexgen.activity;

import android.media.MediaPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SuperpoweredEngine {
    public static String ffmpeg = "/usr/bin/ffmpeg";

    public final String sourcePath;
    public final int sampleRate;
    // tempo, pitch (semitones), bass gain (echo), reverb, mid gain, treble gain, volume, echo amount
    // (echo2), low-pass amount (filter): the order of SuperpoweredVoiceChanger's arguments.
    public final float[] params = new float[9];
    public String presetName = "normal";

    private MediaPlayer player;
    private String renderedFor;
    private File previewFile;

    public SuperpoweredEngine(String sourcePath, int sampleRate) {
        this.sourcePath = sourcePath;
        this.sampleRate = sampleRate > 0 ? sampleRate : 44100;
    }

    public void setParams(float tempo, float pitch, float echo, float reverb, float mid, float treble,
                          float volume, float echo2, float filter, String presetName) {
        float[] p = {tempo, pitch, echo, reverb, mid, treble, volume, echo2, filter};
        System.arraycopy(p, 0, params, 0, 9);
        this.presetName = presetName;
    }

    /** The ffmpeg -af chain for the current parameters. */
    public String filterChain() {
        float tempo = params[0], pitch = params[1], bass = params[2], reverb = params[3], mid = params[4];
        float treble = params[5], volume = params[6], echo = params[7], filter = params[8];
        List<String> f = new ArrayList<>();
        // Pitch: resample up/down by 2^(semitones/12), then stretch back so only tempo changes length.
        double ratio = Math.pow(2.0, pitch / 12.0);
        if (Math.abs(pitch) > 0.01f) {
            f.add(String.format(Locale.US, "asetrate=%d,aresample=%d", Math.round(sampleRate * ratio), sampleRate));
        }
        double stretch = (tempo > 0f ? tempo : 1f) / ratio;
        // atempo takes 0.5..2 per stage, so bigger factors are split into stages.
        while (stretch > 2.0) { f.add("atempo=2.0"); stretch /= 2.0; }
        while (stretch < 0.5) { f.add("atempo=0.5"); stretch /= 0.5; }
        if (Math.abs(stretch - 1.0) > 0.001) f.add(String.format(Locale.US, "atempo=%.4f", stretch));
        addBand(f, 100, bass);
        addBand(f, 1000, mid);
        addBand(f, 8000, treble);
        if (echo > 0.001f) {
            f.add(String.format(Locale.US, "aecho=0.8:0.88:250:%.3f", Math.min(echo, 0.9f)));
        }
        if (reverb > 0.001f) {
            float r = Math.min(reverb, 1f);
            f.add(String.format(Locale.US, "aecho=0.8:0.9:40|70|110:%.3f|%.3f|%.3f", r * 0.5f, r * 0.4f, r * 0.3f));
        }
        if (filter > 0.001f) {
            f.add(String.format(Locale.US, "lowpass=f=%d", Math.round(200 + 4000 * (1 - Math.min(filter, 1f)))));
        }
        float out = volume;
        if (Math.abs(out - 1f) > 0.001f) f.add(String.format(Locale.US, "volume=%.3f", Math.max(out, 0f)));
        return f.isEmpty() ? "anull" : String.join(",", f);
    }

    private static void addBand(List<String> f, int hz, float gain) {
        if (Math.abs(gain - 1f) < 0.001f) return;
        // Gains are linear factors (1 = flat); 0 means the band is cut, capped at -30 dB.
        double db = gain <= 0.0316f ? -30.0 : 20.0 * Math.log10(gain);
        f.add(String.format(Locale.US, "equalizer=f=%d:t=o:w=1.5:g=%.2f", hz, db));
    }

    /** Renders src through the current chain into out; true when ffmpeg succeeded. Blocks. */
    public boolean render(String src, String out) {
        File outFile = new File(out);
        if (outFile.getParentFile() != null) outFile.getParentFile().mkdirs();
        ProcessBuilder pb = new ProcessBuilder(ffmpeg, "-y", "-hide_banner", "-loglevel", "error",
                "-i", src, "-vn", "-af", filterChain(), out);
        pb.redirectErrorStream(true);
        try {
            Process p = pb.start();
            p.getInputStream().transferTo(java.io.OutputStream.nullOutputStream());
            return p.waitFor() == 0 && outFile.length() > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Renders the preview for the current chain if it changed and (re)loads the player. */
    public synchronized MediaPlayer preparePlayer() throws Exception {
        String chain = filterChain();
        // A changed chain re-renders the whole source before playback, so a preset change blocks
        // for the full render, whereas Superpowered applies its effects to the playing audio in
        // real time.
        if (player != null && chain.equals(renderedFor)) return player;
        int position = player != null ? player.getCurrentPosition() : 0;
        if (previewFile == null) previewFile = File.createTempFile("superpowered_preview", ".wav");
        if (!render(sourcePath, previewFile.getAbsolutePath())) throw new IllegalStateException("render failed");
        if (player != null) player.release();
        player = new MediaPlayer();
        player.setDataSource(previewFile.getAbsolutePath());
        player.prepare();
        player.seekTo(position);
        renderedFor = chain;
        return player;
    }

    public synchronized MediaPlayer player() { return player; }

    public synchronized void setVolume(float v) {
        if (player != null) player.setVolume(v, v);
    }

    public synchronized void release() {
        if (player != null) player.release();
        player = null;
        renderedFor = null;
        if (previewFile != null) previewFile.delete();
        previewFile = null;
    }
}
