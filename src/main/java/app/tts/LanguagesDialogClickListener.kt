/*
 * Handles the language dialog's buttons, with i choosing the action. 0 clears the search and
 * restores the full list, 1 and 2 call selectEnglishDefault, and 3 selects the entry matching the
 * device language. 4 saves and speaks the choice, then closes, and any other value just closes.
 * Every action reads or changes state held on the dialog and its adapter.
 */
package app.tts

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.util.Locale

class LanguagesDialogClickListener(val dialog: LanguageDialogFragment, val i: Int) : View.OnClickListener
{
    override fun onClick(v: View?) {
        when(i) {
            0 -> try {
                dialog.languageAdapter.languages = dialog.languages
                dialog.languageAdapter.notifyDataSetChanged()
                dialog.binding.edtSearch.setText("")
                dialog.binding.edtSearch.clearFocus()
                val inputMethodManager = dialog.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(dialog.binding.edtSearch.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            1 -> dialog.selectEnglishDefault()
            2 -> dialog.selectEnglishDefault()
            3 -> {
                // If no entry shares the device language, the previous selection is kept.
                dialog.currentSelected = dialog.languages.find { it.language == Locale.getDefault().language } ?: dialog.currentSelected
                Log.d("LanguagesDialog123", "initListener: ${dialog.currentSelected.displayLanguage}")
                dialog.scrollToSelected()
                dialog.updateLanguageButtons()
                // The adapter keeps its own copy of the selection, which must be set and notified
                // separately, or the highlight stays on the old row.
                dialog.languageAdapter.selectedLocale = dialog.currentSelected
                dialog.languageAdapter.notifyDataSetChanged()

            }
            4 -> {

                dialog.appData?.setLocale(dialog.currentSelected)
                dialog.listener?.let {
                    val selectedLocale = dialog.languageAdapter.selectedLocale
                    it.speak(selectedLocale)
                }
                dialog.dismiss()
            }
            else -> dialog.dismiss()
        }
    }
}
