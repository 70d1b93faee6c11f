/*
 * Abstract base that adds Hilt injection to a BaseActivity subclass. The constructor registers an
 * injector to run once the context is ready. One ActivityComponentManager is built lazily and
 * shared by generatedComponent and onCreate. Hilt wraps the view model factory. onCreate may put
 * default creation extras in the saved-state holder, and onDestroy clears them.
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

public abstract class Hilt_VideoRemoveNoiseActivity<T extends ViewBinding> extends BaseActivity<T> implements ComponentOwner {
    /**
     * Remains null if the Application does not implement ComponentOwner, since onCreate assigns it
     * only in that case.
     */
    public ExtrasHolder savedStateHandleHolder;
    /**
     * Volatile so the unlocked null check sees either null or a fully constructed manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_VideoRemoveNoiseActivity() {
        super();
        // Runs from super.onCreate, ahead of the holder logic in onCreate.
        addOnContextAvailableListener(new ActivityInjector(this, 9));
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
        // The superclass factory remains the fallback for view models that Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getApplication() instanceof ComponentOwner) {
            savedStateHandleHolder = (getComponentManager().getSavedStateHandleHolder());
            // An invalid holder is given this activity's default creation extras; a holder that
            // reports valid keeps its own.
            if ((savedStateHandleHolder.isInvalid())) {
                (savedStateHandleHolder).extras = (getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Guards against the holder never having been set; clearing releases the extras held for
        // this activity.
        if (savedStateHandleHolder != null) {
            (savedStateHandleHolder).extras = (null);
        }
    }
}
