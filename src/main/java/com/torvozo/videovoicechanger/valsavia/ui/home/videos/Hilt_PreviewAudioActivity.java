/*
 * Abstract base for an audio activity that sets up Hilt injection on top of BaseAudioActivity. The
 * constructor registers an injector to run once a context exists. A lazily built
 * ActivityComponentManager supplies both the component and the saved-state holder. Hilt wraps the
 * default view model factory. onCreate may attach creation extras to the holder, and onDestroy
 * clears them.
 */
package com.torvozo.videovoicechanger.valsavia.ui.home.videos;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import c1.ExtrasHolder;

import com.torvozo.videovoicechanger.valsavia.base.base.BaseAudioActivity;

import components.ComponentOwner;

import app.media.ActivityInjector;

import ui.hilt.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PreviewAudioActivity<T extends ViewBinding> extends BaseAudioActivity<T> implements ComponentOwner {
    /**
     * Assigned only in onCreate, and only when the Application is a ComponentOwner; otherwise it
     * stays null.
     */
    public ExtrasHolder savedStateHandleHolder;
    /**
     * Volatile, so a thread that reads a non-null value outside the lock also sees the fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_PreviewAudioActivity() {
        super();
        addOnContextAvailableListener(new ActivityInjector(this, 29));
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
        // The superclass factory is passed in as the fallback for view models Hilt does not
        // provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, so context-available listeners such as the injector have
        // already run before the holder is fetched.
        super.onCreate(savedInstanceState);

        if (getApplication() instanceof ComponentOwner) {
            savedStateHandleHolder = (getComponentManager().getSavedStateHandleHolder());
            // Extras are written only when the holder reports invalid; otherwise its current
            // extras are kept.
            if ((savedStateHandleHolder.isInvalid())) {
                (savedStateHandleHolder).extras = (getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Unlike onCreate, this is not final; an override must call super so the extras still get
     * cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an Application that is not a ComponentOwner, where onCreate never
        // set the holder.
        if (savedStateHandleHolder != null) {
            (savedStateHandleHolder).extras = (null);
        }
    }
}
