package app.playerui

import android.content.Context

/**
 * Host of SpinnerAdapter's text-list mode (a player settings sub-list): it gives the context the
 * rows are inflated with and takes the clicked position.
 */
interface PlayerControlPanel {
    val context: Context

    fun onItemClick(position: Int)
}
