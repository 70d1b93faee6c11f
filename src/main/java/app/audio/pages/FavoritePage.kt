/*
 * The folder list page. It plugs its binding, RecyclerView, empty layout and folder ad slots into
 * FolderListFragment. It then feeds that fragment from the view model: the full audio list goes
 * through FolderCallback kind 0 and search results through kind 1, and both end in showFolders.
 */
package app.audio.pages

import androidx.appcompat.widget.LinearLayoutCompat
import app.actions.ObserverDelegate
import app.ads.AdListHolder
import app.binding.AllTracksPageBinding
import app.prefs.AppPreferences
import app.ui.adapter.AudioAdapterFactory
import com.voicechanger.audioeffect.editor.funnyvoice.R

class FavoritePage : FolderListFragment<AllTracksPageBinding>() {
    lateinit var sharePref: AppPreferences

    override fun getTitleRes() = R.string.folder

    override fun createBinding() = AllTracksPageBinding.inflate(layoutInflater)

    override fun createAdapter() = AudioAdapterFactory(2)
    override val recyclerView get() = binding.rvAudio
    override val emptyLayout get() = binding.layoutNoData.rootView as LinearLayoutCompat
    override val adItems get() = AdListHolder.folderAds

    override fun initData() {
        super.initData()
        audioViewModel.audioItems.observe(this, ObserverDelegate(16, FolderCallback(0, this)))
        audioViewModel.audioSearchResults.observe(this, ObserverDelegate(16, FolderCallback(1, this)))
    }
}
