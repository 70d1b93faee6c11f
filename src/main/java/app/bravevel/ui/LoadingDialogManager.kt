/*
 * There are no defaults: each host must implement both the query and the hide.
 */
package app.bravevel.ui

/**
 * A host that shows its own loading state; the loading dialog hands over to it and closes.
 */
interface LoadingDialogManager {
    fun isLoading(): Boolean

    fun hideLoading()
}
