/*
 * Handles prepare and stop events from audio pipeline stages on behalf of VideoRecorder. An
 * AudioProcessor event sets the prepared flag and queues a DispatchRunnable of kind 7 on the
 * renderer's GL thread, passing the processor on prepare and null on stop. An AudioEncoder event
 * only sets stopping.
 */
package app.camera;

import android.util.Log;

import app.audio.AudioEncoder;
import app.audio.AudioProcessor;
import app.audio.AudioTrackState;
import app.dispatch2.DispatchRunnable;
import app.preview.PreviewRenderer;

public final class EncoderListener {
    public boolean prepared;
    public final /* synthetic */ VideoRecorder this$0;
    public boolean paused = false;
    public boolean stopping = false;
    public boolean recording = false;

    public EncoderListener(VideoRecorder videoRecorder) {
        this.this$0 = videoRecorder;
    }

    public final void onEncoderPrepared(AudioTrackState audioTrackState) {
        Log.v("TAG", "onPrepared:encoder=" + audioTrackState);
        if (audioTrackState instanceof AudioProcessor) {
            this.prepared = false;
            PreviewRenderer previewRenderer = this.this$0.renderer;
            // With no renderer the flag still changes, but nothing is queued.
            if (previewRenderer != null) {
                AudioProcessor processor = (AudioProcessor) audioTrackState;
                DispatchRunnable runnable = new DispatchRunnable(7, processor, previewRenderer);
                // queueEvent runs the runnable on the GL view's render thread, so the processor is
                // handed over there and not on the caller's thread.
                previewRenderer.glView.queueEvent(runnable);
            }
        }
        if ((audioTrackState instanceof AudioEncoder)) {
            this.stopping = false;
        }
    }

    public final void onEncoderStopped(AudioTrackState audioTrackState) {
        Log.v("TAG", "onStopped:encoder=" + audioTrackState);
        if (audioTrackState instanceof AudioProcessor) {
            this.prepared = true;
            PreviewRenderer previewRenderer = this.this$0.renderer;
            if (previewRenderer != null) {
                DispatchRunnable runnable = new DispatchRunnable(7, null, previewRenderer);
                previewRenderer.glView.queueEvent(runnable);
            }
        }
        if (audioTrackState instanceof AudioEncoder) {
            this.stopping = true;
        }
    }
}
