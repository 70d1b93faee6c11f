/*
 * The constructor builds the GL renderer, starts a CameraThread whose PreviewHolder points back
 * here, waits for that thread's CameraState and sends it message 1 with the wanted camera size.
 * setFilter swaps the renderer's filter at any time. stop releases the audio pipeline and, on the
 * main thread, routes the record screen by the cancel flag and by whether the output file exists.
 * onError sends the screen to the same fallback as a missing file.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.CancellationException;

import app.actions.RecordSetupCoroutineKt;
import app.actions.RecordViewRunnable;
import app.audio.AudioSource;
import app.preview.PreviewRenderer;
import billing.ResumeCallback;
import effects.MultiVideoEffects;
import gpufilter.GlFilter;

import com.torvozo.videovoicechanger.valsavia.ui.recordvideo.RecordVideoActivity;

/**
 * Previews the camera through the GL view with a filter and records it into an mp4
 * (GPUCameraRecorder style). The camera runs on its own CameraThread, whose handler takes the
 * preview, focus and flash messages; recording is started by RunnableTask kind 5.
 */
public final class VideoRecorder {
    public final ResumeCallback callback;
    public final MultiVideoEffects previewView;
    public final int videoWidth;
    public final int videoHeight;
    public final int rotation;
    // Landscape devices fill the view with the preview; portrait fits it.
    public final boolean cropToFill;
    public final EncoderListener encoderListener = new EncoderListener(this);
    public PreviewRenderer renderer;
    public CameraState cameraHandler;
    public AudioSource audioSource;
    public boolean flashSupport = false;
    /**
     * stop returns at once unless this is true, and it clears the flag first, so a second stop
     * does nothing.
     */
    public boolean started = false;

    public VideoRecorder(ResumeCallback callback, MultiVideoEffects previewView, int videoWidth, int videoHeight, int cameraWidth, int cameraHeight, int cameraState, CameraManager cameraManager, boolean landscape, int rotation) {
        this.callback = callback;
        this.previewView = previewView;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.cropToFill = landscape;
        this.rotation = rotation;
        this.renderer = new PreviewRenderer(previewView);
        // Camera state 2 is the front camera, the default state 1 the back one.
        int lensFacing = cameraState == 2 ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        // The renderer's SurfaceTexture is what DeviceCallback later points the camera's output
        // at.
        CameraThread thread = new CameraThread(callback, new PreviewHolder(this), renderer.surfaceTexture, cameraManager, lensFacing);
        // Holding the lock while starting makes sure this waits before the thread publishes.
        synchronized (thread.lock) {
            thread.start();
            cameraHandler = thread.awaitState();
        }
        // A null handler from awaitState means no message 1 is sent and the preview never starts.
        if (cameraHandler != null) {
            // These are read by startPreview on the camera thread, so they must be set before
            // message 1 is sent; for example, 1280x720 is replaced by the nearest size the camera
            // supports.
            cameraHandler.width = cameraWidth;
            cameraHandler.height = cameraHeight;
            cameraHandler.sendEmptyMessage(1);
        }
    }

    public void setFilter(GlFilter filter) {
        if (renderer != null) {
            renderer.filter = filter;
        }
    }

    /** Stops the recording; the screen then moves on with the file, or drops it when cancelled. */
    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        // Taken and cleared here, so only the posted task releases this source.
        AudioSource source = audioSource;
        audioSource = null;
        RecordVideoActivity activity = (RecordVideoActivity) callback.target;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (source != null) {
                if (source.processor != null) {
                    source.processor.release();
                }
                if (source.encoder != null) {
                    source.encoder.release();
                }
            }
            if (activity.videoFilterHandler != null) {
                activity.videoFilterHandler.cancel((CancellationException) null);
            }
            // isFilterOpen is set by the cancel dialog: that recording is dropped.
            if (activity.isFilterOpen) {
                activity.isFilterOpen = false;
            } else if (new File(activity.savedFilterName).exists()) {
                RecordSetupCoroutineKt.launchRecordSetup(activity);
            } else {
                activity.runOnUiThread(new RecordViewRunnable(activity, 1));
            }
        });
    }

    public void onError(Exception e) {
        e.printStackTrace();
        RecordVideoActivity activity = (RecordVideoActivity) callback.target;
        // runOnUiThread runs the step at once when already on the main thread and queues it
        // otherwise.
        activity.runOnUiThread(new RecordViewRunnable(activity, 1));
    }
}
