/*
 * Shared singleton described value whose describe, and therefore toString, returns the literal
 * word null.
 */
package app.model;

public final class NullValue extends DescribedValue {

    public static final NullValue INSTANCE = new NullValue();

    static {
        kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, NullValueInitializer.INSTANCE);
    }

    @Override
    public final String describe() {
        return "null";
    }
}
