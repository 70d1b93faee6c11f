// Stand-in (the device part of the merged GPUCameraRecorder library) for GPUCameraRecorder's MediaVideoEncoder: encodes the filtered preview frames; the
// codec is the device's, so no frames are written.
package app.audio;

import android.opengl.EGLContext;

import app.camera.EncoderListener;
import gpufilter.GlFilter;

public final class AudioProcessor extends AudioTrackState {
    public AudioProcessor(AudioSource source, EncoderListener listener, int width, int height, int viewWidth, int viewHeight, GlFilter filter) {
        super(source, listener);
        source.processor = this;
    }

    public void setup(EGLContext context, int textureId) {
    }
}
