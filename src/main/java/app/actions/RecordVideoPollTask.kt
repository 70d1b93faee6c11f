package app.actions

import com.torvozo.videovoicechanger.valsavia.ui.recordvideo.RecordVideoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class RecordVideoPollTask(private val activity: RecordVideoActivity) {

    suspend fun run() {
        while (true) {
            withContext(Dispatchers.Main) {
                activity.pollRecordVideo()
            }
            delay(100)
        }
    }
}
