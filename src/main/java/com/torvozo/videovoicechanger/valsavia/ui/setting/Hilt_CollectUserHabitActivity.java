/*
 * Base activity that builds one ActivityComponentManager on demand and routes generatedComponent
 * and the view model factory through it. The constructor registers an ActivityInjector listener.
 * onCreate fills the manager's ExtrasHolder with creation extras when it reports invalid, and
 * onDestroy clears them.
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

public abstract class Hilt_CollectUserHabitActivity<T extends ViewBinding> extends BaseActivity<T> implements ComponentOwner {

    /**
     * Volatile so that threads reading outside the lock see a fully built manager once another
     * thread publishes it.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public ExtrasHolder extrasHolder;

    public Hilt_CollectUserHabitActivity() {
        super();
        // Registered in the constructor so the listener is already in place when the activity's
        // context becomes available.
        addOnContextAvailableListener(new ActivityInjector(this, 16));
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                // Checked again under the lock so two racing callers still create only one
                // manager.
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
        // extrasHolder stays null when the application is not a ComponentOwner. Otherwise it is
        // set even if the holder was valid, so its extras are cleared here either way.
        if (extrasHolder != null)
            extrasHolder.extras = null;
    }
}
