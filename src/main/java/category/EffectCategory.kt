/*
 * Three fixed tabs; their ordinal and values() order is ALL, FUNNY, MUSIC.
 */
package category

/**
 * Tab an effect preset is listed under; ALL is the default for presets not filed elsewhere.
 */
enum class EffectCategory {
    ALL,
    FUNNY,
    MUSIC,
}
