/*
 * Loads audio into the effect screen. It resolves the path on the IO dispatcher while loading is
 * shown, copies the selected effect's asset for non-default effects, and configures the player on
 * the main thread.
 */
package app.audio.export

import android.widget.Toast
import config.AppConstants as EditSession
import app.voice.CopyAssetLauncher
import app.voice.Effects
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.audioeffect.AudioEffectActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AudioEffectActivity.loadAudioCoroutine(inputPath: String) {
    showLoading()
    val path = withContext(Dispatchers.IO) {
        resolveAudioPath(inputPath)
    }
    hideLoading()
    if (EditSession.selectedEffect.id != Effects.DEFAULT.id) {
        val copied = withContext(Dispatchers.IO) {
            CopyAssetLauncher(viewModel).run()
        }
        // A failed copy shows an error toast and returns before the player is configured, and
        // permissionLauncher is left as it was.
        if (!copied) {
            withContext(Dispatchers.Main) {
                Toast.makeText(applicationContext, R.string.error_occurred, 0).show()
            }
            return
        }
    }
    try {
        withContext(Dispatchers.Main) {
            configurePlayer(path)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        // permissionLauncher is cleared whether configuration succeeds or throws. Exceptions are
        // printed, not rethrown.
        permissionLauncher = null
    }
}
