package app.audio.pages

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.actions.FunctionObserver
import app.ads.AdListHolder
import app.binding.FragmentAlbumsBinding
import app.prefs.AppPreferences
import app.ui.adapter.AudioAdapterFactory
import com.voicechanger.audioeffect.editor.funnyvoice.R

class AlbumsFragment : PageFragmentBase<FragmentAlbumsBinding>() {
    lateinit var sharePref: AppPreferences

    override fun getDataList() = AdListHolder.albumAds

    /**
     * Factory argument 0 selects the album variant; ArtistsFragment passes 1.
     */
    override fun createAdapter(): AudioAdapterBase = AudioAdapterFactory(0)

    override fun inflateBinding(): FragmentAlbumsBinding = FragmentAlbumsBinding.inflate(layoutInflater)

    override fun getNoDataLayout(): LinearLayoutCompat = binding.layoutNoData.root as LinearLayoutCompat

    override fun observeData() {
        super.observeData()
        // Both sources feed the same list. Kind 0 always replaces it; kind 1 replaces it only
        // during a search, so search results do not overwrite the list otherwise.
        getAudioViewModel().videoSearchSource.observe(this, FunctionObserver(12, AlbumsListCallback(this, 0)))
        getAudioViewModel().musicSearchResults.observe(this, FunctionObserver(12, AlbumsListCallback(this, 1)))
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.rvAudio
    }

    override fun getTitleRes() = R.string.albums

}
