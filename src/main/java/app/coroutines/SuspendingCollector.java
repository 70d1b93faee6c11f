/*
 * Coroutine body bound to a MeasurementRepository. invoke makes a fresh copy through create, which
 * stores the scope it receives in L$0, and then runs invokeSuspend on that copy.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SuspendingCollector extends SuspendLambda implements Function2 {
    public /* synthetic */ Object L$0;
    public final /* synthetic */ MeasurementRepository this$0;

    public SuspendingCollector(MeasurementRepository measurementRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = measurementRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        SuspendingCollector suspendingCollector = new SuspendingCollector(this.this$0, continuation);
        // Each run gets its own instance, so the stored scope is never shared between invocations.
        suspendingCollector.L$0 = value;
        return suspendingCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // Unit is passed as the initial result because the body starts fresh and is not resuming.
        return ((SuspendingCollector) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure carried by the result before the body reads its scope.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        throw null;
    }
}
