package app.media

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Preview-screen state: the media being previewed, posted by the screen that shows it. */
class PreviewViewModel : ViewModel() {
    val media = MutableLiveData<Any>()
}
