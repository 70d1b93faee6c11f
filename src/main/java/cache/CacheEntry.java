/*
 * An immutable pair: the size recorded when the value was stored stays fixed even if the value
 * changes later.
 */
package cache;

/** One value of the size-bounded cache with the size it was counted at when stored. */
public final class CacheEntry {
    public final Object value;
    public final int size;

    public CacheEntry(Object value, int size) {
        this.value = value;
        this.size = size;
    }
}
