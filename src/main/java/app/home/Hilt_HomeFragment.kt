/*
 * Injects HomeFragment's fields from the hosting activity's Hilt component.
 */
package app.home

import android.content.Context
import app.core.AppComponent
import app.ui.base.BaseScreenFragment
import dagger.hilt.EntryPoints
import databinding.FragmentHomeBinding
import ui.hilt.HostEntryPoint

/**
 * Hilt's base for HomeFragment: on attach it fills the fragment's injected fields from the hosting
 * activity's component, as the activities' Hilt bases and BaseHiltFragment do for theirs.
 */
abstract class Hilt_HomeFragment : BaseScreenFragment<FragmentHomeBinding>() {
    override fun onAttach(context: Context) {
        // super.onAttach runs first, so the activity is attached when requireActivity is called
        // below.
        super.onAttach(context)
        // The cast throws if a class other than HomeFragment extends this base.
        val home = this as HomeFragment
        // The component is read from the activity, so the fragment shares the activity's helpers
        // and preferences.
        val component = EntryPoints.get(requireActivity(), HostEntryPoint::class.java) as AppComponent
        home.permissionManager = component.createDialogHelper()
        home.sharePref = component.appModule.appPreferences.get()
        home.saleUtil = component.appModule.saleDiscountHelperProvider.get()
    }
}
