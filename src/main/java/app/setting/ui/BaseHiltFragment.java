/*
 * Base fragment that owns a lazily built FragmentComponentManager and routes its Context and
 * LayoutInflater through a LayoutInflaterContextWrapper. Both onAttach overloads call super first,
 * so super.getContext() is set, then build the wrapper and run injectOnce, which pulls
 * dependencies from the component into the SettingFragment subclass. The injected flag makes a
 * repeated attach skip injection, and the Activity overload also checks that a re-attach uses the
 * same activity.
 */
package app.setting.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.audio.StorageManager;
import app.core.ActivityEntryPoint;
import app.core.AppComponent2;
import app.ui.base.BaseScreenFragment;
import app.util.CommonUtils;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.Preconditions;
import components.ComponentOwner;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.prefs.AppPreferences;
import ui.hilt.FragmentComponentManager;
import ui.hilt.LayoutInflaterContextWrapper;

public abstract class BaseHiltFragment<T extends ViewBinding> extends BaseScreenFragment<T> implements ComponentOwner {
    public volatile FragmentComponentManager componentManager;
    public LayoutInflaterContextWrapper contextWrapper;
    public boolean contextInjected;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and contextInjected is false; otherwise
        // each call returns the same wrapper.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: componentManager is volatile, so the unlocked read sees a fully
        // built manager, and componentLock ensures only one manager is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper makes views inflated for this fragment get the
        // wrapper as their context.
        return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        // The wrapper is built only while contextWrapper is null, so the parent context from the
        // first call is kept for every later call.
        if (contextWrapper == null) {
            Context parentContext = super.getContext();
            contextWrapper = new LayoutInflaterContextWrapper(parentContext, this);
            contextInjected = CommonUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    // Fills the fragment's dependencies from the generated component, only on the first call
    public final void injectOnce() {
        if (!injected) {
            injected = true;
            // generatedComponent() creates the component manager on first use, so injection does
            // not depend on an earlier call.
            ViewBindingHelper entryPoint = (ViewBindingHelper) generatedComponent();
            // Subclasses must be SettingFragment, or injection throws ClassCastException.
            SettingFragment fragment = (SettingFragment) this;
            ActivityEntryPoint component = (ActivityEntryPoint) entryPoint;
            component.activityComponent.initialize();
            AppComponent2 appComponent = component.appComponent;
            AppPreferences appPreferences = (AppPreferences) appComponent.getAppPreferencesProvider().get();
            fragment.storageManager = (StorageManager) appComponent.getStorageManagerProvider().get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must unwrap to this same activity; attaching again
        // to a different activity fails this check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.unwrapContext(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
