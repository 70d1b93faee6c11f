/*
 * Runs one FFmpeg command inside a coroutine and reports the outcome on the main thread.
 * invokeSuspend registers a SizeLimitedCache as FFmpegKit's statistics callback for progress,
 * splits the command string into arguments and executes the session synchronously. Depending on
 * the return code, it then launches a SuccessNotifier, CancelNotifier or FailureNotifier. It
 * writes CommonUtils.startTime for timing and clears CommonUtils.exporting at the end. create and
 * invoke follow the same copy-then-run pattern as the notifier classes.
 */
package app.export;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.Dispatchers;


import com.arthenica.ffmpegkit.FFmpegKitConfig;
import kotlin.ResultKt;

import java.util.ArrayList;

import logging.LogUtil;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;

import app.util.CommonUtils;

public final class CommandRunner extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String command;
    public final ExportListener listener;
    public final long timestamp;
    public final String outputPath;

    public CommandRunner(long timestamp, ExportListener listener, String command, String outputPath, Continuation continuation2) {
        super(2, continuation2);
        this.command = command;
        this.listener = listener;
        this.timestamp = timestamp;
        this.outputPath = outputPath;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new CommandRunner(timestamp, listener, command, outputPath, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CommandRunner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Registered before execution, so statistics from this run become progress updates for
        // this listener and timestamp.
        FFmpegKitConfig.enableStatisticsCallback(new SizeLimitedCache(listener, timestamp));
        LogUtil.log("execute command: "+command);
        // Shared start time, read again after execution to log the elapsed seconds.
        CommonUtils.startTime = System.currentTimeMillis();
        ArrayList arrayList = new ArrayList();
        // For example, -i "my clip.mp4" -c copy 'out put.mp4' yields -i, my clip.mp4, -c, copy and
        // out put.mp4.
        StringBuilder token = new StringBuilder();
        boolean inSingleQuote = false;
        boolean inDoubleQuote = false;
        // Split on spaces outside quotes; a quote preceded by a backslash is kept as text
        for (int index = 0; index < command.length(); index++) {
            Character previous = null;
            if (index > 0) {
                previous = command.charAt(index - 1);
            }
            char current = command.charAt(index);
            // A token is emitted only when non-empty, so runs of spaces give no empty arguments,
            // and an empty quoted pair such as "" yields no argument at all.
            if (current == ' ') {
                if (!inSingleQuote && !inDoubleQuote) {
                    if (token.length() > 0) {
                        arrayList.add(token.toString());
                        token = new StringBuilder();
                    }
                } else {
                    token.append(current);
                }
            } else if (current == '\'' && (previous == null || previous.charValue() != '\\')) {
                if (inSingleQuote) {
                    inSingleQuote = false;
                } else if (inDoubleQuote) {
                    token.append(current);
                } else {
                    inSingleQuote = true;
                }
            } else if (current == '"' && (previous == null || previous.charValue() != '\\')) {
                if (inDoubleQuote) {
                    inDoubleQuote = false;
                } else if (inSingleQuote) {
                    token.append(current);
                } else {
                    inDoubleQuote = true;
                }
            } else {
                token.append(current);
            }
        }
        // Flushes the last token; an unclosed quote leaves everything after it, spaces included,
        // in this final argument.
        if (token.length() > 0) {
            arrayList.add(token.toString());
        }
        String[] strArr = (String[]) arrayList.toArray(new String[0]);


        FFmpegSession session = new FFmpegSession(FFmpegKitConfig.getLogRedirectionStrategy(), strArr);
        // Blocks until FFmpeg finishes, so the elapsed time logged next covers the whole run.
        FFmpegKitConfig.ffmpegExecute(session);


        // Integer division, so 2500 ms is logged as 2s.
        LogUtil.log("total time exported: "+(System.currentTimeMillis() -CommonUtils.startTime)/1000+"s");

        ReturnCode returnCode = session.returnCode;
        // 0 means success and 255 is treated as cancellation; a null return code falls through to
        // the failure branch.
        if (returnCode != null && returnCode.getValue() == 0) {
            LogUtil.log("Success");
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuccessNotifier(listener , outputPath , timestamp, null));
        } else if (returnCode != null && returnCode.getValue() == 255) {
            LogUtil.log("Cancel");
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CancelNotifier(listener , timestamp, null));
        } else {
            // The message carries the session state, the return code and any stack trace recorded
            // for the failure.
            String string = String.format("Command failed with state %s and rc %s.%s", session.state, returnCode, session.failStackTrace);
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FailureNotifier(listener , string, timestamp, null));
            LogUtil.log(string);
        }
        // Cleared once the outcome notifier has been launched, not once it has run, so the flag
        // can read false before the listener hears the result.
        CommonUtils.exporting = false;
        return Unit.INSTANCE;
    }
}
