/*
 * Holds one generated image record and lets it pass between Android components by flattening its
 * seven fields into a Parcel and rebuilding them through CREATOR.
 */
package com.rallelio.aiimage.model.local

import android.os.Parcel
import android.os.Parcelable

data class ImageUser(
    val id: Int,
    val prompt: String,
    val imageUrl: String,
    val date: String,
    val styleId: Int,
    val sizeCanvas: String,
    val type: Int = 0
) :Parcelable{

    /**
     * Fields are written in constructor order and createFromParcel reads them back in that order,
     * so any added or reordered field must change both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(prompt)
        parcel.writeString(imageUrl)
        parcel.writeString(date)
        parcel.writeInt(styleId)
        parcel.writeString(sizeCanvas)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ImageUser> {
        override fun createFromParcel(parcel: Parcel): ImageUser {
            return ImageUser(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ImageUser?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android looks it up when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ImageUser> = Creator()
    }
}
