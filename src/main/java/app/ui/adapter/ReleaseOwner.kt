/*
 * DirItemHolder implements this to set its row's alpha.
 */
package app.ui.adapter

/** Something a finished background job hands control back to, on the main thread. */
interface ReleaseOwner {
    fun release()
}
