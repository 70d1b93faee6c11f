/*
 * Activity base that connects this screen to Hilt. Construction registers an ActivityInjector,
 * given this activity and 14, to run when the context becomes available. getComponentManager makes
 * a single ActivityComponentManager on first use, and generatedComponent and onCreate both go
 * through it. The ViewModel factory is the superclass default wrapped by
 * DefaultViewModelFactories. An ExtrasHolder is attached in onCreate, and its extras are released
 * in onDestroy.
 */
package com.torvozo.videovoicechanger.valsavia.ui.selectvideo;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.media.ActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import c1.ExtrasHolder;

import com.torvozo.videovoicechanger.valsavia.base.base.BaseActivity;

import components.ComponentOwner;

import ui.hilt.ActivityComponentManager;

public abstract class Hilt_SelectVideoActivity<T extends ViewBinding>
        extends BaseActivity<T> implements ComponentOwner {
    /**
     * Read without the lock on every call, so volatile is what makes double-checked creation
     * visible across threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SelectVideoActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 14));
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the application is itself a ComponentOwner; otherwise
        // extrasHolder remains null.
        if (getApplication() instanceof ComponentOwner) {
            ExtrasHolder extrasHolder = getComponentManager().getSavedStateHandleHolder();
            this.extrasHolder = extrasHolder;
            if (extrasHolder.isInvalid()) {
                this.extrasHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ExtrasHolder holder = extrasHolder;
        // The null check covers activities whose onCreate skipped the holder setup.
        if (holder != null) {
            holder.extras = null;
        }
    }

    public ExtrasHolder extrasHolder;

}
