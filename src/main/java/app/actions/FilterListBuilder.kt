/*
 * Builds the catalogue of camera filters offered for selection: one CameraFilter per FilterEffect
 * constant. Each one is paired with a string resource for its label and a relative thumbnail image
 * path. Both lookups are when expressions with no else branch, so a new FilterEffect constant
 * stops compilation until it has a name entry and a thumbnail entry here. The resulting list keeps
 * the enum's declaration order.
 */
package app.actions

import com.voicechanger.audioeffect.editor.funnyvoice.R

/**
 * Holds no state, so every call starts from scratch.
 */
object FilterListBuilder {

    /**
     * Returns a new list on each call, so changes by one caller never reach later calls. Its size
     * always equals the number of FilterEffect constants.
     */
    fun build(): ArrayList<CameraFilter> {
        val filterList = arrayListOf<CameraFilter>()
        // values() yields constants in declaration order, so index equals each constant's ordinal:
        // the first declared constant gets id 0, the second gets 1, and so on. These ids stay
        // stable only while that declaration order is unchanged.
        FilterEffect.values().forEachIndexed { index, filterType ->
            val nameRes = when (filterType) {
                // The branches here are listed alphabetically, which need not match declaration
                // order. Ids come from the loop index, not from a branch's position in this when.
                FilterEffect.BILATERAL_BLUR -> R.string.bilateral_blur
                FilterEffect.BOX_BLUR -> R.string.box_blur
                FilterEffect.BRIGHTNESS -> R.string.brightness
                FilterEffect.BULGE_DISTORTION -> R.string.bulge_distortion
                FilterEffect.CGA_COLORSPACE -> R.string.cga_colorspace
                FilterEffect.CONTRAST -> R.string.contrast
                FilterEffect.CROSSHATCH -> R.string.crosshatch
                FilterEffect.DEFAULT -> R.string.default_key
                FilterEffect.EXPOSURE -> R.string.exposure
                FilterEffect.FILTER_GROUP_SAMPLE -> R.string.filter_group_sample
                FilterEffect.GAMMA -> R.string.gamma
                FilterEffect.GAUSSIAN_FILTER -> R.string.gaussian_filter
                FilterEffect.GRAY_SCALE -> R.string.gray_scale
                FilterEffect.HALFTONE -> R.string.halftone
                FilterEffect.HAZE -> R.string.str_haze
                FilterEffect.HIGHLIGHT_SHADOW -> R.string.highlight_shadow
                FilterEffect.HUE -> R.string.str_hue
                FilterEffect.INVERT -> R.string.invert
                FilterEffect.LOOK_UP_TABLE_SAMPLE -> R.string.look_up_table_sample
                FilterEffect.LUMINANCE -> R.string.luminance
                FilterEffect.LUMINANCE_THRESHOLD -> R.string.luminance_threshold
                FilterEffect.MONOCHROME -> R.string.monochrome
                FilterEffect.OPACITY -> R.string.opacity
                FilterEffect.POSTERIZE -> R.string.posterize
                FilterEffect.RGB -> R.string.str_rgb
                FilterEffect.SATURATION -> R.string.saturation
                FilterEffect.SEPIA -> R.string.sepia
                FilterEffect.SHARP -> R.string.sharp
                FilterEffect.SOLARIZE -> R.string.solarize
                FilterEffect.SPHERE_REFRACTION -> R.string.sphere_refraction
                FilterEffect.SWIRL -> R.string.swirl
                FilterEffect.TONE_CURVE_SAMPLE -> R.string.tome_curve_sample
                FilterEffect.TONE -> R.string.str_tone
                FilterEffect.VIBRANCE -> R.string.vibrance
                FilterEffect.VIGNETTE -> R.string.vignette
                FilterEffect.WATERMARK -> R.string.water_mark
                FilterEffect.WEAK_PIXEL_INCLUSION -> R.string.weak_pixel
                FilterEffect.WHITE_BALANCE -> R.string.white_balance
                FilterEffect.ZOOM_BLUR -> R.string.zoom_blur
            }
            // Paths are relative strings with no leading slash and are stored exactly as written.
            // Nothing here checks that the file exists, so a renamed or missing image only shows
            // up where the path is opened.
            val thumbNail = when (filterType) {
                // Every path except the DEFAULT one sits under filter_thumbnail/ and ends in .jpg.
                FilterEffect.BILATERAL_BLUR -> "filter_thumbnail/filter_bilateral_blur.jpg"
                FilterEffect.BOX_BLUR -> "filter_thumbnail/filter_box_blur.jpg"
                FilterEffect.BRIGHTNESS -> "filter_thumbnail/filter_brightness.jpg"
                FilterEffect.BULGE_DISTORTION -> "filter_thumbnail/filter_bulge_distortion.jpg"
                FilterEffect.CGA_COLORSPACE -> "filter_thumbnail/filter_cga_colorspace.jpg"
                FilterEffect.CONTRAST -> "filter_thumbnail/filter_constrast.jpg"
                FilterEffect.CROSSHATCH -> "filter_thumbnail/filter_crosshatch.jpg"
                FilterEffect.DEFAULT -> ""
                FilterEffect.EXPOSURE -> "filter_thumbnail/filter_exposure.jpg"
                FilterEffect.FILTER_GROUP_SAMPLE -> "filter_thumbnail/filter_filter_group_sample.jpg"
                FilterEffect.GAMMA -> "filter_thumbnail/filter_gamma.jpg"
                FilterEffect.GAUSSIAN_FILTER -> "filter_thumbnail/filter_gaussian_filter.jpg"
                FilterEffect.GRAY_SCALE -> "filter_thumbnail/filter_gray_scale.jpg"
                FilterEffect.HALFTONE -> "filter_thumbnail/filter_halftone.jpg"
                FilterEffect.HAZE -> "filter_thumbnail/filter_haze.jpg"
                FilterEffect.HIGHLIGHT_SHADOW -> "filter_thumbnail/filter_highlight_shadow.jpg"
                FilterEffect.HUE -> "filter_thumbnail/filter_hue.jpg"
                FilterEffect.INVERT -> "filter_thumbnail/filter_invert.jpg"
                FilterEffect.LOOK_UP_TABLE_SAMPLE -> "filter_thumbnail/filter_look_up_table_sample.jpg"
                FilterEffect.LUMINANCE -> "filter_thumbnail/filter_luminance.jpg"
                FilterEffect.LUMINANCE_THRESHOLD -> "filter_thumbnail/filter_luminance_threshold.jpg"
                FilterEffect.MONOCHROME -> "filter_thumbnail/filter_monochrome.jpg"
                FilterEffect.OPACITY -> "filter_thumbnail/filter_opacity.jpg"
                FilterEffect.POSTERIZE -> "filter_thumbnail/filter_posterize.jpg"
                FilterEffect.RGB -> "filter_thumbnail/filter_rgb.jpg"
                FilterEffect.SATURATION -> "filter_thumbnail/filter_saturation.jpg"
                FilterEffect.SEPIA -> "filter_thumbnail/filter_sepia.jpg"
                FilterEffect.SHARP -> "filter_thumbnail/filter_sharp.jpg"
                FilterEffect.SOLARIZE -> "filter_thumbnail/filter_solarize.jpg"
                FilterEffect.SPHERE_REFRACTION -> "filter_thumbnail/filter_sphere_refraction.jpg"
                FilterEffect.SWIRL -> "filter_thumbnail/filter_swirl.jpg"
                FilterEffect.TONE_CURVE_SAMPLE -> "filter_thumbnail/filter_tone.jpg"
                FilterEffect.TONE -> "filter_thumbnail/filter_tone_curve_sample.jpg"
                FilterEffect.VIBRANCE -> "filter_thumbnail/filter_vibrance.jpg"
                FilterEffect.VIGNETTE -> "filter_thumbnail/filter_vignette.jpg"
                FilterEffect.WATERMARK -> "filter_thumbnail/filter_watermark.jpg"
                FilterEffect.WEAK_PIXEL_INCLUSION -> "filter_thumbnail/filter_weak_pixel.jpg"
                FilterEffect.WHITE_BALANCE -> "filter_thumbnail/filter_white_balance.jpg"
                FilterEffect.ZOOM_BLUR -> "filter_thumbnail/filter_zoom_blur.jpg"
            }
            // Values are passed positionally as id, effect, label resource and thumbnail path.
            filterList.add(CameraFilter(index, filterType, nameRes, thumbNail))
        }
        return filterList
    }
}
