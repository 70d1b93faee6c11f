package com.torvozo.videovoicechanger.valsavia.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/** The noise editor's scroll container (NoiseEditorBinding.scrollView). */
class LockableScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs)
