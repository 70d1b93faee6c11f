/*
 * Joins d_2 with the annotation-bearing a_2 and adds no members of its own.
 */
package Ka;

public interface c_2 extends d_2, a_2 {
}
