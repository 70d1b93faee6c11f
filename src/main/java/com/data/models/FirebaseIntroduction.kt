/*
 * Gson model for an introduction event with per-locale packs, turned into the domain Introduction
 * through a JSON round trip.
 */
package com.data.models

import androidx.annotation.Keep
import com.domain.models.Introduction
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName as c_2

@Keep
internal data class FirebaseIntroduction(
    @c_2("event") val event: String,
    @c_2("pack") val pack: List<FirebasePack>
) {

    companion object

    /**
     * This works because both model trees use the same serialized keys at every level.
     */
    fun toIntroduction(): Introduction {
        val json = toJson()
        return Introduction.fromJson(json)
    }
    fun toJson(): String = Gson().toJson(this)

}
