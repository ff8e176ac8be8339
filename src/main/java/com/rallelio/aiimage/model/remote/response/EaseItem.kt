/*
 * Holds one indexed result with an nsfw flag and two strings, and implements Parcelable so it can
 * be written to and rebuilt from an Android Parcel through the CREATOR companion.
 */
package com.rallelio.aiimage.model.remote.response

import android.os.Parcel
import android.os.Parcelable

data class EaseItem(
    val index: Int,
    val nsfw: Boolean,
    val origin: String,
    val thumb: String
) : Parcelable {
    /**
     * Fields must be read in the order writeToParcel writes them; the boolean comes back from an
     * int, where any nonzero value means true, and a null string throws at the !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeInt(if (nsfw) 1 else 0)
        parcel.writeString(origin)
        parcel.writeString(thumb)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EaseItem> {
        override fun createFromParcel(parcel: Parcel): EaseItem = EaseItem(parcel)
        override fun newArray(size: Int): Array<EaseItem?> = arrayOfNulls(size)
    }
}
