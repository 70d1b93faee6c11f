package evnorio

import app.ui.items.EffectsAdapter
import adapter.VideoEffectsAdapter
import androidx.fragment.app.viewModels
import events.RewardDoneEvent
import messaging.OnEvent
import org.greenrobot.eventbus.ThreadMode
import app.transport.BaseCall
import app.transport.ClientCallD

class VideoEffectFragment : VideoEffectFragmentBase() {

    lateinit var videoEffectsAdapter: VideoEffectsAdapter

    private val viewModel: ClientCallD by viewModels()

    override val useEventBus: Boolean = true

    /**
     * Delivered on the main thread because the handler touches the adapter and views.
     */
    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onRewardDone(event: RewardDoneEvent) {
        unlockPendingEffect()
    }

    override fun createAdapter(): EffectsAdapter {
        // The adapter is set in inject during onAttach, before initViews asks for it.
        return videoEffectsAdapter
    }

    override fun effectViewModel(): BaseCall {
        return viewModel
    }

}
