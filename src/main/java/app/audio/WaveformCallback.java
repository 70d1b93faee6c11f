/*
 * Adapts Amplituda's two listeners to one Function1. On success it passes the amplitude list; on
 * error it logs the exception and passes null.
 */
package app.audio;

import logging.LogUtil;

import java.util.List;

import kotlin.jvm.functions.Function1;

import linc.com.amplituda.AmplitudaResult;
import linc.com.amplituda.callback.AmplitudaErrorListener;
import linc.com.amplituda.callback.AmplitudaSuccessListener;
import linc.com.amplituda.exceptions.AmplitudaException;

public final class WaveformCallback implements AmplitudaSuccessListener, AmplitudaErrorListener {
    public final Function1 callback;

    public WaveformCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onError(AmplitudaException e) {
        LogUtil.log("wave generated exception: " + e);
        // Null is the only error signal, so the callback must accept null.
        callback.invoke(null);
    }

    @Override
    public void onSuccess(AmplitudaResult result) {
        List amplitudes = result.amplitudesAsList();
        callback.invoke(amplitudes);
    }
}
