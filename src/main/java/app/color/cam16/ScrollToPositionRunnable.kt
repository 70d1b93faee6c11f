/*
 * Position and owner are fixed at construction; run reads the owner's binding only when it runs,
 * so the dialog must still hold its binding by then.
 */
package app.color.cam16

import app.tts.LanguageDialogFragment

/**
 * Scrolls a list to position once it is laid out (posted by its owner); kind 2 is the language
 * dialog's list. A position of -1 (nothing matched) leaves the list where it is.
 */
class ScrollToPositionRunnable(
    private val position: Int,
    private val kind: Int,
    private val owner: Any,
) : Runnable {
    override fun run() {
        if (position < 0) return
        (owner as LanguageDialogFragment).binding.rvLanguage.scrollToPosition(position)
    }
}
