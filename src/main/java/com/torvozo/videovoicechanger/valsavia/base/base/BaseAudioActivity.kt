/*
 * Adds audio rename and delete to the base activity. showRenameDialog stores the selection in
 * audioList, which deleteSelected and openAudio later read, so it must run first. On Android R and
 * later it first checks write access to the first audio's uri. If access is missing it launches a
 * MediaStore write request through writeRequestLauncher instead of showing the dialog. Renames and
 * deletions run on IO coroutines that change both the file and its MediaStore row, then report
 * back on the main thread through onAudioDeleted or onAudioRenamed.
 */
package com.torvozo.videovoicechanger.valsavia.base.base

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import app.dialog.AudioActionListener
import audiodialogs.AudioListCallback
import app.dialog.AudioEditDialog as RenameAudioDialog
import app.ui.base.AudioResultHandler
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseAudioActivity<T : ViewBinding> : BaseActivity<T>(),
    AudioActionListener,
    AudioListCallback {

    /**
     * The current selection, replaced wholesale by showRenameDialog and read by deleteSelected and
     * openAudio.
     */
    @JvmField
    val audioList = arrayListOf<Audio>()

    /**
     * Launchers are registered while the activity is being constructed, as the activity result API
     * requires before the activity starts. The two launchers differ only in the mode passed to
     * AudioResultHandler.
     */
    @JvmField
    val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            AudioResultHandler(this, 0)
        )

    @JvmField
    val writeRequestLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            AudioResultHandler(this, 1)
        )

    companion object {
        const val defaultMode = 0
    }

    // Shows the rename dialog for the first audio, asking for write access first when it is missing
    fun showRenameDialog(list: ArrayList<Audio>) {
        // Copied even when empty, so an empty call also clears the previous selection before the
        // error toast.
        audioList.clear()
        audioList.addAll(list)
        if (list.isNotEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val audio = list[0]
                // Outside a binder call these are this process's own ids, so the check asks
                // whether this app holds write access to the uri.
                val callingPid = Binder.getCallingPid()
                val callingUid = Binder.getCallingUid()
                if (checkUriPermission(
                        audio.uri,
                        callingPid,
                        callingUid,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val dialog = RenameAudioDialog()
                    dialog.arguments = androidx.core.os.bundleOf("arg_audio" to list[0])
                    dialog.show(supportFragmentManager, RenameAudioDialog::class.java.simpleName)
                } else {
                    // uris holds only the first audio's uri, so deniedUris is either empty or that
                    // single uri.
                    val selectedAudio = list[0]
                    val uris = arrayListOf(selectedAudio.uri)
                    if (uris.size > 0) {
                        val deniedUris = uris.filter {
                            checkUriPermission(
                                it,
                                Binder.getCallingPid(),
                                Binder.getCallingUid(),
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            ) != PackageManager.PERMISSION_GRANTED
                        }
                        if (deniedUris.size > 0) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                // Asks the user to grant write access; the result returns through
                                // writeRequestLauncher, and no dialog is shown on this path.
                                val pendingIntent = MediaStore.createWriteRequest(
                                    contentResolver,
                                    uris.filter {
                                        checkUriPermission(
                                            it,
                                            Binder.getCallingPid(),
                                            Binder.getCallingUid(),
                                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                        ) != PackageManager.PERMISSION_GRANTED
                                    }
                                )
                                val intentSender = pendingIntent.intentSender
                                val request = IntentSenderRequest.Builder(intentSender).build()
                                writeRequestLauncher.launch(request)
                            }
                        } else {
                            val dialog = RenameAudioDialog()
                            dialog.arguments = androidx.core.os.bundleOf("arg_audio" to selectedAudio)
                            dialog.show(supportFragmentManager, RenameAudioDialog::class.java.simpleName)
                        }
                    }
                }
            } else {
                // Below R the dialog opens without any permission check.
                val audio = list[0]
                val dialog = RenameAudioDialog()
                dialog.arguments = androidx.core.os.bundleOf("arg_audio" to audio)
                dialog.show(supportFragmentManager, RenameAudioDialog::class.java.simpleName)
            }
        } else {
            app.util.AppHelpers.showToast(R.string.error_common, this)
        }
    }

    /**
     * Builds a selection such as "_id IN (3,7)" from ids [3, 7]. For each matching row it deletes
     * the file at the DATA path if it exists, then the row itself. A null cursor skips the loop,
     * and onAudioDeleted still runs on the main thread afterwards.
     */
    override fun deleteSelected() {
        val ids = audioList.map { it.id }
        val projection = arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA)
        val selection = StringBuilder("_id IN (").append(ids.joinToString(",")).append(")")
        // Row uris below are built from this same collection uri, so query and delete target one
        // collection.
        val contentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        }
        CoroutineScope(Dispatchers.IO).launch {
            contentResolver.query(contentUri, projection, selection.toString(), null, null)
                ?.use { cursor ->
                    while (cursor.moveToNext()) {
                        val contentId = cursor.getLong(0)
                        val file = File(cursor.getString(1))
                        if (file.exists()) {
                            file.delete()
                        }
                        contentResolver.delete(
                            ContentUris.withAppendedId(contentUri, contentId),
                            null,
                            null
                        )
                    }
                }
            // Files listed from the output folder itself (file:// uri) have no MediaStore row to
            // find above; their file is deleted directly.
            audioList.filter { it.uri.scheme == ContentResolver.SCHEME_FILE }.forEach { File(it.url).delete() }
            withContext(Dispatchers.Main) {
                onAudioDeleted()
            }
        }
    }

    /**
     * Swaps the file name inside the absolute path and keeps the original extension: /a/song.mp3
     * with newName "clip" becomes /a/clip.mp3.
     */
    override fun renameAudio(newName: String, audio: Audio) {
        val file = File(audio.url)
        var newPath = file.absolutePath
        newPath = newPath.replace(
            file.name,
            "$newName.${file.extension}"
        )
        Log.d("log_urlll123", "newUrl: $newPath")
        val sourceFile = File(audio.url)
        val contentUri = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            MediaStore.Audio.Media.getContentUri("external")
        } else {
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        }
        CoroutineScope(Dispatchers.IO).launch {
            val newFile = File(newPath)
            // If the file rename fails, the MediaStore row is left unchanged and onAudioRenamed is
            // not called.
            if (sourceFile.renameTo(newFile)) {
                val values = ContentValues().apply {
                    put(MediaStore.Audio.Media.DISPLAY_NAME, newFile.name)
                    put(MediaStore.Audio.Media.TITLE, newName)
                    // DISPLAY_NAME, TITLE and DATA are updated together so the row matches the
                    // renamed file.
                    put(MediaStore.Audio.Media.DATA, newPath)
                }
                contentResolver.update(
                    ContentUris.withAppendedId(contentUri, audio.id),
                    values,
                    null,
                    null
                )
                withContext(Dispatchers.Main) {
                    onAudioRenamed(newPath)
                }
            }
        }
    }

    // Write access to the selected audio was granted: go on to rename it.
    override fun openAudio() = showRenameDialog(ArrayList(audioList))

    /**
     * Called on the main thread after the deletion pass finishes.
     */
    abstract fun onAudioDeleted()

    /**
     * Called on the main thread only after both the file and its row were renamed.
     */
    abstract fun onAudioRenamed(newPath: String)

}
