/*
 * Hooks the audio effect fragment into Hilt by hand: a FragmentComponentManager built on first use
 * supplies the component, and inject() reads singleton providers from it to fill sharePref and the
 * banner-item adapter on the AudioEffectsFragment subclass. Both onAttach overloads call
 * initInjector() and then inject(), and the injected flag makes only the first call inject.
 * getContext() and onGetLayoutInflater() hand out LayoutInflaterContextWrapper instances tied to
 * this fragment instead of the raw host context.
 */
package evnorio

import app.ui.items.BannerItemHolder as AudioEffectsAdapter
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import dagger.hilt.internal.Preconditions as StateChecks
import app.util.CommonUtils
import app.di.FragmentComponentImpl
import components.ComponentOwner
import ui.hilt.FragmentComponentManager
import ui.hilt.LayoutInflaterContextWrapper
import app.prefs.AppPreferences as SharePref

abstract class AudioEffectFragmentBase : EffectFragment(), ComponentOwner {
    var injectedContext: LayoutInflaterContextWrapper? = null
    var contextInjected = false
    var injected = false

    final override fun getContext(): Context? {
        // Returns null only when there is no host context and the CommonUtils flag stored in
        // contextInjected is false; in every other case it returns the wrapper built by
        // initInjector().
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        initInjector()
        return injectedContext
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initInjector()
        inject()
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = injectedContext
        // A second attach must bring the same activity that the stored wrapper was built around; a
        // different activity fails this check with IllegalStateException.
        StateChecks.checkState(
            wrapper == null || FragmentComponentManager.unwrapContext(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initInjector()
        inject()
    }

    // The fragment component, built once from the host activity's component.
    @Volatile
    var componentManager: FragmentComponentManager? = null

    final override fun generatedComponent(): Any {
        synchronized(this) {
            // Creation is synchronized, so concurrent first calls build a single manager; later
            // reads go through the volatile field.
            if (componentManager == null) componentManager = FragmentComponentManager(this)
        }
        return componentManager!!.generatedComponent()
    }

    fun inject() {
        if (!injected) {
            injected = true
            val entryPoint = generatedComponent() as AudioEffectFragmentInjector
            // These casts assume the concrete fragment is AudioEffectsFragment and the component
            // is FragmentComponentImpl; any other type throws ClassCastException here.
            val audioFragment = this as AudioEffectsFragment
            val fragmentComponent = entryPoint as FragmentComponentImpl
            fragmentComponent.activityComponent.prepare()
            val singletonComponent = fragmentComponent.singletonComponent
            audioFragment.sharePref = singletonComponent.sharePrefProvider.get() as SharePref
            val sharePref = singletonComponent.sharePrefProvider.get() as SharePref
            val fragment = fragmentComponent.fragment

            audioFragment.audioEffectsAdapter = AudioEffectsAdapter(
                fragment.requireContext(),
                sharePref
            )
        }
    }

    fun initInjector() {
        if (injectedContext == null) {
            // Runs only once: later calls keep the first wrapper even if the host context has
            // changed.
            injectedContext = LayoutInflaterContextWrapper(super.getContext(), this)
            contextInjected = CommonUtils.isFragmentContextFixDisabled(super.getContext()!!)
        }
    }

    // The effect list's view model (by viewModels()) comes from the app's factory, the one the
    // hosting activity's Hilt base hands out.
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return layoutInflater.cloneInContext(LayoutInflaterContextWrapper(layoutInflater, this))
    }
}
