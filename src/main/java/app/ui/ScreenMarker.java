/*
 * Empty marker type; HiltDialogFragment casts its generated component to it.
 */
package app.ui;

public interface ScreenMarker {}
