/*
 * Immutable pair of a tab label and an int count.
 */
package app.model2;

public final class HomeTab {
    public final String label;
    public final int count;

    public HomeTab(String str, int i) {
        this.label = str;
        this.count = i;
    }
}
