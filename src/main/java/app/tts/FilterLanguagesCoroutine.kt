/*
 * Filters the dialog's full language list by a case-insensitive substring match on display name,
 * then hands the result to the adapter inside the dialog's lifecycle scope.
 */
package app.tts

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

fun filterLanguages(dialog: LanguageDialogFragment, query: CharSequence) {
    try {
        val filtered = dialog.languages.filter {
            it.displayName.contains(query.toString(), true)
        }

        // Update UI on Main thread
        dialog.lifecycleScope.launch {
            dialog.languageAdapter.languages = filtered
            dialog.languageAdapter.notifyDataSetChanged()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
