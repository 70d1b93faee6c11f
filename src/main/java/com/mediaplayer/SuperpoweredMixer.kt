package com.mediaplayer

/** File-name helper of the voice engine's Java side, used when a saved recording is registered. */
object SuperpoweredMixer {
    /** The name without its extension ("rec (2).mp3" gives "rec (2)"), used as the media title. */
    @JvmStatic
    fun getFileName(name: String): String = name.substringBeforeLast('.')
}
