package app.notification;

import A6.a_2;

import T0.k_2;

import androidx.work.s_2;

import com.facebook.appevents.n_2;
import com.torvozo.videovoicechanger.valsavia.ui.notifydaily.DailyNotificationWorker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Enqueues the daily notification worker and saves its request id.
public final class DailyNotificationScheduleJob extends SuspendLambda implements Function2 {
    /**
     * Supplies the context for WorkManager and the prefs the request id is written to. The job
     * mutates this state.
     */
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
        return new DailyNotificationScheduleJob(this.state, continuation);
    }

    /**
     * The request is enqueued before its id is stored. If the app dies in between, the work is
     * scheduled but its id is not recorded.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        n_2.x(obj);
        s_2 workRequest = new a_2(DailyNotificationWorker.class).v();
        DailyReminderState dailyReminderState = this.state;
        k_2 workManager = k_2.c(dailyReminderState.context.getApplicationContext());
        workManager.a(workRequest);
        // The id is stored as a string so later code can find or cancel this request; apply()
        // writes asynchronously.
        dailyReminderState.prefs.edit().putString("work_request_id", workRequest.a.toString()).apply();
        // This is cleared after the job runs, with no check that enqueueing succeeded.
        dailyReminderState.scheduled = false;
        return Unit.INSTANCE;
    }
}
