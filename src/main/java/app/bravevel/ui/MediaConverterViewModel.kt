package app.bravevel.ui

import app.audio.StorageManager
import app.ui.base.LiveDataHolder
import app.voice.MediaConverterRepository

/**
 * Holds the trim window in milliseconds, plus a cache keyed by state id.
 */
class MediaConverterViewModel(
    val mediaConverterRepository: MediaConverterRepository,
    val storageManager: StorageManager
) : LiveDataHolder() {
    var state: NoiseRemoveState = StateBaseUsed.IDLE

    var encoder: Any? = null
    var currentPath: String? = null

    var durationMs = 0
    var positionMs = 0
    var startTime: Long = 0
    val cache: HashMap<Int, UrlProgress> = HashMap()

}
