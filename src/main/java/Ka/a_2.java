/*
 * Base contract that exposes an element's annotations as a raw list.
 */
package Ka;

import java.util.List;

public interface a_2 {
    List getAnnotations();
}
