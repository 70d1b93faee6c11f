package com.torvozo.videovoicechanger.valsavia.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** The export screen's rounded action buttons (activity_export.xml); plain buttons here. */
class AdRounderButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs)
