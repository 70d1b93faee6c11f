package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.AlbumItemBinding

/** A video row of [VideoListAdapter]; the row reads the adapter's modes and listeners when bound. */
class VideoItemHolder2(val adapter: VideoListAdapter, val binding: AlbumItemBinding) :
    RecyclerView.ViewHolder(binding.root)
