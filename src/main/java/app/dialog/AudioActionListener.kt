/*
 * One callback; the more-menu runs openAudio from its rename item.
 */
package app.dialog

/**
 * The studio audio list, as its dialogs see it: opening the selected audio for editing.
 */
interface AudioActionListener {
    fun openAudio()
}
