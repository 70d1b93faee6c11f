/*
 * Connects the Christmas sale screen to dependency injection through one ActivityComponentManager,
 * built lazily under a lock. getComponentManager is the single path to that manager, used by both
 * generatedComponent and onCreate. onCreate takes the manager's saved-state holder and supplies
 * the default creation extras when the holder is invalid. onDestroy sets the extras back to null.
 */
package com.torvozo.videovoicechanger.valsavia.ui.billing;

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

/**
 * Hilt base of the Christmas sale screen: injects it when its context becomes available (ActivityInjector kind
 * 5) and supplies the Hilt view-model factory.
 */
public abstract class Hilt_SaleChristmasActivity<T extends ViewBinding> extends BaseActivity<T> implements ComponentOwner {
    public ExtrasHolder savedStateHandleHolder;
    /**
     * Volatile, which the double-checked lock in getComponentManager needs so that other threads
     * see a complete manager.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * Final, so all threads lock the same object when the manager is first built.
     */
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_SaleChristmasActivity() {
        super();
        addOnContextAvailableListener(new ActivityInjector(this, 5));
    }

    public final ActivityComponentManager getComponentManager() {
        // The first test skips the lock once a manager exists; the second, under the lock, keeps a
        // racing thread from making a second manager.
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
        // Hilt's activity factory wraps the superclass's default factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A holder is requested only if the application is a ComponentOwner; otherwise the field
        // stays null.
        if (getApplication() instanceof ComponentOwner) {
            savedStateHandleHolder = (getComponentManager().getSavedStateHandleHolder());
            // The default creation extras are written only into a holder reporting isInvalid.
            if ((savedStateHandleHolder.isInvalid())) {
                (savedStateHandleHolder).extras = (getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the holder, so nothing is cleared in that case.
        if (savedStateHandleHolder != null) {
            (savedStateHandleHolder).extras = (null);
        }
    }
}
