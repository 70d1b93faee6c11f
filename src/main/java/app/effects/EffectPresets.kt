/*
 * Builds a fixed catalogue of voice and music effect presets. Each preset is a PresetSettings
 * holding nine slider values, its resources, a lock flag and the control panel shown for it.
 * Properties initialize top to bottom when an instance is created, so each preset, panel and list
 * exists once per EffectPresets and is shared by everyone who reads it. The preferences passed in
 * are read at that moment through isAvailable for several lock flags, and are also handed to the
 * panels that take them. The effects list fixes the grid order, musicTypes groups the styles
 * chosen inside the music panel, and resetDefaults restores neutral sliders on any preset in
 * place.
 */
package app.effects

import category.EffectCategory
import com.voicechanger.audioeffect.editor.funnyvoice.R
import app.effects.panel.MusicTypePanel
import app.effects.panel.PlaceholderPanel
import app.effects.panel.ProEffectItem
import app.effects.panel.SimpleEffectItem
import app.effects.panel.SlowExportWarning
import app.effects.panel.SpeedReducePanel
import app.effects.panel.SpeedReduceProPanel
import app.prefs.AppPreferences
import audio.preset.PresetSettings

/**
 * The preferences object is read here only through isAvailable and is otherwise passed on to
 * panels. Lock flags derived from it are fixed when the instance is built, so a change of premium
 * state appears only in a newly created EffectPresets.
 */
class EffectPresets(val billing: AppPreferences) {

    // ── Basic ────────────────────────────────────────────────────────────────

    val normal = PresetSettings(
        id         = 0,
        name       = R.string.normal,
        icon       = R.drawable.ic_normal,
        background = R.drawable.bg_effect_normal,
        isPro = false,
        tempo = 1.0f, pitch = 0.0f, echo = 1.0f, reverb = 0.0f,
        mid = 1.0f, trebleGate = 1.0f, volume = 1.0f, echo2 = 0.0f, filter = 0.0f,
        controlPanel = PlaceholderPanel(),
        category = EffectCategory.MUSIC,
    )

    /**
     * Karaoke keeps the neutral sliders of normal except reverb 0.65 and echo2 0.4. karaokePro (id
     * 38) repeats exactly these values with a pro panel.
     */
    val karaoke = PresetSettings(
        id         = 1,
        name       = R.string.karaoke,
        icon       = R.drawable.ic_karaoke,
        background = R.drawable.bg_effect_karaoke,
        isPro = false,
        tempo = 1.0f, pitch = 0.0f, echo = 1.0f, reverb = 0.65f,
        mid = 1.0f, trebleGate = 1.0f, volume = 1.0f, echo2 = 0.4f, filter = 0.0f,
        controlPanel = SimpleEffectItem(billing, R.string.karaoke, false, 2),
        category = EffectCategory.MUSIC,
    )

    /**
     * These six values feed girl and girlPro by position rather than by name. tempo gets baseRate
     * 1.0, pitch gets delayMs 10.0, echo gets dryWet 0.4, mid gets level 1.0, trebleGate gets
     * depth 3.0 and volume gets volume 1.0. Changing one here changes both presets. Initializers
     * run top to bottom, so these are set before girl reads them.
     */
    val baseRate  = 1.0f  ;  val delayMs  = 10.0f
    val dryWet    = 0.4f  ;  val level    = 1.0f
    /**
     * Inside the girl and girlPro argument lists, volume = volume names the parameter on the left
     * and this property on the right.
     */
    val depth     = 3.0f  ;  val volume   = 1.0f

    /**
     * Girl is FUNNY and unlocked; its SimpleEffectItem receives the preferences, the name
     * resource, false and the index 1.
     */
    val girl = PresetSettings(
        id = 2, name = R.string.girl, icon = R.drawable.ic_girl,
        background = R.drawable.bg_effect_girl_voice,
        isPro = false,
        tempo = baseRate, pitch = delayMs, echo = dryWet, reverb = 0.0f,
        mid = level, trebleGate = depth, volume = volume, echo2 = 0.0f, filter = 0.0f,
        controlPanel = SimpleEffectItem(billing, R.string.girl, false, 1),
        category = EffectCategory.FUNNY,
    )

    /**
     * These values are shared by boy and boyPro, mapped by position as with the girl set. pitch is
     * -2.5, echo takes boyDepth 1.2, trebleGate takes boyDryWet 0.6, and tempo, mid and volume
     * stay at 1.0.
     */
    val boyRate  = 1.0f  ;  val boyPitch  = -2.5f
    val boyDepth = 1.2f  ;  val boyLevel  = 1.0f
    val boyDryWet= 0.6f  ;  val boyVolume = 1.0f

    /**
     * Boy gets its sliders only from the shared values above and passes index 0 to its
     * SimpleEffectItem, the same index boyPro gives its ProEffectItem.
     */
    val boy = PresetSettings(
        id = 3, name = R.string.boy2, icon = R.drawable.ic_boy,
        background = R.drawable.bg_effect_boy_voice,
        isPro = false,
        tempo = boyRate, pitch = boyPitch, echo = boyDepth, reverb = 0.0f,
        mid = boyLevel, trebleGate = boyDryWet, volume = boyVolume, echo2 = 0.0f, filter = 0.0f,
        controlPanel = SimpleEffectItem(billing, R.string.boy2, false, 0),
        category = EffectCategory.FUNNY,
    )

    /**
     * Only echo moves off neutral here, to 2.5. The bass preset (id 18) pushes echo further, to
     * 5.5, and also lowers mid to 0.7.
     */
    val bassBooster = PresetSettings(
        id = 4, name = R.string.bass_booster, icon = R.drawable.ic_bass_booster,
        background = R.drawable.bg_effect_bass_booster,
        isPro = false,
        tempo = 1.0f, pitch = 0.0f, echo = 2.5f, reverb = 0.0f,
        mid = 1.0f, trebleGate = 1.0f, volume = 1.0f, echo2 = 0.0f, filter = 0.0f,
        controlPanel = SimpleEffectItem(billing, R.string.bass_booster, false, 3),
        category = EffectCategory.MUSIC,
    )

    /**
     * These values are shared by speed and speedPro: tempo 1.5, pitch 3.75 and the other four at
     * 1.0. Both presets therefore start identical and differ only in resources, lock flag and
     * panel type.
     */
    val speedRate   = 1.5f  ;  val speedPitch = 3.75f
    val speedLevel  = 1.0f  ;  val speedDepth = 1.0f
    val speedDryWet = 1.0f  ;  val speedVolume= 1.0f

    /**
     * Speed uses a SpeedReducePanel built with false, while speedPro uses a SpeedReduceProPanel
     * built with true. Neither panel takes an index.
     */
    val speed = PresetSettings(
        id = 5, name = R.string.speed, icon = R.drawable.ic_speed_changer,
        background = R.drawable.bg_effect_speed_changer,
        isPro = false,
        tempo = speedRate, pitch = speedPitch, echo = speedLevel, reverb = 0.0f,
        mid = speedDepth, trebleGate = speedDryWet, volume = speedVolume, echo2 = 0.0f, filter = 0.0f,
        controlPanel = SpeedReducePanel(billing, R.string.speed, false),
        category = EffectCategory.MUSIC,
    )

    /**
     * Bee combines tempo 2.2 with pitch 10.0 and reverb 0.65. Its panel is a SlowExportWarning
     * built from the name resource alone, without the preferences; fast, slow and chipmunk use the
     * same kind of panel.
     */
    val bee = PresetSettings(
        id = 6, name = R.string.bee, icon = R.drawable.ic_bee,
        background = R.drawable.bg_effect_bee,
        isPro = false,
        tempo = 2.2f, pitch = 10.0f, echo = 1.0f, reverb = 0.65f,
        mid = 1.0f, trebleGate = 1.0f, volume = 1.0f, echo2 = 0.0f, filter = 0.0f,
        controlPanel = SlowExportWarning(R.string.bee),
        category = EffectCategory.FUNNY,
    )

    /**
     * isPro comes from isAvailable(), so it is true only when both premium checks fail at
     * construction. For example, a user with neither premium nor a subscription gets isPro = true
     * here. Alien, devil, fan and musicPro use the same rule.
     */
    val monster = PresetSettings(
        id = 7, name = R.string.monster, icon = R.drawable.ic_monster,
        background = R.drawable.bg_effect_monster,
        isPro = isAvailable(),
        tempo = 0.72f, pitch = -6.25f, echo = 1.0f, reverb = 0.0f,
        mid = 1.0f, trebleGate = 1.0f, volume = 1.0f, echo2 = 0.0f, filter = 0.0f,
        controlPanel = PlaceholderPanel(),
        category = EffectCategory.FUNNY,
    )

    /**
     * Fast raises tempo alone, to 1.8. Slow below is its counterpart at 0.5, and both keep pitch
     * at 0.0.
     */
    val fast = PresetSettings(
        id = 8, name = R.string.fast, icon = R.drawable.ic_fast,
        background = R.drawable.bg_effect_fast,
        isPro = false,
        tempo = 1.8f, pitch = 0.0f, echo = 1.0f, reverb = 0.0f,
        mid = 1.0f, trebleGate = 1.0f, volume = 1.0f, echo2 = 0.0f, filter = 0.0f,
        controlPanel = SlowExportWarning(R.string.fast),
        category = EffectCategory.FUNNY,
    )

    val slow = PresetSettings(
        id = 9, name = R.string.slow, icon = R.drawable.ic_slow,
        background = R.drawable.bg_effect_slow,
        isPro = false,
        tempo = 0.5f, pitch = 0.0f, echo = 1.0f, reverb = 0.0f,
        mid = 1.0f, trebleGate = 1.0f, volume = 1.0f, echo2 = 0.0f, filter = 0.0f,
        controlPanel = SlowExportWarning(R.string.slow),
        category = EffectCategory.FUNNY,
    )

    /**
     * Cave has the highest reverb in the catalogue, 0.85, together with a slight tempo rise to
     * 1.1.
     */
    val cave = PresetSettings(
        id = 10, name = R.string.cave, icon = R.drawable.ic_cave,
        background = R.drawable.bg_effect_cave,
        isPro = false,
        tempo = 1.1f, pitch = 0.0f, echo = 1.0f, reverb = 0.85f,
        mid = 1.0f, trebleGate = 1.0f, volume = 1.0f, echo2 = 0.0f, filter = 0.0f,
        controlPanel = PlaceholderPanel(),
        category = EffectCategory.FUNNY,
    )

    /**
     * Alien slows tempo to 0.80 yet raises pitch to 3.75, and is lockable through isAvailable().
     */
    val alien = PresetSettings(
        id = 11, name = R.string.alien, icon = R.drawable.ic_alien,
        background = R.drawable.bg_effect_alien,
        isPro = isAvailable(),
        tempo = 0.80f, pitch = 3.75f, echo = 1.0f, reverb = 0.0f,
        mid = 1.0f, trebleGate = 1.0f, volume = 1.0f, echo2 = 0.0f, filter = 0.0f,
        controlPanel = PlaceholderPanel(),
        category = EffectCategory.FUNNY,
    )

    /**
     * Robot uses pitch -10.0, reverb 0.25 and echo2 0.3. Giant below has exactly the same nine
     * slider values and differs only by id and resources.
     */
    val robot = PresetSettings(
        id = 12, name = R.string.robot, icon = R.drawable.ic_robot,
        background = R.drawable.bg_effect_robot,
        isPro = false,
        tempo = 1.0f, pitch = -10.0f, echo = 1.0f, reverb = 0.25f,
        mid = 1.0f, trebleGate = 1.0f, volume = 1.0f, echo2 = 0.3f, filter = 0.0f,
        controlPanel = PlaceholderPanel(),
        category = EffectCategory.FUNNY,
    )

    val giant = PresetSettings(
        id = 13, name = R.string.giant, icon = R.drawable.ic_giant,
        background = R.drawable.bg_effect_gaint,
        isPro = false,
        tempo = 1.0f, pitch = -10.0f, echo = 1.0f, reverb = 0.25f,
        mid = 1.0f, trebleGate = 1.0f, volume = 1.0f, echo2 = 0.3f, filter = 0.0f,
        controlPanel = PlaceholderPanel(),
        category = EffectCategory.FUNNY,
    )

    /**
     * Devil joins tempo 0.68 and pitch -5.0 with echo 3.0 and reverb 0.7, and sets trebleGate to
     * 0.0, as death also does.
     */
    val devil = PresetSettings(
        id = 14, name = R.string.devil, icon = R.drawable.ic_devil,
        background = R.drawable.bg_effect_devil,
        isPro = isAvailable(),
        tempo = 0.68f, pitch = -5.0f, echo = 3.0f, reverb = 0.7f,
        mid = 1.0f, trebleGate = 0.0f, volume = 1.0f, echo2 = 0.0f, filter = 0.0f,
        controlPanel = PlaceholderPanel(),
        category = EffectCategory.FUNNY,
    )

    /**
     * Death shares devil's tempo 0.68 and trebleGate 0.0, but drops pitch to -9.5, leaves echo at
     * 1.0 and uses reverb 0.75.
     */
    val death = PresetSettings(
        id = 15, name = R.string.death, icon = R.drawable.ic_death,
        background = R.drawable.bg_effect_death,
        isPro = false,
        tempo = 0.68f, pitch = -9.5f, echo = 1.0f, reverb = 0.75f,
        mid = 1.0f, trebleGate = 0.0f, volume = 1.0f, echo2 = 0.0f, filter = 0.0f,
        controlPanel = PlaceholderPanel(),
        category = EffectCategory.FUNNY,
    )

    /**
     * All nine sliders equal normal's neutral values. Radio differs from normal by id, resources,
     * category handling and the displayName text "Jet".
     */
    val radio = PresetSettings(
        id = 16, name = R.string.radio, icon = R.drawable.ic_radio,
        background = R.drawable.bg_effect_radio,
        isPro = false,
        tempo = 1.0f, pitch = 0.0f, echo = 1.0f, reverb = 0.0f,
        mid = 1.0f, trebleGate = 1.0f, volume = 1.0f, echo2 = 0.0f, filter = 0.0f,
        controlPanel = PlaceholderPanel(),
        displayName = "Jet",
        category = EffectCategory.MUSIC,
    )

    // True while neither premium check of the preferences passes; locks the marked presets
    fun isAvailable(): Boolean = !billing.isPremium() && !billing.isSubscribed()

    // ── Basic Effects - Music Category ───────────────────────────────────────

    val bass = PresetSettings(
        id = 18, name = R.string.bass, icon = R.drawable.ic_bass,
        background = R.drawable.bg_effect_bass,
        isPro = false,
        tempo = 1.0f, pitch = 0.0f, echo = 5.5f, reverb = 0.0f,
        mid = 0.7f, trebleGate = 1.0f, volume = 1.0f, echo2 = 0.0f, filter = 0.0f,
        controlPanel = PlaceholderPanel(),
        category = EffectCategory.MUSIC,
    )

    /**
     * Only mid is raised, to 2.0. The background points at the same drawable as the icon.
     */
    val mid = PresetSettings(
        id = 19, name = R.string.mid, icon = R.drawable.ic_mid,

        background = R.drawable.ic_mid,
        isPro = false,
        tempo = 1.0f, pitch = 0.0f, echo = 1.0f, reverb = 0.0f,
        mid = 2.0f, trebleGate = 1.0f, volume = 1.0f, echo2 = 0.0f, filter = 0.0f,
        controlPanel = PlaceholderPanel(),
        category = EffectCategory.MUSIC,
    )

    // ── Basic Effects - Funny Category ───────────────────────────────────────

    val telephone = PresetSettings(
        id = 20, name = R.string.telephone, icon = R.drawable.ic_telephone,
        background = R.drawable.bg_effect_telephone,
        isPro = false,
        tempo = 1.0f, pitch = 0.0f, echo = 1.0f, reverb = 0.0f,
        mid = 0.2f, trebleGate = 6.0f, volume = 1.0f, echo2 = 0.0f, filter = 0.0f,
        controlPanel = PlaceholderPanel(),
        category = EffectCategory.FUNNY,
    )

    /**
     * Helium gives pitch 10.0 at normal tempo: the same pitch as bee, without bee's 2.2 tempo and
     * 0.65 reverb.
     */
    val helium = PresetSettings(
        id = 21, name = R.string.helium, icon = R.drawable.ic_helium,
        background = R.drawable.bg_effect_helium,
        isPro = false,
        tempo = 1.0f, pitch = 10.0f, echo = 1.0f, reverb = 0.0f,
        mid = 1.0f, trebleGate = 1.0f, volume = 1.0f, echo2 = 0.0f, filter = 0.0f,
        controlPanel = PlaceholderPanel(),
        category = EffectCategory.FUNNY,
    )

    /**
     * A pitch of -12.5 is the lowest in the catalogue, below robot and giant at -10.0.
     */
    val hexaFluoride = PresetSettings(
        id = 22, name = R.string.hexa_fluoride, icon = R.drawable.ic_hexa_fluoride,
        background = R.drawable.bg_effect_hexa_fluoride,
        isPro = false,
        tempo = 1.0f, pitch = -12.5f, echo = 1.0f, reverb = 0.0f,
        mid = 1.0f, trebleGate = 1.0f, volume = 1.0f, echo2 = 0.0f, filter = 0.0f,
        controlPanel = PlaceholderPanel(),
        category = EffectCategory.FUNNY,
    )

    /**
     * Chipmunk combines tempo 1.70 with pitch 6.25 and shows a SlowExportWarning panel.
     */
    val chipmunk = PresetSettings(
        id = 23, name = R.string.chipmunk, icon = R.drawable.ic_chipmunk,
        background = R.drawable.bg_effect_chipmunk,
        isPro = false,
        tempo = 1.70f, pitch = 6.25f, echo = 1.0f, reverb = 0.0f,
        mid = 1.0f, trebleGate = 1.0f, volume = 1.0f, echo2 = 0.0f, filter = 0.0f,
        controlPanel = SlowExportWarning(R.string.chipmunk),
        category = EffectCategory.FUNNY,
    )

    /**
     * Kid changes pitch alone, to 8.5, leaving tempo at 1.0.
     */
    val kid = PresetSettings(
        id = 24, name = R.string.kid, icon = R.drawable.ic_kid,
        background = R.drawable.bg_effect_kid,
        isPro = false,
        tempo = 1.0f, pitch = 8.5f, echo = 1.0f, reverb = 0.0f,
        mid = 1.0f, trebleGate = 1.0f, volume = 1.0f, echo2 = 0.0f, filter = 0.0f,
        controlPanel = PlaceholderPanel(),
        category = EffectCategory.FUNNY,
    )

    /**
     * UnderWater is the only preset with a non-zero filter (0.3). It pairs that with trebleGate
     * 0.1, echo 1.5 and mid 1.25.
     */
    val underWater = PresetSettings(
        id = 25, name = R.string.under_water, icon = R.drawable.ic_under_water,
        background = R.drawable.bg_effect_under_water,
        isPro = false,
        tempo = 1.0f, pitch = 0.0f, echo = 1.5f, reverb = 0.0f,
        mid = 1.25f, trebleGate = 0.1f, volume = 1.0f, echo2 = 0.0f, filter = 0.3f,
        controlPanel = PlaceholderPanel(),
        displayName = "Underwater",
        category = EffectCategory.FUNNY,
    )

    /**
     * Only volume changes here, to 1.2. Fan below does the same at 1.1, but fan is lockable
     * through isAvailable().
     */
    val spiritual = PresetSettings(
        id = 26, name = R.string.spiritual, icon = R.drawable.ic_spiritual,
        background = R.drawable.bg_effect_spiritual,
        isPro = false,
        tempo = 1.0f, pitch = 0.0f, echo = 1.0f, reverb = 0.0f,
        mid = 1.0f, trebleGate = 1.0f, volume = 1.2f, echo2 = 0.0f, filter = 0.0f,
        controlPanel = PlaceholderPanel(),
        displayName = "Low spiral",
        category = EffectCategory.FUNNY,
    )

    val fan = PresetSettings(
        id = 27, name = R.string.fan, icon = R.drawable.ic_fan,
        background = R.drawable.bg_effect_fan,
        isPro = isAvailable(),
        tempo = 1.0f, pitch = 0.0f, echo = 1.0f, reverb = 0.0f,
        mid = 1.0f, trebleGate = 1.0f, volume = 1.1f, echo2 = 0.0f, filter = 0.0f,
        controlPanel = PlaceholderPanel(),
        displayName = "Fast fan",
        category = EffectCategory.FUNNY,
    )

    // ── Basic Effects - Music Category (continued) ──────────────────────────

    val treble = PresetSettings(
        id = 28, name = R.string.treble, icon = R.drawable.ic_treble,
        background = R.drawable.bg_effect_treble,
        isPro = false,
        tempo = 1.0f, pitch = 0.0f, echo = 0.3f, reverb = 0.0f,
        mid = 0.3f, trebleGate = 3.5f, volume = 1.1f, echo2 = 0.0f, filter = 0.0f,
        controlPanel = PlaceholderPanel(),
        displayName = "Treble Boost",
        category = EffectCategory.MUSIC,
    )

    // Music styles below keep the default display name and category

    val classical = PresetSettings(
        id = 30, name = R.string.classical, icon = R.drawable.ic_music,
        background = R.drawable.bg_effect_music,
        isPro = false,
        tempo = 1.0f, pitch = 0.0f, echo = 1.5f, reverb = 0.0f,
        mid = 0.8f, trebleGate = 1.4f, volume = 1.0f, echo2 = 0.0f, filter = 0.0f,
        controlPanel = PlaceholderPanel(),
    )

    /**
     * Heavy has the highest mid among the music styles, 1.8, with echo 1.4.
     */
    val heavy = PresetSettings(
        id = 31, name = R.string.heavy, icon = R.drawable.ic_music,
        background = R.drawable.bg_effect_music,
        isPro = false,
        tempo = 1.0f, pitch = 0.0f, echo = 1.4f, reverb = 0.0f,
        mid = 1.8f, trebleGate = 1.0f, volume = 1.0f, echo2 = 0.0f, filter = 0.0f,
        controlPanel = PlaceholderPanel(),
    )

    /**
     * Dance has the highest echo among the styles, 1.7, with mid 1.2.
     */
    val dance = PresetSettings(
        id = 32, name = R.string.dance, icon = R.drawable.ic_music,
        background = R.drawable.bg_effect_music,
        isPro = false,
        tempo = 1.0f, pitch = 0.0f, echo = 1.7f, reverb = 0.0f,
        mid = 1.2f, trebleGate = 1.0f, volume = 1.0f, echo2 = 0.0f, filter = 0.0f,
        controlPanel = PlaceholderPanel(),
    )

    /**
     * Jazz equals classical except that echo is 1.3 instead of 1.5.
     */
    val jazz = PresetSettings(
        id = 33, name = R.string.jazz, icon = R.drawable.ic_music,
        background = R.drawable.bg_effect_music,
        isPro = false,
        tempo = 1.0f, pitch = 0.0f, echo = 1.3f, reverb = 0.0f,
        mid = 0.8f, trebleGate = 1.4f, volume = 1.0f, echo2 = 0.0f, filter = 0.0f,
        controlPanel = PlaceholderPanel(),
    )

    /**
     * HipHop keeps mid at 1.0, with echo 1.5 and trebleGate 1.4.
     */
    val hipHop = PresetSettings(
        id = 34, name = R.string.hip_hop, icon = R.drawable.ic_music,
        background = R.drawable.bg_effect_music,
        isPro = false,
        tempo = 1.0f, pitch = 0.0f, echo = 1.5f, reverb = 0.0f,
        mid = 1.0f, trebleGate = 1.4f, volume = 1.0f, echo2 = 0.0f, filter = 0.0f,
        controlPanel = PlaceholderPanel(),
    )

    /**
     * Folk is the only style that lowers trebleGate below 1.0 while keeping mid at 1.0.
     */
    val folk = PresetSettings(
        id = 35, name = R.string.folk, icon = R.drawable.ic_music,
        background = R.drawable.bg_effect_music,
        isPro = false,
        tempo = 1.0f, pitch = 0.0f, echo = 1.3f, reverb = 0.0f,
        mid = 1.0f, trebleGate = 0.9f, volume = 1.0f, echo2 = 0.0f, filter = 0.0f,
        controlPanel = PlaceholderPanel(),
    )

    /**
     * Pop is the only style with echo below 1.0 (0.9), together with mid 1.4 and trebleGate 0.8.
     */
    val pop = PresetSettings(
        id = 36, name = R.string.pop, icon = R.drawable.ic_music,
        background = R.drawable.bg_effect_music,
        isPro = false,
        tempo = 1.0f, pitch = 0.0f, echo = 0.9f, reverb = 0.0f,
        mid = 1.4f, trebleGate = 0.8f, volume = 1.0f, echo2 = 0.0f, filter = 0.0f,
        controlPanel = PlaceholderPanel(),
    )

    /**
     * Music is declared after classical, treble, heavy, dance, jazz, hipHop, folk and pop because
     * initializers run top to bottom and MusicTypePanel receives those instances. Its own sliders
     * copy classical's (echo 1.5, mid 0.8, trebleGate 1.4), matching defaultMusic. The preferences
     * reach the panel under the name sharedPref.
     */
    val music = PresetSettings(
        id = 29, name = R.string.music, icon = R.drawable.ic_music,
        background = R.drawable.bg_effect_music,
        isPro = false,
        tempo = 1.0f, pitch = 0.0f, echo = 1.5f, reverb = 0.0f,
        mid = 0.8f, trebleGate = 1.4f, volume = 1.0f, echo2 = 0.0f, filter = 0.0f,
        controlPanel = MusicTypePanel(
            classicalItem = classical,
            trebleItem = treble,
            heavyItem = heavy,
            hipHopItem = hipHop,
            danceItem = dance,
            folkItem = folk,
            jazzItem = jazz,
            popItem = pop,
            sharedPref = billing
        ),
    )

    // ── Pro Effects ──────────────────────────────────────────────────────────

    val musicPro = PresetSettings(
        id = 37, name = R.string.music_pro, icon = R.drawable.ic_music_pro,
        background = R.drawable.bg_effect_music_studio,
        isPro = isAvailable(),
        tempo = 1.0f, pitch = 0.0f, echo = 3.0f, reverb = 0.4f,
        mid = 1.5f, trebleGate = 2.0f, volume = 1.0f, echo2 = 0.0f, filter = 0.0f,
        controlPanel = ProEffectItem(billing, R.string.music_pro, true, 2),
        category = EffectCategory.MUSIC,
    )

    /**
     * For karaokePro, isPro is fixed to true whatever the preferences say, unlike musicPro, which
     * uses isAvailable(). BoyPro, speedPro and girlPro are fixed to true the same way.
     */
    val karaokePro = PresetSettings(
        id = 38, name = R.string.karaoke_pro, icon = R.drawable.ic_karaoke_pro,
        background = R.drawable.bg_effect_karaoke_pro,
        isPro = true,
        tempo = 1.0f, pitch = 0.0f, echo = 1.0f, reverb = 0.65f,
        mid = 1.0f, trebleGate = 1.0f, volume = 1.0f, echo2 = 0.4f, filter = 0.0f,
        controlPanel = ProEffectItem(billing, R.string.karaoke_pro, true, 3),
        category = EffectCategory.MUSIC,
    )

    /**
     * BoyPro reuses the boy constants, so its sliders equal boy's; its ProEffectItem gets index 0,
     * as boy's panel does.
     */
    val boyPro = PresetSettings(
        id = 39, name = R.string.boy_pro, icon = R.drawable.ic_boy_pro,
        background = R.drawable.bg_effect_boy_voice_pro,
        isPro = true,
        tempo = boyRate, pitch = boyPitch, echo = boyDepth, reverb = 0.0f,
        mid = boyLevel, trebleGate = boyDryWet, volume = boyVolume, echo2 = 0.0f, filter = 0.0f,
        controlPanel = ProEffectItem(billing, R.string.boy_pro, true, 0),
        category = EffectCategory.FUNNY,
    )

    /**
     * SpeedPro shares the speed constants, so only the panel class, resources and the fixed lock
     * differ from speed.
     */
    val speedPro = PresetSettings(
        id = 40, name = R.string.speed_pro, icon = R.drawable.ic_speed_pro,
        background = R.drawable.bg_effect_speed_changer_pro,
        isPro = true,
        tempo = speedRate, pitch = speedPitch, echo = speedLevel, reverb = 0.0f,
        mid = speedDepth, trebleGate = speedDryWet, volume = speedVolume, echo2 = 0.0f, filter = 0.0f,
        controlPanel = SpeedReduceProPanel(billing, R.string.speed_pro, true),
        category = EffectCategory.MUSIC,
    )

    /**
     * GirlPro takes the same positional mapping as girl, including pitch from delayMs (10.0) and
     * trebleGate from depth (3.0).
     */
    val girlPro = PresetSettings(
        id = 41, name = R.string.girl_pro, icon = R.drawable.ic_girl_pro,
        background = R.drawable.bg_effect_girl_voice_pro,
        isPro = true,
        tempo = baseRate, pitch = delayMs, echo = dryWet, reverb = 0.0f,
        mid = level, trebleGate = depth, volume = volume, echo2 = 0.0f, filter = 0.0f,
        controlPanel = ProEffectItem(billing, R.string.girl_pro, true, 1),
        category = EffectCategory.FUNNY,
    )

    // The music styles are picked inside the music panel; classical (id 30) is the stored default
    val musicTypes = listOf(classical, treble, heavy, hipHop, dance, folk, jazz, pop)
    /**
     * This getter returns the same classical instance on every read, so any change made through
     * it, such as resetDefaults, is also visible through classical, musicTypes and the music
     * panel.
     */
    val defaultMusic get() = classical

    // The presets of the effect grid, in the order it shows them
    val effects = listOf(
        normal, karaoke, girl, boy, musicPro, bassBooster, speed, music, telephone, chipmunk, kid,
        fast, slow, helium, hexaFluoride, underWater, bee, monster, cave, alien, giant, devil, death,
        radio, bass, mid, spiritual, fan, treble, robot, karaokePro, girlPro, boyPro, speedPro,
    )

    companion object {
        // Puts every slider of the given preset back to its neutral value
        @JvmStatic
        fun resetDefaults(iSettings: PresetSettings) {
            // Writes the same nine values that normal starts with. id, resources, isPro, category
            // and panel are left untouched. Because presets are shared instances, resetting girl
            // leaves that object at these values for every holder, while girlPro keeps its 10.0
            // pitch, since the Float values were copied in.
            iSettings.tempo = 1.0f
            iSettings.pitch = 0.0f
            iSettings.echo = 1.0f
            iSettings.reverb = 0.0f
            iSettings.mid = 1.0f
            iSettings.trebleGate = 1.0f
            iSettings.volume = 1.0f
            iSettings.echo2 = 0.0f
            // Setting filter to 0.0 is what clears underWater's 0.3. It is the only preset whose
            // filter this line actually changes.
            iSettings.filter = 0.0f
        }
    }
}
