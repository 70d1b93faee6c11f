/*
 * Two callbacks with no return value, and a host implements both.
 */
package audio

/**
 * Told when the shown audio's file was renamed (its new path) or another entry was picked.
 */
interface AudioPathListener {
    fun onPathChanged(newUrl: String)

    fun onIndexChanged(index: Int)
}
