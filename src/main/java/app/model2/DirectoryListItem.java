/*
 * Pairs a parent path with a Dir; bits in the constructor's flags can force either one to null.
 */
package app.model2;

import com.torvozo.videovoicechanger.valsavia.ui.model.Dir;

public final class DirectoryListItem {
    public final PathName parent;
    public final Dir dir;

    public DirectoryListItem(PathName pathName, Dir dir, int flags) {
        // Bit 1 drops the parent and bit 2 drops the dir, so flags 3 leaves both null.
        pathName = (flags & 1) != 0 ? null : pathName;
        dir = (flags & 2) != 0 ? null : dir;
        this.parent = pathName;
        this.dir = dir;
    }
}
