/*
 * Each constant is both an entry in the filter list and, through its name, the key that create
 * passes to GlFilter.
 */
package app.actions

import android.content.Context
import gpufilter.GlFilter

/**
 * The camera filters of the record-video screen. FilterListBuilder numbers them by their position
 * here, and the list shows DEFAULT (no filter, a bundled thumbnail) first.
 */
enum class FilterEffect {
    /**
     * Inserting or reordering constants shifts the number of every later one, and DEFAULT must
     * stay first for the list to open with it.
     */
    DEFAULT,
    BILATERAL_BLUR,
    BOX_BLUR,
    BRIGHTNESS,
    BULGE_DISTORTION,
    CGA_COLORSPACE,
    CONTRAST,
    CROSSHATCH,
    EXPOSURE,
    FILTER_GROUP_SAMPLE,
    GAMMA,
    GAUSSIAN_FILTER,
    GRAY_SCALE,
    HALFTONE,
    HAZE,
    HIGHLIGHT_SHADOW,
    HUE,
    INVERT,
    LOOK_UP_TABLE_SAMPLE,
    LUMINANCE,
    LUMINANCE_THRESHOLD,
    MONOCHROME,
    OPACITY,
    POSTERIZE,
    RGB,
    SATURATION,
    SEPIA,
    SHARP,
    SOLARIZE,
    SPHERE_REFRACTION,
    SWIRL,
    TONE_CURVE_SAMPLE,
    TONE,
    VIBRANCE,
    VIGNETTE,
    WATERMARK,
    WEAK_PIXEL_INCLUSION,
    WHITE_BALANCE,
    ZOOM_BLUR,
    ;

    /**
     * create builds the filter from type.name alone, so renaming a constant changes the filter the
     * preview gets. Each call makes a new GlFilter.
     */
    companion object {
        /** The GL filter the camera preview applies for this effect. */
        @JvmStatic
        fun create(type: FilterEffect, context: Context): GlFilter = GlFilter(type.name)
    }
}
