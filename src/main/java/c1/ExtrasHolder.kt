package c1

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Hilt's SavedStateHandleHolder: keeps the activity's default view-model creation extras while the
 * activity is between onCreate and onDestroy, so view models retained with it can read them.
 */
class ExtrasHolder(@JvmField var extras: CreationExtras?) {

    // No extras: the activity set none yet, or has released them in onDestroy.
    fun isInvalid(): Boolean = extras == null
}
