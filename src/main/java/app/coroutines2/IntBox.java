/*
 * Immutable holder for one int value, set once in the constructor.
 */
package app.coroutines2;

public final class IntBox {
    public final int value;

    public IntBox(int i) {
        this.value = i;
    }
}
