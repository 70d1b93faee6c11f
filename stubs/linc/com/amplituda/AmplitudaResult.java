// Stand-in for Amplituda's result: the amplitudes of the input.
package linc.com.amplituda;

import java.util.List;

public final class AmplitudaResult<T> {
    private final List<Integer> amplitudes;

    AmplitudaResult(T input, List<Integer> amplitudes) {
        this.amplitudes = amplitudes;
    }

    public List<Integer> amplitudesAsList() {
        return amplitudes;
    }
}
