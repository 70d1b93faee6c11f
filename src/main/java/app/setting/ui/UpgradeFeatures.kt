/*
 * Returns a new list holding 1, 2 and 3 on each call, in the order shown.
 */
package app.setting.ui

/**
 * What the upgrade dialog lists as new in the update: the ids of its feature texts
 * (content_upgrade_app_1..3), in the order shown.
 */
object UpgradeFeatures {
    fun featureIds(): List<Int> = listOf(1, 2, 3)
}
