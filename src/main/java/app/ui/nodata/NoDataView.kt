/*
 * Base for empty-state views. The init block inflates the no-data layout and binds its icon and
 * text, and render later fills them and adds the layout as this frame's child. Subclasses supply
 * the text through getTitle, which is read in render rather than during construction.
 */
package app.ui.nodata

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.LayoutErrorBinding
import app.core.AppComponent2 as AppComponentImpl
import di.AppComponent
import dagger.hilt.android.EntryPointAccessors
import app.prefs.AppPreferences
import androidx.viewbinding.ViewBindings
import com.voicechanger.audioeffect.editor.funnyvoice.R

abstract class NoDataView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    val binding: LayoutErrorBinding

    abstract fun getTitle(): String

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.layout_no_data, this, false)
        // If the icon is absent the text lookup is skipped, so missingId still names the icon in
        // the error.
        var missingId = R.id.ivIcon
        val ivIcon = ViewBindings.findChildViewById(view, R.id.ivIcon) as AppCompatImageView?
        val tvNoData = if (ivIcon != null) {
            missingId = R.id.tvNoData
            ViewBindings.findChildViewById(view, R.id.tvNoData) as TextView?
        } else {
            null
        }
        if (ivIcon == null || tvNoData == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        binding = LayoutErrorBinding(view as LinearLayoutCompat, ivIcon, tvNoData, 4)
    }

    /**
     * Adds the same inflated root on every call, so a second call throws because the root already
     * has this view as its parent.
     */
    fun render() {

        (binding.tvNoData as TextView).text = getTitle()
        // The icon variant follows the style mode stored in the preferences.
        (binding.ivIcon as AppCompatImageView).setImageResource(
            if (((EntryPointAccessors.fromApplication(context, AppComponent::class.java) as AppComponentImpl)
                    .prefsProvider
                    .get() as AppPreferences)
                    .getStyleMode() == 1
            ) {
                2131231374
            } else {
                2131231373
            }
        )

        addView(binding.root as LinearLayoutCompat)
    }

    /**
     * Only changes the text colour. It works before or after render because the binding exists
     * from construction.
     */
    fun setTextColor(color: Int) {
        (binding.tvNoData as TextView).setTextColor(color)
    }

}
