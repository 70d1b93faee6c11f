/*
 * Feedback screen with a banner ad slot. Submitting sets a pending flag, runs executeWithAd and
 * then the back action; the flag makes the next onResume show ThanksDialog once. When the screen
 * was opened with arg_feedback true, the back action opens the main screen on tab_export 1 behind
 * an ad and clears the task; otherwise it uses the default back behaviour.
 */
package com.torvozo.videovoicechanger.valsavia.ui.setting

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityFeedbackBinding
import app.binding.ShimmerLayoutBinding
import app.ui.dialog.ThanksDialog
import app.ui.dialog.ThanksDialogListener
import app.util.CommonUtils

@AndroidEntryPoint
class FeedbackActivity : Hilt_FeedbackActivity<ActivityFeedbackBinding>(), ThanksDialogListener {

    override fun bindingView(): ActivityFeedbackBinding {
        return ActivityFeedbackBinding.inflate(layoutInflater)
    }

    override val bannerAdBinding: ShimmerLayoutBinding get() {
        return binding.layoutBanner
    }

    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        setStatusBarColor(R.color.bgMainHome, false)


        // The Christmas UI only swaps the submit button's background to the gradient drawable.
        if(isChristmasUI()){
            binding.btnSubmit.background = ContextCompat.getDrawable(this, R.drawable.bg_gradient_christmas)
        }
    }

    override fun initListener() {
        super.initListener()
        binding.btnBack.setOnClickListener {
            finish()
        }
        CommonUtils.setDebouncedClickListener(binding.btnSubmit) {
            // Set before the ad call so the thanks dialog appears on the next time this activity
            // resumes.
            pendingShowFeedbackDialog = true
            executeWithAd {
                // Submitting reuses the back action, so whether it goes to the main screen depends
                // on arg_feedback.
                onActivityBackPressed()
            }
        }
    }

    override fun onActivityBackPressed() {
        if(intent.getBooleanExtra("arg_feedback", false)){
            executeWithAd {
                val exportTab: Int? = 1
                startActivity(
                    Intent(this, MainActivity::class.java).apply {
                        putExtra("tab_export", exportTab)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                )
            }
        } else{
            super.onActivityBackPressed()
        }
    }

    private var pendingShowFeedbackDialog = false
    override fun onResume() {
        super.onResume()
        if (pendingShowFeedbackDialog) {
            // Cleared before showing, so each submit yields at most one dialog, even after later
            // resumes.
            pendingShowFeedbackDialog = false

            ThanksDialog().show(
                supportFragmentManager,
                ThanksDialog::class.java.simpleName
            )
        }

    }
}
