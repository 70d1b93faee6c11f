/*
 * Passes the singleton, the activity component and the fragment up to FragmentComponentImpl and
 * keeps the scope module itself; the many interfaces it implements let each fragment or dialog
 * injector reach this one object by its own type.
 */
package app.core

import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import scope.ScopeModule

/**
 * Fragment component, built by ui.hilt.FragmentComponentManager from the activity's component.
 * Fragments share their activity's view-model factory plumbing.
 */
class StateValueUsed(
    val appModule: AppComponent2,
    activityComponent: AppComponent,
    val scopeModule: ScopeModule,
    fragment: Fragment,
) : app.di.FragmentComponentImpl(appModule, activityComponent, fragment),
    component.Component,
    DefaultViewModelFactories.FragmentEntryPoint,
    app.audio.editor.AudioFragmentInjector,
    app.setting.ui.ViewBindingHelper,
    app.tts.LanguageDialogInjector,
    app.ui.ExportQualityDialogInjector,
    app.ui.ScreenMarker,
    evnorio.AudioEffectFragmentInjector,
    evnorio.VideoEffectFragmentInjector {

    /**
     * activityComponent here is the field inherited from ComponentHolder, not the constructor
     * parameter, though both hold the same object.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityComponent.getHiltInternalFactoryFactory()
}
