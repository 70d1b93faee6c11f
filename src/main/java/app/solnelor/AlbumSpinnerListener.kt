/*
 * Reacts to an item being picked in an album list, with type deciding what target is. For 0,
 * target is a SelectAudioActivity whose view model's selectedAlbum takes the picked group. For any
 * other value, target is a ListPopupWindow whose selection is set again. onNothingSelected does
 * nothing for every type.
 */
package app.solnelor

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow
import com.torvozo.videovoicechanger.valsavia.ui.selectaudio.SelectAudioActivity

class AlbumSpinnerListener(private val target: Any, private val type: Int) :
    AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        when (type) {
            0 -> {
                with(target as SelectAudioActivity) {
                    // The position indexes the activity's albumAdapter, so the spinner must be
                    // showing that same adapter for the right group to be picked.
                    getViewModel().selectedAlbum.value = albumAdapter.dataSource[position]
                }
            }

            else -> {
                if (position != AdapterView.INVALID_POSITION) {
                    // show the selection highlight again once a valid item is selected
                    // setSelection is the public route that un-hides the list selection.
                    (target as ListPopupWindow).setSelection(position)
                }
            }
        }

    }

    private fun resetSelection(parent: AdapterView<*>) {
    }

    private fun clearSelection(parent: AdapterView<*>) {
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        when (type) {
            else -> {}
        }
    }
}
