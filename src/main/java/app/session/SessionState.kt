/*
 * A Kotlin object, so every caller shares one flag, which is false when the process starts.
 */
package app.session

/**
 * Flags kept for the app's process; the preview screen sets previewCompleted when it closes on a
 * finished preview.
 */
object SessionState {
    var previewCompleted = false
}
