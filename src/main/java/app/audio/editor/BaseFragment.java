/*
 * Base for binding fragments that take part in dependency injection. On attach, it wraps the host
 * context in a LayoutInflaterContextWrapper bound to this fragment. It then injects members once:
 * it builds the per-fragment component on demand and copies the permission manager into the
 * AudioFragment. getContext and onGetLayoutInflater both hand out wrapped contexts, so views and
 * callers see the component-aware context. The attach path must run initializeComponentContext
 * before inject, and a fragment may not be reattached to a different activity.
 */
package app.audio.editor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.core.ActivityEntryPoint;
import app.core.AppComponent;
import app.ui.base.BaseBindingFragment;
import androidx.viewbinding.ViewBinding;
import ui.hilt.FragmentComponentManager;
import ui.hilt.LayoutInflaterContextWrapper;
import components.ComponentOwner;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import app.util.CommonUtils;

public abstract class BaseFragment<T extends ViewBinding> extends BaseBindingFragment<T> implements ComponentOwner {
    /**
     * Set from CommonUtils when the wrapper is first built; when true, getContext still returns
     * the wrapper after the framework context has gone null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the unlocked first null check in generatedComponent sees a fully built manager
     * from another thread.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Guards inject so that both onAttach overloads, which each call it, inject only once.
     */
    public boolean injected = false;
    /**
     * Created on the first initializeComponentContext call and kept for later calls;
     * onAttach(Activity) checks that it still wraps the same activity.
     */
    public LayoutInflaterContextWrapper componentContext;

    @Override
    public final Context getContext() {
        // After detach the framework context is null, so this returns null unless the fix flag was
        // set; otherwise it returns the wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the fast path skips the lock once the manager exists, and the
        // second check stops two threads from both creating one.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext is non-null when the wrapper is
        // built.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater makes inflated views receive a context tied to this fragment rather
        // than the bare activity context.
        return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the fix flag; later calls are no-ops.
        if (this.componentContext == null) {
            Context base = super.getContext();
            this.componentContext = new LayoutInflaterContextWrapper(base, this);
            this.disableGetContextFix = CommonUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            // Flagged before any work so that a re-entrant or second onAttach call skips
            // injection.
            this.injected = true;
            // Members injection, done once from the generated component
            AudioFragmentInjector injector = (AudioFragmentInjector) generatedComponent();
            // The cast requires every concrete subclass to be an AudioFragment; any other subclass
            // throws ClassCastException here.
            AudioFragment fragment = (AudioFragment) this;
            AppComponent component = ((ActivityEntryPoint) injector).component;
            // prepare runs on the component before the permission manager is read from it.
            component.prepare();
            fragment.permissionManager = component.permissionManager();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContextWrapper lifecycleContextWrapper = this.componentContext;
        // If a wrapper already exists, it must unwrap to this same activity; attaching to a
        // different one fails this state check.
        Preconditions.checkState(
                lifecycleContextWrapper == null || FragmentComponentManager.unwrapContext(lifecycleContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Builds the wrapper and injects in the same order as onAttach(Context); the guards make a
        // repeat call harmless.
        initializeComponentContext();
        inject();
    }
}
