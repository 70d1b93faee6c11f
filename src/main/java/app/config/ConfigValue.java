/*
 * Mutable holder for one string value, with no behavior of its own.
 */
package app.config;

public final class ConfigValue {
    public String value;
}
