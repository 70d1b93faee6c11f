/*
 * Builder and component for Hilt's per-view-model scope. The builder records the saved-state
 * handle and lifecycle Hilt passes in, and build makes a component from the singleton and retained
 * components only. The component answers Hilt's factory with a map from view-model class to an
 * InjectFactory, whose id selects which view model it builds against those two components.
 */
package app.core

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.common.collect.ImmutableMap
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.internal.LazyClassKeyMap
import javax.inject.Provider

/**
 * Builds one view-model component per view model requested through the Hilt factory
 * (AppComponent.buildBindings). The saved-state handle and lifecycle are taken as Hilt hands them
 * over; no view model here reads them.
 */
class ViewModelComponentBuilderImpl(val appModule: AppComponent2, val activityModule: RetainedComponent) :
    ViewModelComponentBuilder {
    var savedStateHandle: SavedStateHandle? = null
    var viewModelLifecycle: ViewModelLifecycle? = null

    /**
     * Each setter returns the builder so Hilt can chain the calls before build.
     */
    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
        savedStateHandle = handle
        return this
    }

    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
        viewModelLifecycle = lifecycle
        return this
    }

    /**
     * Every build creates a new component object; nothing is cached here.
     */
    override fun build(): ViewModelComponent = ViewModelComponentImpl(appModule, activityModule)
}

/**
 * View-model component: maps each view model's class name to its InjectFactory id, the same names
 * as the keys in AppComponent.buildBindings (id 2 is the retained IntroductionPresenter, no view model).
 */
class ViewModelComponentImpl(val appModule: AppComponent2, val activityModule: RetainedComponent) :
    ViewModelComponent, component.Component, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    /**
     * Unlike the retained presenter, these providers are not wrapped in DoubleCheck, so nothing
     * here caches their results; the ViewModelStore keeps the one instance per owner.
     */
    private fun provider(id: Int): Provider<ViewModel> = InjectFactory(appModule, activityModule, id)

    /**
     * LazyClassKeyMap matches requested classes by name string, so a class is never loaded just to
     * build the map, and a renamed view model must be renamed here too or its lookup finds
     * nothing. The size hint of 26 matches the entries: ids 0, 1 and 3 through 26.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        LazyClassKeyMap.of(
            ImmutableMap.builderWithExpectedSize<String, Provider<ViewModel>>(26)
                .put("app.audio.export.AudioEffectViewModel", provider(0))
                .put("com.torvozo.videovoicechanger.valsavia.ui.home.dialog.AudioMoreOptionViewModel", provider(1))
                .put("com.torvozo.videovoicechanger.valsavia.ui.createProject.audios.AudioViewModel", provider(3))
                .put("app.voice.VoiceEffectViewModel", provider(4))
                .put("app.billing.sale.BillingPurchaseViewModel", provider(5))
                .put("app.audio.export.AudioExportViewModel", provider(6))
                .put("app.export2.ExportHolder", provider(7))
                .put("app.export2.ExportVideoViewModel", provider(8))
                .put("app.media.PreviewViewModel", provider(9))
                .put("app.home.HomeViewModel", provider(10))
                .put("app.ui2.LaunchViewModel", provider(11))
                .put("app.selectvideo.SelectVideoViewModel", provider(12))
                .put("app.nativead.NativeAdViewModel", provider(13))
                .put("app.ui2.AdsViewModelFactory", provider(14))
                .put("com.torvozo.videovoicechanger.valsavia.ui.preview.PreviewViewModel", provider(15))
                .put("app.voiceeffect.VoiceEffectHolder", provider(16))
                .put("app.actions.CameraFilterViewModel", provider(17))
                .put("app.bravevel.ui.AudioRemoveNoiseUi", provider(18))
                .put("app.bravevel.ui.RemoveNoiseViewModel", provider(19))
                .put("app.bravevel.ui.MediaConverterViewModel", provider(20))
                .put("app.solnelor.SolneLorViewModel", provider(21))
                .put("app.transport.ClientCallA", provider(22))
                .put("app.voice.VideoEffectViewModel", provider(23))
                .put("com.torvozo.videovoicechanger.valsavia.ui.home.VideoMoreOptionViewModel", provider(24))
                .put("app.audio.editor.SelectMusicViewModel", provider(25))
                .put("app.transport.ClientCallD", provider(26))
                .build()
        )

    /**
     * Empty: none of the mapped view models is registered for assisted injection.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = ImmutableMap.of()
}
