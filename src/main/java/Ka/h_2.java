/*
 * Writable form of k_2 that adds a setter accessor and a direct set call.
 */
package Ka;

public interface h_2 extends k_2, l {
    g_2 getSetter();

    void set(Object value);
}
