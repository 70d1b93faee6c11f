/*
 * Holds banner settings parsed by Gson from JSON and maps them into a BannerConfig.
 */
package com.data.ads.models

import androidx.annotation.Keep
import ads.banner.BannerConfig
import com.google.gson.annotations.SerializedName as c_2

@Keep
internal class BannerConfigEntity(
    @c_2("id") val id: String,
    @c_2("show") val show: Boolean,
    @c_2("collapse") val collapsed: Boolean
) {

    /**
     * Copies each field unchanged, passing collapsed as collapse.
     */
    fun toBannerConfig() = BannerConfig(
        id = id,
        show = show,
        collapse = collapsed
    )

}
