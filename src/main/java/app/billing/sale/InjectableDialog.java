/*
 * A base dialog fragment wired into Hilt. It wraps its context and layout inflater in a
 * LayoutInflaterContextWrapper, builds a FragmentComponentManager lazily to supply the component,
 * and runs its attach-time injection once. getContext returns the wrapper instead of the host
 * context. Both onAttach overloads share the injected flag, so whichever runs first does the work
 * and the other returns early. The injection step casts this to MerryChristmasDialog, so any other
 * subclass would fail that cast when it attaches.
 */
package app.billing.sale;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.core.ComponentHolder;
import app.ui.base.BaseDialogFragment;
import app.util.CommonUtils;
import ui.hilt.FragmentComponentManager;
import ui.hilt.LayoutInflaterContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableDialog<T extends androidx.viewbinding.ViewBinding> extends BaseDialogFragment<T> implements components.ComponentOwner {

    /**
     * Created at most once under componentLock; volatile so a thread that reads it as non-null
     * also sees the fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Created lazily by ensureComponentManager from the host context, then returned by getContext.
     */
    public LayoutInflaterContextWrapper componentManager;
    /**
     * Set from CommonUtils.isFragmentContextFixDisabled; when true, getContext returns the wrapper
     * even after the host context is gone.
     */
    public boolean disableContextWrapper;
    /**
     * Makes injection happen only once per instance, even if onAttach runs more than once.
     */
    public boolean injected = false;

    public InjectableDialog() {
    }

    @Override
    public final Context getContext() {
        // A detached fragment normally reports no context; only disableContextWrapper lets the old
        // wrapper through.
        if (super.getContext() == null && !disableContextWrapper) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory through Hilt's fragment factory so view models can get
        // injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the first check skips the lock after the manager exists, and the
        // second stops two threads from both creating one.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (injected) {
            return;
        }
        this.injected = true;
        // The component must be a ComponentHolder; the attach-time work is the prepare call on its
        // activityComponent.
        ComponentHolder generatedComponent = (ComponentHolder) generatedComponent();
        MerryChristmasDialog merryChristmasDialog = (MerryChristmasDialog) this;
        generatedComponent.activityComponent.prepare();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a wrapper context, so views this dialog inflates see the
        // component-aware context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    /**
     * Only the first call creates the wrapper and sets the flag; later calls keep both unchanged.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new LayoutInflaterContextWrapper(context, this);
            disableContextWrapper = CommonUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContextWrapper layoutInflaterContextWrapper = this.componentManager;
        // Throws if a wrapper already exists around a different activity, for example when a
        // retained fragment attaches to a new activity.
        CommonUtils.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", layoutInflaterContextWrapper == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper) == activity);
        ensureComponentManager();
        if (injected) {
            return;
        }
        this.injected = true;
        ComponentHolder generatedComponent = (ComponentHolder) generatedComponent();
        MerryChristmasDialog merryChristmasDialog = (MerryChristmasDialog) this;
        generatedComponent.activityComponent.prepare();
    }
}
