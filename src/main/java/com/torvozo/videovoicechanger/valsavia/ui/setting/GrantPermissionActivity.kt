/*
 * Shows which runtime permissions the app holds and lets the user request the missing ones. On
 * every resume it asks the injected PermissionManager about the microphone, audio/file and video
 * permissions and locks each matching switch in the on state. The switches and the continue button
 * hand their events to listener objects built with this activity and an integer. The three request
 * launchers share one listener class and differ only by that integer. The explanation sheet is
 * filled with texts that depend on the API level, and the back action routes to a sale screen or
 * to MainActivity.
 */
package com.torvozo.videovoicechanger.valsavia.ui.setting

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.activity.result.contract.ActivityResultContracts
import app.setting.ui.GrantPermissionListener
import callbacks.PermissionSwitchListener
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.billing.SaleActivity
import com.torvozo.videovoicechanger.valsavia.ui.billing.SaleChristmasActivity
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActivityGrantPermissionBinding
import app.home.DarkPermissionDialog
import app.util.setGone
import app.util.setVisible
import app.billing.sale.ClickActionListener
import app.billing.sale.SaleDiscountHelper
import app.audio.PermissionManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class GrantPermissionActivity : Hilt_GrantPermissionActivity<ActivityGrantPermissionBinding>() {

    @Inject
    lateinit var permissionManager: PermissionManager

    /**
     * registerForActivityResult must run before the activity reaches STARTED, which is why the
     * three launchers are created as field initializers and not on demand.
     */
    val videoPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        GrantPermissionListener(this, 1)
    )

    val audioPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        GrantPermissionListener(this, 2)
    )

    val filePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        GrantPermissionListener(this, 0)
    )

    @Inject
    lateinit var saleUtil: SaleDiscountHelper
    override fun bindingView(): ActivityGrantPermissionBinding {
        return ActivityGrantPermissionBinding.inflate(layoutInflater)
    }

    override fun initConfig(bundle: Bundle?) {
        super.initConfig(bundle)
        setStatusBarColor(R.color.white, false)
        // From API 33 (TIRAMISU), media access is split by type, so the separate video row is
        // shown and the file row is relabelled for audio. Below 33, one files-and-media row stands
        // for all storage access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            binding.cvReadVideo.setVisible()
            binding.tvPermissionFile.text = getString(R.string.read_audio_permission)
        } else {
            binding.cvReadVideo.setGone()
            binding.tvPermissionFile.text = getString(R.string.file_and_media_permission)
        }
        if (isChristmasUI()) {
            binding.btnContinue.setTextColor(getColor(R.color.color_noel_secondary))
        }
    }

    override fun initListener() {
        super.initListener()
        binding.btnContinue.setOnClickListener(ClickActionListener(this, 9))
        binding.swFile.setOnCheckedChangeListener(PermissionSwitchListener(this, 0))
        binding.swReadVideo.setOnCheckedChangeListener(PermissionSwitchListener(this, 1))
        binding.swMicro.setOnCheckedChangeListener(PermissionSwitchListener(this, 2))
    }

    fun showPermissionSheet(title: String, permission: String, des: String) {
        val sheet = DarkPermissionDialog()
        sheet.arguments = bundleOf(
            "arg_title" to title,
            "arg_permission" to permission,
            "arg_des" to des
        )
        sheet.show(supportFragmentManager, DarkPermissionDialog::class.java.name)
    }

    /**
     * Chooses the title, permission name and description by API level, then shows them through
     * showPermissionSheet, which passes them to DarkPermissionDialog as bundle arguments.
     */
    fun showStoragePermissionSheet() {
        val title: String
        val permission: String
        val des: String
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                title = getString(R.string.read_video_title)
                permission = getString(R.string.videos_and_photos)
                des = getString(R.string.des_read_videos)
            }

            // The check is strictly greater than Q, so API 30–32 get the files-and-media texts,
            // while API 29 and below fall to the plain storage texts. For example, API 31 lands
            // here and API 29 goes to else.
            Build.VERSION.SDK_INT > Build.VERSION_CODES.Q -> {
                title = getString(R.string.read_files_title)
                permission = getString(R.string.files_and_media)
                des = getString(R.string.des_read_files)
            }

            else -> {
                title = getString(R.string.storage)
                permission = getString(R.string.storage)
                des = getString(R.string.des_read_files)
            }
        }
        showPermissionSheet(title, permission, des)
    }


    /**
     * Chooses where back leads. In the Christmas UI, the Christmas sale opens if it is enabled and
     * the user is not saved; otherwise MainActivity opens. In the other UI, the sale path is
     * considered only when today's date differs from the stored last-open date. Even then,
     * SaleActivity opens only if the discount type is not "No Discount". Every other case opens
     * MainActivity. This method never writes saveLastOpenDate itself.
     */
    override fun onActivityBackPressed() {
        if (isChristmasUI()) {
            if (sharePref.isChristmasSaleEnabled() && !sharePref.isSaved()) {
                val intent = Intent(this, SaleChristmasActivity::class.java).apply {
                    putExtra("from_setting", false)
                }
                startActivity(intent)
            } else {
                val intent = Intent(this, MainActivity::class.java).apply {
                    putExtra("tab_export", 1)
                    // CLEAR_TASK together with NEW_TASK removes the existing task, so MainActivity
                    // becomes its root and back from there cannot return to this screen.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(intent)
            }
        } else {
            // The sale screen is offered at most once per day, and only to users without a purchase
            if (SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.getDefault()
                ).format(Calendar.getInstance().time) != sharePref.sharedPreferences.getString("saveLastOpenDate", "") && !sharePref.isSaved()
            ) {
                if (saleUtil.getDiscountType() == "No Discount") {
                    val intent = Intent(this, MainActivity::class.java).apply {
                        putExtra("tab_export", 1)
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    startActivity(intent)
                } else {
                    val intent = Intent(this, SaleActivity::class.java).apply {
                        putExtra("sale_screen", true)
                    }
                    startActivity(intent)
                }
            } else {
                val intent = Intent(this, MainActivity::class.java).apply {
                    putExtra("tab_export", 1)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(intent)
            }
        }
    }

    /**
     * Re-checked on each resume so that a permission granted in a dialog or in system settings
     * shows up on return. Switches are only ever set on here, never turned back off.
     */
    override fun onResume() {
        super.onResume()
        if (permissionManager.hasPermission(Manifest.permission.RECORD_AUDIO)) {
            binding.swMicro.isChecked = true
            // The microphone switch only stops taking clicks and keeps its enabled look, whereas
            // the other two switches are disabled outright.
            binding.swMicro.isClickable = false
        }
        if (permissionManager.hasAudioPermission()) {
            binding.swFile.isChecked = true
            binding.swFile.isEnabled = false
        }
        if (permissionManager.hasVideoPermission()) {
            binding.swReadVideo.isChecked = true
            binding.swReadVideo.isEnabled = false
        }
    }
}
