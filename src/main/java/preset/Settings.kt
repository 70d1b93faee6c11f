package preset

import category.EffectCategory

import app.effects.panel.EffectPanel

/**
 * Effect parameters are mutable so they can be adjusted after construction.
 */
data class Settings(
  val id: Int,
  val name: Int,
  val icon: Int,
  val background: Int,
  val isPremium: Boolean,
  var param1Tempo: Float,
  var param2Pitch: Float,
  var param3Echo: Float,
  var param4Reverb: Float,
  var param5Mid: Float,
  var param6TrebleGate: Float,
  var param7Volume: Float,
  var param8Echo2: Float,
  var param9Filter: Float = 0F,
  val expandEffect: EffectPanel,
  val presetName: String = "normal",
  val typeEffect: EffectCategory = EffectCategory.ALL
) {
  /**
   * Always returns nine values in param1 to param9 order; param9Filter defaults to 0 when not
   * given.
   */
  fun toArray(): FloatArray {
    // エフェクトパラメータを param1 から param9 の順に並べる
    return floatArrayOf(
      param1Tempo,
      param2Pitch,
      param3Echo,
      param4Reverb,
      param5Mid,
      param6TrebleGate,
      param7Volume,
      param8Echo2,
      param9Filter
    )
  }
}
