package app.home

/**
 * What the home screen was about to do when it asked for a permission; onResume replays it by
 * ordinal once the permission is granted (0-1 refresh the lists, 2-3 the studio and video picker,
 * 4-6 the recording chain, 7 the floating window).
 */
enum class GarsaTecStatus {
    CREATE_NEW_PROJECT,
    OPEN_AUDIO,
    OPEN_MY_AUDIO,
    SORT_VIDEOS,
    CAMERA,
    RECORD_AUDIO_FOR_RECORDING_VIDEO,
    RECORD_AUDIO,
    WRITE_STORAGE,
}
