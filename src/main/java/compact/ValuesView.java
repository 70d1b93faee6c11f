/*
 * A live Collection view of a CompactMap's values. contains and remove use the index that
 * indexOfValue returns, and iteration walks value indexes through CompactIterator. Values may
 * repeat, so remove deletes one matching entry, while removeAll and retainAll check every entry.
 * Adding throws, because a value needs a key.
 */
package compact;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class ValuesView implements Collection {
    public final CompactMap map;

    public ValuesView(CompactMap map) {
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

    @Override
    public final void clear() {
        // Clears the whole map, keys included.
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.indexOfValue(obj) >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // Returns true for an empty collection.
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new CompactIterator(this.map, 1);
    }

    /**
     * Deletes only the entry at the index indexOfValue reports, even if other entries share the
     * value.
     */
    @Override
    public final boolean remove(Object obj) {
        RewardedAdHolder simpleArrayMap = this.map;
        int iA = simpleArrayMap.indexOfValue(obj);
        if (iA < 0) {
            return false;
        }
        simpleArrayMap.removeAt(iA);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        RewardedAdHolder simpleArrayMap = this.map;
        int i = simpleArrayMap.size;
        boolean z = false;
        // Each removal shifts later entries left, so i2 and the bound i both step back and the
        // shifted entry is checked too. With values x, y, x and {x}, slot 0 goes, y stays at 0,
        // and the last x goes from slot 1.
        for (int i2 = 0; i2 < i; i2++) {
            if (collection.contains(simpleArrayMap.valueAt(i2))) {
                simpleArrayMap.removeAt(i2);
                i2--;
                i--;
                z = true;
            }
        }
        return z;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        RewardedAdHolder simpleArrayMap = this.map;
        int i = simpleArrayMap.size;
        boolean z = false;
        // Same back-stepping as removeAll, but entries whose value is absent from the collection
        // are the ones removed.
        for (int i2 = 0; i2 < i; i2++) {
            if (!collection.contains(simpleArrayMap.valueAt(i2))) {
                simpleArrayMap.removeAt(i2);
                i2--;
                i--;
                z = true;
            }
        }
        return z;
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
            objArr[i2] = simpleArrayMap.valueAt(i2);
        }
        return objArr;
    }

    /**
     * A too-short array is replaced by a new one of the same component type. A longer array gets
     * null just after the last value copied.
     */
    @Override
    public final Object[] toArray(Object[] objArr) {
        RewardedAdHolder simpleArrayMap = this.map;
        int i = simpleArrayMap.size;
        if (objArr.length < i) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i);
        }
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = simpleArrayMap.valueAt(i2);
        }
        if (objArr.length > i) {
            objArr[i] = null;
        }
        return objArr;
    }
}
