/*
 * Rebuilds a Dir from a Parcel by reading two strings for the constructor, then setting the
 * remaining fields in place.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.torvozo.videovoicechanger.valsavia.ui.model.Dir

/**
 * Parcelable.Creator cho [Dir]. Đọc theo thứ tự:
 * path, name, itemCount, isRoot, isAudioLoaded, isVideoLoaded.
 */
class DirParcelCreator : Parcelable.Creator<Dir> {
    override fun createFromParcel(parcel: Parcel): Dir {
        // The !! throws if either string was written as null.
        val path = parcel.readString()!!
        val name = parcel.readString()!!
        return Dir(path, name).apply {
            itemCount = parcel.readInt()
            // Each flag is one byte; any nonzero value reads as true.
            isRoot = parcel.readByte().toInt() != 0
            isAudioLoaded = parcel.readByte().toInt() != 0
            isVideoLoaded = parcel.readByte().toInt() != 0
        }
    }

    override fun newArray(size: Int): Array<Dir?> = arrayOfNulls(size)
}
