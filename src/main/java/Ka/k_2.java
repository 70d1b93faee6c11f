/*
 * Readable element that returns its value, its delegate and its getter, and can be invoked as a
 * Function0.
 */
package Ka;

import Da.Function0;

public interface k_2 extends l, Function0 {
    Object get();

    Object getDelegate();

    j_2 getGetter();
}
