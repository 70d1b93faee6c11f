/*
 * Callback with one hook that signals an operation has finished.
 */
package app.ui;

public interface ResultListener {
    void onFinished();
}
