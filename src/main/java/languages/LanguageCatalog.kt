/*
 * Keeps one fixed list of twelve languages, built once when the object is first used, in the order
 * the screen lists them.
 */
package languages

import app.model2.LanguageItem
import com.voicechanger.audioeffect.editor.funnyvoice.R
import java.util.Locale

/**
 * The languages the language screen offers, each with its flag and its name in that language.
 * The items are shared: the screen resets their selection flags each time it builds its list.
 */
object LanguageCatalog {
    /**
     * Every entry uses the same flag drawable, and each Locale carries only a language code with
     * no country, so it matches any region of that language. listOf gives a read-only list, but
     * the LanguageItem objects in it are mutable and shared by every screen that reads them, so a
     * selection flag set on one stays set until the screen resets it.
     */
    val items: List<LanguageItem> = listOf(
        LanguageItem(R.drawable.ic_flag_language, Locale("en"), R.string.language_en),
        LanguageItem(R.drawable.ic_flag_language, Locale("es"), R.string.language_es),
        LanguageItem(R.drawable.ic_flag_language, Locale("fr"), R.string.language_fr),
        LanguageItem(R.drawable.ic_flag_language, Locale("de"), R.string.language_de),
        LanguageItem(R.drawable.ic_flag_language, Locale("pt"), R.string.language_pt),
        LanguageItem(R.drawable.ic_flag_language, Locale("ru"), R.string.language_ru),
        LanguageItem(R.drawable.ic_flag_language, Locale("ar"), R.string.language_ar),
        LanguageItem(R.drawable.ic_flag_language, Locale("hi"), R.string.language_hi),
        LanguageItem(R.drawable.ic_flag_language, Locale("in"), R.string.language_in),
        LanguageItem(R.drawable.ic_flag_language, Locale("vi"), R.string.language_vi),
        LanguageItem(R.drawable.ic_flag_language, Locale("ko"), R.string.language_ko),
        LanguageItem(R.drawable.ic_flag_language, Locale("ja"), R.string.language_ja),
    )
}
