/*
 * Lets the user pick a camera filter in an undimmed dialog. When the dialog closes, it either
 * commits the adapter's selection to the recording activity's view model or re-applies that view
 * model's stored filter to the recorder. The list gets its data from the activity-scoped view
 * model's LiveData, which is observed once setupListeners runs.
 */
package app.actions

import app.ui.base.BaseDialogFragment
import android.content.DialogInterface
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import app.binding.CameraFilterBinding
import com.torvozo.videovoicechanger.valsavia.ui.recordvideo.RecordVideoActivity

class CameraFilterDialog : BaseDialogFragment<CameraFilterBinding>() {

    /**
     * Scoped to the activity, so its state outlives this dialog.
     */
    val viewModel: CameraFilterViewModel by activityViewModels()
    lateinit var filterAdapter: EffectListAdapter
    /**
     * Chooses which onDismiss path runs; it stays false unless other code sets it.
     */
    var filterApplied = false

    override fun inflateBinding(): CameraFilterBinding {
        return CameraFilterBinding.inflate(layoutInflater, null, false)
    }

    override fun setupData(savedInstanceState: Bundle?) {
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        filterAdapter = EffectListAdapter(0)
        filterAdapter.selectionListener = CameraFilterCallback(this, 2)
        binding.filterList.adapter = filterAdapter
    }

    override fun setupListeners() {
        viewModel.filterList.observe(this, FunctionObserver(0, CameraFilterCallback(this, 0)))
        viewModel.selectedFilter.observe(this, FunctionObserver(0, CameraFilterCallback(this, 1)))
        binding.btnClose.setOnClickListener(ClickListener(this, 0))
        binding.btnSave.setOnClickListener(ClickListener(this, 1))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (filterApplied) {
            // A null selection ends the dismissal with nothing committed.
            val selected = filterAdapter.selectedItems as CameraFilter? ?: return
            (activity as HostActivity?)?.let { host ->
                (host as RecordVideoActivity).viewModel.selectedFilter.value = selected
            }
        } else {
            (activity as HostActivity?)?.let { host ->
                val recordActivity = host as RecordVideoActivity
                // The host must be a RecordVideoActivity or the cast above throws. If there is no
                // stored filter or no recorder, nothing is re-applied.
                val recorderFilter = recordActivity.viewModel.selectedFilter.value as CameraFilter? ?: return
                val recorder = recordActivity.cameraRecorder ?: return
                recorder.setFilter(FilterEffect.create(
                    recorderFilter.filterType,
                    recordActivity
                ))
            }
        }
    }
}
