/*
 * Provides the shared base for voice-effect screens, sitting between the voice-effect view model
 * and the audio engine calls inherited from MainActivity. startVoiceChanger creates the engine
 * once, using AdUtils.adReady as the flag for an existing engine, and releaseActivity clears that
 * flag. selectEffect and the slider preferences run through applyEffectParams, which rebuilds the
 * current PresetSettings and pushes it to the engine through updateEffectState, but only while
 * playing. initConfig and onSaveInstanceState carry the tab, ambient selection and pending export
 * or reward-ad requests across recreation. Audio focus is requested and abandoned with the same
 * request object or listener, chosen by API level.
 */
package com.torvozo.videovoicechanger.valsavia.ui.effects.base

import evnorio.AmbientSoundFragment
import evnorio.EffectCallbacks
import evnorio.EffectFragment
import audio.ProgressConverter
import audiofocus.AudioFocusListener
import androidx.viewbinding.ViewBinding as LayoutBinding
import kotlinx.coroutines.Job as CoroutineJob
import app.factory.DialogFactory
import app.ui.ExportQualityDialog
import app.ui.ResultListener
import app.media.MediaPreviewListener
import audio.preset.PresetSettings
import app.effects.EffectPresets
import app.ui.dialog.RateDialog
import utils.AdUtils
import voice.EffectActionListener
import app.voice.EffectState
import config.AppConstants
import voice.EffectStateListener
import app.voice.EffectTab
import app.voice.VoiceEffectViewModel
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.ninexgen.activity.MainActivity

abstract class BaseEffectActivity2<T : LayoutBinding> : MainActivity<T>(), ResultListener,
    MediaPreviewListener, EffectActionListener, EffectStateListener {
    /**
     * True while audio is playing. stopPlayback and updateEffectState act only when it is true,
     * and stopPlayback resets it to false.
     */
    @JvmField
    var playing = false

    @JvmField
    var mediaJob: CoroutineJob? = null

    @JvmField
    var saveCount = 0

    @JvmField
    var ready = false

    /**
     * Restored in initConfig from the saved ambient selection. When a bundle exists but has no
     * such key, Bundle.getInt yields 0, not null.
     */
    @JvmField
    var ambientSoundEffectId: Int? = null

    /**
     * Only carried across recreation here: restored in initConfig and written back in
     * onSaveInstanceState.
     */
    @JvmField
    var requestShowRewardAd = false

    /**
     * Counts preset and ambient selections together in this activity instance. It is not saved in
     * the bundle, so it starts at zero again after recreation.
     */
    @JvmField
    var changeCount = 0

    /**
     * Quản lý âm thanh hệ thống
     */
    @JvmField
    var audioManager: AudioManager? = null

    /**
     * Set by tryExport when a premium export is handed to effectListener and cleared when export
     * proceeds. It is saved so a pending request survives recreation.
     */
    @JvmField
    var requestExport = false

    /**
     * FocusRequest (tương thích API 26+)
     */
    @JvmField
    val audioFocusListener = AudioFocusListener()

    /**
     * Built once when the activity is constructed and null below API 26. requestAudioFocus and
     * onStop both branch on the same API check, so the object that was requested is the one that
     * is abandoned.
     */
    @JvmField
    val audioFocusRequest: AudioFocusRequest? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
            setAudioAttributes(
                AudioAttributes.Builder().run {
                    setUsage(AudioAttributes.USAGE_MEDIA)
                    setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    build()
                },
            )
            // With delayed gain allowed, the system may answer a request with
            // AUDIOFOCUS_REQUEST_DELAYED and later grant focus through audioFocusListener.
            setAcceptsDelayedFocusGain(true)
            setOnAudioFocusChangeListener(audioFocusListener)
            build()
        } else null

    /******----------Function Start----------******/

    abstract fun getEffectViewModel(): VoiceEffectViewModel

    abstract fun getEffectImageView(): AppCompatImageView

    abstract fun getAmbientContainerId(): Int

    abstract fun getEffectContainerId(): Int

    abstract fun getEffectFragment(): EffectFragment


    abstract fun initViews()

    /******----------Override Function----------******/

    /**
     * @param audioPath: đường dẫn đến file âm thanh
     * thực hiện start superpower, tức là khởi tạo thư viện với đường dẫn file gốc
     */
    open fun startVoiceChanger(audioPath: String) {
        // Reads the preset before the engine check so one snapshot feeds every constructor
        // argument; the volume comes from the view model, not from the preset.
        val currentEffect = getEffectViewModel().currentEffect

        // The engine is built only when AdUtils.adReady is false. Setting the flag afterwards
        // makes repeated calls skip creation until releaseActivity clears it, but
        // onVoiceChangerStarted runs on every call.
        if (!AdUtils.adReady) {
            SuperpoweredVoiceChanger(
                getEffectViewModel().sampleRate,
                getEffectViewModel().bufferSize,
                audioPath,
                currentEffect.tempo,
                currentEffect.pitch,
                currentEffect.echo,
                currentEffect.reverb,
                currentEffect.mid,
                currentEffect.trebleGate,
                getEffectViewModel().volume,
                currentEffect.echo2,
                currentEffect.filter,
                currentEffect.presetName
            )
            AdUtils.adReady = true
        }

        onVoiceChangerStarted()
    }

    /**
     * Xử lý khi ngừng phát âm thanh (dừng âm thanh, thay đổi trạng thái)
     */
    fun stopPlayback() {
        // Does nothing unless audio is playing and the engine exists. The fade is issued before
        // the pause, and the playing flag is cleared before onPlaybackStopped so that hook sees
        // the stopped state.
        if (playing && AdUtils.adReady) {
            fadeOutVolume()
            onPlayPause(false)
            playing = false
            onPlaybackStopped()
        }
    }

    abstract fun onVoiceChangerStarted()

    /**
     * Gọi sau khi áp dụng hiệu ứng hiện tại
     */
    open fun onEffectApplied(currentEffect: PresetSettings) {
    }

    /**
     * Khi ngừng phát âm thanh
     */
    abstract fun onPlaybackStopped()

    /**
     * Final and empty, so subclasses cannot react to time ticks through this class.
     * onPlaybackChanged and onPositionChanged stay open for overriding.
     */
    final override fun onTimeChanged(time: Long) {
    }

    override fun onPlaybackChanged(playing: Boolean) {
    }



    override fun onPositionChanged(position: Long) {
    }


    /**
     * Khi creat activity
     */
    override fun initConfig(savedInstanceState: Bundle?) {
        // Runs the parent setup first, which the later steps assume is done.
        super.initConfig(savedInstanceState)

        // Khởi tạo AudioManager
        try {
            // The safe cast leaves audioManager null if the service is not an AudioManager, and
            // every later use goes through ?.
            audioManager = getSystemService(AUDIO_SERVICE) as? AudioManager
        } catch (e: Exception) {
            e.printStackTrace()
        }

        getEffectViewModel().unlockEffect(this)

        // get các trạng thái đã lưu khi recreate fragment

        savedInstanceState?.getInt(KEY_SAVE_EFFECT_ID)

        // When there is no bundle (first creation) these three restores give null, false and
        // false.
        this@BaseEffectActivity2.ambientSoundEffectId =
            savedInstanceState?.getInt(KEY_SAVE_AMBIENT_SOUND_EFFECT_ID)

        this@BaseEffectActivity2.requestShowRewardAd =
            savedInstanceState?.getBoolean(KEY_REQUEST_SHOW_REWARD_AD) ?: false

        this@BaseEffectActivity2.requestExport =
            savedInstanceState?.getBoolean(KEY_REQUEST_EXPORT) ?: false


        /**
         * Khởi tạo effect fragment
         */
        System.currentTimeMillis()
        // The effect fragment is added without a tag, while the ambient fragment below is tagged
        // with its class name. Both are added only when savedInstanceState is null, and commit is
        // called either way.
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        // Fragments are added only on first creation; after recreation the FragmentManager
        // restores them.
        if (savedInstanceState == null) fragmentTransaction.add(getEffectContainerId(), getEffectFragment(), null) // effect
        fragmentTransaction.commit()

        /**
         * Add ambient fragment
         */
        val fragmentManager2: FragmentManager = supportFragmentManager
        val fragmentTransaction2: FragmentTransaction = fragmentManager2.beginTransaction()
        if (savedInstanceState == null) fragmentTransaction2.add(
            getAmbientContainerId(),
            AmbientSoundFragment(),
            AmbientSoundFragment::class.java.getName()
        )
        fragmentTransaction2.commit()

        // get trạng thái tab hiện tại
        savedInstanceState?.getString(KEY_SAVE_CURRENT_TAB)?.let {
            // Any saved tab name other than "TAB_EFFECT" restores TAB_AMBIENT_SOUND.
            if (it.equals("TAB_EFFECT")) {
                getEffectViewModel().tabEffectLiveData
                    .setValue(EffectTab.TAB_EFFECT)
            } else {
                getEffectViewModel().tabEffectLiveData
                    .setValue(EffectTab.TAB_AMBIENT_SOUND)
            }
        }
    }

    // khi dừng activity
    override fun onPause() {
        super.onPause()
        // Stopping here fades out and pauses whenever the screen leaves the foreground; with no
        // engine or no playback it is a no-op.
        stopPlayback()
    }


    /**
     * Khi có thay đổi, lưu lại tab effect, id
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The !! requires tabEffectLiveData to already hold a tab when state is saved.
        outState.putString(KEY_SAVE_CURRENT_TAB, getEffectViewModel().tabEffectLiveData.getValue()!!.name)

        outState.putInt(
            KEY_SAVE_EFFECT_ID,
            getEffectViewModel().currentEffect.id
        )

        // The ambient id is written only when an ambient effect is selected, so after restore the
        // key may be missing.
        getEffectViewModel().selectedEffectLiveData
            .getValue()?.let {
                outState.putInt(
                    KEY_SAVE_AMBIENT_SOUND_EFFECT_ID,
                    it.id
                )
            }

        outState.putBoolean(KEY_REQUEST_SHOW_REWARD_AD, requestShowRewardAd)
        outState.putBoolean(KEY_REQUEST_EXPORT, requestExport)
    }

    /**
     * Final so focus is always abandoned before super.onStop. Exceptions from the AudioManager
     * call are caught and printed so they cannot break the stop.
     */
    final override fun onStop() {
        // Hủy Audio Focus
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioFocusRequest?.let {
                    audioManager?.abandonAudioFocusRequest(
                        it
                    )
                }
            } else {
                audioManager?.abandonAudioFocus(audioFocusListener)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onStop()
    }


    /**
     * Nhận click trên bottom menu
     */
    final override fun onPanelAction(type: Int) {
        // Codes 1 to 4 open effects, ambient sound, settings and export; any other code is
        // ignored.
        when (type) {
            1 -> onShowEffects()
            2 -> onShowAmbientSound()
            3 -> onShowSettings()
            4 -> onShowExport()
        }
    }

    /**
     * Chọn ambient sound
     */
    override fun onAmbientSoundSelected(effect: EffectState) {
        // Shares changeCount with selectEffect, so the rate dialog appears on the third change of
        // either kind. For example, two presets then one ambient trigger it, and later changes (4,
        // 5, …) do not.
        changeCount++
        if (changeCount == 3) {
            showRateDialog()
        }

        getEffectViewModel()
            .selectedEffectLiveData.setValue(effect)
    }

    /**
     * Nhận trạng thái thay đổi đối với danh sách các hiệu ứng
     */
    override fun refreshEffect() {
        // Re-sends the current preset to the engine, which only happens while playing.
        updateEffectState()
    }

    final override fun onDataLoaded() {
        initViews()
    }

    /**
     * Final, and the parent release runs only when the engine flag is set, so releasing without an
     * engine does nothing.
     */
    final override fun release() {
        if (AdUtils.adReady) {
            super.release()
        }
    }

    override fun releaseActivity() {
        // After release the flag is cleared, so the next startVoiceChanger builds a new engine.
        Log.d("LOG_DEBUG", "releaseActivity: ${AdUtils.adReady}")
        if (AdUtils.adReady) {
            release()
            AdUtils.adReady = false
        }
    }

    /**
     * Update trạng thái cho âm thanh
     */
    fun updateEffectState() {
        // Outside playback the parameters are only stored in the view model; they reach the engine
        // the next time the engine is started.
        if (playing && AdUtils.adReady) {
            val currentEffect: PresetSettings = getEffectViewModel().currentEffect
            // Unlike the constructor call, no sample rate, buffer size or path is passed; only
            // effect parameters change on the running engine.
            ChangeState(
                currentEffect.tempo,
                currentEffect.pitch,
                currentEffect.echo,
                currentEffect.reverb,
                currentEffect.mid,
                currentEffect.trebleGate,
                getEffectViewModel().volume,
                currentEffect.echo2,
                currentEffect.filter,
                currentEffect.presetName
            )

            // The hook runs only after the engine received the new values, and not at all when
            // nothing is playing.
            onEffectApplied(currentEffect)
        }
    }


    /**
     * Thay đổi trạng thái hiệu ứng hiện tại - tab preset
     */
    fun selectEffect(selectEffect: PresetSettings) {
        // Counted together with ambient selections; the rate dialog opens only when the shared
        // count reaches exactly 3.
        changeCount++
        if (changeCount == 3) {
            showRateDialog()
        }

        getEffectImageView().setImageResource(selectEffect.icon)
        // Assigns the preset object itself, so applyEffectParams then changes that same object's
        // fields.
        getEffectViewModel().currentEffect = selectEffect
        // Its name goes into the exported file's title (StorageManager.getTitlePrefix).
        AppConstants.currentPreset = selectEffect

        applyEffectParams()
    }

    fun showRateDialog() {
        // Shows the dialog if the stored cancel time is 0 (never cancelled) or at least 24 × 60 ×
        // 60 × 1000 ms, one day, has passed since it.
        if (sharePref.prefs.getLong("last_time_cancel_rate", 0L) == 0L ||
            System.currentTimeMillis() - sharePref.prefs.getLong("last_time_cancel_rate", 0L) >= 24 * 60 * 60 * 1000
        ) {
            DialogFactory.createRateDialog(1, false, true)
                .show(supportFragmentManager, RateDialog::class.java.getSimpleName())
        }
    }

    /**
     * Passes the preset's own volume as the start and 0 as the end.
     */
    fun fadeOutVolume() {
        animateVolume(
            getEffectViewModel().currentEffect.volume,
            0f,
            getEffectViewModel().currentEffect.presetName
        )
    }

    /**
     * Passes the preset's own volume as the start and the view model volume as the end, the same
     * value used when creating the engine.
     */
    fun fadeInVolume() {
        animateVolume(
            getEffectViewModel().currentEffect.volume,
            getEffectViewModel().volume,
            getEffectViewModel().currentEffect.presetName
        )
    }

    /**
     * Áp dụng các tham số hiệu ứng
     */
    fun applyEffectParams() {
        // Each branch resets the preset to its defaults and rebuilds it from stored slider values.
        // An id that matches no branch leaves the preset untouched, and updateEffectState runs in
        // all cases.
        val currentEffect = getEffectViewModel().currentEffect
        val presets = getEffectViewModel().voiceEffectRepository.effectsProvider
        val prefs = presets.billing.prefs
        when (currentEffect.id) {
            presets.karaoke.id -> {
                val valueReduce = prefs.getInt("karaoke_reduce", 0)
                val valueEffect = prefs.getInt("karaoke_echo_simple", 40)

                EffectPresets.resetDefaults(currentEffect)

                // Two-part volume curve. With reduce 0: (50−0)/10 = 5, which gives 5/5 = 1.0. With
                // reduce 30: 2/5 = 0.4. With reduce −20: 7−4 = 3. Both parts give 1.0 at 5, so the
                // curve has no jump.
                val volume = (50 - valueReduce) / 10f
                currentEffect.volume = if (volume <= 5f) volume / 5f else volume - 4f

                // With the default 40: echo2 = 0.4 and reverb = 0.4/3 ≈ 0.133.
                currentEffect.echo2 = valueEffect / 100f
                currentEffect.reverb = currentEffect.echo2 / 3f
            }

            presets.karaokePro.id -> {
                val valueReduce = prefs.getInt("karaoke_reduce", 0)
                val valueEcho = prefs.getInt("karaoke_echo", 30)
                val valueReverb = prefs.getInt("karaoke_reverb", 60)
                val valueVoice = prefs.getInt("karaoke_mid", 60)

                EffectPresets.resetDefaults(currentEffect)

                val volume = (50 - valueReduce) / 10f
                currentEffect.volume = if (volume <= 5f) volume / 5f else volume - 4f

                // With the defaults, echo 30 → 3 → 3/5 = 0.6 and voice 60 → 6 → 6−4 = 2 for mid.
                // Reverb 60 gives 0.6 below.
                val echo = valueEcho / 10f
                val echo2 = if (echo < 5f) echo / 5f else echo - 4f
                val voice = valueVoice / 10f
                val mid = if (voice < 5f) voice / 5f else voice - 4f

                currentEffect.reverb = valueReverb / 100f
                currentEffect.mid = mid
                currentEffect.echo2 = echo2
            }
            /**
             * Boy
             */
            presets.boy.id -> {
                val valueReduce = prefs.getInt("boy_reduce", 0)
                val valueEffect = prefs.getInt("boy_echo_simple", 10)

                EffectPresets.resetDefaults(currentEffect)

                currentEffect.volume = ProgressConverter.toVolume(50 - valueReduce)
                // Pitch is p/4 − 12.5, mapping 0..100 to −12.5..12.5 with 50 → 0. With the default
                // 10: (50−10)/4 − 12.5 = −2.5, echo uses toGain(60) and treble uses toTreble(30).
                currentEffect.pitch = (50 - valueEffect) / 4f - 12.5f
                currentEffect.echo = ProgressConverter.toGain(valueEffect + 50)
                currentEffect.trebleGate = ProgressConverter.toTreble(50 - valueEffect * 2)
            }

            presets.boyPro.id -> {
                val valueReduce = prefs.getInt("boy_pro_reduce", 0)
                val valueEcho = prefs.getInt("boy_manly", 35)
                val valueReverb = prefs.getInt("boy_pitch_loud", 60)
                val valueVoice = prefs.getInt("boy_voice_tone", 50)

                EffectPresets.resetDefaults(currentEffect)

                currentEffect.volume = ProgressConverter.toVolume(50 - valueReduce)
                // Uses the same p/4 − 12.5 pitch scale directly; the default 35 gives −3.75.
                currentEffect.pitch = valueEcho / 4f - 12.5f
                currentEffect.echo = ProgressConverter.toGain(valueReverb)
                currentEffect.trebleGate = ProgressConverter.toTreble(valueVoice)
            }
            /**
             * Girl
             */
            presets.girl.id -> {
                val valueReduce = prefs.getInt("girl_reduce", 0)
                val valueEffect = prefs.getInt("girl_echo_simple", 10)

                EffectPresets.resetDefaults(currentEffect)

                currentEffect.volume = ProgressConverter.toVolume(50 - valueReduce)
                // Mirrors the boy preset upward. With the default 10: (50+20)/4 − 12.5 = 5.0, echo
                // uses toGain(30) and treble uses toTreble(70).
                currentEffect.pitch = (50 + valueEffect * 2) / 4f - 12.5f
                currentEffect.echo = ProgressConverter.toGain(50 - valueEffect * 2)
                currentEffect.trebleGate = ProgressConverter.toTreble(50 + valueEffect * 2)
            }

            presets.girlPro.id -> {
                val valueReduce = prefs.getInt("girl_reduce_pro", 0)
                val valueEcho = prefs.getInt("girl_girly", 80)
                val valueReverb = prefs.getInt("girl_soft_voice", 30)
                val valueVoice = prefs.getInt("girl_voice_tone", 80)

                EffectPresets.resetDefaults(currentEffect)

                currentEffect.volume = ProgressConverter.toVolume(50 - valueReduce)
                // The default 80 gives 80/4 − 12.5 = 7.5.
                currentEffect.pitch = valueEcho / 4f - 12.5f
                currentEffect.echo = ProgressConverter.toGain(valueReverb)
                currentEffect.trebleGate = ProgressConverter.toTreble(valueVoice)
            }

            presets.speed.id -> {
                val valueReduce = prefs.getInt("speed_reduce", 0)
                val valueEffect = prefs.getInt("speed_echo_simple", 55)

                EffectPresets.resetDefaults(currentEffect)

                val volume = (50 - valueReduce) / 10f
                currentEffect.volume = if (volume <= 5f) volume / 5f else volume - 4f
                // Tempo curve: values under 5 map to t/8 + 0.375, so 0 → 0.375 and 4 → 0.875; from
                // 5 up, t − 4. Both give 1.0 at 5. With the default 55: 5.5 → 1.5, and pitch
                // ((5)·3+50)/4 − 12.5 = 3.75.
                val tempo = valueEffect / 10f
                currentEffect.tempo = if (tempo < 5f) tempo / 8f + 0.375f else tempo - 4f
                currentEffect.pitch = ((valueEffect - 50) * 3 + 50) / 4f - 12.5f
            }

            presets.speedPro.id -> {
                // Reads the same speed_reduce key as the plain speed preset, so both presets share
                // one volume setting.
                val valueReduce = prefs.getInt("speed_reduce", 0)
                val valueTempo = prefs.getInt("speed_level", 55)
                val valuePitch = prefs.getInt("speed_pitch", 55)

                EffectPresets.resetDefaults(currentEffect)

                val volume = (50 - valueReduce) / 10f
                currentEffect.volume = if (volume <= 5f) volume / 5f else volume - 4f
                // Clamping keeps pitch within −12.5..12.5; the default 55 gives 1.25. Tempo is not
                // clamped.
                val pitch = valuePitch.coerceIn(0, 100)
                val tempo = valueTempo / 10f
                currentEffect.tempo = if (tempo < 5f) tempo / 8f + 0.375f else tempo - 4f
                currentEffect.pitch = pitch / 4f - 12.5f
            }

            presets.musicPro.id -> {
                val valueReduce = prefs.getInt("music_pro_reduce_key", 0)
                val valueReverb = prefs.getInt("music_pro_reverb_key", 40)
                val valueBass = prefs.getInt("music_pro_bass_key", 70)
                val valueTreble = prefs.getInt("music_pro_treble_key", 60)
                val valueMid = prefs.getInt("music_pro_mid_key", 55)

                EffectPresets.resetDefaults(currentEffect)

                currentEffect.volume = ProgressConverter.toVolume(50 - valueReduce)
                currentEffect.reverb = valueReverb / 100f
                currentEffect.mid = ProgressConverter.toGain(valueMid)
                // Bass uses the two-part curve (<5 ÷5, else −4) and is stored in echo. The default
                // 70 gives 7 − 4 = 3. Reverb 40 gives 0.4 above.
                val bass = valueBass / 10f
                currentEffect.echo = if (bass < 5f) bass / 5f else bass - 4f
                currentEffect.trebleGate = ProgressConverter.toTreble(valueTreble)
            }

            presets.bassBooster.id -> {
                val valueBass = prefs.getInt("bass_reduce", 0)
                val valueEcho = prefs.getInt("bass_level", 65)

                EffectPresets.resetDefaults(currentEffect)

                // Here bass_level drives echo and bass_reduce drives volume. The default 65 gives
                // 6.5 − 4 = 2.5, and reduce 0 gives volume 1.0.
                val bass = valueEcho / 10f
                val volume = (50 - valueBass) / 10f
                currentEffect.echo = if (bass < 5f) bass / 5f else bass - 4f
                currentEffect.volume = if (volume <= 5f) volume / 5f else volume - 4f
            }
        }

        updateEffectState()
    }

    /**
     * The return value of the request is not read here; below API 26 the stream-based overload is
     * used with the same listener that onStop abandons.
     */
    fun requestAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val focusRequest = audioFocusRequest
            if (focusRequest != null) {
                audioManager?.requestAudioFocus(focusRequest)
            }
        } else {
            audioManager?.requestAudioFocus(
                audioFocusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        }
    }

    abstract fun onShowSettings()

    abstract fun onShowExport()

    abstract fun onShowEffects()

    abstract fun onShowAmbientSound()

    /**
     * Export counts as premium if the preset is Pro or the selected ambient sound is premium; with
     * no ambient selection only the preset decides.
     */
    fun tryExport() {
        val isPremium = getEffectViewModel().currentEffect.isPro ||
                getEffectViewModel().selectedEffectLiveData.getValue()?.isPremium == true

        // Hiệu ứng premium và chưa mua → chuyển cho listener xử lý
        if (isPremium) {
            val sharePref = getEffectViewModel().voiceEffectRepository.sharePref
            // Neither a purchase nor a prepaid lifetime unlock was recorded, so the request is
            // flagged and handed to the static listener. The flag is still set and the method
            // returns even when effectListener is null.
            if (!sharePref.isPurchased() && !sharePref.isPrePaidLifeTimeSuccess()) {
                requestExport = true
                effectListener?.invoke(getEffectViewModel().currentEffect)
                return
            }
        }

        // Clearing the flag before showing the dialog keeps a later restore from treating this
        // export as still pending.
        requestExport = false
        stopPlayback()
        val exportQuality = ExportQualityDialog()
        exportQuality.show(supportFragmentManager, ExportQualityDialog::class.java.getSimpleName())
    }

    companion object {
        private const val KEY_SAVE_CURRENT_TAB = "key_save_current_tab"
        private const val KEY_SAVE_EFFECT_ID = "key_save_effect_id"
        private const val KEY_SAVE_AMBIENT_SOUND_EFFECT_ID = "key_save_ambient_sound_effect_id"
        private const val KEY_REQUEST_SHOW_REWARD_AD = "key_request_show_reward_ad"
        private const val KEY_REQUEST_EXPORT = "key_request_export"

        /**
         * A companion field, so one listener is shared by every instance of every subclass, and it
         * outlives any single activity.
         */
        @JvmField
        var effectListener: EffectCallbacks? = null
    }
}
