/*
 * Turns the base fragment's setup, observe and release steps into optional hooks for subclasses
 * and adds shared action state. setupViews runs setupRecyclerView before initViews, so the list
 * exists before other views use it.
 */
package app.ui.audio

import android.app.Activity
import android.content.Context
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import app.dialog.AudioActionListener
import app.ui.base.BaseBindingFragment

/**
 * Base of the studio list pages of the home tab. The binding comes from inflateBinding (or an
 * overridden createBinding); the list is set up in setupRecyclerView/initViews and observed in
 * observeData. It keeps the items picked for an action and the MediaStore write request launcher.
 */
abstract class ViewBindingFragment<T : ViewBinding> : BaseBindingFragment<T>() {
    /**
     * Shared list of the items picked for an action; this class itself never fills or clears it.
     */
    val selectedItems = ArrayList<Any>()

    // Run by runPendingAction once the user confirms.
    var pendingAction: (() -> Unit)? = null

    // Asks for write access to the selected file; once granted the file is opened again.
    val writeRequestLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        // Only RESULT_OK counts, and only a fragment that is also an AudioActionListener reopens
        // the file; any other fragment ignores the result.
        if (it.resultCode == Activity.RESULT_OK) (this as? AudioActionListener)?.openAudio()
    }

    /**
     * Subclasses must override this or createBinding, or creating the view throws.
     */
    open fun inflateBinding(): ViewBinding = throw UnsupportedOperationException("createBinding is overridden")

    override fun createBinding(): ViewBinding = inflateBinding()

    open fun setupRecyclerView() {}
    open fun initViews() {}
    open fun observeData() {}
    open fun onActionConfirmed() {}
    open fun onRetry() {}
    open fun onRefresh() {}
    open fun onDeleteSuccess() {}
    open fun releaseView() {}

    override fun setupViews() {
        setupRecyclerView()
        initViews()
    }

    override fun observeViewModel() {
        observeData()
    }

    override fun releaseResources() {
        releaseView()
    }

    fun runPendingAction() {
        val action = pendingAction
        // Cleared before invoking, so an action that sets a new pendingAction keeps it, and a
        // second call does not rerun the old one.
        pendingAction = null
        action?.invoke()
    }

    fun currentContext(): Context = requireContext()

    // Runs a navigation behind the host activity's interstitial.
    fun dispatch(action: () -> Unit) = runWithAd(action)
}
