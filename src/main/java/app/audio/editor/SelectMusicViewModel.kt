/*
 * Holds the music-selection state as LiveData: source lists that the search and refresh actions
 * read, and result lists they write back, along with the repository and externalDirPath they use.
 * loadRootDirectory seeds selectedDirectories with the external storage root and starts the audio
 * data load. Registration with the introduction presenter happens on construction and is undone in
 * onCleared.
 */
package app.audio.editor

import app.model2.BaseAlbum
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ads.repository.AdsRepository
import app.intro.IntroductionPresenter
import app.model2.AudioArtistGroup
import app.model2.AudioTitleGroup
import app.model2.DirectoryListItem
import app.model2.PathAlbum
import app.repository.MediaRepository
import app.ui.base.LiveDataHolder
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio
import com.torvozo.videovoicechanger.valsavia.ui.model.Dir
import com.torvozo.videovoicechanger.valsavia.ui.model.Video
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SelectMusicViewModel(
  val mediaRepository: MediaRepository,
  adsRepository: AdsRepository,
  val introductionManager: IntroductionPresenter
) : LiveDataHolder() {

  var scanJob: Job? = null

  // The album, artist or folder group whose tracks the detail page shows.
  val folders = MutableLiveData<BaseAlbum>()
  val videoFolders = MutableLiveData<List<Audio>>()
  val audioItems = MutableLiveData<List<PathAlbum>>()
  val audioSearchSource = MutableLiveData<List<AudioArtistGroup>>()
  val videoSearchSource = MutableLiveData<List<AudioTitleGroup>>()
  val directorySource = MutableLiveData<List<DirectoryListItem>>()
  // Created but never read
  private val unusedItems = MutableLiveData<List<Audio>>()
  val musicFiles = MutableLiveData<List<Audio>>()
  val audioSearchResults = MutableLiveData<List<PathAlbum>>()
  val videoSearchResults = MutableLiveData<List<AudioArtistGroup>>()
  val musicSearchResults = MutableLiveData<List<AudioTitleGroup>>()
  val directoryResults = MutableLiveData<List<DirectoryListItem>>()
  val selectedDirectories = MutableLiveData<MutableList<Dir>>()
  /**
   * RefreshDirectoriesAction passes this to searchDirectories, and it stays empty until something
   * sets it.
   */
  var externalDirPath = ""
  val selectedTab = MutableLiveData(0)
  // The text typed in the create-project search field.
  var songName = ""

  val introductionState = introductionManager.appDataView

  init {
    val sp = adsRepository.preferences.sharedPreferences
    sp.getBoolean("should_introducing_m02_app", false)
    // Hands over viewModelScope, which is cancelled when this view model is cleared.
    introductionManager.register("select_music_screen", viewModelScope)
  }

  override fun onCleared() {
    introductionManager.unregister()
  }

  fun loadRootDirectory() {
    // For example, a root of /storage/emulated/0 gives a Dir with that path and the name 0, which
    // is the text after the last slash.
    val externalDir = Environment.getExternalStorageDirectory().toString()
    val rootDir = Dir(externalDir, externalDir.split("/").last())
    // Replaces any earlier selection with a new one-element mutable list.
    selectedDirectories.value = mutableListOf(rootDir)
    // The load runs in viewModelScope, so it stops if the view model is cleared first.
    viewModelScope.launch { initAudioDataCoroutine(this@SelectMusicViewModel) }
  }
}
