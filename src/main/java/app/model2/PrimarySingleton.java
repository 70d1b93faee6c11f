/*
 * Holds the single shared instance of this PanelSliderCallback subclass in INSTANCE.
 */
package app.model2;

public final class PrimarySingleton extends PanelSliderCallback {
    public static final PrimarySingleton INSTANCE = new PrimarySingleton();
}
