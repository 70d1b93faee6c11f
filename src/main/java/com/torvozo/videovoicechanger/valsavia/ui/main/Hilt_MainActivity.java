/*
 * Abstract Hilt-enabled base on BaseActivity. The constructor registers an injector to run once
 * the context is ready. A single ActivityComponentManager is built lazily and then shared by
 * generatedComponent and onCreate. The view model factory is wrapped by Hilt. onCreate may place
 * default creation extras in the saved-state holder, and onDestroy clears them.
 */
package com.torvozo.videovoicechanger.valsavia.ui.main;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import c1.ExtrasHolder;

import com.torvozo.videovoicechanger.valsavia.base.base.BaseActivity;

import components.ComponentOwner;

import app.ui2.ActivityInjector;

import ui.hilt.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_MainActivity<T extends ViewBinding> extends BaseActivity<T> implements ComponentOwner {
    /**
     * Left null when the Application does not implement ComponentOwner, because onCreate then
     * skips assigning it.
     */
    public ExtrasHolder savedStateHandleHolder;
    /**
     * Volatile so the first unlocked check can safely skip the lock once another thread has built
     * the manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_MainActivity() {
        super();
        // The listener is invoked from super.onCreate, before the holder logic in onCreate below.
        addOnContextAvailableListener(new ActivityInjector(this, 2));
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
        // Wraps the superclass factory, which still serves any view model that Hilt does not
        // supply.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getApplication() instanceof ComponentOwner) {
            savedStateHandleHolder = (getComponentManager().getSavedStateHandleHolder());
            // Only an invalid holder receives fresh default extras; a holder that reports valid
            // keeps its existing extras.
            if ((savedStateHandleHolder.isInvalid())) {
                (savedStateHandleHolder).extras = (getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder may be null if onCreate skipped it; clearing releases the extras tied to this
        // activity.
        if (savedStateHandleHolder != null) {
            (savedStateHandleHolder).extras = (null);
        }
    }
}
