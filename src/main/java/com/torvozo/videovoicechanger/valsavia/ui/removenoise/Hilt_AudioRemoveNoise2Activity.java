/*
 * Abstract Hilt-enabled base for a BaseActivity subclass. The constructor adds an injector
 * listener that fires once a context is available. getComponentManager builds one
 * ActivityComponentManager on first call, and that manager serves generatedComponent and the
 * saved-state holder. Hilt wraps the view model factory. onCreate may seed the holder with default
 * creation extras, and onDestroy clears them.
 */
package com.torvozo.videovoicechanger.valsavia.ui.removenoise;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import c1.ExtrasHolder;

import com.torvozo.videovoicechanger.valsavia.base.base.BaseActivity;

import components.ComponentOwner;

import app.media.ActivityInjector;

import ui.hilt.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_AudioRemoveNoise2Activity<T extends ViewBinding> extends BaseActivity<T> implements ComponentOwner {
    /**
     * Null unless onCreate found an Application implementing ComponentOwner.
     */
    public ExtrasHolder savedStateHandleHolder;
    /**
     * Volatile so a thread that takes the fast path outside the lock still gets a fully
     * initialised manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_AudioRemoveNoise2Activity() {
        super();
        // Fires during super.onCreate, so injection finishes before onCreate reads the holder.
        addOnContextAvailableListener(new ActivityInjector(this, 7));
    }

    // Lazily creates the component manager using double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if ((componentManager == null)) {
            synchronized ((componentManagerLock)) {
                if ((componentManager == null)) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models that Hilt does not provide are created by the superclass factory passed in
        // here.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getApplication() instanceof ComponentOwner) {
            savedStateHandleHolder = (getComponentManager().getSavedStateHandleHolder());
            // Fresh default extras are written only when the holder reports invalid; otherwise the
            // holder keeps its extras.
            if ((savedStateHandleHolder.isInvalid())) {
                (savedStateHandleHolder).extras = (getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Needed because the holder stays null when the Application is not a ComponentOwner.
        if (savedStateHandleHolder != null) {
            (savedStateHandleHolder).extras = (null);
        }
    }
}
