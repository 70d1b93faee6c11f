/*
 * Holds what the video loaders need: the application context, or the given context when that is
 * null, and the external video table URI chosen by SDK level. It also keeps a name set in the
 * companion object that every instance and loader shares.
 */
package app.audio.query

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

/**
 * Source of the device's videos; the loaders in this package query [contentUri] through
 * [appContext] as extension functions.
 */
class VideoCache(val context: Context) {
    val appContext: Context = context.applicationContext ?: context

    // From Q the external volume is queried by name; before Q there is only the one external URI.
    val contentUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    } else {
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    }

    companion object {
        /**
         * File names, without extension, that the loaders skip; empty unless a caller adds to it.
         */
        val excludedPaths: MutableSet<String> = HashSet()
    }
}
