/*
 * Decodes the file's embedded picture into a bitmap in stateLiveData. Any failure, including a
 * file with no picture, publishes null instead.
 */
package app.audio.export

import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever

suspend fun AudioExportViewModel.loadCoverArtCoroutine(path: String) {
    try {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(path, HashMap<String, String>())
        val bitmap = stateLiveData
        val bytes = retriever.embeddedPicture
        val len = retriever.embeddedPicture!!.size
        bitmap.value = BitmapFactory.decodeByteArray(bytes, 0, len)
    } catch (e: Exception) {
        e.printStackTrace();
        stateLiveData.value = null
    }
}
