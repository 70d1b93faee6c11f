/*
 * Shows all tracks with its own adapter instead of the grid base. setupViews creates the adapter
 * and its click handler, and initData subscribes to two view-model streams. setAdapterAudios turns
 * each list into adapter items, adding track ad items when ads are on and the native ad manager
 * holds ads. sharePref and nativeManager are filled in onAttach by ViewModelFragment, so they are
 * usable only after attach.
 */
package app.audio.pages

import android.util.Log
import androidx.appcompat.widget.LinearLayoutCompat
import app.actions.FunctionObserver
import app.ads.AdListHolder
import app.ads6.NativeAdManager
import app.binding.AllTracksPageBinding
import app.prefs.AppPreferences
import app.ui.adapter.AudioAdapter
import app.util.ViewExt.setGone
import app.util.ViewExt.setVisible
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio

class TracksFragment : ViewModelFragment<AllTracksPageBinding>() {
    /**
     * Assigned in setupViews; setAdapterAudios throws if a list arrives before that.
     */
    lateinit var audioAdapter: AudioAdapter
    lateinit var sharePref: AppPreferences
    lateinit var nativeManager: NativeAdManager

    override fun getTitleRes() = R.string.tracks

    override fun createBinding(): AllTracksPageBinding {
        return AllTracksPageBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        audioAdapter = AudioAdapter()
        audioAdapter.onItemClick = TracksCallback(this, 0)
        binding.rvAudio.adapter = audioAdapter
    }

    override fun initData() {
        // videoFolders applies every non-null list, while musicFiles applies lists only during a
        // search.
        getAudioViewModel().videoFolders.observe(this, FunctionObserver(13, TracksCallback(this, 1)))
        getAudioViewModel().musicFiles.observe(this, FunctionObserver(13, TracksCallback(this, 2)))
    }

    fun setAdapterAudios(audioFolders: List<Audio>, isRemoved: Boolean) {
        if (audioFolders.isNotEmpty()) {
            setGone(binding.layoutNoData.root as LinearLayoutCompat)
        } else {
            setVisible(binding.layoutNoData.root as LinearLayoutCompat)
        }
        if (!isRemoved) {
            Log.d("log_with_ads", "setAdapterAudios: ${nativeManager.ads.isEmpty()} ")
            Log.d("log_with_ads", "setAdapterAudios: ${nativeManager.debugInfo()} ")
            // When no native ads are loaded, the plain list is shown even though ads are not
            // removed.
            if (nativeManager.ads.isEmpty()) {
                audioAdapter.setItems(audioFolders)
            } else {
                Log.d("log_with_ads", "setAdapterAudios: ${nativeManager.debugInfo()} ")
                // Native ad items go in at fixed positions, depending on the list length.
                val listWithAds = ArrayList<Any>(audioFolders)
                // Spacing is wider than on the grid pages. 25 tracks get ads at 2, 12 and 22,
                // giving 28 entries, and 15 tracks get ads at 2 and 12; trackAds needs three
                // entries on the longest branch.
                if (listWithAds.size > 22) {
                            listWithAds.add(2, AdListHolder.trackAds[0])
                            listWithAds.add(12, AdListHolder.trackAds[1])
                            listWithAds.add(22, AdListHolder.trackAds[2])
                } else if (listWithAds.size > 12) {
                            listWithAds.add(2, AdListHolder.trackAds[0])
                            listWithAds.add(12, AdListHolder.trackAds[1])
                } else if (listWithAds.size > 2) {
                            listWithAds.add(2, AdListHolder.trackAds[0])
                } else {
                            listWithAds.add(0, AdListHolder.trackAds[0])
                }
                audioAdapter.setItems(listWithAds)
            }
        } else {
            audioAdapter.setItems(audioFolders)
        }
    }
}
