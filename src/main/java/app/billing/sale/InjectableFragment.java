/*
 * A Hilt-aware base dialog fragment. It wraps its context and inflater in a
 * LayoutInflaterContextWrapper, lazily creates a FragmentComponentManager, and performs one-time
 * injection on attach. getContext hands out the wrapper rather than the raw host context. The two
 * onAttach overloads share the injected flag, so only the first to run does the work. Injection
 * casts this to NoticeDiscountDialog, so only that subclass passes the cast when attached.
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

public abstract class InjectableFragment<T extends androidx.viewbinding.ViewBinding> extends BaseDialogFragment<T> implements components.ComponentOwner {

    /**
     * Volatile and guarded by componentLock so at most one manager is created, and other threads
     * see it fully constructed.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Lazily created wrapper around the host context; getContext returns it.
     */
    public LayoutInflaterContextWrapper componentManager;
    /**
     * When CommonUtils.isFragmentContextFixDisabled reports true, getContext keeps returning the
     * wrapper after detachment.
     */
    public boolean disableContextWrapper;
    /**
     * Keeps the attach-time injection to a single run per instance.
     */
    public boolean injected = false;

    public InjectableFragment() {
    }

    @Override
    public final Context getContext() {
        // A null host context yields null unless disableContextWrapper is set.
        if (super.getContext() == null && !disableContextWrapper) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory so view models can take injected
        // dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The check outside the lock avoids synchronizing on every call; the check inside prevents
        // a second manager when two threads race.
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
        // Expects a ComponentHolder; calling prepare on its activityComponent is the work done on
        // attach.
        ComponentHolder generatedComponentTwo = (ComponentHolder) generatedComponent();
        NoticeDiscountDialog noticeDiscountDialog = (NoticeDiscountDialog) this;
        generatedComponentTwo.activityComponent.prepare();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper context, so inflated views get the component-aware
        // context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    /**
     * The first call fixes the wrapper and the flag; later calls leave them as they are.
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
        // Fails when a wrapper exists whose unwrapped context is a different activity, such as
        // after a retained fragment moves to a new activity.
        CommonUtils.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", layoutInflaterContextWrapper == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper) == activity);
        ensureComponentManager();
        if (injected) {
            return;
        }
        this.injected = true;
        ComponentHolder generatedComponentTwo = (ComponentHolder) generatedComponent();
        NoticeDiscountDialog noticeDiscountDialog = (NoticeDiscountDialog) this;
        generatedComponentTwo.activityComponent.prepare();
    }
}
