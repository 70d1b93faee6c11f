/*
 * A Mobile Ads full-screen callback whose only override is the dismissal hook, which can post to
 * the default EventBus.
 */
package evnorio

import app.reward.RewardUnlockHelper
import com.google.android.gms.ads.FullScreenContentCallback
import events.RewardDoneEvent
import org.greenrobot.eventbus.EventBus

/**
 * Ends a rewarded ad shown to unlock an effect: only when the reward was earned do the effect
 * fragments hear of it and apply the effect that was waiting.
 */
class RewardAdCallback(val helper: RewardUnlockHelper) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        // isRewarded is read at dismissal, so it must already be set when the ad closes; a
        // dismissal without a reward posts nothing.
        if (helper.isRewarded) EventBus.getDefault().post(RewardDoneEvent())
    }
}
