/*
 * A live Set view of a CompactMap's keys. Lookups, removals and clear go straight to the map, and
 * iteration walks key indexes through CompactIterator. Adding throws, because a key cannot enter
 * the map without a value.
 */
package compact;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class KeySetView implements Set {
    public final CompactMap map;

    public KeySetView(CompactMap map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    /**
     * Clears the whole map, values included.
     */
    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.containsAllKeys(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        // Two sets are equal when they have the same size and every element of the other set is a
        // key here. A NullPointerException or ClassCastException raised while checking counts as
        // not equal.
        CompactMap map = this.map;
        if (this == obj) {
            return true;
        }
        if (obj instanceof Set) {
            try {
                Set set = (Set) obj;
                return map.size == set.size() && map.containsAllKeys(set);
            } catch (NullPointerException | ClassCastException unused) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Sums key hashes, with null counting 0, so keys "a" (97) and null give 97. The result
        // does not depend on order.
        int iHashCode = 0;
        for (int i = this.map.size - 1; i >= 0; i--) {
            Object objG = this.map.keyAt(i);
            iHashCode += objG == null ? 0 : objG.hashCode();
        }
        return iHashCode;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new CompactIterator(this.map, 0);
    }

    /**
     * Removes the whole entry; returns false when the key is absent.
     */
    @Override
    public final boolean remove(Object obj) {
        RewardedAdHolder simpleArrayMap = this.map;
        int iD = simpleArrayMap.indexOfKey(obj);
        if (iD < 0) {
            return false;
        }
        simpleArrayMap.removeAt(iD);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return this.map.removeAllKeys(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        return this.map.retainAllKeys(collection);
    }

    @Override
    public final int size() {
        return this.map.size;
    }

    @Override
    public final Object[] toArray() {
        RewardedAdHolder simpleArrayMap = this.map;
        int i = simpleArrayMap.size;
        Object[] objArr = new Object[i];
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = simpleArrayMap.keyAt(i2);
        }
        return objArr;
    }

    /**
     * A too-short array is replaced by a new one of the same component type and the map's size. If
     * the array is longer, the slot after the last key is set to null: with length 5 and 3 keys,
     * index 3 becomes null.
     */
    @Override
    public final Object[] toArray(Object[] objArr) {
        RewardedAdHolder simpleArrayMap = this.map;
        int i = simpleArrayMap.size;
        if (objArr.length < i) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i);
        }
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = simpleArrayMap.keyAt(i2);
        }
        if (objArr.length > i) {
            objArr[i] = null;
        }
        return objArr;
    }
}
