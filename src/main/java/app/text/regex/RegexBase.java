/*
 * Abstract subclass of Regex that adds no members or behavior.
 */
package app.text.regex;

public abstract class RegexBase extends Regex {
    public RegexBase() {
    }
}
