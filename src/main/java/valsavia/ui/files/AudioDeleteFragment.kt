/*
 * Deletes, renames and shares the audio items a subclass puts in selectedAudios. On API 30 and
 * above, deletion goes straight through the ContentResolver or through a system delete request
 * whose result returns to ResultHandler; older releases show a confirmation dialog instead.
 * Renaming updates the MediaStore row, and below API 30 also the file on disk, then calls
 * onShareFinished. Both result launchers are registered when the fragment is constructed.
 */
package valsavia.ui.files

import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.c0_2
import androidx.lifecycle.X_2
import androidx.viewbinding.ViewBinding
import app.binding.DeleteConfirmBinding
import app.media.DelegateAction
import app.ui.base.BaseBindingFragment
import app.ui.base.BaseDialogFragment
import app.util.CommonUtils
import com.google.android.gms.measurement.internal.a_2
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio
import dialogs.AudioActionListener
import dialogs.AudioListCallback
import dialogs.DeleteConfirmDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

abstract class AudioDeleteFragment<T : ViewBinding?> : BaseBindingFragment<T>(), AudioActionListener,
    AudioListCallback {
    /**
     * Subclasses fill this list. performDelete and shareSelectedAudios act on every entry, while
     * ResultHandler reads only the first entry when renaming.
     */
    val selectedAudios: ArrayList<Audio> = ArrayList<Audio>()
    private val activity = lazy<FragmentActivity?>(DelegateAction(this, 24))
    private val deleteLauncher: ActivityResultLauncher<IntentSenderRequest>
    private val renameLauncher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * Throws a NullPointerException when the lazily resolved activity is null.
     */
    val hostActivity: FragmentActivity
        get() = activity.value!!

    /**
     * The work starts on the IO dispatcher. API 30 and above goes straight to performDelete, while
     * older releases ask for confirmation through DeleteConfirmDialogFragment first.
     */
    override fun onDeleteClick() {
        CoroutineScope(Dispatchers.IO).launch {
            if (Build.VERSION.SDK_INT >= 30) {
                this@AudioDeleteFragment.performDelete()
            } else {
                val dialog = DeleteConfirmDialogFragment()
                dialog.show(
                    this@AudioDeleteFragment.childFragmentManager,
                    DeleteConfirmDialogFragment::class.java.getSimpleName()
                )
            }
        }
    }

    open fun deleteSelectedAudio() {
        performDelete()
    }

    fun performDelete() {
        if (Build.VERSION.SDK_INT >= 30) {
            val uris = selectedAudios.map { it.uri }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val localUris: MutableList<Uri> = ArrayList()
                // Collects each URI the calling process holds no write grant for. A single such
                // URI is enough to send the whole selection through the system prompt.
                for (uri in uris) {
                    if (hostActivity!!
                            .checkUriPermission(
                                uri,
                                Binder.getCallingPid(),
                                Binder.getCallingUid(),
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        localUris.add(uri)
                    }
                }
                if (!localUris.isEmpty()) {
                    a_2.h(
                        hostActivity!!.contentResolver, localUris
                    )
                    // One system prompt covers every selected URI; the outcome arrives in
                    // ResultHandler with mode 0.
                    val pi = MediaStore.createDeleteRequest(hostActivity!!.contentResolver, uris)
                    val request = IntentSenderRequest.Builder(pi).build()
                    deleteLauncher.launch(request)
                } else {
                    // Every URI is already writable, so rows are removed without a prompt.
                    // onDeleteFinished runs after each one, so three selected items give three
                    // calls.
                    for (uri in uris) {
                        hostActivity!!.contentResolver.delete(uri, null, null)
                        onDeleteFinished()
                    }
                }
            }
        } else {
            // Below API 30 there is no system delete request, so the user confirms in a dialog
            // instead.
            val dialog: BaseDialogFragment<DeleteConfirmBinding> = DeleteConfirmDialogFragment()
            dialog.show(
                childFragmentManager,
                DeleteConfirmDialogFragment::class.java.getSimpleName()
            )
        }
    }

    /**
     * Called from performDelete and from ResultHandler after a confirmed delete, so subclasses can
     * refresh their state.
     */
    abstract fun onDeleteFinished()

    override fun renameAudio(newName: String, audio: Audio) {
        val path = audio.url
        val file = File(path)
        var audioDirPath = file.absolutePath
        val oldFileName = file.name

        // Example: a url of /music/song.mp3 with newName mix gives mix.mp3, and the replace below
        // turns the path into /music/mix.mp3.
        val newFileName = newName + "." + file.extension

        audioDirPath =
            audioDirPath.replace(oldFileName, newFileName)
        val imgFile = File(path)
        val externalUri: Uri
        // API 29 builds the external volume URI by name, and other levels use the predefined
        // constant. The item URI is this base plus the audio id.
        if (Build.VERSION.SDK_INT == 29) externalUri =
            MediaStore.Audio.Media.getContentUri("external")
        else
            externalUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

        CoroutineScope(Dispatchers.IO).launch {
            if (imgFile.exists()) {
                if (newName.isNotEmpty()) {
                    val id = audio.id
                    val renameUri = Uri.withAppendedPath(externalUri, id.toString())
                    val value = ContentValues()
                    // Marks the row pending before the change, so other apps do not see it while
                    // it is being updated.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        value.put("is_pending", 1)

                        hostActivity!!.contentResolver.update(renameUri, value, null, null)
                    }
                    try {
                        value.clear()
                        value.put("_display_name", newName)
                        value.put("_data", audioDirPath)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) value.put("is_pending", 0)
                        hostActivity!!.contentResolver.update(renameUri, value, null, null)

                        hostActivity!!.contentResolver.notifyChange(
                            Uri.parse("content://media"),
                            null
                        )
                    } catch (exception: Exception) {
                        // On failure the pending flag is cleared again, and any further error is
                        // ignored, so the row is not left hidden.
                        exception.printStackTrace()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            value.clear()
                            value.put("is_pending", 0)
                            runCatching {
                                hostActivity!!.contentResolver.update(renameUri, value, null, null)
                            }
                        }
                    }
                    // On API 30 and above only the MediaStore row is changed. Older releases also
                    // move the file on disk.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        file.renameTo(File(audioDirPath))
                    }
                }
            }
            // Runs whether or not the rename took place, so subclasses always get onShareFinished.
            X_2.e(this@AudioDeleteFragment).b {
                onShareFinished()
            }
        }
    }

    protected abstract fun onShareFinished()

    /**
     * Sends all selected items in one ACTION_SEND_MULTIPLE intent. Each URI is converted by
     * CommonUtils.shareableUri and given read access for the receiver, and failures are only
     * printed.
     */
    fun shareSelectedAudios() {
        val uris = selectedAudios.map { it.uri }
        val context = hostActivity
        context?.let {
            try {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND_MULTIPLE
                shareIntent.setType("audio/*")
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris.map { uri -> CommonUtils.shareableUri(it, uri) }))
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                it.startActivity(shareIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }

    /**
     * The launchers are registered during construction because registerForActivityResult must be
     * called before the fragment is created. Mode 0 handles delete results and mode 1 handles
     * rename results.
     */
    init {
        // Launch delete audio
        val deleteContract = c0_2(4)
        deleteLauncher = registerForActivityResult(
            deleteContract, ResultHandler(this, 0)
        )
        val renameContract = c0_2(4)

        renameLauncher = registerForActivityResult(
            renameContract, ResultHandler(this, 1)
        )
    }
}
