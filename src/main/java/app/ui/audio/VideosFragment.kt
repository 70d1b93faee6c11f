/*
 * Shows a video list in a RecyclerView and keeps it in step with HomeViewModel. onAttach must run
 * first: it loads the preferences that onResume reads and, when the parent fragment is a
 * HomeFragment, stores it as the listener. initViews builds the adapter and routes its click,
 * settings and long-click events to VideosCallback by index, while observeViewModel feeds the list
 * and loading state into that same callback type. Data reloads go through viewModel.fetchAds,
 * triggered by ad updates, a pending refresh flag on resume, or a successful delete.
 */
package app.ui.audio

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.binding.FragmentVideosBinding
import app.home.HomeViewModel
import app.home.HomeFragment as VideosFragmentListener
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.App
import androidx.core.content.ContextCompat as ColorResolver
import app.prefs.AppPreferences
import app.adapter.VideoListAdapter
import app.ui.base.LiveDataHolder
import app.actions.FunctionObserver as ObserverAdapter
import app.core.AppComponent2
import dagger.hilt.android.EntryPointAccessors
import di.AppComponent
import app.util.CommonUtils

class VideosFragment : ViewBindingFragment<FragmentVideosBinding>() {

    /**
     * Without the rename this function and the property's getter would both compile to
     * getViewModel and clash.
     */
    @JvmName("viewModelOf") // the property's getter holds the JVM name
    fun getViewModel(): HomeViewModel = viewModel

    // Shared with the hosting activity, like the audio list's
    @Suppress("UNCHECKED_CAST")
    val viewModel: HomeViewModel by ViewModelLazy(
        HomeViewModel::class,
        VideosStoreProvider(this, 0) as () -> ViewModelStore,
        VideosStoreProvider(this, 2) as () -> ViewModelProvider.Factory,
        VideosStoreProvider(this, 1) as () -> CreationExtras
    )
    lateinit var sharePref: AppPreferences
    lateinit var adapter: VideoListAdapter
    lateinit var listener: VideosFragmentListener
    override fun onAttach(context: Context) {
        super.onAttach(context)
        sharePref = (EntryPointAccessors.fromApplication(context, AppComponent::class.java) as AppComponent2).preferencesProvider.get()
        // If the parent is not a HomeFragment the cast throws, the exception is only printed, and
        // listener stays uninitialized, so reading it later throws.
        try {
            listener = parentFragment as VideosFragmentListener

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun createBinding(): FragmentVideosBinding {
        return FragmentVideosBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.layoutEmptyData.tvNodata.setTextColor(
            ColorResolver.getColor(
                requireContext(),
                R.color.black
            )
        )
        adapter = VideoListAdapter(null)
        // The row's side button is the more-menu here; indices follow VideosCallback.
        adapter.selectionMode = true
        binding.rvMyVideo.adapter = adapter
        adapter.onVideoClickListener = VideosCallback(this, 0)
        adapter.firstSettings = VideosCallback(this, 1)
        adapter.onVideoLongClickListener = VideosCallback(this, 2)
    }

    override fun onResume() {
        super.onResume()
        // Read and clear before acting so the flag is consumed once: a true flag triggers one
        // fetch, and later resumes see false until something sets it again.
        val shouldRefresh = LiveDataHolder.isRefreshVideos
        LiveDataHolder.isRefreshVideos = false
        if (shouldRefresh) {
            Log.d("naoh", "onResume: video fragment re query video")
            viewModel.fetchAds()
        }
        if (sharePref.shouldResetLayout()) {
            // Rebuilt from the current items, then notifyDataSetChanged rebinds every row under
            // the new layout manager.
            val layoutManager = CommonUtils.createGridManager(requireContext(), adapter.items)
            binding.rvMyVideo.layoutManager = layoutManager
            adapter.notifyDataSetChanged()
        }
    }

    override fun observeViewModel() {
        // Each emission from the native ad manager re-runs fetchAds.
        App.app.nativeManager.liveData.observe(this) {
            viewModel.fetchAds()
        }
        // The list (with its ad rows) and the loading flag, as AudiosFragment observes its own
        viewModel.videosState.observe(this, ObserverAdapter(28, VideosCallback(this, 4)))
        viewModel.countLoadingState.observe(this, ObserverAdapter(28, VideosCallback(this, 5)))
    }

    override fun onDeleteSuccess() {
        showToast(R.string.delete_file_success)
        viewModel.fetchAds()
    }

    // Releases the adapter's player and drops the reference to it.
    override fun releaseView() {
        // After nulling, a repeated call finds no player and skips release.
        adapter.player?.release()
        adapter.player = null
    }
}
