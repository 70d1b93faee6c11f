/*
 * Adds the fragment, a second name for the singleton component and the singleton's preferences
 * provider to what ActivityEntryPoint holds.
 */
package app.di

import androidx.fragment.app.Fragment
import app.core.ActivityEntryPoint
import app.core.AppComponent
import app.core.AppComponent2
import app.prefs.AppPreferences
import javax.inject.Provider

/** The fragment component under the name the effect and language fragments' injectors read. */
open class FragmentComponentImpl(appComponent: AppComponent2, activityComponent: AppComponent, @JvmField val fragment: Fragment) :
    ActivityEntryPoint(appComponent, activityComponent) {
    /**
     * The same object as the inherited appComponent field, under another name.
     */
    @JvmField
    val singletonComponent: AppComponent2 = appComponent

    // The language dialog's injector reads its preferences binding and keeps nothing.
    @JvmField
    val provider: Provider<AppPreferences> = appComponent.appPreferences
}
