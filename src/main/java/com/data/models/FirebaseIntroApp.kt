/*
 * Gson model for one app entry in an introduction pack, copied one-to-one into the domain
 * IntroApp.
 */
package com.data.models

import androidx.annotation.Keep
import com.domain.models.IntroApp
import com.google.gson.annotations.SerializedName as c_2

@Keep
internal data class FirebaseIntroApp(
    @c_2("app_id") val appId: String,
    @c_2("introduction") val introduction: Int,
    @c_2("display_content")val displayContent: String,
    @c_2("on_screen")val onScreen: String
) {

    /**
     * Keeps introduction as the raw number; IntroApp.shouldShow later reads it as a flag.
     */
    fun toIntroApp() = IntroApp(
        appId = appId,
        introduction = introduction,
        displayContent = displayContent,
        onScreen = onScreen
    )

}
