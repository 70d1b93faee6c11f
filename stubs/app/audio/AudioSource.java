// Stand-in (the device part of the merged GPUCameraRecorder library) for GPUCameraRecorder's MediaMuxerCaptureWrapper: holds the output path and the video
// (processor) and audio (encoder) encoders that feed it. The device's MediaMuxer is Debian's
// ffmpeg: each encoder writes its track beside the output, and once every started track has
// stopped they are muxed into one mp4 at outputPath.
package app.audio;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class AudioSource {
    public static String ffmpeg = "/usr/bin/ffmpeg";

    public final String outputPath;
    public AudioProcessor processor;
    public AudioEncoder encoder;
    final File videoTrack;
    final File audioTrack;
    private int startedTracks;
    private int stoppedTracks;

    public AudioSource(String outputPath) {
        this.outputPath = outputPath;
        this.videoTrack = new File(outputPath + ".video.mp4");
        this.audioTrack = new File(outputPath + ".audio.pcm");
    }

    synchronized void trackStarted() {
        startedTracks++;
    }

    /** The last track to stop writes the file, so it exists once the recorder's stop returns. */
    synchronized void trackStopped() {
        if (++stoppedTracks == startedTracks) {
            mux();
        }
    }

    /**
     * After both tracks stop, ffmpeg is run on the finished files, unlike Android's MediaMuxer,
     * which writes each sample into the mp4 while recording.
     */
    private void mux() {
        List<String> command = new ArrayList<>(List.of(ffmpeg, "-hide_banner", "-loglevel", "error", "-y"));
        if (videoTrack.length() > 0) {
            command.addAll(List.of("-i", videoTrack.getPath()));
        }
        if (audioTrack.length() > 0) {
            command.addAll(List.of("-f", "s16le", "-ar", String.valueOf(AudioEncoder.SAMPLE_RATE), "-ac", "1", "-i", audioTrack.getPath()));
        }
        command.addAll(List.of("-c:v", "copy", "-c:a", "aac", "-movflags", "+faststart", outputPath));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            String log = new String(process.getInputStream().readAllBytes());
            if (process.waitFor() != 0) {
                Log.e("AudioSource", "muxing failed: " + log);
                new File(outputPath).delete();
            }
        } catch (Exception e) {
            Log.e("AudioSource", "muxing failed", e);
        } finally {
            videoTrack.delete();
            audioTrack.delete();
        }
    }
}
