/*
 * Base activity whose generatedComponent and view model factory both go through one
 * ActivityComponentManager, created on first request. The constructor attaches an ActivityInjector
 * listener. The manager's ExtrasHolder receives the default creation extras in onCreate when
 * invalid, and onDestroy clears them.
 */
package com.torvozo.videovoicechanger.valsavia.ui.setting;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.media.ActivityInjector;

import c1.ExtrasHolder;

import com.torvozo.videovoicechanger.valsavia.base.base.BaseActivity;

import components.ComponentOwner;

import ui.hilt.ActivityComponentManager;

public abstract class Hilt_SettingActivity<T extends ViewBinding> extends BaseActivity<T> implements ComponentOwner {

    /**
     * Volatile so that threads reading outside the lock see a fully built manager once another
     * thread publishes it.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public ExtrasHolder extrasHolder;

    public Hilt_SettingActivity() {
        super();
        // Attached in the constructor so it is registered before the activity's context becomes
        // available.
        addOnContextAvailableListener(new ActivityInjector(this, 20));
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                // Only one caller gets here: the null check is repeated under the lock after the
                // unlocked check.
                if (componentManager == null) {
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hand the creation extras to the holder when it still needs them
        if(getApplication() instanceof ComponentOwner)
            if ((extrasHolder = getComponentManager().getSavedStateHandleHolder()).isInvalid())
                extrasHolder.extras = getDefaultViewModelCreationExtras();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // extrasHolder is assigned in onCreate only when the application is a ComponentOwner. That
        // happens whether the holder was valid or invalid, so any stored holder is cleared.
        if (extrasHolder != null)
            extrasHolder.extras = null;
    }
}
