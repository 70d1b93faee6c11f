package ui.hilt;

import app.core.RetainedComponent;

import androidx.lifecycle.d0_2;

import extras.ExtrasHolder;

import com.facebook.appevents.n_2;

import retained.RetainedLifecycle;

public final class ComponentViewModel extends d0_2 {

    public final RetainedComponent component;

    public ComponentViewModel(RetainedComponent component, ExtrasHolder factory) {
        this.component = component;
        this.factory = factory;
    }

    @Override
    public final void d() {
        ((RetainedLifecycle) ((RetainedComponent) (ViewModelEntryPoint) n_2.g(this.component, ViewModelEntryPoint.class)).lifecycleProvider.get()).dispatchCleared();
    }

    public final ExtrasHolder factory;
}
