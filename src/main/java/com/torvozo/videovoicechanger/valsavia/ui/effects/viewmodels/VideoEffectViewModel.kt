/*
 * Adds no members to BaseEffectViewModel; its EffectRepository goes straight to the base.
 */
package com.torvozo.videovoicechanger.valsavia.ui.effects.viewmodels

import effect.EffectRepository
import effectbase.BaseEffectViewModel

class VideoEffectViewModel(
    private val effectRepository: EffectRepository
) : BaseEffectViewModel(effectRepository) {

}
