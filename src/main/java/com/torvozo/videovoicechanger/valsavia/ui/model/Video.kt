/*
 * Describes one video item and carries it through a Parcel, with the Parcel constructor reading
 * fields in the order that writeToParcel writes them. It can also be copied with clone.
 */
package com.torvozo.videovoicechanger.valsavia.ui.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Video(
    val id: Long,
    val uri : Uri,
    val url: String,
    val name: String,
    val duration: Int,
    val dateAdded: Int,
    val volume: Int,
    val isPlay: Boolean,
    var isSelected : Boolean
) : Parcelable,Cloneable {
    constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        uri = parcel.readParcelable<Uri?>(Uri::class.java.classLoader) ?: Uri.EMPTY,
        url = parcel.readString().toString(),
        name = parcel.readString().toString(),
        duration = parcel.readInt(),
        dateAdded = parcel.readInt(),
        volume = parcel.readInt(),
        isPlay = parcel.readInt() == 1,
        isSelected = parcel.readInt() == 1
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeParcelable(uri, flags)
        dest.writeString(url)
        dest.writeString(name)
        dest.writeInt(duration)
        dest.writeInt(dateAdded)
        dest.writeInt(volume)
        // Both booleans are stored as ints, 1 for true; the reader treats any other value as
        // false.
        dest.writeInt(if (isPlay) 1 else 0)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    companion object CREATOR : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video {
            return Video(parcel)
        }

        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }
}
