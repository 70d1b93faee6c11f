/*
 * Abstract activity base that wires the screen into Hilt injection. The constructor adds an
 * ActivityInjector, made with this activity and 12, as a listener that fires once a context
 * exists. The first call to getComponentManager builds one ActivityComponentManager, which
 * generatedComponent and onCreate then reuse. ViewModels get a factory that
 * DefaultViewModelFactories builds around the superclass default. An ExtrasHolder taken in
 * onCreate keeps default creation extras until onDestroy nulls them.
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

public abstract class Hilt_SelectAudioV2Activity<T extends ViewBinding>
        extends BaseActivity<T> implements ComponentOwner {
    /**
     * Volatile makes a manager assigned under the lock visible to threads that read it without
     * taking the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SelectAudioV2Activity() {
        addOnContextAvailableListener(new ActivityInjector(this, 12));
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Re-checked inside the lock because another thread may have built the manager
                // while this one waited.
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
        if (getApplication() instanceof ComponentOwner) {
            ExtrasHolder extrasHolder = getComponentManager().getSavedStateHandleHolder();
            this.extrasHolder = extrasHolder;
            // Only a holder reporting isInvalid is refilled, so extras it already carries are
            // kept.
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
