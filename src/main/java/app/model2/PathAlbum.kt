package app.model2

/**
 * path is stored only here, not in BaseAlbum.
 */
class PathAlbum(
    val path: String,
    name: String,
    list: ArrayList<Video>
) : BaseAlbum(name, list) {
    // drawable resource id
    override val iconRes: Int
        get() = 2131231777
}
