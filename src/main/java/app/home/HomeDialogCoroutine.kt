package app.home

import app.ui.dialog.UpgradeVersionDialog

internal suspend fun HomeDialogCoroutine(host: HomeFragment): Unit {
    // The dialog appears only when an update has been flagged.
    if (host.isUpdateAvailable) {
        val upgradeVersionDialog = UpgradeVersionDialog()
        val childFragmentManager = host.childFragmentManager
        upgradeVersionDialog.show(
            childFragmentManager,
            UpgradeVersionDialog::class.java.name
        )
    }
}
