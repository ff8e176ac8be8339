/*
 * Holds four integer edge values and parcels them by hand as four ints, in the order top, right,
 * bottom, left.
 */
package com.rallelio.aiimage.model.remote.request

import android.os.Parcel
import android.os.Parcelable

data class LocationData(
    val top: Int,
    val right: Int,
    val bottom: Int,
    val left: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationData> = object : Parcelable.Creator<LocationData> {
            // The read order must match writeToParcel. All four values are ints, so reading them
            // in another order would swap edges without any error.
            override fun createFromParcel(parcel: Parcel) = LocationData(
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<LocationData>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(top)
        dest.writeInt(right)
        dest.writeInt(bottom)
        dest.writeInt(left)
    }
}
