package app.voice

/**
 * One ambient sound of the effect screen: the asset track mixed under the voice and the volumes
 * the user set for it, in percent as the seek bars show them.
 */
data class EffectState(
    val id: Int,
    val name: Int,
    val icon: Int,
    val assetPath: String,
    val isPremium: Boolean,
    var originalVolume: Int = 100,
    var ambientVolume: Int = 50,
) {
    // The export and the preview mix the effect track at the ambient volume
    val effectVolume: Int get() = ambientVolume

    // Any sound other than the silent default counts as an edit the export has to carry
    val isEdited: Boolean get() = id != Effects.DEFAULT.id
}
