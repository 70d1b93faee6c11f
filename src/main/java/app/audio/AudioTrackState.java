// Stand-in (the device part of the merged GPUCameraRecorder library) for GPUCameraRecorder's MediaEncoder (the base of its video and audio encoders). The
// codecs are the device's: an encoder only reports prepared and stopped to its listener.
package app.audio;

import app.camera.EncoderListener;

public abstract class AudioTrackState {
    public final AudioSource source;
    public EncoderListener listener;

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
    }

    public void release() {
        if (listener != null) {
            listener.onEncoderStopped(this);
        }
    }
}
