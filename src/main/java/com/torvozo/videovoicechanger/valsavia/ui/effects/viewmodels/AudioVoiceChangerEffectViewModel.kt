/*
 * Passes its EffectRepository to BaseEffectViewModel and adds no members; all behavior is
 * inherited.
 */
package com.torvozo.videovoicechanger.valsavia.ui.effects.viewmodels

import effect.EffectRepository
import effectbase.BaseEffectViewModel

class AudioVoiceChangerEffectViewModel(
    private val effectRepository: EffectRepository
) : BaseEffectViewModel(effectRepository) {

}
