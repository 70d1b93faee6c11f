package app.home

/**
 * What a screen was doing when it had to stop for a permission, kept so that onResume can pick the
 * work up again once the user comes back from the prompt or the settings screen.
 */
enum class GarsaTecStatus {
    CUT,
    MERGE,
    WRITE_STORAGE,
    NOTIFICATION,
    PERMISSION_GRANTED,
    PERMISSION_DENIED,
    BACK_FROM_SETTING,
    CREATE_NEW_PROJECT,
    OPEN_AUDIO,
    OPEN_MY_AUDIO,
    SORT_VIDEOS,
    CAMERA,
    RECORD_AUDIO_FOR_RECORDING_VIDEO,
    RECORD_AUDIO,
}
