/*
 * A List that is also a MappedMarker; it declares no methods of its own.
 */
package lists;

import app.markers.MappedMarker;

import java.util.List;

public interface ReadOnlyList extends List, MappedMarker {
}
