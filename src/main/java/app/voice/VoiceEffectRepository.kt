package app.voice

import app.audio.StorageManager
import app.effects.EffectPresets
import app.prefs.AppPreferences
import app.reward.RewardUnlockHelper

/**
 * Holds shared dependencies; the view models reach storage, rewards and presets through it.
 */
class VoiceEffectRepository(
    val sharePref: AppPreferences,
    val storageManager: StorageManager,
    val rewardUnlockEffect: RewardUnlockHelper,
    val effectsProvider: EffectPresets
)
