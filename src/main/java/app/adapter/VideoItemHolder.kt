package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.AlbumItemBinding

/** An album row of the album spinner ([SpinnerAdapter] mode 0): cover, name and video count. */
class VideoItemHolder(val binding: AlbumItemBinding) : RecyclerView.ViewHolder(binding.root)
