// Stand-in for Amplituda's processing output: hands the result or the error to the listeners.
package linc.com.amplituda;

import linc.com.amplituda.callback.AmplitudaErrorListener;
import linc.com.amplituda.callback.AmplitudaSuccessListener;
import linc.com.amplituda.exceptions.AmplitudaException;

public final class AmplitudaProcessingOutput<T> {
    private final AmplitudaResult<T> result;
    private final AmplitudaException error;

    AmplitudaProcessingOutput(AmplitudaResult<T> result, AmplitudaException error) {
        this.result = result;
        this.error = error;
    }

    public void get(AmplitudaSuccessListener<T> successListener, AmplitudaErrorListener errorListener) {
        if (error != null) {
            errorListener.onError(error);
        } else {
            successListener.onSuccess(result);
        }
    }
}
