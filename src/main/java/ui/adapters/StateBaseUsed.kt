/*
 * Both kinds do the same thing, so kind does not change the result.
 */
package ui.adapters

import android.view.View

/**
 * A tap on a language row: kind 0 is its radio button, 1 the row itself. Either one selects the
 * row's language and runs the adapter's language-click action.
 */
class StateBaseUsed(
    private val adapter: LanguageFilterAdapter,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The selection is updated before the callback, so the action sees the new choice.
        adapter.selectItem(position)
        adapter.onLanguageClick?.invoke()
    }
}
