/*
 * Gives each retained component one lazily created lifecycle and one shared IntroductionPresenter,
 * both cached by DoubleCheck; the typealiases make two more names resolve to this very class, not
 * to separate types.
 */
package app.core

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.internal.DoubleCheck
import app.intro.IntroductionPresenter
import javax.inject.Provider
import ui.hilt.ViewModelEntryPoint

// The activity component and the view-model factory name the retained component by these names.
typealias InterstitialAdHolder = RetainedComponent
/**
 * Code that takes an InterstitialAdHolder or a ConsentFormListener accepts exactly a
 * RetainedComponent.
 */
typealias ConsentFormListener = RetainedComponent

/**
 * Activity-retained component: kept by ui.hilt.ComponentViewModel in the activity's ViewModelStore,
 * so it and its scoped objects outlive configuration changes of the activity.
 */
class RetainedComponent(val appModule: AppComponent2) : component.Component, ViewModelEntryPoint {

    // One lifecycle per retained component; ComponentViewModel dispatches its cleared event.
    @JvmField
    val lifecycleProvider: Provider<RetainedLifecycleImpl> = DoubleCheck.provider(Provider { RetainedLifecycleImpl() })

    // Activity-retained: every view model of one activity shares this presenter (InjectFactory id 2).
    val introductionAppManagerProvider: Provider<IntroductionPresenter> =
        DoubleCheck.provider(InjectFactory<IntroductionPresenter>(appModule, this, 2))
}
