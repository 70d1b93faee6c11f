/*
 * Fills mainDispatcherFactories once, at class initialization, with a list holding one
 * AndroidDispatcherFactory copied from an iterator through SequenceUtils; a failure while creating
 * the factory surfaces as ServiceConfigurationError.
 */
package app.coroutines2;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import app.ads.AndroidDispatcherFactory;
import app.coroutine2.MainDispatcherFactory;
import sequences.SequenceUtils;

public abstract class MainDispatcherLoader {
    public static final Collection mainDispatcherFactories;

    static {
        Iterator it;
        try {
            it = Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        mainDispatcherFactories = (Collection) SequenceUtils.toList(SequenceUtils.asSequence(it));
    }
}
