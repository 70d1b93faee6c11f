package app.model2

import app.audio.AudioUtils
import com.torvozo.videovoicechanger.valsavia.ui.model.Dir
import java.io.File

/** Đếm file âm thanh và thư mục con trong [dir], cập nhật itemCount rồi gọi callback. */
internal fun scanDir(dir: Dir) {
    // Counts entries whose extension is an audio one plus every subdirectory.
    val audioExts = AudioUtils.SUPPORTED_EXTENSIONS
    val path = dir.path
    val files = mutableListOf<String>()
    try {
        val directory = File(path)
        // listFiles returns null for unreadable or missing paths; the resulting exception is
        // caught and the count stays 0.
        directory.listFiles().forEach { file ->
            val extension = file.extension
            if (extension in audioExts || file.isDirectory) {
                files.add(file.toString())
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    dir.itemCount = files.size
    // Callback runs after itemCount is set, even when scanning failed.
    dir.videoAdapterData?.invoke()
}
