/*
 * Gives each activity instance one activity component, made on its first request, and gives access
 * to the retained view model's holder. The application must already own a singleton component. The
 * activity must be a ComponentActivity, because its ViewModelStore holds the retained view model.
 * So the first call can come only after the activity is attached to its application.
 */
package ui.hilt;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.core.AppComponent;
import app.core.AppComponent2;
import app.core.RetainedComponent;
import app.di.ActivityModule;

import c1.ExtrasHolder;

import components.ComponentOwner;

import dagger.hilt.internal.Preconditions;

/**
 * Hilt's ActivityComponentManager: builds the activity's component from the application's singleton
 * component and the activity-retained component. The retained component lives in a
 * ComponentViewModel in the activity's ViewModelStore, so it survives configuration changes.
 */
public final class ActivityComponentManager implements ComponentOwner {
    /**
     * volatile, so a thread that sees a non-null value also sees the fully built component.
     */
    private volatile Object component;
    private final Object componentLock = new Object();
    public final Activity activity;

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object generatedComponent() {
        // Double-checked: the lock is taken only while the field is still null. The second check
        // stops two racing threads from both building a component.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    public final ExtrasHolder getSavedStateHandleHolder() {
        // Returns the holder kept by the retained view model, which is created on the first
        // request if needed.
        return retainedViewModel().factory;
    }

    private Object createComponent() {
        // Checked before the cast in singletonComponent, so a wrong application fails with this
        // message instead of a ClassCastException.
        Preconditions.checkState(activity.getApplication() instanceof ComponentOwner,
                "Hilt Activity must be attached to an @HiltAndroidApp Application. Found: %s",
                activity.getApplication().getClass());
        // The singleton component is looked up before the retained one, and both come from the
        // same application component.
        return new AppComponent(singletonComponent(), retainedViewModel().component, new ActivityModule(), activity);
    }

    private AppComponent2 singletonComponent() {
        return (AppComponent2) ((ComponentOwner) activity.getApplication()).generatedComponent();
    }

    // Created on the first request of this activity's ViewModelStore; later requests (also after a
    // configuration change) return the same view model and so the same retained component.
    private ComponentViewModel retainedViewModel() {
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                ExtrasHolder holder = new ExtrasHolder(extras);
                return (T) new ComponentViewModel(new RetainedComponent(singletonComponent()), holder);
            }
        };
        // A new factory is made on each call, but it is used only when the store holds no
        // ComponentViewModel yet.
        return new ViewModelProvider((ComponentActivity) activity, factory).get(ComponentViewModel.class);
    }
}
