/*
 * Holds the four views of a track row, looked up once so TrackListAdapter can rebind them without
 * repeating the lookups.
 */
package app.voicemessage.ui

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.voicechanger.audioeffect.editor.funnyvoice.R

class TrackViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val sttView: AppCompatTextView = view.findViewById(R.id.tvStt)
    val nameView: AppCompatTextView = view.findViewById(R.id.tvName)
    val countdownView: AppCompatTextView = view.findViewById(R.id.tvCountdown)
    val pauseIcon: AppCompatImageView = view.findViewById(R.id.ivPause)
}
