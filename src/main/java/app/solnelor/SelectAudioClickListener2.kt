/*
 * Routes clicks on the audio picker's search controls to the activity, with the action code fixed
 * at construction choosing the behaviour, so one class serves several buttons.
 */
package app.solnelor

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.audio.AudioUtils
import app.util.visible
import com.torvozo.videovoicechanger.valsavia.ui.selectaudio.SelectAudioV2Activity

class SelectAudioClickListener2(private val activity: SelectAudioV2Activity, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            // open the search field and show the keyboard
            2 -> {
                activity.viewModel

                activity.isSearching = true
                activity.binding.layoutSearch.visible()

                // Touch-mode focusability lets the following requestFocus succeed while the device
                // is in touch mode; without it the field would not take focus.
                activity.binding.edtSearch.isFocusableInTouchMode = true

                activity.binding.edtSearch.requestFocus()

                AudioUtils.itemList

                // The keyboard is requested for whichever view now holds focus, which is the
                // search field only if requestFocus succeeded; SHOW_IMPLICIT marks the request as
                // not user-initiated.
                val currentFocus: View? = activity.currentFocus

                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(
                        currentFocus,
                        InputMethodManager.SHOW_IMPLICIT
                    )

                return
            }

            // close the search
            1 -> {
                activity.resetSearch()

                return
            }

            0 -> {
                //reset text
                activity.binding.edtSearch.setText("")
                return
            }

            // any other action goes back
            else -> {
                activity.onActivityBackPressed()
                return
            }
        }
    }

}
