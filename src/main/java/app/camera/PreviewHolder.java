package app.camera;

/**
 * Links back to its VideoRecorder; it holds no other state.
 */
public final class PreviewHolder {
    public final /* synthetic */ VideoRecorder this$0;

    public PreviewHolder(VideoRecorder videoRecorder) {
        this.this$0 = videoRecorder;
    }
}
