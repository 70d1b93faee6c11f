/*
 * A static helper appends a boolean and a closing character, then returns the builder's whole
 * text; no instances can be made.
 */
package app.text;

/** The tail of the generated toString methods: the last field, then the closing character. */
public final class BuilderFormat {
    private BuilderFormat() {
    }

    public static String appendAndClose(StringBuilder sb, boolean value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }
}
