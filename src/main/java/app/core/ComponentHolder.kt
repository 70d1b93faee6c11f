/*
 * Two plain holders, one extending the other: ComponentHolder keeps the singleton and activity
 * components, and ActivityEntryPoint adds a component field pointing at that same activity
 * component.
 */
package app.core

/**
 * The fragment component as the fragment and dialog injectors read it (ComponentHolder,
 * ActivityEntryPoint, app.di.FragmentComponentImpl are its names there; StateValueUsed is the one
 * FragmentComponentManager builds): the singleton and the activity component it was made from.
 */
open class ComponentHolder(@JvmField val appComponent: AppComponent2, @JvmField val activityComponent: AppComponent)

open class ActivityEntryPoint(appComponent: AppComponent2, activityComponent: AppComponent) :
    ComponentHolder(appComponent, activityComponent) {
    @JvmField
    val component: AppComponent = activityComponent
}
