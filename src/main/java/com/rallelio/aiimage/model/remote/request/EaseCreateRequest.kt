/*
 * Carries a text prompt, a hyphenated ratio size and an integer style, and implements Parcelable
 * by hand so it can be put in an Android Bundle or Intent. CREATOR rebuilds an instance by reading
 * the fields in the same order that writeToParcel writes them.
 */
package com.rallelio.aiimage.model.remote.request

import android.os.Parcel
import android.os.Parcelable

data class EaseCreateRequest(
    val prompt: String,
    val size: String = SIZE_1_1,
    val style: Int = 6
) : Parcelable {

    companion object {
        /**
         * Each size is two numbers joined by a hyphen, and most pairs come in both orders, such as
         * 2-3 and 3-2 or 9-16 and 16-9.
         */
        const val SIZE_1_1 = "1-1"
        const val SIZE_2_3 = "2-3"
        const val SIZE_3_2 = "3-2"
        const val SIZE_3_4 = "3-4"
        const val SIZE_4_3 = "4-3"
        const val SIZE_4_5 = "4-5"
        const val SIZE_5_4 = "5-4"
        const val SIZE_9_16 = "9-16"
        const val SIZE_16_9 = "16-9"

        @JvmField
        val CREATOR: Parcelable.Creator<EaseCreateRequest> = object : Parcelable.Creator<EaseCreateRequest> {
            // Reads prompt, then size, then style, in the order writeToParcel writes them. The !!
            // throws a NullPointerException if a null string comes back.
            override fun createFromParcel(parcel: Parcel) = EaseCreateRequest(
                parcel.readString()!!, parcel.readString()!!, parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<EaseCreateRequest>(size)
        }
    }

    /**
     * Returns a new instance that keeps any field the caller leaves out, which gives the same
     * result as the generated copy.
     */
    fun customCopy(
        prompt: String = this.prompt,
        size: String = this.size,
        style: Int = this.style,
    ) = EaseCreateRequest(prompt, size, style)

    override fun describeContents() = 0

    /**
     * This order must stay in step with createFromParcel, or the two strings would swap places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(prompt)
        dest.writeString(size)
        dest.writeInt(style)
    }
}
