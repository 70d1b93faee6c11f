/*
 * Reads and clears an InputMethodManager's served-view state through three Field objects supplied
 * by the caller. The fields must already be usable on the manager passed in. Each accessor turns
 * an access failure into false or null instead of throwing, so a null or false result can mean
 * either no value or no access.
 */
package app.input;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public final class InputMethodFieldReflector extends InputMethodReflector {

    public final Field servedViewField;
    public final Field nextServedViewField;
    public final Field lastServedField;

    public InputMethodFieldReflector(Field servedViewField,
                                     Field nextServedViewField,
                                     Field lastServedField) {
        this.servedViewField = servedViewField;
        this.nextServedViewField = nextServedViewField;
        this.lastServedField = lastServedField;
    }

    @Override
    public final boolean clearServedView(InputMethodManager manager) {
        try {
            // Clearing means writing null into the last-served field. A true result only means the
            // write did not throw.
            lastServedField.set(manager, null);
            return true;
        } catch (IllegalAccessException ignored) {
            // Private access can fail even though the field exists.
        }
        return false;
    }

    @Override
    public final Object getServedView(InputMethodManager manager) {
        try {
            // The value is returned as a plain Object, with no cast, so any stored type passes
            // through.
            return servedViewField.get(manager);
        } catch (IllegalAccessException ignored) {
            // Private access can fail even though the field exists.
        }
        return null;
    }

    @Override
    public final View getNextServedView(InputMethodManager manager) {
        try {
            // A stored value that is not a View lands in the ClassCastException catch and yields
            // null, the same as an access failure.
            return (View) nextServedViewField.get(manager);
        } catch (IllegalAccessException | ClassCastException ignored) {
            return null;
        }
    }
}
