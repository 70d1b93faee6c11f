/*
 * Wraps a fragment's context so that layout inflation goes through an inflater cloned into this
 * wrapper, while every other system service comes from the base context. Each constructor
 * registers a lifecycle observer on the fragment; one starts from a bare context and fetches the
 * base inflater lazily, the other takes an existing inflater and uses its context as the base.
 */
package ui.hilt;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import observer.LifecycleHook;

public final class LayoutInflaterContextWrapper extends ContextWrapper {
    public LayoutInflater baseInflater;
    public LayoutInflater inflater;

    public LayoutInflaterContextWrapper(Context context, Fragment fragment) {
        super(Objects.requireNonNull(context));
        LifecycleHook lifV = new LifecycleHook(this, 5);
        this.baseInflater = null;
        Objects.requireNonNull(fragment);
        fragment.getLifecycle().addObserver(lifV);
    }

    // Hands out an inflater cloned into this context, created on first request.
    @Override
    public final Object getSystemService(String name) {
        if (!"layout_inflater".equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        // The clone is cached, so repeated lookups return the same inflater, and the base inflater
        // is fetched only when the constructor left it null.
        if (this.inflater == null) {
            if (this.baseInflater == null) {
                this.baseInflater = (LayoutInflater) getBaseContext().getSystemService("layout_inflater");
            }
            this.inflater = this.baseInflater.cloneInContext(this);
        }
        return this.inflater;
    }
    public LayoutInflaterContextWrapper(LayoutInflater layoutInflater, Fragment fragment) {
        super(Objects.requireNonNull(layoutInflater.getContext()));
        LifecycleHook lifV = new LifecycleHook(this, 5);
        this.baseInflater = layoutInflater;
        Objects.requireNonNull(fragment);
        fragment.getLifecycle().addObserver(lifV);
    }

}
