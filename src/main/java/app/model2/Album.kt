/*
 * Serializable named list of videos whose equality, hash and text form all derive from the name
 * and the video list.
 */
package app.model2

import com.torvozo.videovoicechanger.valsavia.ui.model.Video
import java.io.Serializable

class Album(
    val name: String,
    val videos: ArrayList<Video>
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Album) return false

        if (name != other.name) return false
        // ArrayList equality compares element by element in order, so this depends on how Video
        // defines equals.
        if (videos != other.videos) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + videos.hashCode()
        return result
    }

    override fun toString(): String {
        return "Album(name='$name', videos=$videos)"
    }
}
