/*
 * Contract for a callable element: invoke it with positional arguments or an argument map, and
 * query its parameters, return type, type parameters, visibility and modifier flags.
 */
package Ka;

import java.util.List;
import java.util.Map;

public interface b_2 extends a_2 {
    Object call(Object... args);

    Object callBy(Map args);

    List getParameters();

    m_2 getReturnType();

    List getTypeParameters();

    q_2 getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
