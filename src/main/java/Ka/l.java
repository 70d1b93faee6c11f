/*
 * Extends the callable contract b_2 with const and lateinit flags.
 */
package Ka;

public interface l extends b_2 {
    boolean isConst();

    boolean isLateinit();
}
