package app.media

/**
 * Preview callbacks of a media screen; each screen overrides the ones it shows.
 */
interface MediaPreviewListener {
    fun onTimeChanged(time: Long) {}

    fun onPlaybackChanged(playing: Boolean) {}

    fun onPositionChanged(position: Long) {}
}
