/*
 * Builds the view model or holder for a fixed integer index and implements javax.inject.Provider,
 * so the index is set once and each get() call builds a new instance. Constructor arguments come
 * from the other providers held by module and component. A given index always yields the same
 * class, so whoever creates the factory must pass a T that matches that class. Several branches
 * use classes imported under aliases, so the name in a branch can differ from the class actually
 * built.
 */
package app.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.audio.export.AudioEffectViewModel
import app.audio.export.AudioExportViewModel
import app.solnelor.SolneLorViewModel
import app.billing.sale.BillingPurchaseViewModel
import app.actions.CameraFilterViewModel
import app.bravevel.ui.AudioRemoveNoiseUi
import app.bravevel.ui.MediaConverterViewModel
import app.bravevel.ui.RemoveNoiseViewModel
import app.voice.VideoEffectViewModel
import app.export2.ExportHolder
import app.export2.ExportVideoViewModel
import com.torvozo.videovoicechanger.valsavia.ui.home.VideoMoreOptionViewModel as HomeRecordViewModel
import app.home.HomeViewModel
import app.intro.IntroductionPresenter
import com.torvozo.videovoicechanger.valsavia.ui.createProject.audios.AudioViewModel as MediaLibraryViewModel
import app.media.PreviewViewModel
import app.nativead.NativeAdViewModel
import app.transport.ClientCallD as AudioPlayerViewModel
import app.selectvideo.SelectVideoViewModel
import app.ui2.AdsViewModelFactory
import app.ui2.LaunchViewModel
import com.torvozo.videovoicechanger.valsavia.ui.preview.PreviewViewModel as VideoListViewModel
import app.voiceeffect.VoiceEffectHolder
import app.voiceeffect.VoiceEffectLoader
import com.torvozo.videovoicechanger.valsavia.ui.home.dialog.AudioMoreOptionViewModel as ClientConfigHolder
import app.audio.editor.SelectMusicViewModel
import app.transport.ClientCallA as EffectViewModel
import app.voice.VoiceEffectViewModel

// Creates the dependency that belongs to the given provider index.
class InjectFactory<T : Any>(private val module: AppComponent2, private val component: ConsentFormListener, private val providerIndex: Int) : javax.inject.Provider<T> {
    /**
     * The final cast to T is unchecked because of type erasure. A mismatched T does not fail here;
     * it fails with ClassCastException where the caller first uses the result as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (providerIndex) {
        // Every branch asks its providers for each argument on every get() call, so whether those
        // arguments are shared depends on each provider's own scoping.
        0 -> AudioEffectViewModel (
            module.mediaConverterRepositoryProvider.get(),
            module.mediaProcessorProvider.get()
        )
        1 -> ClientConfigHolder (
            component.introductionAppManagerProvider.get()
        )
        // The presenter is built from module.contextModule.context, and the !! throws
        // NullPointerException if that context has not been set yet.
        2 -> {
            component.appModule
            IntroductionPresenter (
                module.contextModule.context!!,
                module.sharePrefProvider.get(),
                module.introducerRepositoryProvider.get()
            )
        }
        // MediaLibraryViewModel is an alias for the imported AudioViewModel from the
        // createProject.audios package.
        3 -> MediaLibraryViewModel (
            module.mediaRepositoryProvider.get(),
            module.adsRepositoryProvider.get(),
            component.introductionAppManagerProvider.get()
        )
        4 -> VoiceEffectViewModel (
            module.voiceEffectRepositoryProvider.get(),
            module.sharePrefProvider.get()
        )
        5 -> BillingPurchaseViewModel (
            module.sharePrefProvider.get(),
            module.billingManagerProvider.get()
        )
        6 -> AudioExportViewModel (
            module.mediaConverterRepositoryProvider.get(),
            module.audioProcessorProvider.get(),
            module.storageManagerProvider.get(),
            module.adsRepositoryProvider.get(),
            component.introductionAppManagerProvider.get()
        )
        // Each dependency is read into a local first, because introductionAppManager is needed
        // again after the holder is built.
        7 -> {
            // the converter repository is resolved but not handed to the holder
            module.mediaConverterRepositoryProvider.get()
            val storageManager = module.storageManagerProvider.get()
            val adsRepository = module.adsRepositoryProvider.get()
            val introductionAppManager = component.introductionAppManagerProvider.get()
            // The holder's viewModelScope is registered under the key "export_audio_screen" right
            // after construction, so the manager gets a scope that lasts only as long as this
            // holder.
            ExportHolder (
                storageManager,
                adsRepository,
                introductionAppManager
            ).also { introductionAppManager.register("export_audio_screen", it.viewModelScope) }
        }
        8 -> ExportVideoViewModel (
            module.mediaConverterRepositoryProvider.get(),
            module.storageManagerProvider.get(),
            module.adsRepositoryProvider.get(),
            component.introductionAppManagerProvider.get()
        )
        // PreviewViewModel takes no constructor arguments, and the branch returns the view model
        // it built.
        9 -> {
            module.mediaRepositoryProvider.get()
            val viewModel = PreviewViewModel()
            MutableLiveData<Any>()
            viewModel
        }
        10 -> HomeViewModel (
            module.sharePrefProvider.get(),
            module.mediaRepositoryProvider.get(),
            module.adsRepositoryProvider.get(),
            component.introductionAppManagerProvider.get(),
            module.billingManagerProvider.get()
        )
        11 -> LaunchViewModel (
            module.adsRepositoryProvider.get(),
            module.adsConfigProvider.get()
        )
        12 -> SelectVideoViewModel (
            module.mediaSourceProvider.get(),
            module.storageManagerProvider.get(),
            module.adsRepositoryProvider.get()
        )
        13 -> NativeAdViewModel (
            module.adSessionProvider.get(),
            module.nativeAdSourceProvider.get(),
            module.showConditionProvider.get()
        )
        14 -> AdsViewModelFactory (
            module.adsRepositoryProvider.get()
        )
        15 -> VideoListViewModel (
            module.mediaRepositoryProvider.get()
        )
        // The branch returns the holder created here.
        16 -> {
            module.sharePrefProvider.get()
            val holder = VoiceEffectHolder()
            lazy(VoiceEffectLoader(0))
            lazy(VoiceEffectLoader(1))
            lazy(VoiceEffectLoader(2))
            holder
        }
        17 -> CameraFilterViewModel (
            module.mediaRepositoryProvider.get(),
            module.storageManagerProvider.get(),
            module.cameraFilterRepositoryProvider.get()
        )
        18 -> AudioRemoveNoiseUi (
            module.mediaConverterRepositoryProvider.get(),
            module.storageManagerProvider.get()
        )
        19 -> RemoveNoiseViewModel (
            module.mediaConverterRepositoryProvider.get(),
            module.storageManagerProvider.get()
        )
        20 -> MediaConverterViewModel (
            module.mediaConverterRepositoryProvider.get(),
            module.storageManagerProvider.get()
        )
        21 -> SolneLorViewModel (
            module.mediaRepositoryProvider.get()
        )
        // EffectViewModel and AudioPlayerViewModel in the next branches are aliases for
        // ClientCallA and ClientCallD from app.transport.
        22 -> EffectViewModel (
            module.effectRepositoryProvider.get(),
            module.sharePrefProvider.get()
        )
        23 -> VideoEffectViewModel (
            module.mediaConverterRepositoryProvider.get(),
            module.mediaProcessorProvider.get()
        )
        // HomeRecordViewModel is an alias for VideoMoreOptionViewModel from the home package.
        24 -> HomeRecordViewModel (
            module.mediaRepositoryProvider.get()
        )
        // SelectMusicViewModel needs the same three dependencies as the media library branch:
        // media repository, ads repository and introduction manager.
        25 -> SelectMusicViewModel (
            module.mediaRepositoryProvider.get(),
            module.adsRepositoryProvider.get(),
            component.introductionAppManagerProvider.get()
        )
        // Valid indexes are 0 to 26; any other value reaches the else branch and throws an
        // AssertionError carrying the index.
        26 -> AudioPlayerViewModel (
            module.audioPlayerProvider.get(),
            module.sharePrefProvider.get()
        )
        else -> throw AssertionError (providerIndex)
    } as T
}
