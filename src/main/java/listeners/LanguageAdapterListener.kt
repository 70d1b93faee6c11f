/*
 * Forwards each pick, with its locale and row position, unchanged to the onPick function given at
 * construction.
 */
package listeners

import java.util.Locale

/**
 * Pick callback of a language list. owner is the dialog the list belongs to: a tapped row
 * reaches the dialog through it to update its buttons.
 */
class LanguageAdapterListener(
    @JvmField val owner: Any,
    private val onPick: (Locale, Int) -> Unit,
) : (Locale, Int) -> Unit {
    override fun invoke(locale: Locale, position: Int) = onPick(locale, position)
}
