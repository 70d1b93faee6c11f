/*
 * Routes one value from an observer or adapter listener into the effect screen, picking the action
 * by kind as listed below. Each branch casts value to the type its kind expects, so a value of
 * another type, or a null, makes the cast throw. EffectFragment registers kinds 0 and 1 on its
 * LiveData and kinds 2 to 5 on the adapter and setting holder. It registers kind 6 as the
 * activity's effectListener, which falls into the else branch.
 */
package evnorio

import category.EffectCategory
import com.google.firebase.analytics.FirebaseAnalytics
import com.torvozo.videovoicechanger.valsavia.ui.effects.base.BaseEffectActivity2
import app.data.DataHolder
import audio.preset.PresetSettings

/**
 * Callbacks handed out by [EffectFragment]. The [kind] decides what a value does:
 *
 * 0  (EffectCategory)                  -> updates the tab selection and reloads the effects
 * 1  (List<DataHolder>)                -> replaces the adapter items and selects the enabled one
 * 2  (Int)                             -> makes the music type with that id the current effect
 * 3  (PresetSettings)                  -> applies the effect and logs effect_<...> to analytics
 * 4  (PresetSettings)                  -> shows the unlock dialog for the effect
 * 5  (Boolean)                         -> enables or disables scrolling of the effect list
 * else (PresetSettings)                -> shows the unlock dialog for the effect
 */
class EffectCallbacks(
    val kind: Int,
    val fragment: EffectFragment
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Each button is selected only when value equals its category. For FUNNY, only
                // btnTabFunny ends up selected; a value matching none of the three clears all of
                // them.
                fragment.binding.btnTabAll.isSelected = value == EffectCategory.ALL
                fragment.binding.btnMusic.isSelected = value == EffectCategory.MUSIC
                fragment.binding.btnTabFunny.isSelected = value == EffectCategory.FUNNY
                fragment.effectViewModel().loadEffects()
            }

            1 -> {
                val effects = value as List<DataHolder>

                val adapter = fragment.effectAdapter2
                // Clearing first makes the new list replace the old items instead of extending
                // them.
                adapter.effects.clear()
                adapter.effects.addAll(effects)
                val selected = effects.firstOrNull { it.enabled }
                // The first enabled item wins; if no item is enabled, selectEffect is not called
                // here.
                if (selected != null) adapter.selectEffect(selected)
                adapter.notifyDataSetChanged()

            }
            2 -> {
                val id = value as Int
                val base = fragment.requireActivity() as BaseEffectActivity2<*>
                val vm = base.getEffectViewModel()
                val presets = vm.voiceEffectRepository.effectsProvider
                presets.musicTypes
                    .firstOrNull { it.id == id }
                    ?.also { vm.currentEffect = it }
                base.updateEffectState()
            }
            3 -> {
                val effect = value as PresetSettings
                // selectedId is recorded before either branch, so it holds the tapped id even when
                // the music preset is swapped below for a saved music type.
                fragment.effectViewModel().effectRepository.selectedId = effect.id
                val currentEffect = fragment.effectViewModel().effectRepository.presets.music.id
                if (effect.id == currentEffect) {
                    val applyEffect = fragment.requireActivity() as BaseEffectActivity2<*>
                    val savedPresets = fragment.effectViewModel().effectRepository.presets
                    // For the music preset, the concrete type comes from the id_music_type
                    // preference, which is 30 when unset; if no music type has that id,
                    // defaultMusic is applied instead. For example, a stored 12 with no type 12
                    // selects defaultMusic.
                    val savedCurrentEffect = savedPresets.musicTypes.firstOrNull {
                        val id = savedPresets.billing.prefs.getInt("id_music_type", 30)
                        it.id == id
                    } ?: savedPresets.defaultMusic
                    applyEffect.selectEffect(savedCurrentEffect)

                } else {
                    val applyEffect = fragment.requireActivity() as BaseEffectActivity2<*>
                    applyEffect.selectEffect(effect)
                }

                val presets = fragment.effectViewModel().effectRepository.presets
                // Branches are checked from top to bottom, so if two presets share an id the
                // earlier name is logged; an id that matches none logs effect_default.
                val eventName = when (effect.id) {
                    presets.karaoke.id -> "effect_karaoke"
                    presets.girl.id -> "effect_girl"
                    presets.boy.id -> "effect_boy"
                    presets.musicPro.id -> "effect_music_pro"
                    presets.bassBooster.id -> "effect_bass_booster"
                    presets.speed.id -> "effect_speed"
                    presets.music.id -> "effect_music"
                    presets.telephone.id -> "effect_telephone"
                    presets.chipmunk.id -> "effect_chipmunk"
                    presets.kid.id -> "effect_kid"
                    presets.fast.id -> "effect_fast"
                    presets.slow.id -> "effect_slow"
                    presets.helium.id -> "effect_helium"
                    presets.hexaFluoride.id -> "effect_hexa_fluoride"
                    presets.underWater.id -> "effect_under_water"
                    presets.bee.id -> "effect_bee"
                    presets.monster.id -> "effect_monster"
                    presets.cave.id -> "effect_cave"
                    presets.alien.id -> "effect_alien"
                    presets.giant.id -> "effect_giant"
                    presets.devil.id -> "effect_devil"
                    presets.death.id -> "effect_death"
                    presets.radio.id -> "effect_radio"
                    presets.bass.id -> "effect_bass"
                    presets.mid.id -> "effect_mid"
                    presets.spiritual.id -> "effect_spiritual"
                    presets.fan.id -> "effect_fan"
                    presets.treble.id -> "effect_treble"
                    presets.robot.id -> "effect_robot"
                    presets.karaokePro.id -> "effect_karaoke_pro"
                    presets.girlPro.id -> "effect_girl_pro"
                    presets.boyPro.id -> "effect_boy_pro"
                    presets.speedPro.id -> "effect_speed_pro"
                    else -> "effect_default"
                }
                // The event is logged with no parameters for every selection, including the music
                // case.
                FirebaseAnalytics.getInstance(com.torvozo.videovoicechanger.valsavia.ui.App.app)
                    .logEvent(eventName, null)
            }
            4 -> {
                val effect = value as PresetSettings
                fragment.showUnlockDialog(effect)
            }

            5 -> {
                val enabled = value as Boolean
                // Writes to the fragment's grid layout manager, which initViews creates right
                // after registering this kind.
                fragment.layoutManager.isScrollEnabled = enabled
            }
            else -> {
                val effect = value as PresetSettings
                fragment.showUnlockDialog(effect)
            }
        }
    }

}
