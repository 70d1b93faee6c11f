/*
 * Coroutine body that scans one directory for audio files and records on the Dir whether any were
 * found. It then runs the Dir's callback, if one is set. invoke builds a fresh copy bound to the
 * given continuation through create and runs its body at once.
 */
package app.model2;

import app.audio.AudioUtils;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.media.DelegateAction;

import com.torvozo.videovoicechanger.valsavia.ui.model.Dir;

import java.util.ArrayList;
import java.util.List;

public final class DirScanJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Dir dir;

    public DirScanJob(Dir dir, Continuation continuation) {
        super(2, continuation);
        this.dir = dir;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The copy made by create is the one that runs; this instance only carries the Dir across.
        DirScanJob aFDirScanner = (DirScanJob) create((CoroutineScope) scope, (Continuation) completion);
        Unit out = Unit.INSTANCE;
        aFDirScanner.invokeSuspend(out);
        return out;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DirScanJob(this.dir, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value this coroutine resumed with is a failure result, so a failed
        // resume stops before any scanning.
        kotlin.ResultKt.throwOnFailure(obj);
        ArrayList listResult = new ArrayList<>();
        List exts = AudioUtils.INSTANCE.getSUPPORTED_EXTENSIONS();
        AudioUtils.INSTANCE.collectAudioFiles(dir.getPath(), listResult);
        // The Dir is marked true exactly when at least one audio file was collected under its
        // path.
        dir.setRoot(!listResult.isEmpty());
        DelegateAction aFDelegateCallback = dir.getAudioAdapterData();
        // The callback is optional, so a Dir with none still gets its flag updated.
        if (aFDelegateCallback != null) {
            aFDelegateCallback.invoke();
        }
        return Unit.INSTANCE;
    }
}
