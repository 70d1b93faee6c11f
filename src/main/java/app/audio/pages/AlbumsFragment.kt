/*
 * Shows albums as a grid page: the base list class fills the recycler and places the ad slots, and
 * this page supplies its binding, adapter kind 0, the album ad items and the title. Two view-model
 * streams feed the same list through AlbumsListCallback.
 */
package app.audio.pages

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.actions.FunctionObserver
import app.ads.AdListHolder
import app.binding.FragmentAlbumsBinding
import app.prefs.AppPreferences
import app.ui.adapter.AudioAdapterFactory
import com.voicechanger.audioeffect.editor.funnyvoice.R

class AlbumsFragment : AudioListBase<FragmentAlbumsBinding>() {
    lateinit var sharePref: AppPreferences

    override val adItems get() = AdListHolder.albumAds

    override fun createAdapter(): AudioAdapterBase = AudioAdapterFactory(0)

    override fun createBinding(): FragmentAlbumsBinding = FragmentAlbumsBinding.inflate(layoutInflater)

    override val emptyLayout get() = binding.layoutNoData.root as LinearLayoutCompat

    @Suppress("UNCHECKED_CAST")
    override fun initData() {
        super.initData()
        // The cast lets the typed list callback fit the observer. Kind 0 updates on every
        // videoSearchSource emission. Kind 1 applies musicSearchResults only while the host is
        // searching.
        getAudioViewModel().videoSearchSource.observe(this, FunctionObserver(12, AlbumsListCallback(this, 0) as (Any?) -> Unit))
        getAudioViewModel().musicSearchResults.observe(this, FunctionObserver(12, AlbumsListCallback(this, 1) as (Any?) -> Unit))
    }

    override val recyclerView: RecyclerView get() = binding.rvAudio

    override fun getTitleRes() = R.string.albums

}
