/*
 * Domain app entry whose JSON keys match FirebaseIntroApp.
 */
package com.domain.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class IntroApp(
    @c_2("app_id") val appId: String,
    @c_2("introduction") val introduction: Int,
    @c_2("display_content") val displayContent: String,
    @c_2("on_screen") val onScreen: String
) {

    /**
     * Only exactly 1 shows the app; 0, 2 or any other number hides it.
     */
    fun shouldShow(): Boolean = introduction == 1

}
