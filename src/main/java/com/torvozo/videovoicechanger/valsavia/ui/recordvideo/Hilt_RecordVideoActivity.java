/*
 * Abstract base that gives a BaseActivity subclass Hilt injection. The constructor registers an
 * injector to run once a context exists. A single ActivityComponentManager is created lazily and
 * used for both the component and the saved-state holder. The view model factory is wrapped by
 * Hilt. onCreate may give the holder default creation extras, and onDestroy clears them.
 */
package com.torvozo.videovoicechanger.valsavia.ui.recordvideo;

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

public abstract class Hilt_RecordVideoActivity<T extends ViewBinding> extends BaseActivity<T> implements ComponentOwner {
    /**
     * Only onCreate assigns this, and only when the Application implements ComponentOwner.
     */
    public ExtrasHolder savedStateHandleHolder;
    /**
     * Volatile so the unlocked null check in getComponentManager sees either null or a complete
     * manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_RecordVideoActivity() {
        super();
        // Invoked while super.onCreate runs, which precedes the holder setup in onCreate.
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
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the superclass factory as the fallback for any view model that Hilt does not
        // supply.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getApplication() instanceof ComponentOwner) {
            savedStateHandleHolder = (getComponentManager().getSavedStateHandleHolder());
            // The holder receives default extras only when it reports invalid; otherwise its
            // current extras stay as they are.
            if ((savedStateHandleHolder.isInvalid())) {
                (savedStateHandleHolder).extras = (getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder is still null if onCreate skipped it; when set, its extras are cleared so the
        // holder no longer references them.
        if (savedStateHandleHolder != null) {
            (savedStateHandleHolder).extras = (null);
        }
    }
}
