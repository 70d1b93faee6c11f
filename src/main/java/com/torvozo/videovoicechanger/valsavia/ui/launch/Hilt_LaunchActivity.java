/*
 * Abstract base that adds Hilt injection to a BaseActivity subclass. The constructor registers an
 * injector that runs once a context is available. A lazily created ActivityComponentManager
 * provides the component and the saved-state holder. The default view model factory is wrapped by
 * Hilt. onCreate may hand default creation extras to the holder, and onDestroy clears them again.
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

public abstract class Hilt_LaunchActivity<T extends ViewBinding> extends BaseActivity<T> implements ComponentOwner {
    /**
     * Set only in onCreate when the Application implements ComponentOwner, so it can remain null.
     */
    public ExtrasHolder savedStateHandleHolder;
    /**
     * Volatile so the unlocked null check in getComponentManager never sees a partly constructed
     * manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_LaunchActivity() {
        super();
        // The injector listener fires during super.onCreate, ahead of the holder setup below.
        addOnContextAvailableListener(new ActivityInjector(this, 0));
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
        // Hilt keeps the superclass factory as the fallback for view models it does not create
        // itself.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getApplication() instanceof ComponentOwner) {
            savedStateHandleHolder = (getComponentManager().getSavedStateHandleHolder());
            // Default extras replace the holder's contents only when it reports invalid.
            if ((savedStateHandleHolder.isInvalid())) {
                (savedStateHandleHolder).extras = (getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Skipped when onCreate left the holder null; clearing drops this activity's extras from a
        // holder that the component manager still owns.
        if (savedStateHandleHolder != null) {
            (savedStateHandleHolder).extras = (null);
        }
    }
}
