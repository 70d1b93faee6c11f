/*
 * Shows artists with the same grid, empty-state and ad handling as the albums page. It differs
 * only in adapter kind 1, the artist ad items, the title and the two view-model streams it
 * watches.
 */
package app.audio.pages

import androidx.appcompat.widget.LinearLayoutCompat
import app.actions.FunctionObserver
import app.ads.AdListHolder
import app.binding.FragmentArtistsBinding
import app.prefs.AppPreferences
import app.ui.adapter.AudioAdapterFactory
import com.voicechanger.audioeffect.editor.funnyvoice.R

class ArtistsFragment : AudioListBase<FragmentArtistsBinding>() {
    lateinit var sharePref: AppPreferences

    override fun getTitleRes() = R.string.artists

    override val adItems get() = AdListHolder.artistAds

    override fun createAdapter(): AudioAdapterBase = AudioAdapterFactory(1)

    override fun createBinding(): FragmentArtistsBinding = FragmentArtistsBinding.inflate(layoutInflater)

    override val emptyLayout get() = binding.layoutNoData.root as LinearLayoutCompat

    @Suppress("UNCHECKED_CAST")
    override fun initData() {
        super.initData()
        // Kind 0 updates on every emission from audioSearchSource. Kind 1 applies
        // videoSearchResults only while the hosting CreateProjectActivity reports that it is
        // searching.
        getAudioViewModel().audioSearchSource.observe(this, FunctionObserver(14, ArtistsListCallback(this, 0) as (Any?) -> Unit))
        getAudioViewModel().videoSearchResults.observe(this, FunctionObserver(14, ArtistsListCallback(this, 1) as (Any?) -> Unit))
    }

    override val recyclerView get() = binding.rvAudio
}
