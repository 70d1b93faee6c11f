/*
 * Base for the cut-video player screen that lazily builds one ActivityComponentManager per
 * activity and exposes its component through generatedComponent. The constructor registers an
 * ActivityInjector, and view models come from a factory wrapped around the superclass one.
 * onCreate binds the manager's ExtrasHolder and fills in missing creation extras, and onDestroy
 * releases them.
 */
package com.torvozo.videovoicechanger.valsavia.ui.cutvideo;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import c1.ExtrasHolder;

import com.torvozo.videovoicechanger.valsavia.ui.preview.BaseVideoPlayerActivity;

import app.media.ActivityInjector;

import components.ComponentOwner;

import ui.hilt.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CutVideoActivity<T extends ViewBinding> extends BaseVideoPlayerActivity<T> implements ComponentOwner {
    public ExtrasHolder extrasHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_CutVideoActivity() {
        // Added at construction so it fires once the activity's context becomes available.
        addOnContextAvailableListener(new ActivityInjector(this, 15));
    }

    /**
     * The volatile field plus the second null check under the lock make sure exactly one manager
     * is created even if two threads race here.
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
        // The superclass factory is passed in as the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder setup runs only when the application implements ComponentOwner; otherwise
        // extrasHolder remains null.
        if (getApplication() instanceof ComponentOwner) {
            ExtrasHolder holder = componentManager().getSavedStateHandleHolder();
            this.extrasHolder = holder;
            // Extras are filled only when the holder reports itself invalid.
            if (holder.isInvalid()) {
                this.extrasHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ExtrasHolder holder = this.extrasHolder;
        // Guards against onCreate having skipped the setup, then clears extras so the holder no
        // longer keeps them after destruction.
        if (holder != null) {
            holder.extras = null;
        }
    }
}
