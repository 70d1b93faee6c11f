/*
 * A lifecycle owner that also exposes its back-press dispatcher.
 */
package app.input;

public interface OnBackPressedOwner extends androidx.lifecycle.LifecycleOwner {

    androidx.activity.OnBackPressedDispatcher getOnBackPressedDispatcher();
}
