/*
 * Describes one multimedia item of a listing. Gson reads it by its field keys, and in its Parcel
 * form each nullable non-string field is preceded by an int presence flag.
 */
package com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MultimediaProfile(
    @SerializedName("multimediaType")
    val multimediaType: MultimediaType? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("duration")
    val duration: Int? = null

    ): Parcelable {

    /**
     * The enum is written as its constant name, not its type string, so renaming a constant
     * changes what is written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(multimediaType!=null){
            parcel.writeInt(1)
            parcel.writeString(multimediaType.name)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(url)
        if(duration!=null){
            parcel.writeInt(1)
            parcel.writeInt(duration)
        }else{
            parcel.writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultimediaProfile> {
        /**
         * Kotlin evaluates these arguments left to right, which keeps the reads in write order:
         * flag and name, then url, then flag and duration. valueOf rebuilds the enum from the name
         * and throws if no constant matches.
         */
        override fun createFromParcel(parcel: Parcel): MultimediaProfile {
            return MultimediaProfile(
                if(parcel.readInt()!=0){
                    MultimediaType.valueOf(parcel.readString()!!)
                }else{
                    null
                },
                parcel.readString(),
                if(parcel.readInt()!=0){
                    parcel.readInt()
                }else{
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<MultimediaProfile?> {
            return arrayOfNulls(size)
        }
    }
}
