/*
 * Shows one audio folder as a header with thumbnail, name and track count above a list of its
 * tracks. The binding is built by hand from the inflated layout. The adapter is created in
 * setupViews and wired in setupListeners. observeViewModel passes each folder emitted by the
 * activity-scoped view model to DetailCallback, which fills the header and the list. Back-button
 * taps, item taps and system back presses go to delegate objects that take small integer codes.
 */
package app.ui.detail

import app.ui.base.BaseBindingFragment
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import app.actions.ObserverDelegate
import app.audio.editor.SelectMusicViewModel
import app.billing.sale.ClickActionListener
import app.billing.sale.SaleBackPressedCallback
import app.binding.DetailBinding
import app.prefs.AppPreferences
import app.ui.adapter.AudioAdapter
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding as LayoutBinding
import com.voicechanger.audioeffect.editor.funnyvoice.R
import javax.inject.Inject

class AudioDetailFragment : BaseBindingFragment<DetailBinding>() {

    @Inject
    lateinit var sharePref: AppPreferences

    /**
     * The view model comes from the activity's store, so this fragment shares one
     * SelectMusicViewModel instance with the activity and with any other fragment using that
     * store. Indices 0, 2 and 1 return the store, factory and extras, which matches the type each
     * cast expects.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel: SelectMusicViewModel by ViewModelLazy(
        SelectMusicViewModel::class,
        ActivityStoreProvider(this, 0) as () -> ViewModelStore,
        ActivityStoreProvider(this, 2) as () -> ViewModelProvider.Factory,
        ActivityStoreProvider(this, 1) as () -> CreationExtras
    )

    /**
     * Assigned in setupViews. setupListeners and DetailCallback read it, so running either before
     * setupViews throws UninitializedPropertyAccessException.
     */
    lateinit var audioAdapter: AudioAdapter

    override fun createBinding(): LayoutBinding {
        val view = layoutInflater.inflate(R.layout.detail_selected_audio, null, false)
        // missingId is moved forward before each lookup, so the first lookup that returns null
        // leaves that view's ID for the thrown message. layoutDetail is only checked for presence
        // and is not kept in the binding.
        var missingId = R.id.btnBack
        val btnBack = ViewBindings.findChildViewById(view, R.id.btnBack) as FrameLayout?
        if (btnBack != null) {
            missingId = R.id.ivBigThumb
            val ivBigThumb = ViewBindings.findChildViewById(view, R.id.ivBigThumb) as AppCompatImageView?
            if (ivBigThumb != null) {
                missingId = R.id.ivBigThumbDefault
                val ivBigThumbDefault = ViewBindings.findChildViewById(view, R.id.ivBigThumbDefault) as AppCompatImageView?
                if (ivBigThumbDefault != null) {
                    missingId = R.id.layoutDetail
                    if ((ViewBindings.findChildViewById(view, R.id.layoutDetail) as ConstraintLayout?) != null) {
                        missingId = R.id.rvAudio
                        val rvAudio = ViewBindings.findChildViewById(view, R.id.rvAudio) as RecyclerView?
                        if (rvAudio != null) {
                            missingId = R.id.tvName
                            val tvName = ViewBindings.findChildViewById(view, R.id.tvName) as TextView?
                            if (tvName != null) {
                                missingId = R.id.tvSize
                                val tvSize = ViewBindings.findChildViewById(view, R.id.tvSize) as TextView?
                                if (tvSize != null) {
                                    return DetailBinding(
                                        view as ConstraintLayout,
                                        btnBack,
                                        ivBigThumb,
                                        ivBigThumbDefault,
                                        rvAudio,
                                        tvName,
                                        tvSize
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun setupViews() {
        audioAdapter = AudioAdapter()
        binding.rvAudio.adapter = audioAdapter
    }

    override fun setupListeners() {
        binding.btnBack.setOnClickListener(ClickActionListener(this, 7))

        // Item taps go to DetailCallback with code 1, which passes the tapped item to runWithAd.
        audioAdapter.onItemClick = DetailCallback(this, 1)
        // With this fragment as lifecycle owner, the dispatcher drops the callback once the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, SaleBackPressedCallback(this, 2))

    }

    override fun observeViewModel() {
        viewModel.folders.observe(this, ObserverDelegate(2, DetailCallback(this, 0)))
    }

}
