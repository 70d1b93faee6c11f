package app.ui.listeners

import com.torvozo.videovoicechanger.valsavia.ui.createProject.CreateProjectActivity

/**
 * Supplies the view-model provider factory, view-model store or default
 * creation extras of [activity], chosen by [kind], each time it is invoked.
 */
class ActivityViewModelSource(
    val activity: CreateProjectActivity,
    val kind: Int
) : Function0<Any> {

    /**
     * kind 0 gives the factory, 1 the store, and any other value the creation extras. The value is
     * read from the activity on each call, not cached.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
