/*
 * Coroutine body for one logging call. It captures a logger, a payload, correlation data and
 * client info, and when run it calls logInternal with them. create() makes a fresh copy bound to a
 * new completion, and invoke() builds that copy and runs invokeSuspend with Unit.
 */
package com.google.android.gms.dtdi.analytics;

import kotlin.jvm.functions.Function2;

import scope.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import continuation.Continuation2;

import coroutines.DebugMetadata;
import coroutines.SuspendLambda;

@DebugMetadata(c = "com.google.android.gms.dtdi.analytics.AnalyticsLogger$log$1", f = "AnalyticsLogger.kt", l = {}, m = "invokeSuspend")
final class zzk extends SuspendLambda implements Function2 {
    final AnalyticsLogger zza;
    final Object zzb;
    final CorrelationData zzc;
    final ClientInfo zzd;

    public zzk(AnalyticsLogger logger, Object payload, CorrelationData correlationData, ClientInfo clientInfo, Continuation2 completion) {
        super(2, completion);
        this.zza = logger;
        this.zzb = payload;
        this.zzc = correlationData;
        this.zzd = clientInfo;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new zzk(zza, zzb, zzc, zzd, completion);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((zzk) create(
                (CoroutineScope) value, (Continuation2) value2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here before any logging happens.
        ResultKt.throwOnFailure(result);
        // logInternal takes no continuation, so the body finishes in a single step and returns
        // Unit.
        zza.logInternal(zzb, zzc, zzd);
        return Unit.a;
    }
}
