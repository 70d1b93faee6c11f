/*
 * A single instance, created when the class initializes and holding no state.
 */
package app.config;

public final class DefaultHolder {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
