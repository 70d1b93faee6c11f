/*
 * Defines a fixed catalog of seven EffectPreset constants. Each pairs a literal int with a
 * background drawable and a label string. allPresets gathers them into one list in declaration
 * order.
 */
package app.audio;

import app.model2.EffectPreset;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class EffectPresets {

     /**
      * The first argument is a plain int literal, unlike the R references that follow it.
      */
     public static final EffectPreset robotPreset = new EffectPreset(
             2131231741,
             R.drawable.bg_effect_robot,
             R.string.robot);

    public static final EffectPreset chipmunkPreset = new EffectPreset(
            2131231719,
            R.drawable.bg_effect_chipmunk,
            R.string.animal);

    public static final EffectPreset devilPreset = new EffectPreset(
            2131231721,
            R.drawable.bg_effect_devil,
            R.string.fantasy);

    public static final EffectPreset animePreset = new EffectPreset(
            2131231712,
            R.drawable.bg_effect_anime,
            R.string.anime);

    /**
     * The drawable and the label have different names here, so pair them by field and not by
     * resource name.
     */
    public static final EffectPreset classicalPreset = new EffectPreset(
            2131231726,
            R.drawable.bg_effect_girl_voice_pro,
            R.string.classical);

    public static final EffectPreset monsterPreset = new EffectPreset(
            2131231733,
            R.drawable.bg_effect_monster,
            R.string.monster);

    public static final EffectPreset karaokePreset = new EffectPreset(
            2131231735,
            R.drawable.bg_effect_music_studio,
            R.string.karaoke);


    /**
     * Static fields initialize in textual order, so this must stay below the presets or it would
     * hold nulls. The result is a read-only list with robot at index 0 and karaoke at index 6.
     */
    public static final List<EffectPreset> allPresets = CollectionsKt.listOf(new EffectPreset[]{robotPreset, chipmunkPreset, devilPreset, animePreset, classicalPreset, monsterPreset, karaokePreset});
}
