/*
 * Three no-argument function objects, each reading one view-model source from an
 * AudioRemoveNoiseActivity: its ViewModelStore, its default factory and its default creation
 * extras. These are the three suppliers a lazily built androidx ViewModel needs, and each reads
 * its value only when invoked, not when constructed.
 */
package app.bravevel.ui

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.AudioRemoveNoiseActivity

class ActivityLazyGetter(private val activity: AudioRemoveNoiseActivity): () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore

}

class ActivityLazyGetter1(private val activity: AudioRemoveNoiseActivity): () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory

}

class ActivityLazyGetter2(private val activity: AudioRemoveNoiseActivity): () -> CreationExtras {

    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras

}
