/*
 * Domain introduction event, built from JSON whose keys match FirebaseIntroduction.
 */
package com.domain.models

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class Introduction(
    @c_2("event") val event: String,
    @c_2("pack") val packs: List<Pack>
) {

    companion object {
        /**
         * Parses the event and pack keys, the form FirebaseIntroduction.toJson produces.
         */
        fun fromJson(value: String): Introduction = Gson().fromJson(value, Introduction::class.java)
    }

}
