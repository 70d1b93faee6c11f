/*
 * A specialisation of the function contract e_2 that adds no members.
 */
package Ka;

public interface i_2 extends e_2 {
}
