/*
 * Shows the Merry Christmas dialog in the fragment's child manager, then clears the first-time
 * flag so later calls show nothing.
 */
package app.home

import app.billing.sale.MerryChristmasDialog

internal suspend fun HomeChristmasDialogCoroutine(host: HomeFragment): Unit {
    if (host.sharePref.isFirstTimeShowMerryChristmas) {
        val merryChristmasDialog = MerryChristmasDialog()
        val childFragmentManager = host.childFragmentManager
        merryChristmasDialog.show(childFragmentManager, null)
        host.sharePref.isFirstTimeShowMerryChristmas = false
    }
}
