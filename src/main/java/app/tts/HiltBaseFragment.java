/*
 * Hilt-style base for view-binding dialog fragments. It creates a FragmentComponentManager lazily,
 * wraps the fragment context in a LayoutInflaterContextWrapper, and performs member injection once
 * on attach. getContext and both onAttach overloads go through initializeContext, which builds the
 * cached wrapper only on first use. onGetLayoutInflater clones the inflater into a new wrapper
 * around the fragment. Injection casts the component to LanguageDialogInjector and this to
 * LanguageDialogFragment, so a subclass other than LanguageDialogFragment throws
 * ClassCastException on attach.
 */
package app.tts;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.di.FragmentComponentImpl;
import dagger.hilt.internal.Preconditions;
import app.ui.base.BaseDialogFragment;
import app.util.CommonUtils;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import ui.hilt.FragmentComponentManager;
import ui.hilt.LayoutInflaterContextWrapper;
import components.ComponentOwner;

public abstract class HiltBaseFragment<T extends ViewBinding> extends BaseDialogFragment<T> implements ComponentOwner {
    /**
     * Volatile so that the double-checked locking in generatedComponent sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public LayoutInflaterContextWrapper contextWrapper;
    /**
     * Copied from CommonUtils.isFragmentContextFixDisabled when the wrapper is built; when true,
     * getContext keeps returning the wrapper after the base context is gone.
     */
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when the base context is null and the flag is false. With the flag
        // set, a detached fragment still returns the wrapper that was built while it was attached.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's fragment factory, so view models come from the
        // component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The second null check inside the lock ensures that concurrent callers create only
            // one manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        // Member injection runs only once per instance
        if (!injected) {
            // The flag is set before the component is fetched, so a second attach call, from
            // either overload, skips injection.
            injected = true;
            // Throws ClassCastException if the component does not implement
            // LanguageDialogInjector.
            LanguageDialogInjector injector = (LanguageDialogInjector) generatedComponent();
            LanguageDialogFragment fragment = (LanguageDialogFragment) this;
            ((FragmentComponentImpl) injector).provider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Unlike contextWrapper, which is cached, every call creates a new wrapper around the
        // parent inflater and this fragment.
        return inflaterOnGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(inflaterOnGetLayoutInflater, this));
    }

    public final void initializeContext() {
        if (this.contextWrapper == null) {
            // The wrapper and the flag are both computed from the same base context in a single
            // step, so the two always agree.
            this.contextWrapper = new LayoutInflaterContextWrapper(super.getContext(), this);
            this.contextInjected = CommonUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContextWrapper contextWrapper = this.contextWrapper;
        // On first attach the wrapper is null and the check passes; later, it throws if the
        // wrapped context is not the new activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.unwrapContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        // Shares the injected flag with onAttach(Context), so only whichever overload runs first
        // performs the injection.
        if (!injected) {
            injected = true;
            LanguageDialogInjector injector = (LanguageDialogInjector) generatedComponent();
            LanguageDialogFragment fragment = (LanguageDialogFragment) this;
            ((FragmentComponentImpl) injector).provider.get();
        }
    }
}
