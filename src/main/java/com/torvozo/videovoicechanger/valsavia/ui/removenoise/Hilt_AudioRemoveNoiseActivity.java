/*
 * Abstract base that wires Hilt injection into a BaseActivity subclass. An injector registered in
 * the constructor runs when a context becomes available. A lazily created ActivityComponentManager
 * provides the component and the saved-state holder. Hilt wraps the default view model factory.
 * onCreate may store default creation extras in the holder, and onDestroy clears them.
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

public abstract class Hilt_AudioRemoveNoiseActivity<T extends ViewBinding> extends BaseActivity<T> implements ComponentOwner {
    /**
     * Set in onCreate only when the Application is a ComponentOwner; otherwise it remains null.
     */
    public ExtrasHolder savedStateHandleHolder;
    /**
     * Volatile so the unlocked read never returns a partly built manager to another thread.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_AudioRemoveNoiseActivity() {
        super();
        // Runs during super.onCreate, before this class fetches the holder.
        addOnContextAvailableListener(new ActivityInjector(this, 8));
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
        // Hilt-provided view models come from the wrapper; any others still come from the
        // superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getApplication() instanceof ComponentOwner) {
            savedStateHandleHolder = (getComponentManager().getSavedStateHandleHolder());
            // The holder gets default extras only when it reports invalid; otherwise its existing
            // extras are kept.
            if ((savedStateHandleHolder.isInvalid())) {
                (savedStateHandleHolder).extras = (getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Skipped when the holder was never assigned; otherwise the extras are dropped so the
        // holder stops referencing this activity's data.
        if (savedStateHandleHolder != null) {
            (savedStateHandleHolder).extras = (null);
        }
    }
}
