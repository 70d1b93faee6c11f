/*
 * Holds two byte array references together; the fields are final, and the arrays are stored
 * without copying.
 */
package app.atoms;

public final class BytePair {
    public final byte[] first;
    public final byte[] second;

    public BytePair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
