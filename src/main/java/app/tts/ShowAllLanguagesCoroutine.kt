package app.tts

/**
 * Hiển thị tất cả ngôn ngữ
 */
fun showAllLanguages(dialog: LanguageDialogFragment) {
    // Restores the full list after filtering, refreshing all rows.
    dialog.languageAdapter.languages = dialog.languages
    dialog.languageAdapter.notifyDataSetChanged()
}
