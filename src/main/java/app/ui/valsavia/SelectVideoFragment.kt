/*
 * Shows the device's videos in a grid with an album spinner, loading them through
 * SelectVideoViewModel once video permission is granted. onAttach fills the permission helper and
 * preferences from the host activity's entry point before the other callbacks use them. When
 * videos arrive, the grid shows the first album's entries built by buildVideoItems with the
 * shouldShowAds flag. The spinner then takes that album's name as its text and lists all albums.
 * An empty result shows the empty layout instead, and on resume a layout change in preferences
 * rebuilds the grid.
 */
package app.ui.valsavia

import app.audio.editor.SelectMusicViewModel
import app.binding.SelectVideoBinding
import app.selectvideo.SelectVideoViewModel
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.createProject.CreateProjectActivity
import app.audio.PermissionManager
import app.ui.base.BaseBindingFragment
import app.util.CommonUtils
import app.prefs.AppPreferences
import app.adapter.VideoListAdapter
import app.adapter.SpinnerAdapter
import javax.inject.Inject

class SelectVideoFragment : BaseBindingFragment<SelectVideoBinding>() {
    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var sharePref: AppPreferences

    /**
     * audioViewModel is scoped to this fragment, while videoViewModel is scoped to the activity
     * and shared with its other fragments.
     */
    val audioViewModel by viewModels<SelectVideoViewModel>()
    private val videoViewModel by activityViewModels<SelectMusicViewModel>()

    /**
     * The launcher is registered as a property because registration must happen before the
     * fragment is started. When the launched screen returns and video permission is still missing,
     * the permission dialog is shown in the child fragment manager.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (!permissionManager.hasVideoPermission()) {
                CallbackSetPermissionFragment().show(
                    childFragmentManager,
                    CallbackSetPermissionFragment::class.java.simpleName
                )
            }
        }
    lateinit var adapter: VideoListAdapter
    lateinit var spinnerAdapter: SpinnerAdapter

    override fun createBinding(): ViewBinding = SelectVideoBinding.inflate(layoutInflater)

    // The injected fields, from the hosting activity's component as Hilt_HomeFragment fills its own.
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        val component = dagger.hilt.EntryPoints.get(requireActivity(), ui.hilt.HostEntryPoint::class.java) as app.core.AppComponent
        permissionManager = component.createDialogHelper()
        sharePref = component.appModule.appPreferences.get()
    }

    override fun setupViews() {
        adapter =
            VideoListAdapter(peek(requireActivity()) {
                layout = R.layout.peek_video_preview
                anchor = binding.rcvVideo
            })
        binding.rcvVideo.adapter =
            adapter
        adapter.apply {
            onVideoClickListener = { video ->

            }
            onAdLoadSuccess = {

            }
        }

        spinnerAdapter = SpinnerAdapter(binding.powerSpinner)

        binding.powerSpinner.apply {
            setSpinnerAdapter(spinnerAdapter)
            // This ties the spinner popup to this fragment's lifecycle.
            lifecycleOwner = this@SelectVideoFragment
            // The popup closes by itself once an item is reported as selected.
            dismissWhenNotifiedItemSelected = true
        }
    }

    override fun setupListeners() {
        binding.btnBack.setOnClickListener {
        }


        binding.powerSpinner.apply {
            setOnClickListener {
                binding.powerSpinner.arrowAnimate = false
            }
            setOnSpinnerItemSelectedListener<Any> { _, _, _, _ ->

            }
            setOnSpinnerDismissListener {
            }
            setOnSpinnerOutsideTouchListener { _, _ ->
            }
        }
    }

    override fun onDestroyView() {
        // The player is paused and dropped before the view goes, so sound stops and the adapter no
        // longer holds it once the grid is gone.
        adapter.player?.pause()
        adapter.player = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        if (permissionManager.hasVideoPermission()) {

            // Videos load only when the list is null or empty, so returning to this screen does
            // not reload them.
            if (getAudioViewModel().videos.value.isNullOrEmpty()) {
                getAudioViewModel().loadVideos()

                val projectActivity = (requireActivity() as CreateProjectActivity)
            }
        }

        // A new layout manager is built from the current items, then every cell is rebound because
        // each one's layout may have changed.
        if (sharePref.isLayoutChanged()) {
            binding.rcvVideo.layoutManager = CommonUtils.createGridManager(requireContext(), adapter.items)
            adapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
        videoViewModel.apply {
            videoFolders.observe(this@SelectVideoFragment) {
            }
        }

        getAudioViewModel().apply {
            loading.observe(this@SelectVideoFragment) {
                // Only true shows the loading layer, while false or null hides it.
                binding.layoutLoading.visibility = if (it == true) View.VISIBLE else View.GONE
            }

            videos.observe(this@SelectVideoFragment) {
                if (!it.isNullOrEmpty()) {
                    // The list holds albums: the grid shows the first one's videos under its name,
                    // as the picker screen does (SelectVideoObserver).
                    val items = buildVideoItems(it[0].videos, sharePref.shouldShowAds())
                    // The layout manager is made from the same item list that the adapter receives
                    // next.
                    binding.rcvVideo.layoutManager = CommonUtils.createGridManager(requireContext(), items)
                    adapter.setItems(items)
                    binding.powerSpinner.text = it[0].name
                    spinnerAdapter.setItems(it)
                    // INVISIBLE hides the empty layout but keeps its space, unlike GONE used
                    // elsewhere.
                    binding.layoutEmpty.visibility = View.INVISIBLE
                } else {
                    binding.layoutEmpty.visibility = View.VISIBLE
                }
            }
        }
    }

    @JvmName("audioViewModelOf") // the property's getter holds the JVM name
    fun getAudioViewModel() = audioViewModel

}
