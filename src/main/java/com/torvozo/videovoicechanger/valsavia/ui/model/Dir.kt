/*
 * Represents a storage folder by its path and name, and holds audio and video adapter data that is
 * filled in lazily. loadAudios and loadVideos each start a background scan at most once per
 * instance. Only path, name, itemCount and the three flags are written to a Parcel, so adapter
 * data does not survive parceling.
 */
package com.torvozo.videovoicechanger.valsavia.ui.model

import android.os.Parcel
import android.os.Parcelable
import app.actions.ActionLambda
import app.media.DelegateAction
import app.model2.DirParcelCreator
import app.model2.DirScanJob
import app.model2.scanDir
import android.os.Environment
import app.audio.AudioUtils
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.selectaudio.SelectAudioV2Activity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Dir(
    val path: String,
    val name: String
) :
    Parcelable {
    var itemCount: Int = 0
    var isRoot: Boolean = false
    var audioAdapterData: DelegateAction? = null
    var videoAdapterData: ActionLambda? = null
    var isAudioLoaded: Boolean = false
    var isVideoLoaded: Boolean = false

    fun loadAudios() {
        // The flag is set before the scan starts, so a second call returns at once even while the
        // first scan is still running.
        if (isAudioLoaded) return
        isAudioLoaded = true
        CoroutineScope(Dispatchers.IO).launch {
            DirScanJob(this@Dir, null).invoke(this, null)
        }
    }

    fun loadVideos() {
        if (isVideoLoaded) return
        isVideoLoaded = true
        CoroutineScope(Dispatchers.IO).launch {
            scanDir(this@Dir)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(name)
        parcel.writeInt(itemCount)
        // Booleans are written as single bytes, 1 for true and 0 for false.
        parcel.writeByte((if (isRoot) 1 else 0).toByte())
        parcel.writeByte((if (isAudioLoaded) 1 else 0).toByte())
        parcel.writeByte((if (isVideoLoaded) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getDisplayName(context: SelectAudioV2Activity): String {
        // Compares the whole path with the external storage root. A match shows the internal
        // storage label; any other path shows its last segment, so /a/b/Music gives Music.
        return if (Environment.getExternalStorageDirectory().toString() == path) {
            context.getString(R.string.internal_storage)
        } else {
            File(path).name
        }

    }

    companion object {
        @JvmField
        val CREATOR = DirParcelCreator()
    }
}
