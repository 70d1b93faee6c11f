package app.home

import app.ui.dialog.UpgradeVersionDialog

internal suspend fun HomeDialogCoroutine(host: HomeFragment): Unit {
    // The dialog appears only when an update has been flagged.
    if (host.isUpdateAvailable) {
        val upgradeVersionDialog = UpgradeVersionDialog()
        // The dialog has no injector of its own; it writes its dismiss time into home's prefs.
        upgradeVersionDialog.sharePref = host.sharePref
        val childFragmentManager = host.childFragmentManager
        upgradeVersionDialog.show(
            childFragmentManager,
            UpgradeVersionDialog::class.java.name
        )
    }
}
