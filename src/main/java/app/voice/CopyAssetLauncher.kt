/*
 * Copies the current effect's asset into the storage manager's cache file on the IO dispatcher and
 * returns whether the copy completed; a failure at any step yields false instead of throwing.
 */
package app.voice

import config.AppConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

class CopyAssetLauncher(val viewModel: VoiceEffectViewModel) {
    suspend fun run() = withContext(Dispatchers.IO) {
        val repository = viewModel.voiceEffectRepository
        repository.storageManager
        val assetPath = AppConstants.currentEffect.assetPath
        var success = false
        try {
            val file = File(repository.storageManager.cachePath.value)
            // The old file is removed first, so if opening the asset fails, no earlier copy is
            // left at the cache path.
            if (file.exists()) {
                file.delete()
            }
            val path = file.absolutePath
            val assetManager = repository.storageManager.context.assets
            success = try {
                assetManager.open(assetPath).use { inputStream ->
                    FileOutputStream(path).use { outputStream ->
                        val buffer = ByteArray(1024)
                        var bytesRead: Int
                        // read returns -1 at end of stream, and only bytesRead bytes are written
                        // each time, so a 2500-byte asset goes out as 1024, 1024 and 452.
                        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                            outputStream.write(buffer, 0, bytesRead)
                        }
                    }
                }
                true
            } catch (e: Exception) {
                e.message
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        success
    }
}
