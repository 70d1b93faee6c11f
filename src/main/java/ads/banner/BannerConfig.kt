/*
 * Immutable value holding a banner's id plus show and collapse flags.
 */
package ads.banner

data class BannerConfig(
    val id: String,
    val show: Boolean,
    val collapse: Boolean
)
