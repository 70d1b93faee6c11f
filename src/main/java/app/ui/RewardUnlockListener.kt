/*
 * A screen implements this so the unlock dialog need not know its class.
 */
package app.ui

/** A screen that can show a rewarded ad when the unlock dialog asks for one. */
interface RewardUnlockListener {
    fun showRewardedAd()
}
