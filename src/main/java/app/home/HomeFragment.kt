/*
 * Runs the home screen: it builds the layout, embeds the audio and video list fragments, wires
 * buttons to numbered callback objects and observes the activity-scoped HomeViewModel for lists,
 * billing state, native ads and purchase results. Permission requests go through launchers
 * registered at construction, each tagged with a distinct number so the shared
 * HomePermissionCallback can tell their results apart. Before asking for a permission, several
 * flows store a GarsaTecStatus in viewModel.navigator; onResume reads its ordinal and resumes the
 * matching flow once the settings dialog is gone. Sale buttons, the in-app update check and the
 * native ad are set up in setupViews and kept in step through EventBus events and shared
 * preferences.
 */
package app.home

import app.actions.FunctionObserver
import ads.AdUtils
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Build
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity
import com.torvozo.videovoicechanger.valsavia.ui.serviceVoiceMessage.VoiceMessageFloatWindowService
import com.torvozo.videovoicechanger.valsavia.ui.voicemessage.VoiceMessageDialog
import config.ConfigHolder
import app.home.HomePermissionCallback as LauncherResultCallback
import com.torvozo.videovoicechanger.valsavia.ui.customview.ToolBarView
import databinding.FragmentHomeBinding
import draggable.DraggableHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.config.DefaultHolder
import events.HideFloatingSaleChristmasEvent
import events.ShowFloatingEvent
import kotlinx.coroutines.launch
import listeners.SuccessListener
import app.ui.audio.AudiosFragment
import app.ui.audio.VideosFragment
import org.greenrobot.eventbus.ThreadMode
import app.audio.PermissionManager
import app.prefs.AppPreferences
import remote.UpdateFlags
import app.billing.sale.SaleBackPressedCallback
import app.billing.sale.SaleDiscountHelper
import slider.SliderProgressListener
import sorting.SortComparator
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import app.util.CommonUtils
import androidx.viewbinding.ViewBinding

class HomeFragment : Hilt_HomeFragment(), GarsaTecDialogListener {

    lateinit var permissionManager: PermissionManager
    lateinit var sharePref: AppPreferences
    lateinit var saleUtil: SaleDiscountHelper
    /**
     * Set true in onResume and false in onPause, so it tells whether the fragment is currently
     * between those two calls.
     */
    private var isResumed = false
    /**
     * Filled in onAttach by casting the host context; if that cast fails the exception is only
     * printed and the property stays uninitialized, so reading it then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: StateValueUsed
    lateinit var loader: SliderProgressListener
    lateinit var adHelper: ConfigHolder

    /**
     * Both draggables are assigned in setupViews; the EventBus handlers and later show or hide
     * calls rely on setupViews having run first.
     */
    lateinit var llSaleChrismastDraggable: DraggableHelper
    lateinit var llSaleDraggable: DraggableHelper

    /**
     * Together with the stored timestamp, these keep setupViews from starting a second update
     * query while one is pending or after the dialog has been shown.
     */
    var updateChecking = false
    var updateDialogShown = false
    // Set by the daily update check; the upgrade dialog shows only then.
    var isUpdateAvailable = false
    /**
     * Created in setupViews and queried again in onResume, so it relies on setupViews having run
     * before any resume that has upgrades enabled.
     */
    lateinit var appUpdateManager: AppUpdateManager

    /**
     * Fragment launchers must be registered before the fragment is created, hence these property
     * initializers; tags 0 to 10 are each used once across the eleven launchers.
     */
    val storagePermissionLauncher = registerForActivityResult(
        contract(RequestPermission()), LauncherResultCallback(this, 0)
    )

    val overlayPermissionLauncher = registerForActivityResult(
        contract(RequestPermission()), LauncherResultCallback(this, 2)
    )

    val permissionLauncher = registerForActivityResult(
        contract(RequestPermission()), LauncherResultCallback(this, 3)
    )

    val sortPermissionLauncher = registerForActivityResult(
        contract(RequestPermission()), LauncherResultCallback(this, 4)
    )

    val cameraPermissionLauncher = registerForActivityResult(
        contract(RequestPermission()), LauncherResultCallback(this, 5)
    )

    val audioPermissionLauncher = registerForActivityResult(
        contract(RequestPermission()), LauncherResultCallback(this, 6)
    )

    val floatingPermissionLauncher = registerForActivityResult(
        contract(RequestPermission()), LauncherResultCallback(this, 7)
    )

    val micPermissionLauncher = registerForActivityResult(
        contract(RequestPermission()), LauncherResultCallback(this, 8)
    )

    val notificationPermissionLauncher = registerForActivityResult(
        contract(RequestPermission()), LauncherResultCallback(this, 9)
    )

    /**
     * activityViewModels scopes the model to the host activity, so navigator and list state
     * outlive this fragment's view and survive its recreation.
     */
    val viewModel: HomeViewModel by activityViewModels()

    /**
     * Uses StartIntentSenderForResult, so it is launched with an IntentSenderRequest rather than a
     * permission string; its result carries tag 10.
     */
    val mediaPickerLauncher = registerForActivityResult(
        contract(StartIntentSenderForResult()), LauncherResultCallback(this, 10)
    )

    /**
     * Uses StartActivityForResult, so it takes an Intent and reports an ActivityResult, tagged 1.
     */
    val documentPickerLauncher = registerForActivityResult(
        contract(StartActivityForResult()), LauncherResultCallback(this, 1)
    )

    /**
     * Picks the permission array by API level and checks only its leading entries: the first two
     * on API 33 and up, the first three below 30, the first two on 30 to 32. It returns false at
     * the first one not granted; for example, on API 31 it checks permissionsApi30[0] and then
     * permissionsApi30[1].
     */
    fun hasAllPermissions(): Boolean {
        if (Build.VERSION.SDK_INT >= 33) {
            for (index in 0 until 2) {
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // this must not run after detach.
                val context: Context = requireActivity()
                if (context.checkSelfPermission(MainActivity.permissionsApi33[index]) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        } else if (Build.VERSION.SDK_INT < 30) {
            for (index in 0 until 3) {
                val context: Context = requireActivity()
                if (context.checkSelfPermission(MainActivity.legacyPermissions[index]) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        } else {
            for (index in 0 until 2) {
                val context: Context = requireActivity()
                if (context.checkSelfPermission(MainActivity.permissionsApi30[index]) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        }
        return true
    }

    // The launchers share one result callback that takes Any?; it casts each result back.
    @Suppress("UNCHECKED_CAST")
    private fun <I> contract(contract: ActivityResultContract<I, *>) = contract as ActivityResultContract<I, Any?>

    // Opens a screen behind the host activity's interstitial.
    fun action(navigation: () -> Unit) = runWithAd(navigation)

    /**
     * Same route as action; the name marks the calls that run once the recording-related
     * permissions are in place.
     */
    fun onRecordingReady(navigation: () -> Unit) = runWithAd(navigation)

    /**
     * Read from preferences on each call, so it reflects the latest stored sale state rather than
     * a cached value.
     */
    fun isSaleChristmas(): Boolean = sharePref.shouldShowChristmasSale()

    fun loadNativeAd() {
        // Casts layoutAds1 to NativeAdTemplate; a layout whose view is of another type would throw
        // ClassCastException here.
        com.torvozo.videovoicechanger.valsavia.ui.App.app.nativeManager.loadAd(binding.layoutAds1 as ads.NativeAdTemplate, true)
    }

    /**
     * Asks for one missing permission per call, in the order camera, record audio, storage. Only
     * when all three are held does it clear navigator and run navigation action 5 behind the ad.
     * Otherwise the next missing permission is asked on a later call, for example from onResume
     * when the navigator ordinal is 4, 5 or 6.
     */
    fun requestRecordingPermissions() {
        if (permissionManager.hasPermission(Manifest.permission.CAMERA) &&
            permissionManager.hasPermission(Manifest.permission.RECORD_AUDIO) &&
            permissionManager.hasStoragePermission()
        ) {
            viewModel.navigator = null
            onRecordingReady(HomeNavigationAction(this, 5))
        } else if (!permissionManager.hasPermission(Manifest.permission.CAMERA)) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        } else if (!permissionManager.hasPermission(Manifest.permission.RECORD_AUDIO)) {
            permissionManager.requestRecordAudioPermission(audioPermissionLauncher)
        } else {
            // The storage request goes through micPermissionLauncher, so its result arrives tagged
            // 8.
            permissionManager.requestStoragePermission(micPermissionLauncher)
        }
    }

    /**
     * The three strings travel as fragment arguments under arg_title, arg_permission and arg_des.
     * The tag is the dialog's class name, which onResume looks up to skip resuming flows while
     * this dialog is still on screen.
     */
    fun showPermissionDialog(title: String, permission: String, des: String) {
        SettingPermissionDialog().apply {
            arguments = bundleOf(
                "arg_title" to title,
                "arg_permission" to permission,
                "arg_des" to des
            )
            show(this@HomeFragment.childFragmentManager, SettingPermissionDialog::class.java.name)
        }
    }

    /**
     * Wording follows the API level: 33 and up speak of videos and photos, 30 to 32 of files and
     * media (SDK_INT > 29), 29 and below of storage.
     */
    fun showStoragePermissionDialog() {
        val title: String
        val permission: String
        val des: String
        if (Build.VERSION.SDK_INT >= 33) {
            title = getString(R.string.read_video_title)
            permission = getString(R.string.videos_and_photos)
            des = getString(R.string.des_read_videos)
        } else if (Build.VERSION.SDK_INT > 29) {
            title = getString(R.string.read_files_title)
            permission = getString(R.string.files_and_media)
            des = getString(R.string.des_read_files)
        } else {
            title = getString(R.string.storage)
            permission = getString(R.string.storage)
            des = getString(R.string.des_read_files)
        }
        showPermissionDialog(title, permission, des)
    }

    /**
     * Clears the pending navigator whether or not access was granted, then reloads videos only
     * when storage access exists.
     */
    fun refreshAfterPermission() {
        viewModel.navigator = null
        if (permissionManager.hasStoragePermission()) {
            viewModel.fetchVideos()
        }
    }

    /**
     * Asks only when first_time_export is false, on API 33 or later, and when notification
     * permission is missing; since the flag defaults to true, nothing is asked until something
     * writes false to it.
     */
    fun requestNotificationPermission() {
        if (!sharePref.preferences.getBoolean(
                "first_time_export",
                true
            ) && Build.VERSION.SDK_INT >= 33 && !permissionManager.hasNotificationPermission()
        ) {
            permissionManager.requestNotificationPermission(notificationPermissionLauncher)
        }
    }

    /**
     * When billingState is null or non-zero, the list already in adsState is re-sorted in memory.
     * When it is 0, the flow records SORT_VIDEOS as navigator and reloads through fetchAds only if
     * requestAudioPermission returns true. sort_desc defaults to true, so a first call with
     * descending true changes nothing in either branch.
     */
    fun setSortOrder(descending: Boolean) {
        val selectedTab = viewModel.billingState.value
        if (selectedTab == null || selectedTab != 0) {
            val vm = viewModel
            val prefs = vm.sharePref
            // Nothing happens when the stored order already matches, so repeated taps on the same
            // order do not re-sort or reload.
            if (prefs.preferences.getBoolean("sort_desc", true) != descending) {
                prefs.edit().putBoolean("sort_desc", descending).apply()
                vm.loadingState.value = true
                // Falls back to an empty list when adsState holds null; the same list object is
                // sorted in place and assigned back, which notifies adsState observers even though
                // the reference is unchanged.
                val items = vm.adsState.value ?: ArrayList()
                if (items.isNotEmpty()) {
                    if (descending) {
                        if (items.size > 1) {
                            // Lists of one item skip sorting; SortComparator 9 is used for
                            // descending and 8 for ascending.
                            items.sortWith(SortComparator(9))
                        }
                    } else if (items.size > 1) {
                        items.sortWith(SortComparator(8))
                    }
                }
                vm.adsState.value = items
                vm.loadingState.value = false
            }
        } else {
            // Stored before the request so that, if the system permission UI takes over, onResume
            // can resume this flow from the navigator's ordinal.
            viewModel.navigator = GarsaTecStatus.SORT_VIDEOS
            // The preference write and the reload run only when requestAudioPermission returns
            // true.
            if (permissionManager.requestAudioPermission(sortPermissionLauncher)) {
                val vm = viewModel
                val prefs = vm.sharePref
                if (prefs.preferences.getBoolean("sort_desc", true) != descending) {
                    prefs.edit().putBoolean("sort_desc", descending).apply()
                    vm.fetchAds()
                }
            }
        }
    }

    fun requestFloatingPermission() {
        // Only when requestRecordAudioPermission returns true does it clear navigator and run
        // navigation action 3; otherwise the request goes out tagged 7.
        if (permissionManager.requestRecordAudioPermission(floatingPermissionLauncher)) {
            viewModel.navigator = null
            onRecordingReady(HomeNavigationAction(this, 3))
        }
    }

    /**
     * With overlay permission already granted, it starts VoiceMessageFloatWindowService, shows a
     * toast and stops there. Without it, VoiceMessageDialog appears only when checkPermission is
     * true; onActivityResult for request 11 passes false, so that path never reopens the dialog.
     */
    fun startVoiceMessageFloat(checkPermission: Boolean) {
        if (Settings.canDrawOverlays(requireActivity())) {
            val context: Context = requireActivity()
            context.startService(Intent(requireActivity(), VoiceMessageFloatWindowService::class.java))
            app.util.AppHelpers.showToast(R.string.msg_voice_message_on, requireActivity())
            return
        }
        if (checkPermission) {
            val dialog = synchronized(VoiceMessageDialog::class.java) {
                VoiceMessageDialog()
            }
            dialog.show(childFragmentManager, "dialog")
        }
    }

    override fun createBinding(): ViewBinding {
        // The single-argument inflate uses the fragment's layoutInflater and attaches the view to
        // no parent.
        return FragmentHomeBinding.inflate(layoutInflater)
    }

    /**
     * Performs the screen setup in order: theming the create button, embedding the child lists,
     * first data loads, the native ad, the daily update check and the two draggable sale buttons.
     */
    override fun setupViews() {
        // Any exception while theming the create button is swallowed, so the rest of setup still
        // runs.
        try {
            if (isSaleChristmas()) {
                binding.ivCreateNewBg.setImageResource(2131231408)
                binding.circleImagePlusBackground.setImageResource(R.color.md_red_500)
                binding.imageViewPlusIcon.imageTintList =
                    ColorStateList.valueOf(requireContext().getColor(R.color.white))
            } else {
                binding.ivCreateNewBg.setImageResource(2131231313)
                binding.circleImagePlusBackground.setImageResource(R.color.white)
                binding.imageViewPlusIcon.imageTintList =
                    ColorStateList.valueOf(requireContext().getColor(R.color._2e45ff))

            }
        } catch (_: Exception) {

        }
        // Videos load only with storage access and ads only with audio access, so a missing
        // permission leaves that list unloaded here.
        if (permissionManager.hasStoragePermission()) {
            viewModel.fetchVideos()
        }
        // Embed the audios list
        getChildFragmentManager().beginTransaction().apply {
            // replace removes whatever fragment already sits in frameAudios, so repeated setup
            // does not stack copies; the tag lets this list be found again by name.
            replace(binding.frameAudios.id, AudiosFragment(), "fragment_tag_audio")
            commit()
        }

        if (permissionManager.hasAudioPermission()) {
            viewModel.fetchAds()
        }
        // Embed the videos list
        getChildFragmentManager().beginTransaction().apply {
            replace(binding.frameVideos.id, VideosFragment(), null)
            commit()
        }

        loadNativeAd()
        // Runs when at least one of audio or storage access is granted.
        if (permissionManager.hasAudioPermission() || permissionManager.hasStoragePermission()) {
            requestNotificationPermission()
            viewModel.fetchPlans()
        }

        // In-app update check
        val context: Context = requireActivity()
        // Play's update manager for this app.
        appUpdateManager = AppUpdateManagerFactory.create(context.applicationContext ?: context)
        if (UpdateFlags.isUpgradeEnabled()) {
            val prefs = sharePref
            val currentTimeMillis = System.currentTimeMillis()
            // A stored 0 means no recorded check and passes at once. 86400000 ms is 24 hours: with
            // a last check at T, a new query is allowed only once the current time exceeds T +
            // 86400000.
            val lastTimeUpgrade = prefs.preferences.getLong("key_last_time_upgrade_app", 0L)
            // At most once a day
            if ((lastTimeUpgrade == 0L || currentTimeMillis > lastTimeUpgrade + 86400000) &&
                !updateChecking && !updateDialogShown
            ) {
                // Set before the asynchronous query so another setupViews pass cannot start a
                // second one while it is pending.
                updateChecking = true
                val task = appUpdateManager.appUpdateInfo
                // Only a success listener is added, delivering to HomeCallback tag 4 through
                // SuccessListener tag 6; a failed query triggers nothing here.
                task.addOnSuccessListener(SuccessListener(HomeCallback(this, 4), 6))
            }
        }

        // Setup draggable for christmas sale
        val draggableChristmas = DraggableHelper()
        draggableChristmas.targetView = binding.llSaleChrismast
        draggableChristmas.stickToEdge = true
        draggableChristmas.mode = 4
        draggableChristmas.refresh()
        draggableChristmas.stickToEdge = true
        draggableChristmas.refresh()
        draggableChristmas.refresh()
        draggableChristmas.refresh()
        llSaleChrismastDraggable = draggableChristmas

        // Click listeners for christmas sale
        binding.tvLl2.setOnClickListener(HomeClickListener(this, 0))
        binding.llSaleChrismast.setOnClickListener(HomeClickListener(this, 1))

        // Show/hide christmas sale button
        if (isSaleChristmas() && !sharePref.isSaleHidden) {
            CommonUtils.setVisible(binding.llSaleChrismast)
            llSaleChrismastDraggable.show()
            lifecycleScope.launch {
                HomeChristmasDialogCoroutine(this@HomeFragment)
            }
        } else {
            CommonUtils.setGone(binding.llSaleChrismast)
            llSaleChrismastDraggable.hide()
        }

        // Setup draggable for the other sales
        val draggableSale = DraggableHelper()
        draggableSale.targetView = binding.llSale
        draggableSale.stickToEdge = true
        draggableSale.mode = 4
        draggableSale.refresh()
        draggableSale.stickToEdge = true
        draggableSale.refresh()
        draggableSale.refresh()
        draggableSale.refresh()
        llSaleDraggable = draggableSale

        // Click listeners for the other sales
        binding.btnCloseSale.setOnClickListener(HomeClickListener(this, 2))
        binding.llSale.setOnClickListener(HomeClickListener(this, 3))

        // Show/hide sale button
        if (!sharePref.isSaleHidden) {
            // Yearly Discount and end_of_month show the button and start the countdown in
            // tvTimeSale; middle_of_month and weekly_of_month leave its visibility as it was; any
            // other value hides it.
            when (saleUtil.currentSaleType()) {
                "Yearly Discount" -> {
                    llSaleDraggable.show()
                    CommonUtils.setVisible(binding.llSale)
                    saleUtil.startCountdown(binding.tvTimeSale)
                }

                "end_of_month" -> {
                    llSaleDraggable.show()
                    CommonUtils.setVisible(binding.llSale)
                    saleUtil.startCountdown(binding.tvTimeSale)
                }

                "middle_of_month", "weekly_of_month" -> Unit
                else -> {
                    llSaleDraggable.hide()
                    CommonUtils.setGone(binding.llSale)
                }
            }
        } else {
            CommonUtils.setGone(binding.llSale)
            llSaleDraggable.hide()
        }
    }

    override fun setupClickListeners() {
        // Plain taps go to HomeClickListener and the remaining buttons go through
        // CommonUtils.setDebouncedClickListener with a HomeCallback; the number passed picks the
        // action inside those classes.
        binding.btnRecording.setOnClickListener(
            HomeClickListener(
                this,
                4
            )
        )
        binding.btnMyVideo.setOnClickListener(
            HomeClickListener(
                this,
                5
            )
        )
        binding.btnMyAudio.setOnClickListener(
            HomeClickListener(
                this,
                6
            )
        )
        (binding.layoutHeader as ToolBarView).onRemoveAds =
            HomeNavigationAction(
                this,
                7
            )
        (binding.layoutHeader as ToolBarView).onSetting =
            HomeNavigationAction(
                this,
                8
            )

        CommonUtils.setDebouncedClickListener(
            binding.btnNewProject,
            HomeCallback(
                this,
                13
            )
        )
        binding.btnFilter.setOnClickListener(
            HomeClickListener(
                this,
                7
            )
        )
        CommonUtils.setDebouncedClickListener(
            binding.btnCamera,
            HomeCallback(this, 1)
        )
        CommonUtils.setDebouncedClickListener(
            binding.btnVideoToAudio,
            HomeCallback(this, 2)
        )
        CommonUtils.setDebouncedClickListener(
            binding.btnTts,
            HomeCallback(this, 3)
        )
        CommonUtils.setDebouncedClickListener(
            binding.btnSendVoiceMessage,
            HomeCallback(this, 11)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 11 posts an EventBus event and retries the floating window without the fallback
        // dialog; request 12 restarts the storage permission request; other codes are ignored.
        if (requestCode == 11) {
            EventBus.getDefault().post(com.facebook.a_2(29))
            startVoiceMessageFloat(false)
        }
        if (requestCode == 12) {
            requestStoragePermission()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Wrapped in try so a host that does not implement StateValueUsed still attaches.
        try {
            callback = context as StateValueUsed
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * ThreadMode.MAIN delivers these events on the main thread, where the draggable may change
     * view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideFloatingSaleChristmasEvent(event: HideFloatingSaleChristmasEvent) {
        llSaleChrismastDraggable.hide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideShowEvent(event: DefaultHolder) {
        llSaleDraggable.hide()
    }

    override fun onPause() {
        isResumed = false
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // requireActivity is cast to MainActivity, and results are dropped when canChangeState
        // returns false. requestCode is not compared, so any permission result here leads to the
        // floating window or to the settings dialog with an empty description.
        if (!(requireActivity() as MainActivity).canChangeState()) {
            return
        }
        if (hasAllPermissions()) {
            startVoiceMessageFloat(true)
        } else {
            showPermissionDialog(getString(R.string.permission_request_all), getString(R.string.recording), "")
        }
    }

    override fun onResume() {
        super.onResume()
        this.isResumed = true
        // Flows resume only while the settings permission dialog is absent; a null navigator maps
        // to -1 and falls to the empty branch.
        if (this.childFragmentManager.findFragmentByTag(SettingPermissionDialog::class.java.name) == null) {

            when (this.viewModel.navigator?.ordinal ?: -1) {
                0, 1 -> {
                    this.refreshAfterPermission()
                    if (this.permissionManager.hasAudioPermission()) {
                        this.viewModel.fetchAds()
                    }
                }

                // Reloads ads when audio is granted, clearing navigator only in that case, then
                // refreshes videos, which clears navigator regardless.
                2 -> {
                    if (this.permissionManager.hasAudioPermission()) {
                        this.viewModel.navigator = null
                        this.viewModel.fetchAds()
                    }
                    if (this.permissionManager.hasAudioPermission()) {
                        this.viewModel.fetchAds()
                    }
                    this.refreshAfterPermission()
                }

                // If audio is still missing, navigator stays set, so this branch runs again on the
                // next resume.
                3 -> if (this.permissionManager.hasAudioPermission()) {
                    this.viewModel.fetchAds()
                    this.viewModel.navigator = null
                    this.onRecordingReady(
                        HomeNavigationAction(
                            this,
                            6
                        )
                    )
                }

                // These rerun the permission chains, which either ask for the next missing
                // permission or finish the flow.
                4, 5, 6 -> this.requestRecordingPermissions()
                7 -> this.requestFloatingPermission()
                else -> {}
            }
        }

        // Refresh lists flagged by other screens
        val needRefreshAds = AdUtils.pendingAdsRefresh
        AdUtils.pendingAdsRefresh = false
        if (needRefreshAds) {
            viewModel.fetchAds()
        }
        val needRefreshVideos = AdUtils.pendingVideosRefresh
        AdUtils.pendingVideosRefresh = false
        if (needRefreshVideos) {
            viewModel.fetchVideos()
        }

        val onBackPressedDispatcher =
            this.requireActivity().onBackPressedDispatcher
        // Registered with the fragment as lifecycle owner, so the dispatcher calls it only while
        // the fragment is at least started and removes it once the fragment is destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            SaleBackPressedCallback(
                this,
                3
            )
        )

        // Hiding sales also hides the ad card.
        if (this.sharePref.isSaleHidden) {
            CommonUtils.setGone(this.binding.cvAds1)
        }
        // This query has no daily or in-progress guard; its result goes to HomeCallback tag 0
        // through SuccessListener tag 5.
        if (UpdateFlags.isUpgradeEnabled()) {
            this.appUpdateManager.appUpdateInfo
                .addOnSuccessListener(
                    SuccessListener(
                        HomeCallback(
                            this,
                            0
                        ),
                        5
                    )
                )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowFloatingEvent(event: ShowFloatingEvent) {
        llSaleChrismastDraggable.show()
    }

    override fun observeViewModel() {
        // Each LiveData forwards to a HomeCallback through FunctionObserver, the number picking
        // the handler; the fragment is the owner, so updates stop when its lifecycle is destroyed.
        viewModel.introState.observe(
            this,
            FunctionObserver(
                25,
                HomeCallback(
                    this,
                    5
                )
            )
        )
        // The native ad LiveData comes from the app-wide manager rather than the view model, so ad
        // updates arrive independently of list loads.
        com.torvozo.videovoicechanger.valsavia.ui.App.app.nativeManager.liveData.observe(
            this,
            FunctionObserver(
                25,
                HomeCallback(
                    this,
                    6
                )
            )
        )
        this.viewModel.billingState.observe(
            this,
            FunctionObserver(
                25,
                HomeCallback(
                    this,
                    7
                )
            )
        )
        this.viewModel.videosState.observe(
            this,
            FunctionObserver(
                25,
                HomeCallback(
                    this,
                    8
                )
            )
        )
        this.viewModel.adsState.observe(
            this,
            FunctionObserver(
                25,
                HomeCallback(
                    this,
                    9
                )
            )
        )
        this.viewModel.purchaseResult.observe(
            this,
            FunctionObserver(
                25,
                HomeCallback(
                    this,
                    10
                )
            )
        )
    }

    /**
     * Clears the pending flow so the next onResume does nothing for it, then retries the
     * notification request under its usual conditions.
     */
    override fun onSettingsClosed() {
        viewModel.navigator = null
        requestNotificationPermission()
    }

    /**
     * Requests the whole API-specific array with request code 1, whose result lands in
     * onRequestPermissionsResult: permissionsApi33 on 33 and up, permissionsApi30 on 30 to 32,
     * legacyPermissions below. When every checked entry is already held, it goes straight to the
     * floating window with the dialog fallback enabled.
     */
    fun requestStoragePermission() {
        if (!hasAllPermissions()) {
            if (Build.VERSION.SDK_INT >= 33) {
                requestPermissions(MainActivity.permissionsApi33, 1)
            } else if (Build.VERSION.SDK_INT >= 30) {
                requestPermissions(MainActivity.permissionsApi30, 1)
            } else {
                requestPermissions(MainActivity.legacyPermissions, 1)
            }
            return
        }
        startVoiceMessageFloat(true)
    }
}
