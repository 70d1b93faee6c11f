/*
 * Holds process-wide mutable hooks and stateless helpers in one object. The hooks are plain
 * nullable fields, so any caller may overwrite or clear them, and every reader has to null-check
 * them first. The helpers keep no state between calls.
 */
package app.util

import android.content.Context
import android.widget.Toast

/**
 * The app's own helpers, which the shrinker had moved into Glide's package: a string toast,
 * the two global export-progress hooks and the ad-slot insertion shared by the media lists.
 */
object AppHelpers {

    /**
     * Progress hook (percent) of a loading dialog that updates itself; set while the dialog is
     * resumed, cleared on pause.
     */
    @JvmField
    var autoProgressHook: ((Int) -> Unit)? = null

    /**
     * Progress hook (percent) of a loading dialog whose progress is driven by the export
     * callbacks; set while the dialog is resumed, cleared on pause.
     */
    @JvmField
    var manualProgressHook: ((Int) -> Unit)? = null

    /** Shows the string resource as a short toast. */
    @JvmStatic
    fun showToast(resId: Int, context: Context) {
        Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT).show()
    }

    /**
     * Returns a copy of the list with ad placeholders at positions 1, 14 and 30 (each index counted
     * after the earlier inserts) as far as the list is long; premium users get the plain copy.
     * A missing second or third placeholder falls back to the first.
     */
    @JvmStatic
    fun <T> insertAdItems(list: List<T>, isPremium: Boolean, adItems: List<T>): ArrayList<T> {
        // Copies first, so the caller's list is never changed.
        val result = ArrayList<T>(list)
        // Because an empty adItems returns here too, adItems[0] below always exists.
        if (isPremium || adItems.isEmpty()) {
            return result
        }
        when {
            // An empty list still gets one placeholder at index 0, so the result has exactly one
            // element.
            result.size < 1 -> result.add(adItems[0])
            result.size < 14 -> result.add(1, adItems[0])
            result.size < 30 -> {
                result.add(1, adItems[0])
                // Example with 20 items: the first insert makes 21, and index 14 then holds
                // original item 13, so the second ad lands just before it.
                result.add(14, adItems[if (1 < adItems.size) 1 else 0])
            }
            else -> {
                result.add(1, adItems[0])
                val second = if (1 < adItems.size) 1 else 0
                result.add(14, adItems[second])
                val third = second + 1
                // With exactly two placeholders, third is 2, which equals the size, so the third
                // slot reuses index 0 rather than 1.
                result.add(30, adItems[if (third < adItems.size) third else 0])
            }
        }
        return result
    }
}
