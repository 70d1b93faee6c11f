/*
 * Presents positions offset until toIndex of another ReadOnlyList without copying, checking the
 * range once at construction; offset 2 and toIndex 5 give size 3, and get(0) reads list[2].
 */
package util.collections

import checks.IndexChecks
import java.util.RandomAccess

class ReadOnlySubList<E>(
    val list: ReadOnlyList<E>,
    val offset: Int,
    toIndex: Int,
) : ReadOnlyList<E>(), RandomAccess {

    val length: Int
    override val size get() = length

    init {
        IndexChecks.checkRangeIndexes(offset, toIndex, list.size)
        length = toIndex - offset
    }

    override fun get(index: Int): E {
        if (index < 0 || index >= length) {
            throw IndexOutOfBoundsException("index: $index, size: $length")
        }
        return list[offset + index]
    }
}
