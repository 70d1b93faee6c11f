package app.ui.audio

import android.content.Context
import android.util.Log
import androidx.fragment.app.viewModels
import app.binding.FragmentVideosBinding
import app.home.HomeViewModel
import app.home.VideosFragmentListener
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.App
import androidx.core.content.ContextCompat as ColorResolver
import app.prefs.AppPreferences
import videolist.VideoListAdapter
import state.EntryPointLookup
import app.util.CommonUtils

class VideosFragment : ViewBindingFragment<FragmentVideosBinding>() {

    val viewModel by viewModels<HomeViewModel>()
    lateinit var sharePref: AppPreferences
    lateinit var adapter: VideoListAdapter
    lateinit var listener: VideosFragmentListener
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the parent fragment does not implement the listener, the cast fails and the
            // listener stays uninitialized; any later use would throw.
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
        adapter.enableNative(true)
        binding.rvMyVideo.adapter = adapter
        adapter.setOnItemClickCallback {
            showLoading()
            viewModel.getMp3FilePathFromVideo(file = it)
        }
        adapter.setOnItemLongPressCallback {
            showDialogDeleteAudio(it) {
                showLoading()
                deleteVideos(it)
            }
        }
        adapter.setOnRenameFileListener { view, file ->
            renameFile(view, file)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is read and cleared before acting on it, so a refresh request is consumed
        // exactly once even if several resumes follow.
        val shouldRefresh = EntryPointLookup.shouldRefetch
        EntryPointLookup.shouldRefetch = false
        if (shouldRefresh) {
            Log.d("naoh", "onResume: video fragment re query video")
            viewModel.fetchAds()
        }
        // Rebuilding the layout manager needs a full rebind, since every visible item may change
        // its cell size.
        if (sharePref.shouldResetLayout()) {
            val layoutManager = CommonUtils.createGridManager(requireContext(), ArrayList())
            binding.rvMyVideo.layoutManager = layoutManager
            adapter.notifyDataSetChanged()
        }
    }

    override fun observeViewModel() {
        // Each time native ads finish loading the list is fetched again so ad slots can be filled.
        App.app.nativeManager.liveData.observe(this) {
            viewModel.fetchAds()
        }
        viewModel.videos.observe(this) {
            // Ads are interleaved only into a non-empty list; an empty list is shown as is so the
            // empty view appears.
            if (it.isNotEmpty()) {
                adapter.dataSource = CommonUtils.attachAdsToData(it)
            } else {
                adapter.dataSource = it
            }
            appBase.setShouldUpdateFileName(false)
            updateEmptyView()
        }
        viewModel.pathFile.observe(this) {
            hideLoading()
            // A null path means conversion failed, so an error is shown instead of opening the
            // player.
            if (it.isNotNull())
                requireActivity().openPlayMusicScreen(it.getFilePath())
            else
                appBase.setShouldUpdateFileName(
                    R.string.error_title, R.string.can_not_convert_audio
                )
        }
    }

    override fun onDeleteSuccess() {
        showToast(R.string.delete_file_success)
        viewModel.fetchAds()
    }

    // Releases the adapter's player and drops the reference to it.
    override fun releaseView() {
        adapter.player?.release()
        adapter.player = null
    }
}
