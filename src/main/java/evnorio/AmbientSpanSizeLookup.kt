/*
 * Sets how many of three grid columns each position spans, reading the source as a list or as a
 * fragment depending on the mode. A source of the wrong type for the mode makes the cast throw.
 */
package evnorio

import androidx.recyclerview.widget.GridLayoutManager
import app.ui.items.EffectsAdapter
import app.voice.EffectState

class AmbientSpanSizeLookup(private val source: Any, private val mode: Int) :
    GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        if (mode != 0) {
            // Any other mode: the source is the effect fragment, sized by its adapter's view types.
            val effectsAdapter: EffectsAdapter =
                (source as EffectFragment).effectAdapter2
            return when (effectsAdapter.getItemViewType(position)) {
                0 -> 1
                1, 2 -> 3
                else -> throw IllegalArgumentException("Invalid view type")
            }
        }
        // Effects take one column; anything else, such as an expand slot, takes all three and
        // fills a row.
        return if ((source as ArrayList<*>)[position] is EffectState) 1 else 3
    }
}
