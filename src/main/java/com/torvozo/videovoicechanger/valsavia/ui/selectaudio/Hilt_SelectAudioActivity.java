/*
 * Base activity that hooks this screen into Hilt dependency injection. The constructor registers
 * an ActivityInjector, built with this activity and 11, to run once a context is available. An
 * ActivityComponentManager is created lazily and shared by generatedComponent and onCreate. The
 * default ViewModel factory wraps the superclass factory through DefaultViewModelFactories.
 * onCreate attaches an ExtrasHolder from the manager, and onDestroy clears its extras, so the
 * holder carries creation extras only while the activity lives.
 */
package com.torvozo.videovoicechanger.valsavia.ui.selectaudio;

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

public abstract class Hilt_SelectAudioActivity<T extends ViewBinding>
        extends BaseActivity<T> implements ComponentOwner {
    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully built manager
     * published by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SelectAudioActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 11));
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check under the lock stops two threads that both saw null from each
                // building a manager.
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
        // If the application is not a ComponentOwner, extrasHolder stays null, which is the case
        // onDestroy checks for.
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
        if (holder != null) {
            holder.extras = null;
        }
    }

    public ExtrasHolder extrasHolder;

}
