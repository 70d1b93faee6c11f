/*
 * Annotated element contract, used as the return type that b_2 reports.
 */
package Ka;

public interface m_2 extends a_2 {
}
