/*
 * Shows a dialog where several audio items can be checked at once and then shared or deleted
 * together. It uses the activity-scoped HomeViewModel. The list observer passes each loaded list,
 * with ads mixed in by insertAds, to a MediaListAdapter. The allAudioSelected flag drives the
 * select-all label, the selected count and whether the share and delete buttons are enabled. Item
 * clicks, the select-all button and each new list all write that flag, so those views refresh
 * whenever the selection may have changed.
 */
package app.multiedit

import androidx.fragment.app.activityViewModels

import app.binding.MultiAudioBinding
import androidx.core.content.ContextCompat as ColorResolver
import app.home.HomeViewModel
import app.prefs.AppPreferences
import app.util.CommonUtils
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.customview.empty_data.NoAudioView
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ui.adapter.MediaListAdapter

@AndroidEntryPoint
class MultiAudioFragment : BaseBindingDialog<MultiAudioBinding>() {
    /**
     * Stays null until setupViews creates it. Until then, the observers and listeners reach it
     * through ?. and skip their work.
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


    override fun createBinding(): MultiAudioBinding {
        return MultiAudioBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        // The view model belongs to the activity, so this flag outlives the dialog; it is set
        // while this view exists and cleared in onDestroyView.
        viewModel.isFirstLoad = true
        (binding.layoutEmptyData.noDataView as NoAudioView).setTextColor(
            ColorResolver.getColor(requireContext(), R.color.textPrimaryOnWhite)
        )
        binding.tvSelectValue.text = getString(R.string.select_value, "0")
        setButtonsEnabled(false)
        adapter = MediaListAdapter(0)
        binding.rcvAudio.adapter = adapter
        // The count is compared with the raw audio list, not the adapter list, so items added by
        // insertAds are not counted. With 5 audios loaded, checking 5 sets the flag true and
        // checking 4 sets it false. The flag is written on every click, and LiveData notifies
        // observers even when the value is unchanged, so the counter refreshes each time.
        adapter?.clickListener = {
            // "All selected" only when every loaded audio is checked
            val selectedAudios = adapter?.selectedItems()?.size ?: 0
            val audios = viewModel.adsState.value
            viewModel.allAudioSelected.value = audios != null && selectedAudios == audios.size
        }
    }

    override fun onReady() {}

    override fun setupListeners() {
        binding.btnBack.setOnClickListener {
            runWithAd {
                dismiss()
            }
        }
        binding.tvSelect.setOnClickListener {
            // Toggles based on the current flag. If it is true, every Audio item is unchecked and
            // the flag becomes false, so the label switches back to select all and the count drops
            // to 0. Items that are not Audio are left untouched.
            val isSelectAll = viewModel.allAudioSelected.value == true
            adapter?.let { myAdapter ->
                myAdapter.items.forEach { item ->
                    if (item is Audio) {
                        item.isSelected =  !isSelectAll
                    }
                }
                // The items are changed in place, so the whole list must be redrawn for the
                // checkboxes to show the change.
                myAdapter.notifyDataSetChanged()
            }
            viewModel.allAudioSelected.value = !isSelectAll == true
        }

        binding.btnShare.setOnClickListener {
            // A fresh snapshot of the checked items replaces selectedMedia before each action, so
            // nothing from an earlier selection carries over.
            selectedMedia.clear()
            selectedMedia.addAll(adapter?.selectedItems() ?: arrayListOf())
            shareSelectedAudios()
        }

        binding.btnDelete.setOnClickListener {
            selectedMedia.clear()
            selectedMedia.addAll(adapter?.selectedItems() ?: arrayListOf())
            deleteSelected()
        }



    }

    /**
     * Delete and share each have a button, a label and an icon, and all three are switched
     * together so they look consistent.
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
        viewModel.allAudioSelected.observe(this) {
            if (it == true){
                binding.tvSelect.setText(R.string.unselect_all)
            }else{
                binding.tvSelect.setText(R.string.select_all)
            }
            // The count comes from the adapter rather than from the flag, so a partial selection
            // still shows its true number and enables the buttons.
            val selectAudios = adapter?.selectedItems()?.size ?: 0
            binding.tvSelectValue.text = getString(R.string.select_value, selectAudios.toString())
            setButtonsEnabled(selectAudios > 0)

        }
        viewModel.isLoading.observe(this) {
            if (it == true) CommonUtils.setVisible(binding.layoutLoading)
            else CommonUtils.setGone(binding.layoutLoading)
        }


        // A null or empty list still submits the view model's first-item list and shows the empty
        // layout. Both branches then reset the flag, which makes the selection observer relabel
        // and recount for the new data.
        viewModel.adsState.observe(this) {
            if (!it.isNullOrEmpty()) {
                CommonUtils.setGone(binding.layoutEmptyData.layoutEmpty)
                // Widened to ArrayList<Any?>, the type passed to insertAds.
                val medias = ArrayList<Any?>()
                medias.addAll(it)
                adapter?.submitList(viewModel.insertAds(medias, sharePref.shouldShowAds(), false))
            } else {
                CommonUtils.setVisible(binding.layoutEmptyData.layoutEmpty)
                adapter?.submitList(viewModel.firstItemList(false))
                CommonUtils.setVisible(binding.layoutEmptyData.layoutEmpty)
            }
            viewModel.allAudioSelected.value = false

        }
    }
    override fun loadData() {
        viewModel.fetchVideos()
    }
}
