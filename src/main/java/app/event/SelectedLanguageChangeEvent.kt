package app.event

/** Posted when the language screen saves another language; carries the new language code. */
class SelectedLanguageChangeEvent(val language: String)
