/*
 * Carries one onboarding page's image id and its title and description string resource ids through
 * a Parcel. The Parcel constructor reads one string and two ints in the same order that
 * writeToParcel writes them, so a field change must be made in both places.
 */
package com.torvozo.videovoicechanger.valsavia.ui.launch.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

class BoardingData (val imageID: String, @StringRes val titleRes : Int, @StringRes val descriptionRes: Int): Parcelable {
    constructor(parcel: Parcel): this(
        parcel.readString().toString(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageID)
        dest.writeInt(titleRes)
        dest.writeInt(descriptionRes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BoardingData> {
        override fun createFromParcel(parcel: Parcel): BoardingData {
            return BoardingData(parcel)
        }

        override fun newArray(size: Int): Array<BoardingData?> {
            return arrayOfNulls(size)
        }
    }
}
