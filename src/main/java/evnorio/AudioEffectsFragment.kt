package evnorio

import androidx.fragment.app.viewModels
import app.ui.items.BannerItemHolder
import app.ui.items.EffectsAdapter
import app.transport.ClientCallA
import app.transport.BaseCall
import events.RewardDoneEvent
import org.greenrobot.eventbus.ThreadMode

class AudioEffectsFragment : AudioEffectFragmentBase() {
    private val viewModel: ClientCallA by viewModels()
    private val showToolbar = true

    // onRewardDone below hears the rewarded unlock through the bus, as VideoEffectFragment does.
    override val useEventBus: Boolean = true
    override fun isFullScreen(): Boolean {
        return showToolbar
    }
    lateinit var audioEffectsAdapter: BannerItemHolder
    /**
     * A finished reward applies the effect that is waiting to be unlocked.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onRewardDone(event: RewardDoneEvent) {
        unlockPendingEffect()
    }


    /**
     * Returns the EffectsAdapter used to display the effect items.
     */
    override fun createAdapter(): EffectsAdapter = audioEffectsAdapter

    override fun effectViewModel(): BaseCall = viewModel
}
