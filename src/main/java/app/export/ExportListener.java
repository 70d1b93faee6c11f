/*
 * Callbacks that an export run reports to, each carrying the timestamp the runner was given.
 */
package app.export;

public interface ExportListener {
    public abstract void onSuccess(long timestamp, String outputPath);

    public abstract void onProgress(int progress, long timestamp);

    public abstract void onFailure(long timestamp, String errorMessage);

    public abstract void onCancel(long timestamp);
}
