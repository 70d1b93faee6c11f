/*
 * First-run screen that lists every effect preset and, when the user continues or presses back,
 * logs one analytics event per recognised selected preset. It then clears the first-launch flag
 * and routes onward. If the permission-screen flag is on and any of audio, storage or notification
 * permission is missing, it opens GrantPermissionActivity. Otherwise openMainScreen opens the main
 * screen or the Christmas sale screen. This activity finishes on every path.
 */
package com.torvozo.videovoicechanger.valsavia.ui.setting

import android.Manifest
import android.content.Intent
import android.os.Bundle
import app.actions.EffectListAdapter
import com.torvozo.videovoicechanger.valsavia.ui.App
import com.google.firebase.analytics.FirebaseAnalytics
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.billing.SaleChristmasActivity
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityCollectUserHabitBinding
import app.util.CommonUtils
import app.audio.StateBaseUsed as AudioEvent
import app.audio.AnalyticsLogger
import app.audio.EffectPresets
import app.audio.PermissionManager
import javax.inject.Inject

@AndroidEntryPoint
class CollectUserHabitActivity: Hilt_CollectUserHabitActivity<ActivityCollectUserHabitBinding>() {
    lateinit var adapter: EffectListAdapter

    @Inject
    lateinit var permissionManager: PermissionManager
    override fun bindingView(): ActivityCollectUserHabitBinding {
        return ActivityCollectUserHabitBinding.inflate(layoutInflater)
    }
    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        setStatusBarColor(R.color.white, false)
        adapter = EffectListAdapter(1)
        // The listener does nothing; the selection is read only when saving, through
        // getSelectedItems.
        adapter.selectionListener = {
        }
        binding.rvCollectHabit.adapter = adapter
        adapter.setItems(EffectPresets.allPresets)
    }

    override fun initListener() {
        super.initListener()

        CommonUtils.setDebouncedClickListener(binding.btnContinue) {
            saveHabitsAndContinue()
        }

    }


    private fun saveHabitsAndContinue() {

        val defaultEffectRobot=EffectPresets.robotPreset

        val selectedEffects=adapter.getSelectedItems()

        // An empty selection logs nothing but still continues to the routing below.
        if (selectedEffects.isNotEmpty()) {
            for (effect in selectedEffects) {
                // Each selected effect is compared with all seven presets, so selecting robot and
                // anime logs favorite_category_robot and favorite_category_anime. Chipmunk is
                // logged as animal and devil as fantasy, and a preset outside these seven logs
                // nothing.
                if(effect== EffectPresets.robotPreset){
                    FirebaseAnalytics.getInstance(App.app).logEvent("favorite_category_robot", null)
                }
                if(effect== EffectPresets.chipmunkPreset){
                    FirebaseAnalytics.getInstance(App.app).logEvent("favorite_category_animal", null)
                }
                if(effect== EffectPresets.devilPreset){
                    FirebaseAnalytics.getInstance(App.app).logEvent("favorite_category_fantasy", null)
                }


                if(effect== EffectPresets.animePreset){
                    FirebaseAnalytics.getInstance(App.app).logEvent("favorite_category_anime", null)
                }
                if(effect== EffectPresets.classicalPreset){
                    FirebaseAnalytics.getInstance(App.app).logEvent("favorite_category_classical", null)
                }
                if(effect== EffectPresets.monsterPreset){
                    FirebaseAnalytics.getInstance(App.app).logEvent("favorite_category_monster", null)
                }
                if(effect== EffectPresets.karaokePreset){
                    FirebaseAnalytics.getInstance(App.app).logEvent("favorite_category_karaoke", null)
                }
            }
        }


        // Written before routing, so the flag is cleared whichever screen opens next.
        sharePref.editor().putBoolean("is_first_time_open_app", false).apply()


        // The default is true, so the permission checks run when the key was never stored.
        if(sharePref.preferences.getBoolean("show_permission_screen", true)){
            // Checks go in order: audio, then storage, then notification. The first missing one
            // opens GrantPermissionActivity, so granted audio with missing storage never reaches
            // the notification check.
            val audioPermission = permissionManager.hasPermission(Manifest.permission.RECORD_AUDIO)
            if (audioPermission) {
                if(permissionManager.hasStoragePermission()){
                    if(permissionManager.hasNotificationPermission()){
                        openMainScreen()
                        finish()
                        // Returning here skips the shared finish below, since this branch has
                        // already finished.
                        return
                    }else{
                        startActivity(Intent(this, GrantPermissionActivity::class.java))
                    }

                }else{
                    startActivity(Intent(this, GrantPermissionActivity::class.java))
                }

            } else {
                startActivity(Intent(this, GrantPermissionActivity::class.java))
            }
        }else{
            openMainScreen()
        }

        finish()
    }






    /**
     * Back is handled like the continue button, so leaving this screen always saves and routes.
     */
    override fun onActivityBackPressed() {
        saveHabitsAndContinue()
    }


    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logEvent(AudioEvent.PREMAIN_VIEW)

    }

    /**
     * exportTab 1 is sent as tab_export to the main screen, which starts with NEW_TASK and
     * CLEAR_TASK to drop the back stack. In the Christmas UI with a sale due, the sale screen
     * opens instead, with from_setting false and no task flags.
     */
    private fun openMainScreen(){
        val exportTab: Int? = 1
        if(isChristmasUI()){
            if(sharePref.shouldShowChristmasSale()){
                startActivity(
                    Intent(this, SaleChristmasActivity::class.java).apply {
                        putExtra("from_setting", false)
                    }
                )
            }else{
                startActivity(
                    Intent(this, MainActivity::class.java).apply {
                        putExtra("tab_export", exportTab)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                )
            }
        }else{
            startActivity(
                Intent(this, MainActivity::class.java).apply {
                    putExtra("tab_export", exportTab)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            )
        }
    }
}
