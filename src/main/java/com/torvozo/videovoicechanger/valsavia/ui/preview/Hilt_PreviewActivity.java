/*
 * Abstract base that adds Hilt injection to BaseVideoPlayerActivity. The constructor registers an
 * injector that runs when a context becomes available. A lazily created ActivityComponentManager
 * supplies the component and the saved-state holder. Hilt wraps the default view model factory.
 * onCreate may attach default creation extras to the holder, and onDestroy clears them.
 */
package com.torvozo.videovoicechanger.valsavia.ui.preview;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import c1.ExtrasHolder;

import components.ComponentOwner;

import app.media.ActivityInjector;

import ui.hilt.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PreviewActivity<T extends ViewBinding> extends BaseVideoPlayerActivity<T> implements ComponentOwner {
    /**
     * Assigned in onCreate only when the Application is a ComponentOwner; otherwise it remains
     * null.
     */
    public ExtrasHolder savedStateHandleHolder;
    /**
     * Volatile so a reader outside the lock never sees a half-built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_PreviewActivity() {
        super();
        // The injector fires during super.onCreate, before the holder is fetched.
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
        // Hilt uses the superclass factory as the fallback for view models it does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getApplication() instanceof ComponentOwner) {
            savedStateHandleHolder = (getComponentManager().getSavedStateHandleHolder());
            // Extras are written only when the holder reports invalid; otherwise the holder keeps
            // what it had.
            if ((savedStateHandleHolder.isInvalid())) {
                (savedStateHandleHolder).extras = (getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate never set the holder; clearing lets go of
        // this activity's extras.
        if (savedStateHandleHolder != null) {
            (savedStateHandleHolder).extras = (null);
        }
    }
}
