package app.media

import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvozo.videovoicechanger.valsavia.ui.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * View model of the preview screen: the media being previewed, posted by the screen that shows it,
 * and removing the previewed video from the media store and from disk.
 */
class PreviewViewModel : ViewModel() {
    val media = MutableLiveData<Any>()

    /** True once the file is gone. The media-store row is dropped first so no list shows it. */
    suspend fun deleteVideo(path: String): Boolean = withContext(Dispatchers.IO) {
        try {
            App.app.contentResolver.delete(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Video.Media.DATA + "=?",
                arrayOf(path)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val file = File(path)
        !file.exists() || file.delete()
    }
}
