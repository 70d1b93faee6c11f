/*
 * Abstract activity base over BaseActivity that sets up Hilt injection. The constructor attaches
 * an injector that runs when a context becomes available. getComponentManager builds one
 * ActivityComponentManager on first use, and both generatedComponent and onCreate go through it.
 * Hilt wraps the view model factory. onCreate may fill the saved-state holder with default extras,
 * and onDestroy clears them.
 */
package com.torvozo.videovoicechanger.valsavia.ui.launch;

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

public abstract class Hilt_WalkThoughtActivity<T extends ViewBinding> extends BaseActivity<T> implements ComponentOwner {
    /**
     * Null unless onCreate ran with an Application that is a ComponentOwner.
     */
    public ExtrasHolder savedStateHandleHolder;
    /**
     * Volatile is what lets the first unlocked check in getComponentManager read a complete
     * object.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_WalkThoughtActivity() {
        super();
        // Runs inside super.onCreate, so injection happens before onCreate touches the holder.
        addOnContextAvailableListener(new ActivityInjector(this, 1));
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
        // Calling this before onCreate still works, because getComponentManager creates the
        // manager on demand.
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-provided view models come from the wrapper; all others fall back to the superclass
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getApplication() instanceof ComponentOwner) {
            savedStateHandleHolder = (getComponentManager().getSavedStateHandleHolder());
            // The holder gets this activity's default creation extras only when it reports
            // invalid.
            if ((savedStateHandleHolder.isInvalid())) {
                (savedStateHandleHolder).extras = (getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Guards against an Application that is not a ComponentOwner, where the holder was never
        // assigned.
        if (savedStateHandleHolder != null) {
            (savedStateHandleHolder).extras = (null);
        }
    }
}
