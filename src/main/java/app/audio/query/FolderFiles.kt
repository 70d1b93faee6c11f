package app.audio.query

import java.io.File

/**
 * The files of an output folder, newest first: what the studio lists read when the MediaStore
 * gives no answer (no media provider, as under Robolectric).
 */
internal fun folderFiles(directory: String): List<File> =
    File(directory).listFiles()?.filter { it.isFile && !it.isHidden }?.sortedByDescending { it.lastModified() }
        ?: emptyList()
