package app.actions

/**
 * Screen that hosts CameraFilterDialog (the record-video screen): the dialog hands the chosen
 * filter back to it when it closes.
 */
interface HostActivity
