// Stand-in (the device part of the merged GPUCameraRecorder library) for the GL filter library's preview renderer (GPUCameraRecorder's GlPreviewRenderer).
// The GPU is the device's: it keeps the camera's SurfaceTexture, the transform and the filter as
// plain values and draws nothing.
package app.preview;

import android.graphics.SurfaceTexture;

import app.audio.AudioProcessor;
import effects.MultiVideoEffects;
import gpufilter.GlFilter;

public final class PreviewRenderer {
    public final MultiVideoEffects glView;
    /**
     * Texture name 0 is what the SurfaceTexture below is built with; this field is set first
     * because field initializers run in order.
     */
    public final int textureId = 0;
    /**
     * One SurfaceTexture is created per renderer at construction and is freed by release, after
     * which it should not be used again.
     */
    public final SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
    /**
     * A 4x4 matrix held in 16 floats; it is all zeros until a caller writes it.
     */
    public final float[] transformMatrix = new float[16];
    public int rotation;
    public float aspectRatio;
    public GlFilter filter;
    public AudioProcessor processor;

    public PreviewRenderer(MultiVideoEffects glView) {
        this.glView = glView;
    }

    /**
     * Only the SurfaceTexture is released; glView, filter and processor keep their values.
     */
    public void release() {
        surfaceTexture.release();
    }
}
