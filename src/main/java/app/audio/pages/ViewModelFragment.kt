package app.audio.pages

import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.audio.editor.SelectMusicViewModel
import app.ui.base.BaseBindingFragment

abstract class ViewModelFragment<T : ViewBinding> : BaseBindingFragment<T>() {
    abstract fun getTitleRes(): Int

    /**
     * Scoped to the activity, so every page fragment in it shares one SelectMusicViewModel and its
     * live data.
     */
    private val viewModel: SelectMusicViewModel by activityViewModels()

    fun getAudioViewModel() = viewModel

    // The pages read the shared view model under this name too.
    val audioViewModel: SelectMusicViewModel
        @JvmName("audioViewModelValue") get() = viewModel
}
