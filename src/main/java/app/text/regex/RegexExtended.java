/*
 * Abstract subclass of RegexBase that adds no members or behavior.
 */
package app.text.regex;

public abstract class RegexExtended extends RegexBase {
    public RegexExtended() {
    }
}
