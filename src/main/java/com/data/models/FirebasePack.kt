/*
 * Gson model pairing a locale key with the app entries listed for it.
 */
package com.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
internal data class FirebasePack(
    @c_2("locale")val locale: String,
    @c_2("apps")val apps: List<FirebaseIntroApp>
)
