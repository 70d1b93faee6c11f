/*
 * A file browser page with two lists: a path strip of directories and a list of audio files mixed
 * with ads. setupViews wires both adapters to FilesCallback kinds 0 to 2. initData observes native
 * ad state and four view model sources with kinds 3 to 7, so clicks and data changes all pass
 * through that one callback class. showFiles is the shared sink: it toggles the empty layout and
 * places file ad slots for non-premium users.
 */
package app.audio.pages

import androidx.appcompat.widget.LinearLayoutCompat
import app.ads.AdListHolder
import app.actions.ObserverDelegate
import app.binding.FilePageBinding
import app.prefs.AppPreferences
import app.ui.adapter.DirectoryAdapter
import app.ui.adapter.EffectSelectAdapter
import app.util.CommonUtils
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.App

class FolderPage : ViewModelFragment<FilePageBinding>() {

    /**
     * Created in setupViews, and FilesCallback reads it, so callbacks must not fire before then.
     */
    lateinit var pathAdapter: DirectoryAdapter
    lateinit var audioFileAdapter: EffectSelectAdapter
    /**
     * Read through FilesCallback kinds 4 and 7 when they call showFiles. As a lateinit, it must be
     * set before those fire.
     */
    lateinit var sharePref: AppPreferences

    override fun getTitleRes() = R.string.files

    override fun createBinding() = FilePageBinding.inflate(layoutInflater)

    override fun setupViews() {

        pathAdapter = DirectoryAdapter()
        pathAdapter.onDirClick = FilesCallback(0, this)
        binding.rvPath.adapter = pathAdapter

        audioFileAdapter = EffectSelectAdapter()
        audioFileAdapter.selectedAmbient = FilesCallback(1, this)
        audioFileAdapter.selectedEffect = FilesCallback(2, this)
        binding.rvFileDetail.adapter = audioFileAdapter
    }

    override fun initData() {
        // Redraws the path strip whenever native ad state changes.
        App.app.nativeManager.liveData.observe(this, ObserverDelegate(15, FilesCallback(3, this)))


        audioViewModel.apply {
            directorySource.observe(this@FolderPage, ObserverDelegate(15, FilesCallback(4, this@FolderPage)))
            selectedDirectories.observe(this@FolderPage, ObserverDelegate(15, FilesCallback(5, this@FolderPage)))
            isLoading.observe(this@FolderPage, ObserverDelegate(15, FilesCallback(6, this@FolderPage)))
            // Kind 7 shows these results only while the activity is searching.
            directoryResults.observe(this@FolderPage, ObserverDelegate(15, FilesCallback(7, this@FolderPage)))
        }

    }

    fun showFiles(items: List<Any>, isPremium: Boolean) {
        if (items.isEmpty()) {
            CommonUtils.setVisible(binding.layoutNoData.rootView as LinearLayoutCompat)
        } else {
            CommonUtils.setGone(binding.layoutNoData.rootView as LinearLayoutCompat)
        }
        if (isPremium) {
            audioFileAdapter.setAudioDirs(items)
        } else {
            // fails fast when the fragment is detached
            requireContext()
            if (App.app.nativeManager.ads.isEmpty()) {
                audioFileAdapter.setAudioDirs(items)
            } else {
                // native ads go at positions 2, 12 and 22, as far as the list is long enough
                val withAds = java.util.ArrayList(items)
                // Same thresholds as the folder list: 13 files give ads at positions 2 and 12, and
                // 3 files give one ad at position 2.
                if (withAds.size > 22) {
                    withAds.add(2, AdListHolder.fileAds[0])
                    withAds.add(12, AdListHolder.fileAds[1])
                    withAds.add(22, AdListHolder.fileAds[2])
                } else if (withAds.size > 12) {
                    withAds.add(2, AdListHolder.fileAds[0])
                    withAds.add(12, AdListHolder.fileAds[1])
                } else if (withAds.size > 2) {
                    withAds.add(2, AdListHolder.fileAds[0])
                } else {
                    withAds.add(0, AdListHolder.fileAds[0])
                }
                audioFileAdapter.setAudioDirs(withAds)
            }
        }
    }
}
