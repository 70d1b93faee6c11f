/*
 * Builds a card of eight genre buttons, each mapped to one PresetSettings. The button whose preset
 * id equals the stored "id_music_type" is marked selected. Buttons are looked up one at a time,
 * and the first missing id aborts with a NullPointerException naming that resource, so the card is
 * returned only when all eight exist. Every button gets a BannerAdHolder click handler built from
 * this panel, its preset, the context and the restriction flag. The change and state listener
 * setters discard their argument.
 */
package app.effects.panel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.voicechanger.audioeffect.editor.funnyvoice.R
import app.prefs.AppPreferences

class MusicTypePanel(
    val classicalItem: audio.preset.PresetSettings,
    val trebleItem: audio.preset.PresetSettings,
    val heavyItem: audio.preset.PresetSettings,
    val hipHopItem: audio.preset.PresetSettings,
    val danceItem: audio.preset.PresetSettings,
    val folkItem: audio.preset.PresetSettings,
    val jazzItem: audio.preset.PresetSettings,
    val popItem: audio.preset.PresetSettings,
    val sharedPref: AppPreferences
) : EffectPanel {

    /**
     * Keys are the button views themselves. View uses identity equality, so each createView call
     * adds eight new entries, and the loop below visits every entry in the map.
     */
    val viewToItem = java.util.HashMap<View, audio.preset.PresetSettings>()
    var listener: app.media.CallbackDispatcher? = null

    override fun setOnChangeListener(listener: app.media.DelegateAction?) {
    }

    override fun setOnStateListener(listener: app.actions.ActionLambda?) {
    }

    override fun createView(context: Context, shouldRestrict: Boolean): View {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_music_effect_edit, null, false)
        val btnClassical = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnClassical) as android.widget.TextView?
        var missingId = R.id.btnClassical
        // missingId is updated before each lookup, so when the chain stops, it names the first
        // button that was not found.
        if (btnClassical != null) {
            val btnDance = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnDance) as android.widget.TextView?
            missingId = R.id.btnDance
            if (btnDance != null) {
                val btnFolk = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnFolk) as android.widget.TextView?
                missingId = R.id.btnFolk
                if (btnFolk != null) {
                    val btnHeavy = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnHeavy) as android.widget.TextView?
                    missingId = R.id.btnHeavy
                    if (btnHeavy != null) {
                        val btnHipHop = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnHipHop) as android.widget.TextView?
                        missingId = R.id.btnHipHop
                        if (btnHipHop != null) {
                            val btnJazz = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnJazz) as android.widget.TextView?
                            missingId = R.id.btnJazz
                            if (btnJazz != null) {
                                val btnPop = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnPop) as android.widget.TextView?
                                missingId = R.id.btnPop
                                if (btnPop != null) {
                                    val btnTreble = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnTreble) as android.widget.TextView?
                                    missingId = R.id.btnTreble
                                    if (btnTreble != null) {
                                        val cardView = view as androidx.cardview.widget.CardView
                                        view.parent?.let { (it as ViewGroup).removeAllViews() }
                                        viewToItem[btnClassical] = classicalItem
                                        viewToItem[btnTreble] = trebleItem
                                        viewToItem[btnHeavy] = heavyItem
                                        viewToItem[btnHipHop] = hipHopItem
                                        viewToItem[btnDance] = danceItem
                                        viewToItem[btnFolk] = folkItem
                                        viewToItem[btnJazz] = jazzItem
                                        viewToItem[btnPop] = popItem
                                        // Selection is decided per button. If the stored id is 30
                                        // and only jazzItem has id 30, only the jazz button is
                                        // selected; if no preset has that id, none is selected.
                                        for (targetView in viewToItem.keys) {
                                            val presetItem = viewToItem[targetView]!!
                                            // 30 is used when no music type has been stored yet.
                                            val musicType = sharedPref.sharedPreferences.getInt("id_music_type", 30)
                                            targetView.isSelected = presetItem.id == musicType
                                            targetView.setOnClickListener(BannerAdHolder(this, presetItem, context, shouldRestrict))
                                        }
                                        return cardView
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the first button missing from the layout
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }
}
