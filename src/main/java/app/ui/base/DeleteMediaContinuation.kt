package app.ui.base

import android.net.Uri
import android.provider.MediaStore
import com.torvozo.videovoicechanger.valsavia.base.base.BaseAudioActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun deleteMedia(
    activity: BaseAudioActivity, uri: Uri, projection: Array<String>, selection: StringBuilder
){
    try {
        // The selection is used as built by the caller, with no selection arguments.
        val query = activity.contentResolver.query(uri, projection, selection.toString(), null, null)
        query?.let {
            activity.contentResolver.delete(uri, selection.toString(), null)
            it.moveToFirst()
            try {
                // An empty cursor or a missing DATA column throws here; the exception is caught so
                // the cursor is still closed.
                val path = query.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA).let { it1 -> query.getString(it1) }
                val file = File(path)
                file.delete()
            }catch (e:Exception){
                e.printStackTrace()
            }
            query.close()
        }
        activity.contentResolver.notifyChange(Uri.parse("content://media"), null)
    }catch (e:Exception){
        e.printStackTrace()
    }
    // Reached even after an exception above, so the activity is always notified.
    withContext(Dispatchers.Main){
        activity.NotifyMediaBlock()
    }
}
