package app.effects.panel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.actions.ActionLambda
import app.binding.ExpandEffectBinding
import app.binding.ExpandEffectNoneBinding
import app.media.DelegateAction
import app.util.CommonUtils
import com.voicechanger.audioeffect.editor.funnyvoice.R

class SlowExportWarning(
    private val labelRes: Int
) : EffectPanel {

    /**
     * Only the expanded form shows the warning layout; the collapsed form is an empty placeholder
     * row.
     */
    override fun createView(context: Context, expanded: Boolean): View {
        if (expanded) {
            val expandBinding = ExpandEffectBinding.inflate(LayoutInflater.from(context))
            // Icon and reset button are hidden because this panel has no settings to reset.
            CommonUtils.setInvisible(expandBinding.layoutIcon)
            expandBinding.tvEffectName.setText(labelRes)
            CommonUtils.setInvisible(expandBinding.btnReset)
            val content = LayoutInflater.from(context)
                .inflate(R.layout.layout_warning_export_slow, null, false) as LinearLayoutCompat
            expandBinding.layoutEffect.addView(content)
            return expandBinding.rootLayout
        } else {
            return ExpandEffectNoneBinding.inflate(LayoutInflater.from(context)).rootLayout
        }
    }

    /**
     * Attach and detach do nothing because this panel holds no listeners or state.
     */
    override fun setOnChangeListener(listener: DelegateAction?) {}

    override fun setOnStateListener(listener: ActionLambda?) {}
}
