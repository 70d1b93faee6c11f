/*
 * Lists the actions that a permission request can interrupt and that are replayed once it is
 * granted.
 */
package app.home

/**
 * What a screen was about to do when it had to stop for a permission. The home screen's onResume
 * replays its own by ordinal once the permission is granted (0-1 refresh the lists, 2-3 the studio
 * and video picker, 4-6 the recording chain, 7 the floating window); the cut and merge screens
 * pick theirs up by name.
 */
enum class GarsaTecStatus {
    /**
     * The home screen replays by ordinal, so inserting or reordering constants changes which
     * action replays.
     */
    CREATE_NEW_PROJECT,
    OPEN_AUDIO,
    OPEN_MY_AUDIO,
    SORT_VIDEOS,
    CAMERA,
    RECORD_AUDIO_FOR_RECORDING_VIDEO,
    RECORD_AUDIO,
    WRITE_STORAGE,
    CUT,
    MERGE,
    NOTIFICATION,
    PERMISSION_GRANTED,
    PERMISSION_DENIED,
    BACK_FROM_SETTING,
}
