package app.media

/**
 * One tick of retryLaunchCoroutine: while the player is ready, reports its position to the
 * listener and keeps it as the point setSource resumes from.
 */
fun startPlayback(service: ExoPlayerHolder) {
    val player = service.player ?: return
    if (!service.ready) return
    service.resumePosition = player.currentPosition
    service.playerListener?.onPositionChanged(player.currentPosition)
}
