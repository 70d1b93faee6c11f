package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ads.BannerAdContainer;
import app.checks.StateChecks;
import app.core.AppComponent;
import app.core.ComponentHolder;
import app.flags.FeatureFlags;
import app.prefs.AppPreferences;
import app.ui.base.BaseViewBindingFragment;
import app.util.CommonUtils;
import components.ComponentOwner;
import ui.hilt.FragmentComponentManager;
import ui.hilt.LayoutInflaterContextWrapper;

/**
 * Fragment base that builds its dependency component lazily and injects ExportQualityDialog fields
 * once on attach.
 */
public abstract class HiltFragment<T extends ViewBinding> extends BaseViewBindingFragment<T> implements ComponentOwner {
    public LayoutInflaterContextWrapper componentContext;
    public boolean hasContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only while the fragment has no context and the feature flag has not kept
        // the wrapper usable after detach.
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
            lock = this.componentLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Wrapping the context before injecting lets the component be built against the wrapped
        // context.
        initContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapper tied to this fragment, so their lookups reach its
        // component.
        return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this));
    }

    public final void initContext() {
        // Built once; later attaches keep the first wrapper, which the onAttach(Activity) check
        // relies on.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new LayoutInflaterContextWrapper(context, this);
            hasContext = FeatureFlags.isGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // The injected flag makes repeated onAttach calls inject only once.
        if (!injected) {
            injected = true;
            // Casts assume this instance is an ExportQualityDialog and the component is an
            // ExportQualityDialogInjector; anything else throws ClassCastException.
            ExportQualityDialogInjector injector = (ExportQualityDialogInjector) generatedComponent();
            ExportQualityDialog dialog = (ExportQualityDialog) this;
            AppComponent appComponent = ((ComponentHolder) injector).appComponent;
            dialog.adContainer = (BannerAdContainer) appComponent.bannerAdContainerProvider.get();
            dialog.sharePref = (AppPreferences) appComponent.appPreferencesProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContextWrapper componentContext = this.componentContext;
        // Reattaching to a different activity fails here, since the stored wrapper still points at
        // the first one.
        StateChecks.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
