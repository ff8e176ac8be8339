/*
 * Carries two image URLs with a count and a category between Android components; writeToParcel
 * flattens them in declaration order and the nested Creator rebuilds them.
 */
package com.rallelio.aiimage.model.local

import android.os.Parcel
import android.os.Parcelable

data class SampleEnhanceData(
    val imageUrlFirst: String,
    val imageUrlSecond: String,
    val size: Int = 2,
    val category:String=""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrlFirst)
        parcel.writeString(imageUrlSecond)
        parcel.writeInt(size)
        parcel.writeString(category)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SampleEnhanceData> {
        override fun createFromParcel(parcel: Parcel): SampleEnhanceData {
            // Reads back in writeToParcel's order; the !! assertions hold because all three String
            // fields are non-null Kotlin types when written.
            return SampleEnhanceData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SampleEnhanceData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SampleEnhanceData> = Creator()
    }
}
