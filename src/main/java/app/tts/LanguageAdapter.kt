/*
 * Binds a list of locales into rows that mark the row whose language matches selectedLocale. Rows
 * are built by inflating item_language and looking up its three required child views. The views
 * are wrapped in an AlbumItemBinding and a LanguageItemHolder that keeps a reference back to this
 * adapter.
 */
package app.tts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.AlbumItemBinding
import com.voicechanger.audioeffect.editor.funnyvoice.R
import listeners.LanguageAdapterListener
import androidx.viewbinding.ViewBindings
import java.util.Locale

class LanguageAdapter(var languages: List<Locale>, selected: Locale, val listener: LanguageAdapterListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Changing this does not refresh any rows, so callers must notify the adapter afterwards.
     */
    var selectedLocale: Locale = selected

    override fun getItemCount(): Int = languages.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as LanguageItemHolder
        holder.locale = languages[position]
        // Only the language code is compared, so with en-GB selected, an en-US row is marked too.
        if (holder.adapter.selectedLocale.language == holder.locale.language) {
            holder.binding.layoutActivate.visibility = View.VISIBLE
        } else {
            holder.binding.layoutActivate.visibility = View.GONE
        }

        holder.binding.tvActivate.text = "${holder.locale.displayLanguage}"
        holder.binding.tvNormal.text = "${holder.locale.displayLanguage}"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false)
        // Tracks which lookup is being attempted, so the exception below names the first view that
        // is absent.
        var missingId = R.id.layout_activate
        val layoutActivate = ViewBindings.findChildViewById(view, R.id.layout_activate) as FrameLayout?
        if (layoutActivate != null) {
            missingId = R.id.tv_activate
            val tvActivate = ViewBindings.findChildViewById(view, R.id.tv_activate) as TextView?
            if (tvActivate != null) {
                missingId = R.id.tv_normal
                val tvNormal = ViewBindings.findChildViewById(view, R.id.tv_normal) as TextView?
                if (tvNormal != null) {
                    val binding = AlbumItemBinding(view as FrameLayout, layoutActivate, tvActivate, tvNormal, 1)
                    return LanguageItemHolder(this, binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }
}
