package app.playerui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.voicechanger.audioeffect.editor.funnyvoice.R

/**
 * Row of the settings sub-list (exo_styled_sub_settings_list_item): the label and its check mark.
 */
class SettingItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val textView: TextView = itemView.findViewById(R.id.exo_text)
    val checkView: View = itemView.findViewById(R.id.exo_check)
}
