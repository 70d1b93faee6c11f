/*
 * Index-based iterator over a CompactMap's keys or values, or an EffectPanel's elements. It
 * captures the target's size when built and lowers it on each remove. Calls must follow the
 * Iterator order: remove is legal only after next.
 */
package compact;

import app.markers.MappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CompactIterator implements Iterator, MappedMarker {
    /**
     * Position of the element the next call to next returns.
     */
    public int index;
    /**
     * Set by next and cleared by remove, so two removes in a row throw.
     */
    public boolean canRemove;
    /**
     * Size at construction, kept in step only by this iterator's own removes.
     */
    public int size;
    // 0 iterates map keys, 1 map values, 2 set elements
    public int kind;
    public Object target;

    /**
     * With this constructor alone, kind stays 0 and target stays null.
     */
    public CompactIterator(int i) {
        this.size = i;
    }

    public CompactIterator(EffectPanel list) {
        this(list.size);
        this.kind = 2;
        this.target = list;
    }

    public CompactIterator(CompactMap map, int i) {
        this(map.size);
        this.kind = i;
        this.target = map;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        Object objS;
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.index;
        switch (this.kind) {
            case 0:
                objS = ((CompactMap) this.target).keyAt(i);
                break;
            case 1:
                objS = ((CompactMap) this.target).valueAt(i);
                break;
            default:
                objS = ((EffectPanel) this.target).elements[i];
                break;
        }
        this.index++;
        this.canRemove = true;
        return objS;
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException("Call next() before removing an element.");
        }
        // Stepping back undoes next's advance. If next returned the element at 2, index is 3;
        // remove makes it 2 and deletes slot 2, so the following element shifts into 2 and is
        // returned next.
        this.index--;
        switch (this.kind) {
            // Key and value iteration both delete the whole entry at that index.
            case 0:
                ((CompactMap) this.target).removeAt(this.index);
                break;
            case 1:
                ((CompactMap) this.target).removeAt(this.index);
                break;
            default:
                ((EffectPanel) this.target).removeAt(this.index);
                break;
        }
        this.size--;
        this.canRemove = false;
    }
}
