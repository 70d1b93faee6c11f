/*
 * Loads every audio track from the media repository once, on creation, then builds three groupings
 * of that list (by folder, artist and title) on background coroutines and publishes each through
 * LiveData. search filters the published lists by a term, each list in its own coroutine, and
 * posts to separate filtered LiveData. search therefore only has data to work on after the loads
 * have finished. Results are dropped when a newer query has replaced their term.
 */
package app.solnelor

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.audio.AudioUtils
import app.model2.AudioArtistGroup
import app.model2.AudioTitleGroup
import app.model2.DirectoryListItem
import app.model2.PathAlbum
import app.repository.MediaRepository
import app.ui.base.LiveDataHolder
import com.torvozo.videovoicechanger.valsavia.ui.model.Dir
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.Default
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SolneLorViewModel(val mediaRepository: MediaRepository) : LiveDataHolder() {
    val allTracks = MutableLiveData<List<Song>>()
    val mp3Results = MutableLiveData<List<PathAlbum>>()
    val wavResults = MutableLiveData<List<AudioArtistGroup>>()
    val m4aResults = MutableLiveData<List<AudioTitleGroup>>()


    val recentTracks = MutableLiveData<ArrayList<DirectoryListItem>>()

    val pendingTracks = MutableLiveData<AudioTitleGroup>()

    // The album spinner sets the chosen album under this name; the picker observes pendingTracks.
    val selectedAlbum get() = pendingTracks

    val filteredTracks = MutableLiveData<List<Song>>()
    val filteredAlbums = MutableLiveData<List<PathAlbum>>()
    val filteredFolders = MutableLiveData<List<AudioArtistGroup>>()
    val filteredArtists = MutableLiveData<List<AudioTitleGroup>>()

    /**
     * Holds the term of the most recent search call; each filtering job reads it to decide whether
     * its result is still wanted.
     */
    var query = ""


    val searchResults = MutableLiveData<List<DirectoryListItem>>()

    val folders = MutableLiveData<ArrayList<Dir>>()

    init {

        AudioUtils.itemList

        // Seeds folders with a single Dir for the external storage root, named by the first
        // '/'-separated segment of that path.
        val fol = Environment.getExternalStorageDirectory().toString()
        val dirs = ArrayList<Dir>()

        val strings = fol.split("/")
        dirs.add(Dir(fol, strings.first()))

        folders.value = dirs

        // The full list is loaded on Default and assigned with setValue back on viewModelScope's
        // main dispatcher. Only then do the three grouping jobs start, so all of them receive the
        // same loaded list.
        viewModelScope.launch {
            val tracks = withContext(Default) {
                mediaRepository.loadAllAudio()
            }
            allTracks.value = tracks

            // The three grouping jobs run concurrently in their own scopes rather than in
            // viewModelScope, and they use postValue because they finish off the main thread.
            CoroutineScope(Default).launch {
                val mp3 = withContext(Default) {
                    mediaRepository.groupAudioByFolder(tracks)
                }
                mp3Results.postValue(mp3)
            }

            CoroutineScope(Default).launch {
                val wav = withContext(Default) {
                    mediaRepository.groupAudioByArtist(tracks)
                }
                wavResults.postValue(wav)
            }

            CoroutineScope(Default).launch {
                val m4a = withContext(Default) {
                    mediaRepository.groupAudioByTitle(tracks)
                }
                m4aResults.postValue(m4a)
            }
        }
    }

    /**
     * Each list is filtered only if its source has loaded; a null source posts nothing, so its old
     * result stays. A result is posted only while its term is still the latest query.
     */
    fun search(songName: String) {
        // query is set before any job starts, so jobs still running from earlier calls see the new
        // term and discard their results.
        query = songName
        CoroutineScope(Default).launch {
            val tracks = allTracks.value
            if (tracks != null) {
                withContext(Default) {
                    // For example, with search("a") followed by search("ab"): if the "a" filter
                    // finishes after query became "ab", the comparison fails and only the "ab"
                    // result is posted.
                    val result = mediaRepository.filterTracks(tracks, songName)
                    if (query == songName) filteredTracks.postValue(result)
                }
            }
        }

        CoroutineScope(Default).launch {
            val albums = mp3Results.value
            if (albums != null) {

                withContext(Default) {
                    val result = mediaRepository.filterAlbums(albums, songName)
                    if (query == songName) filteredAlbums.postValue(result)
                }
            }
        }

        CoroutineScope(Default).launch {
            val folders = wavResults.value
            if (folders != null) {
                withContext(Default) {
                    val result = mediaRepository.searchAudios(folders, songName)
                    if (query == songName) filteredFolders.postValue(result)
                }
            }
        }

        CoroutineScope(Default).launch {
            val list = m4aResults.value
            if (list != null) {
                withContext(Default) {
                    val result = mediaRepository.searchSongs(list, songName)
                    if (query == songName) filteredArtists.postValue(result)
                }
            }
        }

        CoroutineScope(Default).launch {
            val list = recentTracks.value
            if (list != null) {
                // Unlike the four jobs above, this one filters by whatever query holds when the
                // job runs and posts without the latest-query check. The posted result can
                // therefore belong to a newer term than songName.
                val currentQuery = query
                val result = withContext(Default) {
                    mediaRepository.searchDirectories(list, currentQuery)
                }

                searchResults.postValue(result)
            }
        }
    }
}
