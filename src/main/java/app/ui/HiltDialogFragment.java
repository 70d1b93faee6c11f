package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.checks.StateChecks;
import app.core.ComponentHolder;
import app.flags.FeatureFlags;
import app.prefs.RewardState;
import app.ui.base.BaseDialogFragment;
import app.util.CommonUtils;
import components.ComponentOwner;
import ui.hilt.FragmentComponentManager;
import ui.hilt.LayoutInflaterContextWrapper;

/**
 * Dialog-fragment twin of HiltFragment; injection here targets UnlockExportDialog.
 */
public abstract class HiltDialogFragment<T extends ViewBinding> extends BaseDialogFragment<T> implements ComponentOwner {
    public LayoutInflaterContextWrapper componentContext;
    public boolean hasContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null only when there is no context and the feature flag did not keep the wrapper alive.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CommonUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager.
        if (componentManager == null) {
            Object lock;
            lock = componentLock;
            synchronized (lock) {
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
        initContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this));
    }

    public final void initContext() {
        // Created once, so a later attach with another activity is caught by the state check.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new LayoutInflaterContextWrapper(context, this);
            hasContext = FeatureFlags.isGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // The injected flag runs this block once per instance even when both onAttach overloads
        // fire.
        if (!injected) {
            injected = true;
            // Assumes this is an UnlockExportDialog whose component is a ScreenMarker and
            // ComponentHolder; other types throw ClassCastException.
            ScreenMarker marker = (ScreenMarker) generatedComponent();
            UnlockExportDialog dialog = (UnlockExportDialog) this;
            ComponentHolder holder = (ComponentHolder) marker;
            // The activity component is prepared before the reward state is pulled from the app
            // component.
            holder.activityComponent.prepare();
            RewardState rewardState = (RewardState) holder.appComponent.rewardStateProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContextWrapper componentContext = this.componentContext;
        // Fails when attached again to an activity other than the one the wrapper found.
        StateChecks.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
