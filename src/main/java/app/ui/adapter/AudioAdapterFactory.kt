/*
 * Serves one of three kinds of list row, fixed by kind, each filled from a BaseAlbum.
 * createItemHolder inflates the layout for the kind and wraps it in a matching holder. bindItem
 * then casts the holder back to that same class, and the two stay in step because kind never
 * changes. For kinds 0 and 1, Glide loads the row's thumbnail from the album art URI of the first
 * entry in item.videos, and a ThumbLoadListener makes the image view visible once Glide has a
 * drawable. Every row gets a track count, a name set through CommonUtils.setHtmlText, and a
 * MultiClickListener built from the holder's owner and the item.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.actions.MultiClickListener
import app.audio.pages.AudioAdapterBase
import app.binding.AlbumItemBinding
import app.binding.FolderItemBinding
import app.model2.BaseAlbum
import app.util.CommonUtils
import com.bumptech.glide.Glide
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.voicechanger.audioeffect.editor.funnyvoice.R
import androidx.viewbinding.ViewBindings

class AudioAdapterFactory(
    val kind: Int
) : AudioAdapterBase() {
    // Called with the tapped album, artist or folder
    var onItemClick: ((BaseAlbum) -> Unit)? = null

    /**
     * item must be a BaseAlbum, and holder must be the class createItemHolder made for this kind,
     * or the casts throw ClassCastException.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, item: Any) {
        when (kind) {
            0 -> {
                holder as AudioItemHolder
                item as BaseAlbum
                // Index 0 is read without a check, so for kinds 0 and 1 item.videos must hold at
                // least one entry; an empty list throws before any view is touched.
                Glide.with(holder.context)
                    .load(item.videos[0].getAlbumArtUri())
                    .listener(thumbListener(ThumbLoadListener(holder, 0)))
                    .into(holder.binding.ivPhoto)

                // The text is the first entry's artist, a spaced dash, then the tracks_count
                // string formatted with the number of entries; a list of 12 passes 12 as the
                // format argument.
                holder.binding.tvSize.text =
                    StringBuffer().append(item.videos[0].artist).append(" - ")
                        .append(holder.context.getString(R.string.tracks_count, item.videos.size)).toString()

                CommonUtils.setHtmlText(holder.binding.tvName, item.name)

                holder.binding.rootView.setOnClickListener(MultiClickListener(6, holder.owner, item))
            }
            1 -> {
                holder as FileItemHolder
                item as BaseAlbum

                Glide.with(holder.context)
                    .load(item.videos[0].getAlbumArtUri())
                    .listener(thumbListener(ThumbLoadListener(holder, 1)))
                    .into(holder.binding.ivPhoto)

                holder.binding.tvSize.text =
                    holder.context.getString(R.string.tracks_count, item.videos.size)

                CommonUtils.setHtmlText(holder.binding.tvName, item.name)
                holder.binding.rootView.setOnClickListener(
                    MultiClickListener(7, holder.owner, item)
                )
            }
            else -> {
                // This kind loads no thumbnail, and the count goes into tvDuration instead of
                // tvSize.
                holder as CountItemHolder
                item as BaseAlbum
                val binding = holder.binding

                binding.tvDuration.text =
                    holder.context.getString(R.string.tracks_count, item.videos.size)
                CommonUtils.setHtmlText(binding.tvName, item.name)

                binding.rootView.setOnClickListener(MultiClickListener(8, holder.owner, item))
            }
        }
    }

    override fun createItemHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        return when (kind) {
            0 -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_albums, viewGroup, false)

                // Each of the four views is required: a layout lacking any of these IDs throws
                // NullPointerException naming the ID when the holder is created, rather than
                // failing later at bind time.
                val ivPhoto = ViewBindings.findChildViewById(view, R.id.ivPhoto) as AppCompatImageView?
                if (ivPhoto == null) missingId(R.id.ivPhoto, view)

                val ivPhotoDefault = ViewBindings.findChildViewById(view, R.id.ivPhotoDefault) as AppCompatImageView?
                if (ivPhotoDefault == null) missingId(R.id.ivPhotoDefault, view)

                val tvName = ViewBindings.findChildViewById(view, R.id.tvName) as AppCompatTextView?
                if (tvName == null) missingId(R.id.tvName, view)

                val tvSize = ViewBindings.findChildViewById(view, R.id.tvSize) as AppCompatTextView?
                if (tvSize == null) missingId(R.id.tvSize, view)

                val binding = AlbumItemBinding(
                    view as ConstraintLayout,
                    ivPhoto!!,
                    tvName!!,
                    tvSize!!,
                    0
                )
                AudioItemHolder(this, binding)
            }
            1 -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_artists, viewGroup, false)

                val ivPhoto = ViewBindings.findChildViewById(view, R.id.ivPhoto) as AppCompatImageView?
                if (ivPhoto == null) missingId(R.id.ivPhoto, view)

                val ivPhotoDefault = ViewBindings.findChildViewById(view, R.id.ivPhotoDefault) as AppCompatImageView?
                if (ivPhotoDefault == null) missingId(R.id.ivPhotoDefault, view)

                val tvName = ViewBindings.findChildViewById(view, R.id.tvName) as AppCompatTextView?
                if (tvName == null) missingId(R.id.tvName, view)

                val tvSize = ViewBindings.findChildViewById(view, R.id.tvSize) as AppCompatTextView?
                if (tvSize == null) missingId(R.id.tvSize, view)

                val binding = AlbumItemBinding(
                    view as ConstraintLayout,
                    ivPhoto!!,
                    tvName!!,
                    tvSize!!,
                    1
                )
                FileItemHolder(this, binding)
            }
            else -> {
                // The folder layout goes through its binding's own inflate, without the per-ID
                // checks used above.
                val binding = FolderItemBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup
                )
                CountItemHolder(this, binding)
            }
        }
    }

    /**
     * It is declared Nothing, so a null check that calls it never falls through, and the later !!
     * cannot fail.
     */
    // Lets Glide report to the row's ThumbLoadListener, which shows the photo once it loads.
    private fun thumbListener(listener: ThumbLoadListener) = object : RequestListener<Drawable> {
        // Returning false leaves the failed load to Glide's own handling, and the row's listener
        // is not told.
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false

        // Forwards the enum position of the data source, then returns false so Glide still puts
        // the drawable into the target image view.
        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            listener.onResourceReady(dataSource.ordinal, resource, model)
            return false
        }
    }

    /**
     * Converts the numeric ID to its resource name so the exception message names the missing
     * view.
     */
    private fun missingId(id: Int, view: View): Nothing {
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
