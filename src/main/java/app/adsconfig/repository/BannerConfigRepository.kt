package app.adsconfig.repository

import app.config2.AdsConfigPrefs

/**
 * Reads the banner placements, a JSON list of {id, show, collapse} kept in the ads config file.
 */
class BannerConfigRepository(val adsConfigSharedPref: AdsConfigPrefs) {
    // Empty when no config was stored, which leaves the known configs as they are.
    fun loadBannerConfigJson(): String =
        adsConfigSharedPref.prefs.getString("banner_config", null) ?: ""
}
