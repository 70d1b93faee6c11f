/*
 * Holds one process-wide Lazy, built on first access through InstanceProvider with argument 3.
 */
package app.audio;

import app.common.InstanceProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ContextHolder
{
    public static final Lazy lazyContext = LazyKt.lazy(new InstanceProvider(3));
}
