/*
 * Describes one audio item from the device's media store and moves it between components through a
 * Parcel. The Parcel constructor and writeToParcel must keep the same field order and types,
 * because Parcel reads are positional. isSelected is mutable and is part of the data class's
 * equals and hashCode, so toggling it changes equality.
 */
package com.torvozo.videovoicechanger.valsavia.ui.model

import android.content.ContentUris
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Audio(
    val id: Long,
    val name: String,
    val url: String,
    val uri: Uri,
    val duration: Double,
    val albumId: Long,
    val folder: String,
    val album: String,
    val artist: String,
    val size: Int,
    val date: Int,
    var isSelected: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        name = parcel.readString().toString(),
        url = parcel.readString().toString(),
        uri = parcel.readParcelable<Uri?>(Uri::class.java.classLoader) ?: Uri.EMPTY,
        duration = parcel.readDouble(),
        albumId = parcel.readLong(),
        folder = parcel.readString().toString(),
        album = parcel.readString().toString(),
        artist = parcel.readString().toString(),
        size = parcel.readInt(),
        date = parcel.readInt(),
        isSelected = parcel.readInt() == 1
    ){
    }

    fun getAlbumArtUri(): Uri {
        return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(url)
        dest.writeParcelable(uri, flags)
        dest.writeDouble(duration)
        dest.writeLong(albumId)
        dest.writeString(folder)
        dest.writeString(album)
        dest.writeString(artist)
        dest.writeInt(size)
        dest.writeInt(date)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Audio> {
        override fun createFromParcel(parcel: Parcel): Audio {
            return Audio(parcel)
        }

        override fun newArray(size: Int): Array<Audio?> {
            return arrayOfNulls(size)
        }
    }
}
