/*
 * Shows a dialog where several videos can be checked at once and then shared or deleted together.
 * It uses the activity-scoped HomeViewModel. The videosState observer passes each list, with ads
 * mixed in by insertAds, to a MediaListAdapter. It also rebuilds the grid layout manager from that
 * same list. The allVideoSelected flag drives the select-all label, the selected count and whether
 * the share and delete buttons are enabled. Item clicks, the select-all button and each new list
 * all write the flag to keep those views current.
 */
package app.multiedit

import androidx.fragment.app.activityViewModels

import app.binding.MultiVideoBinding
import app.home.HomeViewModel
import app.prefs.AppPreferences
import app.util.CommonUtils
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.model.Video
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ui.adapter.MediaListAdapter

@AndroidEntryPoint
class MultiVideoFragment : BaseBindingDialog<MultiVideoBinding>() {
    /**
     * Stays null until setupViews creates it, so the ?. calls in observers and listeners do
     * nothing before then.
     */
    private var adapter: MediaListAdapter? = null
    private val viewModel: HomeViewModel by activityViewModels()

    @Inject
    lateinit var sharePref: AppPreferences

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // No Hilt base runs the field injection: the preferences come from the app's entry point,
        // as in AudiosFragment.
        sharePref = dagger.hilt.android.EntryPointAccessors.fromApplication(context, di.AppComponent::class.java).preferences() as AppPreferences
    }


    override fun createBinding(): MultiVideoBinding {
        return MultiVideoBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        // The activity-scoped view model keeps this flag after the dialog closes; onDestroyView
        // clears it.
        viewModel.isFirstLoad = true
        binding.tvSelectValue.text = getString(R.string.select_value, "0")
        setButtonsEnabled(false)
        adapter = MediaListAdapter(1)
        binding.rcvVideo.adapter = adapter


        // The count is compared with the raw video list, not the adapter list, so items added by
        // insertAds don't count. With 3 videos loaded, checking 3 sets the flag true and checking
        // 2 sets it false. The flag is written on every click, so the counter observer runs each
        // time.
        adapter?.clickListener = {
            // "All selected" only when every loaded video is checked
            val selectedVideos = adapter?.selectedItems()?.size ?: 0
            val videos = viewModel.videosState.value
            viewModel.allVideoSelected.value = videos != null && selectedVideos == videos.size
        }


    }

    override fun setupListeners() {
        binding.btnBack.setOnClickListener {
            runWithAd {
                dismiss()
            }

        }

        binding.tvSelect.setOnClickListener {
            // If everything is currently selected, every Video item is unchecked and the flag
            // becomes false. Otherwise every Video item is checked and the flag becomes true.
            // Items that are not Video are left as they are.
            val isSelectAll = viewModel.allVideoSelected.value == true

            adapter?.let { myAdapter ->
                myAdapter.items.forEach { item ->
                    if (item is Video) {
                        item.isSelected = !isSelectAll
                    }
                }
                // The items are changed in place, so a full redraw is needed for the checkboxes to
                // update.
                myAdapter.notifyDataSetChanged()
            }
            viewModel.allVideoSelected.value = !isSelectAll
        }

        binding.btnShare.setOnClickListener {
            // The current checked items replace selectedMedia just before the action, so nothing
            // from an earlier pick remains.
            selectedMedia.clear()
            selectedMedia.addAll(adapter?.selectedItems() ?: arrayListOf())
            shareSelectedVideos()
        }

        binding.btnDelete.setOnClickListener {
            selectedMedia.clear()
            selectedMedia.addAll(adapter?.selectedItems() ?: arrayListOf())
            deleteSelected()
        }


    }

    /**
     * The button, label and icon of each action are enabled or disabled together.
     */
    fun setButtonsEnabled(enable: Boolean) {
        binding.btnDelete.isEnabled = enable
        binding.tvDelete.isEnabled = enable
        binding.imgDelete.isEnabled = enable
        binding.btnShare.isEnabled = enable
        binding.tvShare.isEnabled = enable
        binding.imgShare.isEnabled = enable
    }


    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.isFirstLoad = false
    }

    override fun observeData() {
        viewModel.allVideoSelected.observe(this) {
            if (it == true){
                binding.tvSelect.setText(R.string.unselect_all)
            }else{
                binding.tvSelect.setText(R.string.select_all)
            }
            // The count comes from the adapter rather than from the flag, so a partial selection
            // still shows its true number and enables the buttons.
            val selectVideos = adapter?.selectedItems()?.size ?: 0
            binding.tvSelectValue.text = getString(R.string.select_value, selectVideos.toString())
            setButtonsEnabled(selectVideos > 0)
        }
        viewModel.isLoading.observe(this) {
            if (it == true) CommonUtils.setVisible(binding.layoutLoading)
            else CommonUtils.setGone(binding.layoutLoading)
        }


        viewModel.videosState.observe(this) {
            if (!it.isNullOrEmpty()) {
                CommonUtils.setGone(binding.layoutEmptyData.layoutEmpty)
                CommonUtils.setVisible(binding.rcvVideo)
                val medias = ArrayList<Any?>()
                medias.addAll(it)
                val list = viewModel.insertAds(medias, sharePref.shouldShowAds(), true)
                // The layout manager is rebuilt from the same list that is submitted, since
                // createGridManager receives that list. The empty branch below does the same with
                // the first-item list.
                binding.rcvVideo.layoutManager = CommonUtils.createGridManager(requireContext(), list)
                adapter?.submitList(list)
            } else {
                val list = viewModel.firstItemList(true)
                binding.rcvVideo.layoutManager = CommonUtils.createGridManager(requireContext(), list)
                adapter?.submitList(list)
                CommonUtils.setVisible(binding.layoutEmptyData.layoutEmpty)
            }
            // Both branches reset the flag, so the label and counter are recomputed for the newly
            // submitted list.
            viewModel.allVideoSelected.value = false
        }
    }
    override fun loadData() {
        viewModel.fetchAds()
    }
}
