package app.repository

import android.content.Context
import android.os.Environment
import app.model2.AudioArtistGroup
import app.model2.AudioTitleGroup
import app.model2.BaseAlbum
import app.model2.DirectoryListItem
import app.model2.PathAlbum
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio
import com.voicechanger.audioeffect.editor.funnyvoice.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.audio.StorageManager
import app.audio.query.AudioCache
import app.audio.query.VideoCache

/**
 * Its context is what the search functions use to resolve the highlight colour.
 */
class MediaRepository constructor(
    val context:Context,
    val storageManager: StorageManager,
    val audioCache: AudioCache,
    val videoCache: VideoCache
) {

    // The members below serve the audio picker (SolneLorViewModel); it runs them on Default.

    /** Every audio file under the external storage root, newest first. */
    suspend fun loadAllAudio(): List<Audio> = withContext(Dispatchers.IO) {
        audioCache.loadAudioFiles(Environment.getExternalStorageDirectory().path)
    }

    /** One album per folder, named by the folder's last path segment, in first-seen order. */
    fun groupAudioByFolder(tracks: List<Audio>): ArrayList<PathAlbum> {
        val albums = ArrayList<PathAlbum>()
        val byFolder = HashMap<String, ArrayList<Audio>>()
        for (audio in tracks) {
            byFolder[audio.folder]?.add(audio) ?: run {
                val list = arrayListOf(audio)
                albums.add(PathAlbum(audio.folder, audio.folder.split("/").last(), list))
                byFolder[audio.folder] = list
            }
        }
        return albums
    }

    fun groupAudioByArtist(tracks: List<Audio>) = GroupAudioByArtist(tracks)()

    fun groupAudioByTitle(tracks: List<Audio>) = GroupAudioByTitle(tracks)()

    fun filterTracks(tracks: List<Audio>, query: String) = app.repository.searchAudios(tracks, query, this)

    fun filterAlbums(albums: List<PathAlbum>, query: String) =
        highlightAlbums(albums, query) { album, name -> PathAlbum(album.path, name, album.videos) }

    fun searchAudios(groups: List<AudioArtistGroup>, query: String) =
        highlightAlbums(groups, query) { group, name -> AudioArtistGroup(name, group.videos) }

    fun searchSongs(groups: List<AudioTitleGroup>, query: String) =
        highlightAlbums(groups, query) { group, name -> AudioTitleGroup(name, group.videos) }

    fun searchDirectories(list: List<DirectoryListItem>, query: String) =
        app.repository.searchDirectories(list, query, this)

    /**
     * Albums whose name holds the query (case-insensitive), one copy per distinct matched spelling
     * with that spelling wrapped in the highlight colour; an empty list or query comes back as is.
     */
    private fun <T : BaseAlbum> highlightAlbums(albums: List<T>, query: String, copy: (T, String) -> T): List<T> {
        if (albums.isEmpty() || query.isEmpty()) return albums
        val regex = Regex("(?i)(${Regex.escape(query)})")
        val color = androidx.core.content.ContextCompat.getColor(context, R.color.txt_color)
        val result = ArrayList<T>()
        for (album in albums) {
            regex.findAll(album.name).map { it.value }.toHashSet().forEach { m ->
                result.add(copy(album, album.name.replace(m, "<font color='$color'>$m</font>")))
            }
        }
        return result
    }
}
