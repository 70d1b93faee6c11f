/*
 * Lists the immediate entries of one directory in listFiles order. Subfolders become Dir rows with
 * their videos and audios loaded, files with a supported audio extension become PathName rows, and
 * other files are skipped.
 */
package app.repository

import app.audio.AudioUtils
import app.model2.DirectoryListItem
import app.model2.PathName
import com.torvozo.videovoicechanger.valsavia.ui.model.Dir
import java.io.File
import java.util.ArrayList
import logging.LogUtil.log

class ScanDirectory(
  private val directoryPath: String
) {
  operator fun invoke(): ArrayList<DirectoryListItem> {
    val directories = arrayListOf<DirectoryListItem>()
    try {
      // listFiles gives null for a missing or unreadable path, and the exception this raises is
      // caught below. Rows added before any failure are kept.
      File(directoryPath).listFiles().forEach { file ->
        if (file.isDirectory) {
          val dir = Dir(
            file.toString(),
            file.toString().split("/").last()
          )
          dir.loadVideos()
          dir.loadAudios()
          directories.add(DirectoryListItem(null, dir, 0))
        } else if (AudioUtils.SUPPORTED_EXTENSIONS.any { it == file.extension }) {
          val pathName = PathName(
            file.toString(),
            file.toString().split("/").last()
          )
          directories.add(DirectoryListItem(pathName, null, 0))
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    for (directory in directories) {
      log("queried dir path: ${directory.dir?.path} - name: ${directory.dir?.name}")
    }
    return directories
  }
}
