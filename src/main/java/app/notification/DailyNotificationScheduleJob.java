/*
 * Coroutine body that schedules one run of DailyNotificationWorker through WorkManager and records
 * the request id in the state's preferences. invoke builds a fresh job through create and calls
 * invokeSuspend directly with Unit. The work therefore finishes without suspending, and Unit is
 * returned. The state object supplies the context, the preferences and the scheduled flag, which
 * is set to false once the request is enqueued and its id saved.
 */
package app.notification;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.torvozo.videovoicechanger.valsavia.ui.notifydaily.DailyNotificationWorker;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Enqueues the daily notification worker and saves its request id.
public final class DailyNotificationScheduleJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DailyReminderState state;

    public DailyNotificationScheduleJob(DailyReminderState dailyReminderState, Continuation continuation) {
        super(2, continuation);
        this.state = dailyReminderState;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DailyNotificationScheduleJob job = (DailyNotificationScheduleJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call makes a new job bound to the same state, so one state can be scheduled by
        // several runs.
        return new DailyNotificationScheduleJob(this.state, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any request is built or queued.
        ResultKt.throwOnFailure(obj);
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(DailyNotificationWorker.class).build();
        DailyReminderState dailyReminderState = this.state;
        WorkManager workManager = WorkManager.getInstance(dailyReminderState.context.getApplicationContext());
        workManager.enqueue(workRequest);
        // Stores the request UUID as a string under work_request_id. apply updates the in-memory
        // preferences at once and writes to disk in the background, without reporting failure.
        dailyReminderState.prefs.edit().putString("work_request_id", workRequest.getId().toString()).apply();
        // Cleared only after the request has been enqueued and its id saved.
        dailyReminderState.scheduled = false;
        return Unit.INSTANCE;
    }
}
