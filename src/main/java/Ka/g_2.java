/*
 * Joins the function contract f_2 with Da.l and adds no members.
 */
package Ka;

public interface g_2 extends f_2, Da.l {
}
