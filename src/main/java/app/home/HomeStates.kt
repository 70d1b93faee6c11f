/*
 * Gives the types HomeViewModel's LiveData carry, plus a wrapper that lets an event be consumed
 * once.
 */
package app.home

// What HomeViewModel's live data carry, as their observers cast them: the studio lists are plain
// lists of media items, the rest whatever the billing listener and the repository post.
typealias HomeScreenState = Any
typealias VideosState = ArrayList<Any?>
typealias AdsState = ArrayList<Any?>
typealias BillingState = Any
typealias PurchaseState = Any
typealias PriceState = Any
typealias ErrorState = Any

/**
 * A value that is handled once (a purchase result), so a re-subscribing observer does not act on it
 * again.
 */
class SingleEvent<T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        // The first call returns the content and marks it handled, and every later call returns
        // null.
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    /**
     * Returns the content whether or not it was handled, and leaves the flag as it is.
     */
    fun peekContent(): T = content
}
