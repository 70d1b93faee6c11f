/*
 * Shows a tutorial screen built directly on AppCompatActivity rather than on the app's binding
 * base class. onCreate fixes the orientation and drops the title bar before calling super, then
 * inflates activity_tutorial and checks its required views. It stores them in an AlbumItemBinding
 * and attaches a TutorialBackClickListener with indices 0 to 2 to the close card, the root layout
 * and the got-it text. A missing view ends onCreate with an exception that names it.
 */
package com.torvozo.videovoicechanger.valsavia.ui.voicemessage

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.voicechanger.audioeffect.editor.funnyvoice.R
import app.binding.AlbumItemBinding
import androidx.viewbinding.ViewBindings

open class VoiceMessageTutorialActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }
    lateinit var binding: AlbumItemBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // On API 26 exactly, the orientation is left unspecified; every other level locks it to
        // portrait.
        requestedOrientation =
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // requestWindowFeature has to run before setContentView, so it comes ahead of inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_tutorial, null, false)
        // Binds the required views, reporting the first one that is missing
        var missingId = R.id.btnClose
        val btnClose = ViewBindings.findChildViewById(view, R.id.btnClose) as CardView?
        if (btnClose != null) {
            missingId = R.id.btn_got_it
            val btnGotIt = ViewBindings.findChildViewById(view, R.id.btn_got_it) as AppCompatTextView?
            if (btnGotIt != null) {
                val layout = view as FrameLayout
                // tv_title only has to exist; missingId moves to it only after this check fails.
                if ((ViewBindings.findChildViewById(view, R.id.tv_title) as AppCompatTextView?) != null) {
                    // The root FrameLayout fills both the root and layout slots, so the background
                    // click listener below is set on the whole screen.
                    binding = AlbumItemBinding(layout, btnClose, btnGotIt, layout)
                    setContentView(layout)

                    val sharedPref =
                        getSharedPreferences("shared_preferences_app", Context.MODE_PRIVATE)
                    val isVip = sharedPref.getBoolean("is_vip", false)

                    (binding.btnClose as CardView).setOnClickListener(
                        TutorialBackClickListener(this, 0)
                    )

                    (binding.layout as FrameLayout).setOnClickListener(
                        TutorialBackClickListener(this, 1)
                    )
                    (binding.btnGotIt as AppCompatTextView).setOnClickListener(
                        TutorialBackClickListener(this, 2)
                    )
                    // Returning here is the only way out of onCreate without an exception.
                    return
                }
                // Set only after the tv_title lookup has failed, so the thrown message still names
                // it.
                missingId = R.id.tv_title
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
