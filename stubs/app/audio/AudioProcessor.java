// Stand-in (the device part of the merged GPUCameraRecorder library) for GPUCameraRecorder's MediaVideoEncoder: encodes the filtered preview frames into
// the video track. The camera and GPU are the device's: the frames it draws are a moving colour
// picture at a quarter of the video size, and the device's codec is Debian's ffmpeg (H.264),
// which scales them to the video size and applies the chosen filter.
package app.audio;

import android.opengl.EGLContext;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import app.camera.EncoderListener;
import gpufilter.GlFilter;

public final class AudioProcessor extends AudioTrackState {
    static final int FRAME_RATE = 30;
    // The camera filters that have an ffmpeg counterpart; the others record unfiltered.
    static final Map<String, String> FILTERS = Map.of(
            "GRAY_SCALE", "hue=s=0",
            "MONOCHROME", "hue=s=0",
            "SEPIA", "colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131",
            "INVERT", "negate",
            "BRIGHTNESS", "eq=brightness=0.25",
            "CONTRAST", "eq=contrast=1.5",
            "SATURATION", "eq=saturation=2",
            "HUE", "hue=h=90",
            "GAUSSIAN_FILTER", "gblur=sigma=4",
            "VIGNETTE", "vignette");

    private final int width;
    private final int height;
    private final GlFilter filter;
    private Process codec;
    private Thread drawThread;
    private volatile boolean drawing;

    public AudioProcessor(AudioSource source, EncoderListener listener, int width, int height, int viewWidth, int viewHeight, GlFilter filter) {
        super(source, listener);
        source.processor = this;
        // H.264 wants even sizes.
        this.width = width / 2 * 2;
        this.height = height / 2 * 2;
        this.filter = filter;
    }

    /**
     * Empty here, so the EGL context and texture id are ignored and the frames come from draw;
     * GPUCameraRecorder's encoder instead uses them to render the camera texture into its codec's
     * input surface.
     */
    public void setup(EGLContext context, int textureId) {
    }

    @Override
    boolean startTrack() {
        int frameWidth = width / 8 * 2;
        int frameHeight = height / 8 * 2;
        String vf = "scale=" + width + ":" + height;
        if (filter != null && FILTERS.containsKey(filter.getName())) {
            vf += "," + FILTERS.get(filter.getName());
        }
        try {
            codec = new ProcessBuilder(AudioSource.ffmpeg, "-hide_banner", "-loglevel", "error", "-y",
                    "-f", "rawvideo", "-pix_fmt", "rgb24", "-s", frameWidth + "x" + frameHeight,
                    "-framerate", String.valueOf(FRAME_RATE), "-i", "pipe:0", "-vf", vf,
                    "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", source.videoTrack.getPath())
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        } catch (IOException e) {
            Log.e("AudioProcessor", "no video codec", e);
            return false;
        }
        drawing = true;
        drawThread = new Thread(() -> draw(codec.getOutputStream(), frameWidth, frameHeight), "VideoEncoder");
        drawThread.start();
        return true;
    }

    /** Hands the codec a frame each 1/FRAME_RATE s while recording, as the preview draws them. */
    private void draw(OutputStream out, int frameWidth, int frameHeight) {
        byte[] frame = new byte[frameWidth * frameHeight * 3];
        long start = System.nanoTime();
        try {
            for (int n = 0; drawing; n++) {
                for (int y = 0, i = 0; y < frameHeight; y++) {
                    for (int x = 0; x < frameWidth; x++) {
                        frame[i++] = (byte) (x + 4 * n);
                        frame[i++] = (byte) (y + 2 * n);
                        frame[i++] = (byte) 160;
                    }
                }
                out.write(frame);
                long next = start + (n + 1) * 1_000_000_000L / FRAME_RATE - System.nanoTime();
                if (next > 0) {
                    Thread.sleep(next / 1_000_000, (int) (next % 1_000_000));
                }
            }
        } catch (IOException | InterruptedException e) {
            Log.e("AudioProcessor", "video track ended", e);
        }
    }

    @Override
    void stopTrack() {
        drawing = false;
        try {
            drawThread.join();
            codec.getOutputStream().close();
            codec.waitFor();
        } catch (IOException | InterruptedException e) {
            Log.e("AudioProcessor", "video track not finished", e);
        }
    }
}
