/*
 * A callback shared by list pages. Kind 0 redraws the adapter when ad state changes. Any other
 * kind treats the value as the tapped album: it stores it in the view model, hides the keyboard
 * and runs the hosting activity's deferred action behind an ad.
 */
package app.audio.pages

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.binding.CreateProjectBinding
import app.model2.BaseAlbum
import app.ui.listeners.DeferredActionRunnable
import com.torvozo.videovoicechanger.valsavia.ui.createProject.CreateProjectActivity

class ListCallback(
    private val kind: Int,
    private val owner: ListFragmentBase<*>,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) { when (kind) {
        0 -> {
            val enabled = value as Boolean
            owner.adapter.notifyDataSetChanged()
        }
        else -> {
            val album = value as BaseAlbum
            owner.audioViewModel.folders.value = album
            val create = (owner.requireActivity()) as CreateProjectActivity
            val binding = create.binding as CreateProjectBinding
            val root = binding.rootView

            // Hiding the keyboard is best effort; any failure is only printed, so the navigation
            // still goes ahead.
            try {
                val im: InputMethodManager = create.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                im.hideSoftInputFromWindow(root.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            create.executeWithAd(DeferredActionRunnable(create, 2))
        }
    } }
}
