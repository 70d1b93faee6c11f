/*
 * Abstract named list of Audio items; each subclass supplies its icon resource.
 */
package app.model2

import com.torvozo.videovoicechanger.valsavia.ui.model.Audio

abstract class BaseAlbum(
    val name: String,
    val videos: ArrayList<Audio>
) {
    abstract val iconRes: Int
}
