/*
 * Each call returns a new inset listener that pads its view from the system bar insets and passes
 * the insets on.
 */
package com.torvozo.videovoicechanger.valsavia.util

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Edge-to-edge helpers for screens that do not extend BaseActivity.
 */
object EnableEdgeToEdge {
    // Pads the view by the system bar insets, keeping its own left and right padding (as
    // BaseActivity does for its screens).
    @JvmStatic
    fun handlePaddingSystemBars() = OnApplyWindowInsetsListener { view, insets ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Top and bottom padding are replaced, not added, so repeated inset passes do not stack
        // padding.
        view.setPadding(view.paddingLeft, systemBars.top, view.paddingRight, systemBars.bottom)
        // The insets are returned unconsumed, so child views still receive them.
        insets
    }
}
