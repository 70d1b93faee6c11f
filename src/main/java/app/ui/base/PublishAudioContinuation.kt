/*
 * Renames a saved audio in MediaStore to the given description and then reports the file path to
 * the activity. It does this only when the file exists and the description is not empty. On
 * Android Q and later, the entry is marked pending and given its relative path before being
 * renamed and released. Earlier versions set the DATA path instead. Below Android R the file on
 * disk is also renamed to that path.
 */
package app.ui.base

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.lifecycleScope
import app.audio.StorageManager
import com.torvozo.videovoicechanger.valsavia.base.base.BaseAudioActivity
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.jvm.internal.Ref

suspend fun publishAudio(currentFile: File, description: String, externalUri: Uri,
                         audio: Audio, currentPathRef: Ref.ObjectRef<String>, activity: BaseAudioActivity) {
    if (currentFile.exists()) {
        if (description.isNotEmpty()) {
            val id = audio.id.toString()
            // For example, id 42 appends "/42" to externalUri.
            val uri = Uri.withAppendedPath(externalUri, id)
            val values = ContentValues()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Audio.Media.IS_PENDING, 1)
                values.put(MediaStore.Audio.Media.RELATIVE_PATH, StorageManager(activity).relativePath.value)
                // The first update sends only IS_PENDING 1 and RELATIVE_PATH.
                activity.contentResolver.update(uri, values, null, null)
            }else{
                values.put(MediaStore.Audio.Media.DATA, currentPathRef.element)
            }
            try {
                // values is not cleared between updates, so on Q and later the second update
                // resends RELATIVE_PATH with IS_PENDING overwritten to 0. Below Q, DATA and
                // DISPLAY_NAME go in one update.
                values.put(MediaStore.Audio.Media.DISPLAY_NAME, description)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.Audio.Media.IS_PENDING, 0)
                }
                activity.contentResolver.update(uri, values, null, null)
                values.clear()
                activity.contentResolver.notifyChange(Uri.parse("content://media"), null)
            }catch (e:Exception){
                e.printStackTrace()
            }
            // The result of renameTo is ignored; a failed rename leaves the file under its old
            // name.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R){
                currentFile.renameTo(File(currentPathRef.element))
            }
        }
    }
    // Runs even when the file is missing or the description is empty, passing the path held in
    // currentPathRef unchanged.
    withContext(Dispatchers.Main){
        activity.lifecycleScope.b {
            activity.onPathChanged(currentPathRef.element)
        }
    }
}
