/*
 * A Map built on RewardedAdHolder's indexed storage, which supplies keyAt, valueAt, indexOfKey and
 * removeAt. It adds key, value and entry views, each created on first request and then reused. The
 * views hold the map itself, so reads and removals through them act on the map directly. It also
 * has the bulk key helpers that KeySetView calls.
 */
package compact;

import androidx.datastore.preferences.protobuf.i0_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CompactMap extends RewardedAdHolder implements Map {
    /**
     * Null until entrySet is first called; later calls return the same object.
     */
    public i0_2 entrySetCache;
    public KeySetView keySetCache;
    public ValuesView valuesCache;

    public CompactMap() {
        super(0);
    }

    public CompactMap(int i) {
        super(i);
    }

    public CompactMap(RewardedAdHolder simpleArrayMap) {
        super(simpleArrayMap);
    }

    @Override
    public final Set entrySet() {
        i0_2 mapCollections = this.entrySetCache;
        if (mapCollections == null) {
            mapCollections = new i0_2( this, 1);
            this.entrySetCache = mapCollections;
        }
        return mapCollections;
    }

    @Override
    public final Set keySet() {
        KeySetView mapCollections = this.keySetCache;
        if (mapCollections == null) {
            mapCollections = new KeySetView( this);
            this.keySetCache = mapCollections;
        }
        return mapCollections;
    }

    /**
     * Returns true for an empty collection, since no element can fail the check.
     */
    public final boolean containsAllKeys(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!super.containsKey(it.next())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reports a change by comparing sizes before and after, so keys that are absent or listed
     * twice are harmless.
     */
    public final boolean removeAllKeys(Collection collection) {
        int i = this.size;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            super.remove(it.next());
        }
        return i != this.size;
    }

    public final boolean retainAllKeys(Collection collection) {
        int i = this.size;
        // Walks from the last index down because removeAt shifts later entries left. With keys a,
        // b, c and only b kept, c at 2 and then a at 0 are removed without skipping anything.
        for (int i2 = i - 1; i2 >= 0; i2--) {
            if (!collection.contains(keyAt(i2))) {
                removeAt(i2);
            }
        }
        return i != this.size;
    }

    @Override
    public final void putAll(Map map) {
        int i = this.size;
        // Asks for room for both maps' sizes combined before the loop; keys already present are
        // simply overwritten by put.
        ensureCapacity(map.size() + i);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        ValuesView mapCollections = this.valuesCache;
        if (mapCollections == null) {
            mapCollections = new ValuesView( this);
            this.valuesCache = mapCollections;
        }
        return mapCollections;
    }
}
