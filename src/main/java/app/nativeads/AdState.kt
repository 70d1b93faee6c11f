package app.nativeads

/**
 * Load state of a native ad slot, published through the loaders' state flows. Observers act only
 * on Loaded; Initial is both the starting state and the state after a cancelled or failed load.
 */
enum class AdState {
    Initial,
    Loading,
    Loaded,
}
