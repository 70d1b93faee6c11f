// Stand-in (the device part of the merged GPUCameraRecorder library) for GPUCameraRecorder's MediaAudioEncoder: records the microphone; the codec is the
// device's, so no samples are written.
package app.audio;

import app.camera.EncoderListener;

public final class AudioEncoder extends AudioTrackState {
    public static final Object sharedState = new Object();

    public AudioEncoder(AudioSource source, EncoderListener listener) {
        super(source, listener);
        source.encoder = this;
    }
}
