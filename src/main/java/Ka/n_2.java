/*
 * Builds a static lookup table sized to p_2's values, filling slots 0, 1 and 2 with case numbers
 * 1, 2 and 3. Each write sits in its own try, so a NoSuchFieldError leaves only that slot at zero.
 */
package Ka;

public abstract class n_2 {
    public static final int[] $SwitchMap$Ka$p_2;

    static {
        int[] mapping = new int[p_2.values().length];
        try {
            p_2 variance = p_2.INVARIANT;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            p_2 variance = p_2.INVARIANT;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            p_2 variance = p_2.INVARIANT;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$Ka$p_2 = mapping;
    }
}
