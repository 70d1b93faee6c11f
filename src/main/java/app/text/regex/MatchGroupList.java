/*
 * Presents one regex match's groups as a list: index 0 is the whole match and indexes 1 to
 * groupCount are the capturing groups, each read live from the matcher on access.
 */
package app.text.regex;

import collections.AbstractList;

public final class MatchGroupList extends AbstractList {
    public final EffectPanel matcher;

    public MatchGroupList(EffectPanel effectPanel) {
        this.matcher = effectPanel;
    }

    @Override
    public final boolean contains(Object element) {
        // Non-String arguments return false at once, without searching.
        if (element instanceof String) {
            return super.contains((String) element);
        }
        return false;
    }

    @Override
    public final Object get(int index) {
        String group = this.matcher.matcher.group(index);
        // A group that took no part in the match gives null, which is mapped to an empty string.
        return group == null ? "" : group;
    }

    @Override
    public final int indexOf(Object element) {
        if (element instanceof String) {
            return super.indexOf((String) element);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (element instanceof String) {
            return super.lastIndexOf((String) element);
        }
        return -1;
    }

    @Override
    public final int getSize() {
        // groupCount does not count the whole match, so 1 is added to cover index 0.
        return this.matcher.matcher.groupCount() + 1;
    }
}
