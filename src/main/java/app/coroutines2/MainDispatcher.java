/*
 * Builds the HandlerDispatcher exposed as mainDispatcher during class initialization. It takes the
 * candidate PrioritizedFactory list, keeps the one with the highest priority, and wraps a handler
 * created for the Android main Looper. Any failure here propagates out of the static initializer,
 * so first access to the class fails rather than leaving mainDispatcher unset.
 */
package app.coroutines2;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import app.ads.HandlerDispatcher;
import app.ads.MainThreadHandler;
import app.ads.PrioritizedFactory;
import sequences.SequenceUtils;

public abstract class MainDispatcher {
    public static final HandlerDispatcher mainDispatcher;

    static {
        int processorCount = SystemProps.availableProcessors;
        Object selected = null;
        String property = null;
        try {
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException unused) {
        }
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        Iterator it;
        try {
            it = Arrays.asList(new PrioritizedFactory[]{new PrioritizedFactory()}).iterator();
        } catch (Throwable th) {
            // A failure while creating the candidate list is rethrown as ServiceConfigurationError
            // with the same message and cause.
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        Iterator factories = ((Iterable) SequenceUtils.toList(SequenceUtils.asSequence(it))).iterator();
        // Pick the factory with the highest priority
        if (factories.hasNext()) {
            selected = factories.next();
            if (factories.hasNext()) {
                int bestPriority = ((PrioritizedFactory) selected).getPriority();
                do {
                    Object next = factories.next();
                    int priority = ((PrioritizedFactory) next).getPriority();
                    // The strict comparison keeps the earlier factory when two priorities tie.
                    if (bestPriority < priority) {
                        selected = next;
                        bestPriority = priority;
                    }
                } while (factories.hasNext());
            }
        }
        PrioritizedFactory factory = (PrioritizedFactory) selected;
        // An empty candidate list leaves selected null and ends in this IllegalStateException.
        if (factory == null) {
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        HandlerDispatcher dispatcher;
        try {
            factory.getClass();
            Looper mainLooper = Looper.getMainLooper();
            // A null main looper fails here with its own message before any handler is built.
            if (mainLooper == null) {
                throw new IllegalStateException("The main looper is not available");
            }
            dispatcher = new HandlerDispatcher(MainThreadHandler.createHandler(mainLooper));
        } catch (Throwable th) {
            factory.getClass();
            throw th;
        }
        mainDispatcher = dispatcher;
    }
}
