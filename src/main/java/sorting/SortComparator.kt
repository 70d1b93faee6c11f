/*
 * Compares Audio dates, and both arguments must be Audio or the cast throws.
 */
package sorting

import com.torvozo.videovoicechanger.valsavia.ui.model.Audio

/**
 * Orders the home audio list by the date each file was added: kind 9 newest first, kind 8 oldest
 * first.
 */
class SortComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(p1: Any?, p2: Any?): Int {
        val first = (p1 as Audio).date
        val second = (p2 as Audio).date
        // Any kind other than 9 sorts oldest first.
        return if (kind == 9) second.compareTo(first) else first.compareTo(second)
    }
}
