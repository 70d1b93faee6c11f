/*
 * Holds one voice preset: fixed identity and display fields plus mutable effect parameters that
 * the user can adjust, which toArray flattens into nine floats in a fixed order.
 */
package audio.preset

import category.EffectCategory

import app.effects.panel.EffectPanel

data class PresetSettings(
  val id: Int,
  val name: Int,
  val icon: Int,
  val background: Int,
  val isPro: Boolean,
  var tempo: Float,
  var pitch: Float,
  var echo: Float,
  var reverb: Float,
  var mid: Float,
  var trebleGate: Float,
  var volume: Float,
  var echo2: Float,
  var filter: Float = 0F,
  val controlPanel: EffectPanel,
  val presetName: String = "normal",
  // Shown instead of the name resource when set
  val displayName: String? = null,
  val category: EffectCategory = EffectCategory.ALL
) {
  /**
   * The array carries no names, so each value's meaning rests on its position: index 8 is filter,
   * which is 0 unless a preset sets it.
   */
  fun toArray(): FloatArray {
    // エフェクトパラメータを param1 から param9 の順に並べる
    return floatArrayOf(
      tempo,
      pitch,
      echo,
      reverb,
      mid,
      trebleGate,
      volume,
      echo2,
      filter
    )
  }
}
