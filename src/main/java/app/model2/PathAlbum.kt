/*
 * Album of Audio items tied to a folder path, showing a fixed drawable icon.
 */
package app.model2

import com.torvozo.videovoicechanger.valsavia.ui.model.Audio

class PathAlbum(
    val path: String,
    name: String,
    list: ArrayList<Audio>
) : BaseAlbum(name, list) {
    // drawable resource id
    override val iconRes: Int
        get() = 2131231777
}
