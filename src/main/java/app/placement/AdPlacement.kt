package app.placement

/**
 * The screens that hold a native ad of their own: the language picker (two slots) and the
 * onboarding pages (one inline, two full screen).
 */
enum class AdPlacement {
    LANGUAGE,
    LANGUAGE_2,
    ONBOARDING1,
    ONBOARDING_FULL_1,
    ONBOARDING_FULL_2,
}
