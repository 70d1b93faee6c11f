package app.util

import android.view.View

// Click listener that ignores taps for 600 ms after one went through.
fun View.setDebouncedClickListener(action: (View) -> Unit) = CommonUtils.setDebouncedClickListener(this, action)
