package app.camera;

/**
 * Links back to its VideoRecorder; it holds no other state.
 */
public final class PreviewHolder {
    public final /* synthetic */ VideoRecorder this$0;

    public PreviewHolder(VideoRecorder videoRecorder) {
        this.this$0 = videoRecorder;
    }

    /** The camera runs: keeps whether it has a flash and fits the preview to the view. */
    public final void onStart(android.util.Size previewSize, Boolean flashSupport) {
        this$0.flashSupport = flashSupport != null && flashSupport;
        this$0.previewView.post(new MatrixUpdater(this$0, previewSize.getWidth(), previewSize.getHeight()));
    }
}
