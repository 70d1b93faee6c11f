/*
 * Shows the saved audios in a list and hands their events to AudiosCallback. It shares
 * HomeViewModel with the host activity through ViewModelLazy, which AudiosStoreProvider feeds. The
 * order of calls matters: onAttach sets sharePref and listener, setupRecyclerView creates the
 * adapter, and observeData subscribes the callbacks that read both. A tap on an item's more button
 * fills selectedItems. openAudio then reads the first selected item, asks for MediaStore write
 * access on newer systems when it is missing, and opens the edit dialog.
 */
package app.ui.audio

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import androidx.activity.result.IntentSenderRequest
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import ui.adapter.MyAudioAdapter
import app.binding.FragmentAudiosBinding
import app.actions.FunctionObserver as ObserverAdapter
import app.prefs.AppPreferences
import app.dialog.AudioActionListener
import app.dialog.AudioEditDialog
import app.home.HomeFragment
import com.torvozo.videovoicechanger.valsavia.ui.customview.empty_data.NoAudioView
import app.home.HomeViewModel
import app.ui.base.LiveDataHolder
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.App
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio

class AudiosFragment : ViewBindingFragment<FragmentAudiosBinding>(), AudioActionListener {

    // Shared with the hosting activity: store, factory and extras all come from requireActivity()
    @Suppress("UNCHECKED_CAST")
    val viewModelLazy: ViewModelLazy<HomeViewModel> = ViewModelLazy(
        HomeViewModel::class,
        AudiosStoreProvider(this, 0) as () -> ViewModelStore,
        AudiosStoreProvider(this, 2) as () -> ViewModelProvider.Factory,
        AudiosStoreProvider(this, 1) as () -> CreationExtras
    )

    /**
     * Set in onAttach. AudiosCallback reads the premium and native-home flags from it whenever the
     * list LiveData emits.
     */
    lateinit var sharePref: AppPreferences
    /**
     * Created in setupRecyclerView; callbacks 0 and 1 use it, so it has to exist before those
     * LiveData deliver.
     */
    lateinit var adapter: MyAudioAdapter

    /**
     * Stays null when the parent fragment is not a HomeFragment; the long-click callback then does
     * nothing.
     */
    var listener: HomeFragment? = null

    /**
     * The first call resolves the activity-scoped model, which needs requireActivity(), so it
     * throws while the fragment is detached.
     */
    fun getViewModel(): HomeViewModel = viewModelLazy.value

    override fun inflateBinding(): FragmentAudiosBinding = FragmentAudiosBinding.inflate(layoutInflater)

    override fun setupRecyclerView() {
        this.adapter = MyAudioAdapter()
        binding.rvMyAudio.adapter = adapter
        (binding.layoutEmptyData.noAudioView as NoAudioView).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        // Indices 3, 4 and 5 choose AudiosCallback's branches for dispatching the item action,
        // opening the action dialog and running the ad-wrapped activity action.
        adapter.onItemClick = AudiosCallback(this, 3)
        adapter.onMoreClick = AudiosCallback(this, 4)
        adapter.onItemLongClick = AudiosCallback(this, 5)
    }

    override fun onActionConfirmed() {
        // Any exception from the pending action is turned into the generic error toast and does
        // not reach the caller.
        try {
            runPendingAction()
        } catch (e: Exception) {
            showToast(R.string.error_common)
        }
    }

    override fun onRetry() {
        // Retry and pull-to-refresh both query the data again through the shared view model.
        getViewModel().fetchVideos()
    }

    override fun onRefresh() {
        getViewModel().fetchVideos()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injected preferences, read from the app's entry point as VideosFragment does.
        sharePref = dagger.hilt.android.EntryPointAccessors.fromApplication(context, di.AppComponent::class.java).preferences() as AppPreferences
        try {
            // A null parent, or a parent of another type, makes the cast throw. The catch logs it
            // and leaves listener null.
            listener = parentFragment as HomeFragment
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun observeData() {
        // Observing with the fragment as lifecycle owner stops delivery once it is destroyed.
        // Indices 0, 1 and 2 choose the ad-refresh, list and loading branches.
        App.app.nativeManager.liveData.observe(this, ObserverAdapter(28, AudiosCallback(this, 0)))
        getViewModel().adsState.observe(this, ObserverAdapter(28, AudiosCallback(this, 1)))
        getViewModel().sortedLoadingState.observe(this, ObserverAdapter(28, AudiosCallback(this, 2)))
    }

    override fun onResume() {
        super.onResume()
        // The flag is read and cleared together, so one request to refresh causes exactly one
        // refetch on the next resume.
        val isRefreshData = LiveDataHolder.isRefreshAudios
        LiveDataHolder.isRefreshAudios = false
        if (isRefreshData) {
            Log.d("devtag", "onResume: audio fragment re query audio")
            getViewModel().fetchVideos()
        }
    }

    override fun openAudio() {
        if (selectedItems.isNotEmpty()) {
            // checkUriPermission returns 0 (PERMISSION_GRANTED) when access is held, so a non-zero
            // result means write access is missing; below API 30 no check is made.
            if (Build.VERSION.SDK_INT >= 30) {
                val audio = selectedItems[0] as Audio
                if (currentContext().checkUriPermission(
                        audio.uri,
                        Binder.getCallingPid(),
                        Binder.getCallingUid(),
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    ) != 0
                ) {
                    // No write access yet: ask the user through a MediaStore write request
                    val audio2 = selectedItems[0] as Audio
                    // Collects the URIs that still lack write access; with one selected item this
                    // is at most one URI.
                    val arrayList = ArrayList<Uri>()
                    arrayList.add(audio2.uri)
                    if (arrayList.size > 0) {
                        val arrayList2 = ArrayList<Uri>()
                        for (uri in arrayList) {
                            if (currentContext().checkUriPermission(
                                    uri,
                                    Binder.getCallingPid(),
                                    Binder.getCallingUid(),
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                ) != 0
                            ) {
                                arrayList2.add(uri)
                            }
                        }
                        if (arrayList2.size > 0) {
                            if (Build.VERSION.SDK_INT >= 30) {
                                val contentResolver = currentContext().contentResolver
                                val arrayList3 = ArrayList<Uri>()
                                for (uri in arrayList) {
                                    if (currentContext().checkUriPermission(
                                            uri,
                                            Binder.getCallingPid(),
                                            Binder.getCallingUid(),
                                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                        ) != 0
                                    ) {
                                        arrayList3.add(uri)
                                    }
                                }
                                // The returned PendingIntent's IntentSender shows the system
                                // consent screen, and writeRequestLauncher receives the user's
                                // answer.
                                val createWriteRequest =
                                    MediaStore.createWriteRequest(contentResolver, arrayList3)
                                val intentSenderRequest = IntentSenderRequest
                                    .Builder(createWriteRequest.intentSender)
                                    .build()
                                writeRequestLauncher.launch(intentSenderRequest)
                            }
                        } else {
                            // Every URI already has access, so the edit dialog opens directly with
                            // the audio under "arg_audio".
                            val audioEditFragment = AudioEditDialog()
                            audioEditFragment.arguments = Bundle().apply {
                                putParcelable("arg_audio", audio2)
                            }
                            val childFragmentManager = childFragmentManager
                            audioEditFragment.show(
                                childFragmentManager,
                                AudioEditDialog::class.java.simpleName
                            )
                        }
                    }
                } else {
                    // Write access is already granted, so the audio goes straight to the edit
                    // dialog.
                    val audio3 = selectedItems[0] as Audio
                    val audioEditFragment2 = AudioEditDialog()
                    audioEditFragment2.arguments = Bundle().apply {
                        putParcelable("arg_audio", audio3)
                    }
                    val childFragmentManager = childFragmentManager
                    audioEditFragment2.show(
                        childFragmentManager,
                        AudioEditDialog::class.java.simpleName
                    )
                }
            } else {
                // Below API 30 the edit dialog opens with no permission check.
                val audio = selectedItems[0] as Audio
                val audioEditFragment2 = AudioEditDialog()
                audioEditFragment2.arguments = Bundle().apply {
                    putParcelable("arg_audio", audio)
                }
                val childFragmentManager = childFragmentManager
                audioEditFragment2.show(childFragmentManager, AudioEditDialog::class.java.simpleName)
            }
        } else {
            showToast(R.string.error_common)
        }
    }
}
