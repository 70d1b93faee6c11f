package app.model2;

/**
 * Holds the single shared instance of this PanelSliderCallback subclass in INSTANCE.
 */
public final class SecondarySingleton extends PanelSliderCallback {
    public static final SecondarySingleton INSTANCE = new SecondarySingleton();
}
