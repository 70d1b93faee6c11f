/*
 * Runs one deferred job picked by an integer code. The only handled code, 5, sets up a
 * VideoRecorder's audio pipeline from an output path in the payload. It builds the audio source,
 * constructs processor and encoder objects around it, prepares every present stage and then starts
 * them, and gives the recording activity a launched poll task and a UI-thread update. Any
 * exception in that sequence goes to the recorder's onError, and every other code does nothing.
 */
package app.task;

import app.audio.AudioEncoder;
import app.audio.AudioProcessor;
import app.audio.AudioSource;

import app.actions.RecordVideoPollTask;
import app.actions.RecordViewRunnable;

import billing.ResumeCallback;

import com.torvozo.videovoicechanger.valsavia.ui.recordvideo.RecordVideoActivity;

import app.camera.EncoderListener;
import app.camera.VideoRecorder;

/**
 * Runnable whose work is selected by {@link #kind}.
 */
public final class RunnableTask implements Runnable {

    /** Discriminator selecting which target/payload pair this task runs against. */
    public final int kind;

    /**
     * The object acted on, which for code 5 must be a VideoRecorder.
     */
    public final Object target;
    /**
     * Input for the job, which for code 5 is the output path String. The field is not final, so it
     * can be replaced before run.
     */
    public Object payload;

    public RunnableTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Codes other than 5 match no case, so run returns without doing anything.
        switch (kind) {
            case 5: {
                VideoRecorder videoRecorder = (VideoRecorder) target;
                try {
                    // The payload must be a String here. Any other type throws ClassCastException,
                    // which the catch passes to onError.
                    String outputFile = (String) payload;
                    videoRecorder.audioSource = new AudioSource(outputFile);
                    EncoderListener listener = videoRecorder.encoderListener;
                    // Receives the video size and the preview's measured size. The measured size
                    // is zero if the preview has not been laid out yet.
                    new AudioProcessor(
                            videoRecorder.audioSource,
                            listener,
                            videoRecorder.videoWidth,
                            videoRecorder.videoHeight,
                            videoRecorder.previewView.getMeasuredWidth(),
                            videoRecorder.previewView.getMeasuredHeight(), videoRecorder.renderer.filter);
                    Object encoderState = AudioEncoder.sharedState;
                    AudioEncoder audioEncoder = new AudioEncoder(videoRecorder.audioSource, listener);
                    audioEncoder.listener = null;
                    AudioSource source = videoRecorder.audioSource;
                    // Both stages are prepared before either one starts, and a null processor or
                    // encoder is simply skipped.
                    if (source.processor != null) {
                        source.processor.prepare();
                    }
                    if (source.encoder != null) {
                        source.encoder.prepare();
                    }
                    // The audio source is read again from the recorder before the start phase.
                    source = videoRecorder.audioSource;
                    if (source.processor != null) {
                        source.processor.start();
                    }
                    if (source.encoder != null) {
                        source.encoder.start();
                    }

                    ResumeCallback resumeCallback = videoRecorder.callback;
                    System.currentTimeMillis();
                    // The callback's target must be a RecordVideoActivity, otherwise the cast
                    // fails and onError runs.
                    RecordVideoActivity activity = (RecordVideoActivity) resumeCallback.target;
                    activity.getClass();
                    // Keeps the handle returned by the poll task launch on the activity.
                    activity.videoFilterHandler = RecordVideoPollTask.launch(activity);
                    // runOnUiThread runs the view update on the main thread and posts it if this
                    // task is running on another thread.
                    activity.runOnUiThread(new RecordViewRunnable(activity, 2));

                } catch (Exception e) {
                    // Every failure, including a failed cast, reaches onError here instead of
                    // propagating out of run.
                    videoRecorder.onError(e);
                }
                break;
            }
        }
    }
}
