package app.model;

/**
 * toString delegates to describe, so subclasses define text once.
 */
public abstract class DescribedValue extends StateValue {

    @Override
    public String toString() {
        return describe();
    }

    /** Plain-text representation of this value. */
    public abstract String describe();
}
