package app.fragment

import androidx.fragment.app.DialogFragment

/**
 * Root of [app.ui.base.BaseViewBindingFragment]. A dialog fragment, since that base overrides
 * `show(FragmentManager, String?)` and shows itself through a transaction.
 */
abstract class BaseFragment : DialogFragment()
