/*
 * Builds the shared expandable card for one effect. createView inflates the binding once and
 * reuses it, detaches its root from any earlier parent, sets the title and wires the reset button.
 * bindView then draws the seasonal icons, the noise-reduction slider and the controls each
 * subclass adds. Subclasses supply the stored values through getReduce, setReduce and
 * resetDefaults, and add their sliders in addControls. The binding and slider fields persist, so a
 * second createView rebinds the same views instead of adding new ones.
 */
package app.effects.panel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.voicechanger.audioeffect.editor.funnyvoice.R
import app.prefs.AppPreferences

abstract class BaseEffectItem(
    val sharedPref: AppPreferences,
    val titleRes: Int,
    val showWarning: Boolean
) : EffectPanel {

    /**
     * Created on the first bindView and added to the container once; later binds only push the
     * current getReduce value into it.
     */
    var reduceSlider: ui.effect.EffectSeekBarView? = null
    /**
     * Kept across createView calls so the card's view tree is inflated only once per item.
     */
    var binding: app.binding.ExpandEffectBinding? = null
    var changeListener: app.media.DelegateAction? = null
    var stateListener: app.actions.ActionLambda? = null
    /**
     * Inflated only while null, so the warning row is built at most once per item.
     */
    var warningLayout: androidx.appcompat.widget.LinearLayoutCompat? = null

    override fun setOnChangeListener(listener: app.media.DelegateAction?) {
        changeListener = listener
    }

    override fun setOnStateListener(listener: app.actions.ActionLambda?) {
        stateListener = listener
    }

    override fun createView(context: Context, shouldRestrict: Boolean): View {
        val view = binding ?: app.binding.ExpandEffectBinding.inflate(LayoutInflater.from(context)).also {
            binding = it
        }
        // A View can have only one parent, so the reused root is detached from its old parent
        // before the caller attaches it again; otherwise the add would throw
        // IllegalStateException.
        view.rootLayout.parent?.let { (it as ViewGroup).removeView(view.rootLayout) }
        (view.tvEffectName as android.widget.TextView).setText(titleRes)
        // The order matters: store the defaults, rebind so the sliders read the new values, then
        // notify listeners so they see the reset state.
        view.btnReset.setOnClickListener {
            resetDefaults()
            bindView(view, shouldRestrict, context)
            notifyChanged()
            notifyStateChanged()
        }
        bindView(view, shouldRestrict, context)
        return view.rootLayout
    }

    abstract fun resetDefaults()

    abstract fun getReduce(): Int

    abstract fun setReduce(value: Int)

    abstract fun addControls(container: androidx.appcompat.widget.LinearLayoutCompat)

    /**
     * By default true only for SpeedReducePanel instances; subclasses may override it to mark
     * themselves premium.
     */
    open fun isPremium(): Boolean = this is SpeedReducePanel

    fun notifyChanged() {
        changeListener?.invoke()
    }

    fun notifyStateChanged() {
        stateListener?.invoke()
    }

    fun bindView(view: app.binding.ExpandEffectBinding, shouldRestrict: Boolean, context: Context) {
        // The season is read from the app-wide preferences obtained through the Hilt entry point,
        // not from the sharedPref constructor argument.
        val prefs = dagger.hilt.android.EntryPointAccessors.fromApplication(context, di.AppComponent::class.java).preferences() as AppPreferences
        // Season 1 switches to the Christmas-themed icons
        val isSeason = prefs.getSeason() == 1

        val ivChristmas = view.ivTopChirstmas
        val iconVip = view.iconVip as android.widget.ImageView
        if (isSeason) {
            iconVip.setImageResource(R.drawable.ic_effect_premium_chrismast)
            app.util.CommonUtils.setVisible(ivChristmas)
            // Only the seasonal branch sets a tint on the reset button; the other branch leaves
            // its tint unchanged.
            app.util.CommonUtils.setImageTintColor(view.btnReset as android.widget.ImageView, R.color.color_noel_secondary)
        } else {
            iconVip.setImageResource(R.drawable.ic_effect_premium)
            app.util.CommonUtils.setGone(ivChristmas)
        }

        val layoutIcon = view.layoutIcon
        if (showWarning) {
            app.util.CommonUtils.setVisible(layoutIcon)
        } else {
            app.util.CommonUtils.setInvisible(layoutIcon)
        }

        val container = view.layoutEffect as androidx.appcompat.widget.LinearLayoutCompat
        val context = view.rootLayout.context
        var slider = reduceSlider
        // Lazy creation keeps one reduce slider per item, even when bindView runs again after a
        // reset.
        if (slider == null) {
            slider = ui.effect.EffectSeekBarView(context,
                app.media.CallbackDispatcher(this, 17),
                app.media.DelegateAction(this, 20))
            reduceSlider = slider
            container.addView(slider)
        }
        slider.bind(R.string.reduce_noise_des, getReduce(), 15, shouldShowWarning())
        // Runs after the reduce slider exists, so on the first bind the subclass controls are
        // appended below it in the container.
        addControls(container)

        warningLayout?.let { view.rootLayout.removeView(it) }
        // The warning row needs all three: a restricted caller, a premium item and no row inflated
        // yet.
        if (shouldRestrict && isPremium() && warningLayout == null) {
            val inflater = LayoutInflater.from(view.rootLayout.context)
            // Inflating with a null parent means the layout params declared on the layout's root
            // are not applied.
            val root = inflater.inflate(R.layout.layout_warning_export_slow, null, false)
            if (root == null) {
                throw NullPointerException("rootView")
            }
            warningLayout = root as androidx.appcompat.widget.LinearLayoutCompat
            container.addView(warningLayout)
        }
    }

    /**
     * True only when the item was built with showWarning and neither premium unlock nor an active
     * trial applies. For example, showWarning true with an active trial gives false.
     */
    fun shouldShowWarning(): Boolean {
        return showWarning && !sharedPref.isPremiumUnlocked() && !sharedPref.isTrialActive()
    }
}
