package app.audio

import android.os.Bundle
import androidx.core.os.bundleOf

/** Analytics events AnalyticsLogger sends, under their names in lower case. */
enum class StateBaseUsed {
    ONBOARDING_1_VIEW,
    ONBOARDING_2_VIEW,
    ONBOARDING_3_VIEW,
    LFO_VIEW,
    LFO_CLICK_LANGUAGE,
    LFO_CLICK_NEXT,
    PREMAIN_VIEW;

    val params: Bundle get() = bundleOf("event" to name.lowercase())
}
