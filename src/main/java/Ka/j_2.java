/*
 * Function contract i_2 that can also be invoked as a zero-argument Function0.
 */
package Ka;

import Da.Function0;

public interface j_2 extends i_2, Function0 {
}
