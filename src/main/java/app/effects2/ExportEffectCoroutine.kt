/*
 * Exports the source audio through the activity's SaveRecord to a path from the storage manager.
 * It returns that path, or null on failure.
 */
package app.effects2

import android.util.Log
import com.torvozo.videovoicechanger.valsavia.ui.effects.base.BaseEffectActivity2
import java.io.File

suspend fun exportEffectCoroutine(activity: BaseEffectActivity2<*>, sourcePath: String): String? {

    val exportPath = activity.getEffectViewModel().voiceEffectRepository.storageManager
        .nextAudioPath(sourcePath)

    Log.d("LOG_DEBUG", "exportEffectFile: $exportPath")

    return try {
        activity.SaveRecord(sourcePath, exportPath)
        val file = File(exportPath)
        // A missing or zero-length file counts as failure, just like an exception.
        val success = file.exists() && file.length() > 0
        exportPath.takeIf { success }
    } catch (e: Exception) {
        null
    }
}
