package app.audio.query

import java.io.File
import java.net.URLConnection

/**
 * The files of one kind ("audio", "video") in an output folder and its subfolders, newest first,
 * as the MediaStore's table of that kind lists them: what the studio lists read when the
 * MediaStore gives no answer (no media provider, as under Robolectric).
 */
internal fun folderFiles(directory: String, kind: String): List<File> =
    File(directory).walk().filter { it.isFile && !it.isHidden }
        .filter { URLConnection.guessContentTypeFromName(it.name)?.startsWith(kind) == true }
        .sortedByDescending { it.lastModified() }.toList()
