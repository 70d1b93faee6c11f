package app.model2

/**
 * Subclasses supply only the icon; name and videos are shared.
 */
abstract class BaseAlbum(
    val name: String,
    val videos: ArrayList<Video>
) {
    abstract val iconRes: Int
}
