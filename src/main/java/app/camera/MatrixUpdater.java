/*
 * Posted to the preview view, so it runs on the UI thread. It copies the recorder's rotation into
 * the renderer and sets the renderer's aspect ratio. It then rebuilds transformMatrix as an
 * identity, rotates it by minus the rotation about the z axis, and scales it evenly either to fill
 * the view or to fit inside it.
 */
package app.camera;

import android.opengl.Matrix;
import android.view.View;

import app.preview.PreviewRenderer;

public final class MatrixUpdater implements Runnable {
    public final float previewHeight;
    public final float previewWidth;
    public final /* synthetic */ VideoRecorder this$0;

    public MatrixUpdater(VideoRecorder videoRecorder, float previewWidth, float previewHeight) {
        this.this$0 = videoRecorder;
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PreviewRenderer previewRenderer = this.this$0.renderer;
        if (previewRenderer != null) {
            VideoRecorder videoRecorder = this.this$0;
            int rotation = videoRecorder.rotation;
            previewRenderer.rotation = rotation;
            // Quarter-turn rotations swap the sides. A 1080 by 1920 view gives 1080/1920, about
            // 0.56, at 90 degrees, and 1920/1080, about 1.78, at 0 degrees.
            if (rotation == 90 || rotation == 270) {
                previewRenderer.aspectRatio = (previewRenderer.glView.getWidth() * 1.0f) / previewRenderer.glView.getHeight();
            } else {
                previewRenderer.aspectRatio = (previewRenderer.glView.getHeight() * 1.0f) / previewRenderer.glView.getWidth();
            }
            PreviewRenderer previewRenderer2 = this.this$0.renderer;
            float[] matrix = previewRenderer2.transformMatrix;
            Matrix.setIdentityM(matrix, 0);
            Matrix.rotateM(previewRenderer2.transformMatrix, 0, -previewRenderer2.rotation, 0.0f, 0.0f, 1.0f);
            float width = this.previewWidth;
            float height = this.previewHeight;
            if (videoRecorder.cropToFill) {
                View view = previewRenderer2.glView;
                if (view.getMeasuredWidth() == view.getMeasuredHeight()) {
                    float max = Math.max(width / height, height / width) * 1.0f;
                    Matrix.scaleM(matrix, 0, max, max, 1.0f);
                } else {
                    float heightRatio = view.getMeasuredHeight() / width;
                    float widthRatio = view.getMeasuredWidth() / height;
                    // Preview width is compared with view height, and preview height with view
                    // width. Example: a 1080x2340 view and a 1920x1080 preview give 2340/1920 =
                    // 1.219 and 1080/1080 = 1, so the scale is 1.219.
                    float max2 = Math.max(heightRatio, widthRatio) / Math.min(heightRatio, widthRatio);
                    Matrix.scaleM(matrix, 0, max2, max2, 1.0f);
                }
            } else {
                View glView = previewRenderer2.glView;
                float measuredHeight = (float) glView.getMeasuredHeight() / glView.getMeasuredWidth();
                float previewRatio = width / height;
                // Fit mode scales only when the view is less tall than the preview ratio. A
                // 1080x1080 view against a 1920x1080 preview gives 1 < 1.78, so the scale is 1.78.
                if (measuredHeight >= previewRatio) {
                    Matrix.scaleM(matrix, 0, 1.0f, 1.0f, 1.0f);
                } else {
                    float scale = previewRatio / measuredHeight * 1.0f;
                    Matrix.scaleM(matrix, 0, scale, scale, 1.0f);
                }
            }
        }
    }

}
