/*
 * Lists the app's upgrade features and offers upgrade and close buttons. Both buttons go through
 * UpgradeDialogAction. Feature ids from UpgradeFeatures become description strings, and an adapter
 * shows them in the list. onAttach looks up the HomeFragment that the upgrade button uses. Every
 * dismissal records its time under key_last_time_upgrade_app.
 */
package app.ui.dialog

import app.ui.base.BaseDialogFragment
import app.binding.UpgradeVersionDialogBinding
import app.setting.ui.UpgradeFeatures
import app.home.HomeFragment
import ui.adapters.UpgradeVersionAdapter
import app.prefs.AppPreferences
import app.util.setDebouncedClickListener
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import com.voicechanger.audioeffect.editor.funnyvoice.R

class UpgradeVersionDialog : BaseDialogFragment<UpgradeVersionDialogBinding>() {
    /**
     * Set in onAttach. It stays null when neither the context nor the parent fragment is a
     * HomeFragment.
     */
    var updateListener: HomeFragment? = null
    lateinit var adapter: UpgradeVersionAdapter
    lateinit var sharePref: AppPreferences
    /**
     * Filled once in setupData, in the order the ids arrive.
     */
    private val versionItems = ArrayList<String>()

    override fun inflateBinding(): UpgradeVersionDialogBinding = UpgradeVersionDialogBinding.inflate(layoutInflater)

    override fun setupData(savedInstanceState: Bundle?) {
        // Each feature id maps to its description text; unknown ids are skipped.
        for (featureId in UpgradeFeatures.featureIds()) {
            // Example: ids [1, 3] give the first and third description strings. An id of 4 adds
            // nothing.
            when (featureId) {
                1 -> versionItems.add(requireContext().getString(R.string.content_upgrade_app_1))
                2 -> versionItems.add(requireContext().getString(R.string.content_upgrade_app_2))
                3 -> versionItems.add(requireContext().getString(R.string.content_upgrade_app_3))
            }
        }
        adapter = UpgradeVersionAdapter()
        binding.rvUpgrade.adapter = adapter
        adapter.setItems(versionItems)
    }

    override fun setupListeners() {
        // Kind 0 asks for update info, and any other kind only dismisses.
        binding.btnUpgrade.setDebouncedClickListener(UpgradeDialogAction(this, 0))
        binding.ivClose.setDebouncedClickListener(UpgradeDialogAction(this, 1))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Cast failures are caught. The parent fragment is tried next, and a second failure is
        // only logged.
        try {
            updateListener = context as HomeFragment
        } catch (ex: Exception) {
            try {
                updateListener = parentFragment as HomeFragment
            } catch (ex2: Exception) {
                ex2.printStackTrace()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Saved whichever button closed the dialog.
        sharePref.editor().putLong("key_last_time_upgrade_app", System.currentTimeMillis()).apply()
    }
}
