// Stand-in (the device part of the merged GPUCameraRecorder library) for GPUCameraRecorder's MediaEncoder (the base of its video and audio encoders). Each
// encoder writes its track for the muxer (AudioSource) and reports prepared and stopped to its
// listener.
package app.audio;

import app.camera.EncoderListener;

public abstract class AudioTrackState {
    public final AudioSource source;
    public EncoderListener listener;
    private boolean recording;

    AudioTrackState(AudioSource source, EncoderListener listener) {
        this.source = source;
        this.listener = listener;
    }

    public void prepare() {
        if (listener != null) {
            listener.onEncoderPrepared(this);
        }
    }

    public void start() {
        if (!recording && startTrack()) {
            recording = true;
            source.trackStarted();
        }
    }

    public void release() {
        if (recording) {
            recording = false;
            stopTrack();
            source.trackStopped();
        }
        if (listener != null) {
            listener.onEncoderStopped(this);
        }
    }

    /** Starts writing the track; false when it cannot be recorded. */
    abstract boolean startTrack();

    /** Ends the track; its file is complete when this returns. */
    abstract void stopTrack();
}
