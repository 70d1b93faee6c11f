/*
 * Handles two kinds of activity results for the create-project screen, chosen by the constructor
 * type. Type 0 receives a permission answer as a Boolean: a granted permission starts recording,
 * and a refused one opens the settings permission dialog. Any other type receives an
 * ActivityResult. An OK result carrying a string under arg_video_record_result is passed to the
 * activity through executeWithAd. An OK result whose extra is missing shows an error toast.
 */
package app.ui.listeners

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.home.SettingPermissionDialog
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.createProject.CreateProjectActivity

class CreateProjectResultCallback(private val activity: CreateProjectActivity, private val callbackType: Int) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        when(callbackType) {
            0 -> {
                // The cast assumes this callback was registered for a permission request; any
                // other result type throws here.
                val isGranted = result as Boolean
                if (isGranted) {
                    activity.startRecording()
                } else {
                    var args = bundleOf(
                        Pair("arg_title", activity.getString(R.string.microphone_per)),
                        Pair("arg_permission", activity.getString(R.string.microphone)),
                        Pair("arg_des", activity.getString(R.string.des_micro_per))
                    )
                    var activity = this.activity
                    var dialog = SettingPermissionDialog()
                    dialog.arguments = args
                    var supportFragmentManager: FragmentManager = activity.supportFragmentManager
                    dialog.show(
                        supportFragmentManager,
                        SettingPermissionDialog::class.java.name
                    )

                }
            }
            else -> {
                val activityResult = result as ActivityResult
                // Cancelled results, and OK results without data, end here silently with no toast.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = activityResult.data
                    if (data != null) {
                        data.getStringExtra("arg_video_record_result")?.also {
                            val activity = this.activity
                            activity.executeWithAd(
                                ExtraResult(
                                    activity,
                                    it
                                )
                            )
                            // The lambda of also is inline, so this return leaves onActivityResult
                            // itself and skips the error toast below.
                            return
                        }
                        Toast.makeText(
                            this.activity,
                            this.activity.getString(R.string.something_went_wrong),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }
}
