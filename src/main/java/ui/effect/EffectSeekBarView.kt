/*
 * Shows an effect slider on a standard AppCompatSeekBar that recolours itself by theme mode and
 * swaps its thumb for selected items. The constructor stores the progress and tap callbacks, gives
 * this view to a touch handler on the cover view and a change handler on the seek bar, then adds
 * the inflated layout. bind sets the title and hands the rest to updateState. Callers can also
 * call updateState alone to refresh range, progress, tint and thumb without touching the title.
 * The theme mode is read from preferences on each isVip access.
 */
package ui.effect

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.SeekBarChangeHandler
import app.bravevel.ui.AudioTouchListener
import app.binding.MyAudioItemBinding
import di.AppComponent
import dagger.hilt.android.EntryPointAccessors
import app.util.setGone
import app.util.setVisible
import app.util.CommonUtils
import com.voicechanger.audioeffect.editor.funnyvoice.R

class EffectSeekBarView : FrameLayout {
    /**
     * Holds the last isSelected passed to updateState; it is private and separate from
     * View.isSelected.
     */
    private var selected = false
    /**
     * Declared without initialisers, so the single constructor must assign both before anything
     * reads them.
     */
    val onProgressChanged: (progress: Int) -> Any?
    val callback: () -> Any?
    val binding = LayoutInflater.from(context).inflate(
        R.layout.seek_bar_effect,
        null,
        false
    ).run {
        MyAudioItemBinding(
            this as ConstraintLayout,
            requireChild(R.id.disableView),
            requireChild(R.id.seekbar) as AppCompatSeekBar,
            requireChild(R.id.tvMax) as TextView,
            requireChild(R.id.tvProgress) as TextView,
            requireChild(R.id.tvTitle) as TextView,
            3
        )
    }

    constructor(
        context: Context,
        onProgressChanged: (progress: Int) -> Any?,
        callback: () -> Any?
    ) : super(context, null) {
        this.onProgressChanged = onProgressChanged
        this.callback = callback
        // The handlers receive this view, and both callbacks are already assigned above, so any
        // event they handle can reach them.
        binding.disableView.setOnTouchListener(AudioTouchListener(this, 6))
        (binding.seekbar as AppCompatSeekBar).setOnSeekBarChangeListener(SeekBarChangeHandler(this, 5))
        addView(binding.root)
    }

    fun bind(
        title: Int, progress: Int, max: Int, isSelected: Boolean
    ) {
        binding.tvTitle.setText(title)
        updateState(progress, max, isSelected)
    }

    /**
     * Computed on every read, with an entry-point lookup and a preferences read each time;
     * updateState reads it twice per call. It is true only when the theme mode is 1.
     */
    val isVip: Boolean
        get() {
            val hiltEntryPoint = EntryPointAccessors.fromApplication(
                context,
                AppComponent::class.java
            )
            val injectedObject = hiltEntryPoint.preferences()
            return (injectedObject as app.prefs.AppPreferences).themeMode() == 1
        }

    fun updateState(progress: Int, max: Int, isSelected: Boolean) {
        binding.run {
            (tvMax as TextView).text = max.toString()
            val bar = seekbar as AppCompatSeekBar
            bar.run {
                // Max is set before progress, so a value beyond the previous max is not clamped.
                setMax(max)
                setProgress(progress)
            }
            this@EffectSeekBarView.selected = isSelected
            // Theme mode 1 tints the progress red; any other mode uses colorButton.
            if (isVip) {
                bar.progressTintList =
                    ColorStateList.valueOf(context.getColor(R.color.md_red_500))
            } else {
                bar.progressTintList =
                    ColorStateList.valueOf(context.getColor(R.color.colorButton))
            }
            // The thumb comes from two flags: selected items use one of two numeric drawable ids,
            // while unselected items use ic_dot_vip_chrismast when isVip is true and a numeric id
            // otherwise. getDrawable is called on each update.
            if (this@EffectSeekBarView.selected) {
                var thumb = if (isVip) {
                    2131231795
                } else {
                    2131231794
                }
                bar.thumb = androidx.core.content.ContextCompat.getDrawable(context, thumb)
                disableView.setVisible()
            } else {
                var thumb = if (isVip) {
                    R.drawable.ic_dot_vip_chrismast
                } else {
                    2131231789
                }
                bar.thumb = androidx.core.content.ContextCompat.getDrawable(context, thumb)
                disableView.setGone()
            }
        }
    }
}

// Finds a required child view, failing the same way generated view bindings do
private fun View.requireChild(id: Int): View =
    findViewById<View>(id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
