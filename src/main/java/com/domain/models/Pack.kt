/*
 * Domain model grouping the app entries for one locale.
 */
package com.domain.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class Pack(
    @c_2("locale") val locale: String,
    @c_2("apps") val apps: List<IntroApp>
)
