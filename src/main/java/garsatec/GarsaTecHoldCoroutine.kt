/*
 * Wraps scrollRepeat as a suspend function object so the hold job can be launched with it; the
 * Unit argument is ignored.
 */
package garsatec

import android.view.View
import app.garsatec.scrollRepeat
import com.torvozo.videovoicechanger.valsavia.ui.garsatec.GarsaTecActivity

/**
 * Body of the press-and-hold job of the cut-audio arrow buttons: steps the bound held by view
 * until the job is cancelled on release.
 */
class GarsaTecHoldCoroutine(val view: View, val activity: GarsaTecActivity) {
    suspend operator fun invoke(unit: Unit) = scrollRepeat(view, activity)
}
