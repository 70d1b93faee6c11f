/*
 * Runs the voice-recording screen on top of RecordService. It never records audio itself: it reads
 * the service's static recording, paused and fileName values, and it sends a stop intent through
 * stopRecording. onCreate builds the themed UI, restores a recording already in progress and
 * registers for EventBus. The started, toggled, finished and config-changed events then switch the
 * layout between its idle and recording states. The companion holds recordName, recordMinute and
 * autoNamed, which are shared by updateDefaultName, afterTextChanged and the event handlers. A
 * finished recording is looked up by its path and opened in the effect screen.
 */
package com.torvozo.videovoicechanger.valsavia.ui.voicemessage

import databinding.ActivityRecordBinding
import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import com.google.android.gms.ads.AdView
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.serviceVoiceMessage.RecordService
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.model2.AudioInfo
import app.media2.BuildVersion
import events.ConfigChangedEvent
import app.config.ConfigValue
import events.RecordStartedEvent
import events.RecordToggledEvent
import app.audio.StoragePaths
import app.prefs.AppPreferences
import app.ads4.InterstitialManager
import app.ads6.NativeAdManager
import app.ads2.AdEventForwarder
import navigation.AudioEffectNavigator
import worker.BackgroundThread
import ticker.RecordTickRunnable
import dialog.ExitConfirmDialogFragment

@AndroidEntryPoint
class RecordActivity : Hilt_RecordActivity(), TextWatcher {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     * stopRecording in the companion also reaches into it.
     */
    lateinit var binding: ActivityRecordBinding

    /**
     * Created and scheduled in onCreate, then cancelled and set to null in onDestroy.
     */
    @JvmField
    var timer: Timer? = null
    /**
     * Read from "shared_preferences_app" in onCreate and again in onResume, so a change made while
     * the screen was away applies on return.
     */
    @JvmField
    var isVip = false
    /**
     * Set from the configuration's night bits in onCreate and used afterwards to pick drawables
     * and background colors.
     */
    @JvmField
    var isNightMode = false
    /**
     * A value of 1 selects the *_christmas drawables and colors; any other value selects the
     * default set.
     */
    @JvmField
    var uiType = 0
    /**
     * Reset to StoragePaths.mp3Format by updateQualityInfo. It is lowercased for the file name and
     * the extension label.
     */
    @JvmField
    var extension = StoragePaths.mp3Format

    /**
     * While true, afterTextChanged treats edits as user input. The code sets it to false around
     * each programmatic setText and back to true right after, so filling the field does not clear
     * autoNamed.
     */
    @JvmField
    var ignoreTextChange = true
    /**
     * Mirrors the "screenon" default preference, which defaults to true.
     */
    @JvmField
    var keepScreenOn = false

    /**
     * Built only when ui_record_voice is true and the user is not VIP, and null otherwise, so
     * every lifecycle call checks for null first.
     */
    @JvmField
    var adView: AdView? = null

    /**
     * Used in onBackPressed to show an interstitial before the screen finishes while nothing is
     * recording.
     */
    @Inject
    lateinit var exitDialog: InterstitialManager

    @Inject
    lateinit var prefs: AppPreferences

    /**
     * Loads a native ad into layoutAds1, but only in the layout where ui_record_voice is false.
     */
    @Inject
    lateinit var adManager: NativeAdManager

    /**
     * Bound to the main looper so posted tick runnables can touch views.
     * removeCallbacksAndMessages(null) clears everything posted on it.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature has to be requested before content is set, which is why this comes
        // ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        binding = ActivityRecordBinding.inflate(
            layoutInflater
        )
        setContentView(binding.getRoot())
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.getRoot(), com.torvozo.videovoicechanger.valsavia.util.EnableEdgeToEdge.handlePaddingSystemBars()
        )
        val controller = this.let {
            WindowCompat.getInsetsController(
                it.window, it.window.decorView
            )
        }
        // isNightMode has not been assigned yet here, so this uses its initial value. Every theme
        // branch below then calls applyStatusBarColor, which clears the light status-bar
        // appearance again.
        controller.isAppearanceLightStatusBars = !isNightMode

        // Hides the status and navigation bars in sticky immersive mode and lays content out
        // behind them.
        window.decorView.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        )
        var sharedPreferences: SharedPreferences =
            getSharedPreferences("shared_preferences_app", Context.MODE_PRIVATE)
        uiType = sharedPreferences.getInt("ui_type", 0)

        // Masking uiMode with UI_MODE_NIGHT_MASK isolates the night bits from the other uiMode
        // flags.
        if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            == Configuration.UI_MODE_NIGHT_YES
        ) {
            isNightMode = true
            applyStatusBarColor(R.color.textPrimary)
            binding.getRoot().setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.textPrimary
                )
            )
            binding.layoutBottom.setBackgroundColor(
                ContextCompat.getColor(
                    this, R.color.textPrimary
                )
            )
            binding.recordNameEditText.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this, R.color.blur_gray
                )
            )
            // In night mode only the record and toggle icons vary with uiType. recordedStopButton
            // gets a new drawable only in the day Christmas branch.
            if (uiType == 1) {
                binding.recordButton.setImageResource(R.drawable.ic_record_voice_1_christmas)
                binding.recordToggleButton.setImageResource(
                    R.drawable.ic_record_voice_stop_christmas
                )
            } else {
                binding.recordButton.setImageResource(R.drawable.ic_record_voice_1)
                binding.recordToggleButton.setImageResource(
                    R.drawable.ic_record_voice_stop
                )
            }
        } else {
            isNightMode = false
            if (uiType == 1) {
                applyStatusBarColor(R.color.color_noel_secondary)
                binding.getRoot().setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_noel_secondary
                    )
                )
                binding.layoutBottom.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.recordButton.setImageResource(R.drawable.ic_record_voice_2_christmas)
                binding.recordToggleButton.setImageResource(
                    R.drawable.ic_voice_record_stop_2_christmas
                )
                binding.recordedStopButton.setImageResource(R.drawable.ic_done_christmas)
            } else {
                applyStatusBarColor(R.color.color_10)
                binding.getRoot().setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_10
                    )
                )
                binding.layoutBottom.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.recordButton.setImageResource(R.drawable.ic_record_voice_2)
                binding.recordToggleButton.setImageResource(
                    R.drawable.ic_record_voice_stop_2
                )
            }

            // These tints apply only in day mode; night mode tints just the name field, and uses
            // blur_gray.
            binding.recordFileNameLayout.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(this, R.color.color_11)
            )
            binding.quality.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(this, R.color.color_11)
            )
            binding.recordNameEditText.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(this, R.color.white)
            )
        }

        isVip =
            this@RecordActivity.getSharedPreferences(
                "shared_preferences_app",
                Context.MODE_PRIVATE
            )
                .getBoolean(
                    "is_vip",
                    false
                )
        // java.util.Timer runs its task on its own background thread: the first run comes after
        // 1000 ms, then one every 1000 ms until onDestroy cancels it.
        timer = Timer()
        timer!!.scheduleAtFixedRate(RecordTimerTask(this, 0), 1000, 1000)

        // Set before updateDefaultName runs in the idle branch below, because that method returns
        // early while autoNamed is false.
        autoNamed = true
        val mPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(
            applicationContext
        )
        mPrefs.edit()
        keepScreenOn = mPrefs.getBoolean("screenon", true)
        if (keepScreenOn) {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
            binding.alwayOnButton.setImageResource(R.drawable.ic_always_on_2)
        } else {
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
            binding.alwayOnButton.setImageResource(R.drawable.ic_always_on)
        }

        // The service is already recording when the screen opens, so the recording state is
        // restored. The name comes from the service, the field is locked, the tick runnable starts
        // and the recording layout is shown.
        if (RecordService.recording) {
            binding.actionRightText.setVisibility(View.VISIBLE)
            binding.startState.setVisibility(View.GONE)
            recordName = RecordService.fileName
            // Suppresses afterTextChanged so that showing the service's file name is not taken as
            // a user rename.
            ignoreTextChange = false
            binding.recordNameEditText.setText(recordName)
            ignoreTextChange = true
            binding.recordNameEditText.setEnabled(false)
            handler.post(
                RecordTickRunnable(this)
            )
            binding.recordNormalStateLayout.setVisibility(View.GONE)
            binding.recordRecordingStateLayout.setVisibility(View.VISIBLE)
            // Paused maps to the record icon and the "record" label; running maps to the stop icon
            // and the "pause" label. onRecordStateChange uses the same mapping.
            if (RecordService.paused) {
                if (isNightMode) {
                    if (uiType == 1) binding.recordToggleButton.setImageResource(R.drawable.ic_record_voice_1_christmas)
                    else binding.recordToggleButton.setImageResource(R.drawable.ic_record_voice_1)
                } else {
                    if (uiType == 1) binding.recordToggleButton.setImageResource(R.drawable.ic_record_voice_2_christmas)
                    else binding.recordToggleButton.setImageResource(R.drawable.ic_record_voice_2)
                }
                binding.actionMidText.setText(getString(R.string.record))
            } else {
                if (isNightMode) {
                    if (uiType == 1) binding.recordToggleButton.setImageResource(R.drawable.ic_record_voice_stop_christmas)
                    else binding.recordToggleButton.setImageResource(
                        R.drawable.ic_record_voice_stop
                    )
                } else {
                    if (uiType == 1) binding.recordToggleButton.setImageResource(R.drawable.ic_voice_record_stop_2_christmas)
                    else binding.recordToggleButton.setImageResource(
                        R.drawable.ic_record_voice_stop_2
                    )
                }
                binding.actionMidText.setText(getString(R.string.pause))
            }
        } else {
            // Idle state: the start views are shown, a fresh auto name is generated and the
            // recording layout is hidden.
            binding.startState.setVisibility(View.VISIBLE)
            updateDefaultName()
            binding.actionMidText.setText(getString(R.string.record))
            binding.actionRightText.setVisibility(View.INVISIBLE)
            binding.recordNormalStateLayout.setVisibility(View.VISIBLE)
            binding.recordRecordingStateLayout.setVisibility(View.GONE)
        }
        // Builds the quality label and the extension text from the stored bitrate index.
        updateQualityInfo()

        Log.d("dsadasd", "onCreate: " + prefs.sharedPreferences.getBoolean("ui_record_voice", true))
        // ui_record_voice, which defaults to true, picks between two layouts. True gives the
        // banner ad area with recordedStopButton visible. False gives the native ad with
        // viewRecordNew, and btnDone appears once recording starts.
        if (prefs.sharedPreferences.getBoolean("ui_record_voice", true)) {
            if (!isVip) {
                adView = AdView(this)
                adView!!.setAdUnitId("ca-app-pub-0000000000000000/0000000000")
                adView!!.setAdListener(AdEventForwarder(this, 2))
                binding.layoutAds.removeAllViews()
                binding.layoutAds.addView(adView)
            }
            binding.layoutAdsParent.setVisibility(View.VISIBLE)
            binding.viewRecordNew.setVisibility(View.GONE)
            binding.recordedStopButton.setVisibility(View.VISIBLE)
        } else {
            adManager.loadAd(binding.layoutAds1, !isNightMode)
            binding.viewRecordNew.setVisibility(View.VISIBLE)
            binding.layoutAdsParent.setVisibility(View.GONE)
            binding.recordedStopButton.setVisibility(View.GONE)
        }

        // Each button gets its own RecordActionClickListener, told apart by the integer argument.
        // onDestroy clears these same eight listeners.
        binding.backButton.setOnClickListener(RecordActionClickListener(this, 4))
        binding.alwayOnButton.setOnClickListener(
            RecordActionClickListener(
                this, 5
            )
        )
        binding.settingButton.setOnClickListener(RecordActionClickListener(this, 6))
        binding.recordButton.setOnClickListener(RecordActionClickListener(this, 7))
        binding.recordToggleButton.setOnClickListener(RecordActionClickListener(this, 0))
        binding.recordedStopButton.setOnClickListener(RecordActionClickListener(this, 1))
        binding.quality.setOnClickListener(RecordActionClickListener(this, 2))

        binding.recordNameEditText.addTextChangedListener(this)
        binding.btnDone.setOnClickListener(RecordActionClickListener(this, 3))
        // Registered after the views are set up, because every subscriber method writes to
        // binding. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this)

        // Posting to layoutAds runs the task after the view has been attached and laid out.
        binding.layoutAds.post(
            RecordDelayedTask(
                this,
                0
            )
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.record_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Cleanup runs after super.onDestroy. It destroys the banner, drops pending ticks, detaches
     * listeners, stops the timer and unregisters from EventBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!isVip) {
            if (adView != null) {
                adView!!.destroy()
            }
        }

        // Removes any pending RecordTickRunnable so it cannot run against this destroyed activity.
        handler.removeCallbacksAndMessages(null)
        binding.recordButton.setOnClickListener(null)
        binding.recordToggleButton.setOnClickListener(null)
        binding.recordedStopButton.setOnClickListener(null)
        binding.quality.setOnClickListener(null)
        binding.settingButton.setOnClickListener(null)
        binding.backButton.setOnClickListener(null)
        binding.alwayOnButton.setOnClickListener(null)
        binding.btnDone.setOnClickListener(null)

        binding.recordNameEditText.removeTextChangedListener(this)
        // Cancelling stops further timer runs; setting the field to null makes a repeated
        // onDestroy path skip this block.
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        if (!isVip) {
            if (adView != null) {
                adView!!.pause()
            }
        }
    }

    /**
     * super.onBackPressed is never called, so back never finishes the screen directly. While idle
     * the interstitial runs and then RecordFinishCallback; while recording an exit confirmation
     * dialog is shown instead.
     */
    override fun onBackPressed() {
        if (!RecordService.recording) {
            exitDialog.showAd(this, RecordFinishCallback(this))
        } else {
            val dialogFragment: DialogFragment = ExitConfirmDialogFragment()
            dialogFragment.show(supportFragmentManager, null)
        }
    }

    public override fun onResume() {
        super.onResume()
        isVip =
            this@RecordActivity.getSharedPreferences(
                "shared_preferences_app",
                Context.MODE_PRIVATE
            )
                .getBoolean(
                    "is_vip",
                    false
                )
        // When the user has become VIP, the ad container is only hidden; the AdView itself is
        // destroyed in onDestroy.
        if (isVip) binding.layoutAdsParent.setVisibility(View.GONE) else {
            if (adView != null) {
                adView!!.resume()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * A user edit turns off auto naming, so a later updateDefaultName keeps the typed name.
     * Programmatic setText calls skip this because ignoreTextChange is false during them.
     */
    override fun afterTextChanged(s: Editable?) {
        if (ignoreTextChange) {
            autoNamed = false
            recordName = s.toString()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQualitySettingChange(event: ConfigChangedEvent?) {
        updateQualityInfo()
    }

    /**
     * Only replaces the name while autoNamed is true. The pattern yields a US-English month
     * abbreviation, a two-digit day and 12-hour time with a dot: 14:05 becomes "02.05 PM". That
     * string and the lowercased extension go to BuildVersion.uniqueFileName.
     */
    fun updateDefaultName() {
        if (!autoNamed) {
            return
        }
        val sdf = SimpleDateFormat("MMM dd, hh.mm a", Locale.US)
        val date = Date()
        recordName = BuildVersion.uniqueFileName(
            sdf.format(date), extension.lowercase(Locale.getDefault())
        )
        val cal = Calendar.getInstance()
        // Stores the minute at which the auto name was made, kept in the companion next to
        // recordName.
        recordMinute = cal.get(Calendar.MINUTE)
        // Guards the setText so afterTextChanged does not mark the generated name as user-typed.
        ignoreTextChange = false
        binding.recordNameEditText.setText(recordName)
        ignoreTextChange = true
    }

    /**
     * Checks only the set matching the running API level: READ_MEDIA_AUDIO plus microphone on
     * 33+, read storage plus microphone on 30 to 32, and the read/write storage plus microphone set
     * below 30. Any single denied permission returns false.
     */
    fun hasRecordPermissions(): Boolean {
        // The loops walk each array from its last index down. The order does not change the
        // result, since the first denied permission returns false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            for (i in MEDIA_AUDIO_PERMISSIONS.size - 1 downTo 0) {
                if (this.checkSelfPermission(MEDIA_AUDIO_PERMISSIONS[i]) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
            true
        } else {
            // SDK levels below R and at R or above are exclusive, so only one of these two loops
            // ever runs.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                for (i in LEGACY_PERMISSIONS.size - 1 downTo 0) {
                    if (this.checkSelfPermission(LEGACY_PERMISSIONS[i]) != PackageManager.PERMISSION_GRANTED) {
                        return false
                    }
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                for (i in STORAGE_AUDIO_PERMISSIONS.size - 1 downTo 0) {
                    if (this.checkSelfPermission(STORAGE_AUDIO_PERMISSIONS[i]) != PackageManager.PERMISSION_GRANTED) {
                        return false
                    }
                }
            }
            true
        }
    }

    /**
     * Runs on every start while a permission is missing, asking for the set that matches the API
     * level. The answer arrives in onRequestPermissionsResult.
     */
    override fun onStart() {
        super.onStart()
        if (!this.hasRecordPermissions()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.requestPermissions(MEDIA_AUDIO_PERMISSIONS, 1)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                this.requestPermissions(STORAGE_AUDIO_PERMISSIONS, 1)
            } else {
                this.requestPermissions(LEGACY_PERMISSIONS, 1)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // requestCode and grantResults are not inspected; the current permission state is checked
        // again instead.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (this.hasRecordPermissions()) {
            // mkdirs creates any missing parent folders. Its false result when a folder already
            // exists is ignored.
            File(StoragePaths.changeEffectDirPath).mkdirs()
            File(StoragePaths.recordDirPath).mkdirs()
            File(StoragePaths.removeNoiseDirPath).mkdirs()
            BackgroundThread(2).start()
            // Recreating reruns onCreate, so the screen is rebuilt now that the permissions are in
            // place.
            recreate()
        } else {
            val dialog: Dialog = AlertDialog.Builder(this)
                .setMessage(R.string.permission_request_all)
                .setPositiveButton(
                    R.string.ok, SettingsDialogClickListener(this, 1)
                )
                .setNegativeButton(
                    R.string.cancel, SettingsDialogClickListener(this, 0)
                )
                .setTitle(R.string.grant_permission)
                .create()
            // The dialog cannot be dismissed by back or an outside tap, so one of the two buttons
            // has to be chosen.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }

    fun updateQualityInfo() {
        val mPrefs = PreferenceManager.getDefaultSharedPreferences(
            applicationContext
        )
        val editor = mPrefs.edit()
        // A stored index outside 0 until bitrateLabels.size is reset to 2 and written back. With
        // five labels, for example, a stored 5 or -1 becomes 2. The index is then also used with
        // qualityLabelIds and bitrateValues, so those arrays need at least as many entries.
        var bitrateIndex = mPrefs.getInt("bitRate", 2)
        if (bitrateIndex < 0 || bitrateIndex >= StoragePaths.bitrateLabels.size) {
            bitrateIndex = 2
            editor.putInt("bitRate", 2)
            editor.apply()
        }
        extension = StoragePaths.mp3Format
        val qualityString = getString(StoragePaths.qualityLabelIds[bitrateIndex])
        val bitrateLabel = StoragePaths.bitrateValues[bitrateIndex]
        binding.recordExtension.text = "." + extension.lowercase(Locale.getDefault())
        // Produces "<quality>, <extension>-<bitrate> kbps". The extension appears unlowercased
        // here, unlike in recordExtension.
        binding.quality.text =
            qualityString + ", " + extension + "-" + bitrateLabel + " kbps"
    }

    fun applyStatusBarColor(colorRes: Int) {
        try {
            val window: Window = getWindow()
            // The window must draw the system bar backgrounds for statusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this, colorRes)
            // API 30 and above use the platform insets controller, older levels the compat one;
            // both clear the light status-bar appearance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowInsetsController: WindowInsetsController? =
                    window.decorView.windowInsetsController
                if (windowInsetsController != null) {
                    // Status bar icons are drawn light on the colored bar
                    windowInsetsController.setSystemBarsAppearance(
                        0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                }
            } else {
                val insetsController = ViewCompat.getWindowInsetsController(window.decorView)
                if (insetsController != null) {
                    insetsController.isAppearanceLightStatusBars = false
                }
            }
        } catch (e: Exception) {
            // Any failure while styling is printed and swallowed, so onCreate carries on with the
            // default bar.
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecordStarted(event: RecordStartedEvent?) {
        // Switches to the recording layout. autoNamed becomes false so a later updateDefaultName
        // cannot overwrite the name, and the field shows the service's file name, locked.
        binding.startState.setVisibility(View.GONE)
        autoNamed = false
        binding.recordNameEditText.setEnabled(false)
        ignoreTextChange = false
        binding.recordNameEditText.setText(RecordService.fileName)
        ignoreTextChange = true
        binding.recordNormalStateLayout.setVisibility(View.GONE)
        binding.recordRecordingStateLayout.setVisibility(View.VISIBLE)
        binding.actionMidText.setText(getString(R.string.pause))
        binding.actionRightText.setVisibility(View.VISIBLE)

        // Only the native-ad layout shows btnDone, and it sets viewRecordNew's background to black
        // at night and white by day.
        if (!prefs.sharedPreferences.getBoolean("ui_record_voice", true)) {
            binding.btnDone.setVisibility(View.VISIBLE)
            if (isNightMode) binding.viewRecordNew.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.black
                )
            )
            else binding.viewRecordNew.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecordStateChange(event: RecordToggledEvent?) {
        // Updates only the toggle icon and the middle label, from RecordService.paused read when
        // the event arrives.
        if (RecordService.paused) {
            if (isNightMode) {
                if (uiType == 1) binding.recordToggleButton.setImageResource(R.drawable.ic_record_voice_1_christmas)
                else binding.recordToggleButton.setImageResource(R.drawable.ic_record_voice_1)
            } else {
                if (uiType == 1) binding.recordToggleButton.setImageResource(R.drawable.ic_record_voice_2_christmas)
                else binding.recordToggleButton.setImageResource(R.drawable.ic_record_voice_2)
            }
            binding.actionMidText.setText(getString(R.string.record))
        } else {
            if (isNightMode) {
                if (uiType == 1) binding.recordToggleButton.setImageResource(R.drawable.ic_record_voice_stop_christmas)
                else binding.recordToggleButton.setImageResource(
                    R.drawable.ic_record_voice_stop
                )
            } else {
                if (uiType == 1) binding.recordToggleButton.setImageResource(R.drawable.ic_voice_record_stop_2_christmas)
                else binding.recordToggleButton.setImageResource(
                    R.drawable.ic_record_voice_stop_2
                )
            }
            binding.actionMidText.setText(getString(R.string.pause))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecordFinished(event: ConfigValue?) {
        // The event's value is taken as the recorded file's path. A null event or value throws at
        // the !! below.
        Log.d("annacutelog", "onRecordFinished" + event?.value)
        val filePath = event?.value
        binding.startState.setVisibility(View.VISIBLE)
        // autoNamed must be true before updateDefaultName, which returns early otherwise, so the
        // idle field gets a fresh time-based name.
        autoNamed = true
        binding.recordNameEditText.setEnabled(true)
        updateDefaultName()
        binding.recordNormalStateLayout.setVisibility(View.VISIBLE)
        binding.recordRecordingStateLayout.setVisibility(View.GONE)
        binding.tickText.setText("00:00:00")
        // Stops the tick runnable, so tickText stays at the zero value set above.
        handler.removeCallbacksAndMessages(null)
        binding.actionRightText.setVisibility(View.INVISIBLE)
        binding.actionMidText.setText(getString(R.string.record))
        // findAudioByPath is an extension from BuildVersion called on this activity, and it
        // resolves the path to an AudioInfo.
        val track: AudioInfo? = with(BuildVersion) { this@RecordActivity.findAudioByPath(
            filePath!!
        ) }
        BackgroundThread(1).start()

        // If a track is found, the effect screen opens with track.url and this screen finishes. If
        // not, the screen stays idle and both values are only logged.
        if (track != null) {
            startActivity(
                AudioEffectNavigator.openEffect(
                    this,
                    track.url
                )
            )
            finish()
        } else {
            Log.d("logd_record_voice", "onRecordFinished track null")
            Log.d("logd_record_voice", "filePath is: $filePath")
        }
    }

    /**
     * Static values outlive one activity instance, including the one replaced by recreate().
     * onCreate sets autoNamed back to true each time anyway.
     */
    companion object {
        @JvmField
        val MEDIA_AUDIO_PERMISSIONS = arrayOf(
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.RECORD_AUDIO
        )

        @JvmField
        val LEGACY_PERMISSIONS = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
        )

        @JvmField
        val STORAGE_AUDIO_PERMISSIONS = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
        )
        /**
         * Written by updateDefaultName, afterTextChanged and the recording restore in onCreate.
         */
        @JvmField
        var recordName: String? = ""
        @JvmField
        var recordMinute = 0
        /**
         * True means the name field holds a generated name that updateDefaultName may replace.
         * onRecordStarted and user edits set it to false.
         */
        @JvmField
        var autoNamed = false

        @JvmStatic
        fun stopRecording(activity: RecordActivity) {
            // Sends the stop action to RecordService through startService. The tick text is reset
            // and pending ticks are cleared right away rather than waiting for the finished event,
            // which repeats both resets.
            val stopIntent = Intent(
                activity, RecordService::class.java
            )
            stopIntent.setAction("com.supereffect.studio.voicechanger.action_stop_record")
            activity.startService(stopIntent)

            activity.binding.tickText.setText("00:00:00")
            activity.handler.removeCallbacksAndMessages(null)
        }
    }
}
