/*
 * Callable function contract that adds external, infix, inline and operator flags to b_2 and
 * qa.c_2.
 */
package Ka;

public interface e_2 extends b_2, qa.c_2 {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
