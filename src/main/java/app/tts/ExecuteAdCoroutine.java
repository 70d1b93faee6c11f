/*
 * Coroutine body for the text-to-speech screen that hides its loading view, raises the global
 * AdUtils.isAdFlowActive flag, and then asks the activity to run an ActionLambda through
 * executeWithAd. The lambda carries the AudioInfo and the activity. create copies both captured
 * values into a new instance, and invoke runs the body once with Unit, without suspending.
 */
package app.tts;

import app.actions.ActionLambda;
import app.ads.AdUtils;
import app.binding.TextToSpeechBinding;
import app.model2.AudioInfo;

import kotlin.ResultKt;
import com.torvozo.videovoicechanger.valsavia.base.base.BaseActivity;
import com.torvozo.videovoicechanger.valsavia.ui.text_to_speech.TextToSpeechActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ExecuteAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextToSpeechActivity activity;
    public final AudioInfo adController;

    public ExecuteAdCoroutine(TextToSpeechActivity textToSpeechActivity, AudioInfo audioInfo, Continuation continuation) {
        super(2, continuation);
        this.activity = textToSpeechActivity;
        this.adController = audioInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExecuteAdCoroutine(activity, adController, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ExecuteAdCoroutine executeAdCoroutine = (ExecuteAdCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        executeAdCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the coroutine was resumed with a failed Result.
        ResultKt.throwOnFailure(obj);
        ((TextToSpeechBinding) activity.getBinding()).loadingView.setVisibility(8);
        // The flag is raised before executeWithAd is called, so any code that executeWithAd
        // reaches already sees it as true.
        AdUtils.isAdFlowActive = true;
        BaseActivity baseActivity = activity;
        // The call goes through the BaseActivity view of the same object; the lambda captures both
        // the AudioInfo and the activity for later use.
        baseActivity.executeWithAd(new ActionLambda(10, adController, activity));
        return Unit.INSTANCE;
    }
}
