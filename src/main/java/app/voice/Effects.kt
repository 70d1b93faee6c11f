package app.voice

import com.voicechanger.audioeffect.editor.funnyvoice.R

/** The ambient effects every screen starts from. */
object Effects {
    // No ambient track: the voice plays alone
    val DEFAULT = EffectState(0, R.string.none, R.drawable.ic_normal, "", false)
}
