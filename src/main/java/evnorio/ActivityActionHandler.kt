/*
 * Runs one of two calls on the host activity, picked by the action code: 0 returns the activity's
 * effect view model, and any other code applies its effect params and returns Unit.
 */
package evnorio

import com.torvozo.videovoicechanger.valsavia.ui.effects.base.BaseEffectActivity2

class ActivityActionHandler(
    private val fragment: EffectFragment,
    private val action: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (action) {
            0 -> {
                val baseEffectActivity = fragment.requireActivity() as BaseEffectActivity2<*>
                return baseEffectActivity.getEffectViewModel()
            }
            else -> {
                val baseEffectActivity = fragment.requireActivity() as BaseEffectActivity2<*>
                baseEffectActivity.applyEffectParams()
                return Unit
            }
        }
    }
}
