/*
 * Builds every read-only List member except size and get, which subclasses supply, from those two
 * and iteration; subList returns a ReadOnlySubList view over this list.
 */
package util.collections

import iteration.ItemIterator

abstract class ReadOnlyList<E> : List<E> {

    override fun contains(element: E): Boolean {
        return any { it == element }
    }

    override fun containsAll(elements: Collection<E>): Boolean {
        return elements.all { contains(it) }
    }

    override fun isEmpty(): Boolean {
        return size == 0
    }

    override fun iterator(): Iterator<E> {
        return ItemIterator(this, 7)
    }

    override fun indexOf(element: E): Int {
        return indexOfFirst { it == element }
    }

    override fun lastIndexOf(element: E): Int {
        return indexOfLast { it == element }
    }

    override fun listIterator(): ListIterator<E> {
        return ReadOnlyListIterator(this, 0)
    }

    override fun listIterator(index: Int): ListIterator<E> {
        return ReadOnlyListIterator(this, index)
    }

    abstract override val size: Int

    override fun subList(fromIndex: Int, toIndex: Int): List<E> {
        return ReadOnlySubList(this, fromIndex, toIndex)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is List<*>) return false
        // Comparing sizes first means the paired walk never exhausts otherIterator; elements then
        // match in order with ==, so any List with the same contents is equal.
        if (this.size != other.size) return false

        val otherIterator = other.iterator()
        return this.all { element -> element == otherIterator.next() }
    }

    /**
     * Same 31-based formula as java.util.List, so equal lists of different classes hash alike; [1,
     * 2] gives 31*(31*1+1)+2 = 994.
     */
    override fun hashCode(): Int {
        var result = 1
        for (e in this) result = 31 * result + (e?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return joinToString(", ", "[", "]") {
            // Prints a placeholder for an element that is this list itself, which would otherwise
            // recurse forever.
            if (it === this) "(this Collection)" else it.toString()
        }
    }
}
