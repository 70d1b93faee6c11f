/*
 * A mutable holder of line, lane and span positions plus two untyped references.
 */
package app.staggered;

import java.io.Serializable;

public final class AnchorInfo {

    public int startLine;
    public int endLine;
    public int lane;
    public int spanIndex;
    public Serializable views;
    public Object layoutManager;

}
