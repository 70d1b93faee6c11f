/*
 * Abstract subclass of RegexExtended that adds no members or behavior.
 */
package app.text.regex;

public abstract class RegexFinal extends RegexExtended {
    public RegexFinal() {
    }
}
