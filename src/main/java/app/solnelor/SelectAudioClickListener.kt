/*
 * Turns a click on SelectAudioActivity into one action chosen by clickAction. Case 0 opens the
 * album spinner, 1 clears the search text and 2 calls resetSearch. Case 3 enters search mode, and
 * any other value finishes the activity.
 */
package app.solnelor

import android.view.View
import app.util.CommonUtils
import app.audio.AudioUtils
import com.torvozo.videovoicechanger.valsavia.ui.selectaudio.SelectAudioActivity

class SelectAudioClickListener(private val activity: SelectAudioActivity, private val clickAction: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        with (activity) {
            when (clickAction) {
                0 -> binding.spinner.performClick()

                1 -> binding.edtSearch.setText("")

                2 -> resetSearch()

                3 -> {
                    // The flag is set first so list results arriving from now on are taken as
                    // search results.
                    isSearching = true

                    CommonUtils.setVisible(binding.layoutSearch)

                    binding.edtSearch.apply {
                        isFocusableInTouchMode = true
                        requestFocus()
                        // this@with is the activity, which receives the keyboard request.
                        AudioUtils.showKeyboard(this@with)
                    }
                }

                else -> finish()
            }
        }
    }
}
