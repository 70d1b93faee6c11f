/*
 * Lazily builds and caches a dependency component for one host, which is either a callback holding
 * the application or a Fragment, depending on the constructor used. generatedComponent dispatches
 * on mode: mode 0 builds an application component from the host's App with fresh modules, and mode
 * 1 builds a fragment component from the entry point of the fragment's host activity. Both paths
 * use double-checked locking on the volatile component field and a per-instance lock, so the field
 * is assigned at most once and the same object is returned afterwards.
 */
package ui.hilt;

import callbacks.OnChangeCallback;

import app.core.AppComponent;
import app.core.AppComponent2;
import app.core.StateValueUsed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import appcontext.AppContextModule;

import dagger.hilt.EntryPoints;
import com.torvozo.videovoicechanger.valsavia.ui.App;

import component.Component;
import components.ComponentOwner;

import modules.CoreModule;

import providers.ProviderModule;

import scope.ScopeModule;

import dagger.hilt.internal.Preconditions;

public final class FragmentComponentManager implements ComponentOwner {
    public volatile Component component;
    public final int mode;
    public final Object lock;
    public final Object host;

    /**
     * Walks down wrapper layers until it reaches an Activity or a context that is not a
     * ContextWrapper; an Activity is itself a ContextWrapper, so the second test stops the walk
     * there, and null is returned as is.
     */
    public static final Context unwrapContext(Context context) {
        while ((context instanceof ContextWrapper) && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /**
     * Mode 0: the callback's application field must hold an App, otherwise createComponent fails
     * with ClassCastException.
     */
    public FragmentComponentManager(OnChangeCallback callback) {
        this.mode = 0;
        this.lock = new Object();
        this.host = callback;
    }

    private final Object createComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    OnChangeCallback callback = (OnChangeCallback) this.host;
                    AppContextModule appContextModule = new AppContextModule((App) callback.application);
                    CoreModule coreModule = new CoreModule(5);
                    ProviderModule providerModule = new ProviderModule(5);
                    this.component = new AppComponent2(coreModule, providerModule, appContextModule);
                }
            }
        }
        return this.component;
    }

    /**
     * Needs an attached fragment: a null host throws NullPointerException, and a host that is not
     * a ComponentOwner fails the precondition check with the host's class in the message.
     */
    public StateValueUsed createFragmentComponent() {
        String str;
        Fragment fragment = (Fragment) this.host;
        if (fragment.getHost() != null) {
            boolean attachedToOwner = fragment.getHost() instanceof ComponentOwner;
            str = "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s";
            Preconditions.checkState(attachedToOwner, str, fragment.getHost().getClass());
            // The host's entry point is cast to AppComponent, whose app module and self reference
            // seed the new fragment component together with a fresh ScopeModule.
            AppComponent appComponent = (AppComponent) (HostEntryPoint) EntryPoints.get(fragment.getHost(), HostEntryPoint.class);
            AppComponent self = appComponent.self;
            ScopeModule scopeModule = new ScopeModule();
            return new StateValueUsed(appComponent.appModule, self, scopeModule, fragment);
        }
        throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
    }

    @Override
    public final Object generatedComponent() {
        switch (this.mode) {
            case 0:
                return createComponent();
            default:
                // The second null check inside the lock keeps two threads that both saw null from
                // each storing a component.
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            this.component = createFragmentComponent();
                        }
                    }
                }
                return this.component;
        }
    }

    /**
     * Mode 1: the fragment component can only be built once this fragment has a host.
     */
    public FragmentComponentManager(Fragment fragment) {
        this.mode = 1;
        this.lock = new Object();
        this.host = fragment;
    }
}
