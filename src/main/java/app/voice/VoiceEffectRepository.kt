/*
 * Bundles the preferences, storage manager, reward unlocker and effect presets that the voice view
 * models reach through one reference.
 */
package app.voice

import app.audio.StorageManager
import app.effects.EffectPresets
import app.prefs.AppPreferences
import app.reward.RewardUnlockHelper as RewardUnlockEffect

class VoiceEffectRepository(
    val sharePref: AppPreferences,
    val storageManager: StorageManager,
    val rewardUnlockEffect: RewardUnlockEffect,
    val effectsProvider: EffectPresets
)
