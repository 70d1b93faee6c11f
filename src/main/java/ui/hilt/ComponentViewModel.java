/*
 * ViewModel that holds a retained component and an extras holder for as long as it survives; when
 * cleared, it looks up the component's entry point, gets the retained lifecycle from its provider
 * and dispatches the cleared event to it.
 */
package ui.hilt;

import app.core.RetainedComponent;

import androidx.lifecycle.ViewModel;

import c1.ExtrasHolder;

import dagger.hilt.EntryPoints;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class ComponentViewModel extends ViewModel {

    public final RetainedComponent component;

    public ComponentViewModel(RetainedComponent component, ExtrasHolder factory) {
        this.component = component;
        this.factory = factory;
    }

    @Override
    protected final void onCleared() {
        ((RetainedLifecycleImpl) ((RetainedComponent) (ViewModelEntryPoint) EntryPoints.get(this.component, ViewModelEntryPoint.class)).lifecycleProvider.get()).dispatchOnCleared();
    }

    public final ExtrasHolder factory;
}
