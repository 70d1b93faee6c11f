package app.redirect

import androidx.fragment.app.DialogFragment

/**
 * Shown by MainActivity while "redirect_is_show_dialog" is set. Nothing in the app sets that flag
 * or says what the dialog holds, so it carries no content of its own.
 */
class RedirectDialog : DialogFragment()
