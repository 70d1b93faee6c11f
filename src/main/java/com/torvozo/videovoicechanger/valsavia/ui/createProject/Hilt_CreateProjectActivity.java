/*
 * Base for the create-project screen that ties the activity to a lazily built
 * ActivityComponentManager. It also keeps the ExtrasHolder's view model creation extras in step
 * with the lifecycle. An ActivityInjector is registered at construction, and generatedComponent
 * and onCreate both reach the manager through componentManager(). onCreate fills the holder's
 * extras and onDestroy clears them.
 */
package com.torvozo.videovoicechanger.valsavia.ui.createProject;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import c1.ExtrasHolder;

import com.torvozo.videovoicechanger.valsavia.base.base.BaseActivity;

import app.media.ActivityInjector;

import components.ComponentOwner;

import ui.hilt.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CreateProjectActivity<T extends ViewBinding> extends BaseActivity<T> implements ComponentOwner {
    public ExtrasHolder extrasHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_CreateProjectActivity() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available during creation.
        addOnContextAvailableListener(new ActivityInjector(this, 10));
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * second null check inside the lock stops two threads from each building one.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to DefaultViewModelFactories as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a ComponentOwner this block is skipped and extrasHolder
        // stays null.
        if (getApplication() instanceof ComponentOwner) {
            ExtrasHolder holder = componentManager().getSavedStateHandleHolder();
            this.extrasHolder = holder;
            // Only an invalid holder gets the default creation extras; a valid one keeps what it
            // already has.
            if (holder.isInvalid()) {
                this.extrasHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ExtrasHolder holder = this.extrasHolder;
        // The null check covers the case where onCreate skipped the holder; setting extras to null
        // drops this activity's creation extras once it is destroyed.
        if (holder != null) {
            holder.extras = null;
        }
    }
}
