package app.cutvideo.ui

import com.torvozo.videovoicechanger.valsavia.ui.cutvideo.CutVideoActivity

// Supplies the activity's view-model factory (0), store (1) or creation extras (otherwise).
fun ActivityViewModelSource(activity: CutVideoActivity, index: Int) =  {
    when (index) {
        // Each call returns a lambda that reads the activity value when it is invoked.
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
