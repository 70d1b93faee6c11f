package app.repository

import android.content.Context
import app.audio.StorageManager
import app.audio.query.AudioCache
import app.audio.query.VideoCache

/**
 * Its context is what the search functions use to resolve the highlight colour.
 */
class MediaRepository constructor(
    val context:Context,
    val storageManager: StorageManager,
    val audioCache: AudioCache,
    val videoCache: VideoCache
)
