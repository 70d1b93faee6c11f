/*
 * Base for the audio pages. It shares one SelectMusicViewModel across the activity's fragments
 * and, on attach, pulls the preferences and native ad manager from the activity's entry point into
 * the page fields.
 */
package app.audio.pages

import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.audio.editor.SelectMusicViewModel
import app.ui.base.BaseBindingFragment

abstract class ViewModelFragment<T : ViewBinding> : BaseBindingFragment<T>() {
    abstract fun getTitleRes(): Int

    /**
     * Scoped to the host activity, so all pages in it share the same instance.
     */
    private val viewModel: SelectMusicViewModel by activityViewModels()

    fun getAudioViewModel() = viewModel

    // The pages' injected fields, from the hosting activity's component (as Hilt_HomeFragment does).
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        val component = dagger.hilt.EntryPoints.get(requireActivity(), ui.hilt.HostEntryPoint::class.java) as app.core.AppComponent
        val prefs = component.appModule.appPreferences.get()
        // Only the listed page types get their fields set; any other subclass is left untouched.
        when (this) {
            is TracksFragment -> { sharePref = prefs; nativeManager = component.appModule.nativeAdManagerProvider.get() }
            is FavoritePage -> sharePref = prefs
            is ArtistsFragment -> sharePref = prefs
            is AlbumsFragment -> sharePref = prefs
            is FolderPage -> sharePref = prefs
        }
    }

    // The pages read the shared view model under this name too.
    val audioViewModel: SelectMusicViewModel
        /**
         * The JVM name avoids a clash with getAudioViewModel(), whose signature the default getter
         * would repeat.
         */
        @JvmName("audioViewModelValue") get() = viewModel
}
