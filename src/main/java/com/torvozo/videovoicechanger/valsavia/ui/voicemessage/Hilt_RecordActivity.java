/*
 * Base for RecordActivity that wires in dependency injection. The constructor registers a
 * RecordActivityInjector that fills fields once a context exists. The component manager is created
 * lazily under a lock and shared, and the view-model factory is wrapped by Hilt's activity
 * factory. When the application owns a component, onCreate fetches the saved-state holder and
 * gives it default creation extras if it is invalid; onDestroy clears those extras.
 */
package com.torvozo.videovoicechanger.valsavia.ui.voicemessage;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import components.ComponentOwner;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import c1.ExtrasHolder;
import ui.hilt.ActivityComponentManager;

public abstract class Hilt_RecordActivity extends AppCompatActivity implements ComponentOwner {
    /**
     * Being volatile, together with the lock in getComponentManager, gives double-checked
     * creation, so concurrent callers all get the same manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Set by RecordActivityInjector so injection runs once even if the context becomes available
     * again.
     */
    public boolean injected;

    public ExtrasHolder savedStateHandleHolder;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public Hilt_RecordActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new RecordActivityInjector(this));
    }

    public final ActivityComponentManager getComponentManager() {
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof ComponentOwner) {
            ExtrasHolder holder = getComponentManager()
                    .getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ExtrasHolder savedStateHandleHolder;
        if ((savedStateHandleHolder = this.savedStateHandleHolder) != null) {
            savedStateHandleHolder.extras = null;
        }
    }
}
