/*
 * Fills a dropdown with one row per AudioTitleGroup, showing the group's name, how many audios it
 * holds and cover art taken from its first audio. Rows are recycled through the view tag. A newly
 * inflated row stores an ItemHolder carrying its binding, and a reused row reads that binding back
 * instead of inflating again.
 */
package app.solnelor

import app.binding.AlbumItemBinding
import app.model2.AudioTitleGroup
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio
import com.bumptech.glide.Glide
import com.voicechanger.audioeffect.editor.funnyvoice.R

class AlbumDropdownAdapter(val context: Context, val dataSource: List<AudioTitleGroup>) : BaseAdapter() {
    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding: AlbumItemBinding
        val holder: ItemHolder

        val view = if (convertView == null) {
            binding = AlbumItemBinding.inflate(LayoutInflater.from(context), parent, false)
            holder = ItemHolder(binding)
            val v = binding.root
            v.tag = holder
            v
        } else {
            // A reused row must carry the ItemHolder set when it was inflated, or this cast
            // throws.
            holder = convertView.tag as ItemHolder
            binding = holder.binding
            convertView
        }
        val album = dataSource[position]

        // Art comes from videos[0], so a group with an empty list throws here, and its entries
        // must be Audio for the cast to pass.
        Glide.with(holder.context).load((album.videos[0] as Audio).getAlbumArtUri())
            .placeholder(R.drawable.bg_vdpart_3).error(R.drawable.bg_vdpart_3)
            .into(binding.ivCover)

        binding.tvTitle.text = album.name
        binding.tvNumberAudio.text = album.videos.size.toString()


        return view
    }

    private inner class ItemHolder(val binding: AlbumItemBinding) {
        val context: Context = this@AlbumDropdownAdapter.context
    }
}
