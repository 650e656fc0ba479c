/*
 * Holds a listing's personal note text and its timestamp. Gson reads it from JSON, and its Parcel
 * form is the text followed by a flagged long.
 */
package com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PersonalNote(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("textTimestamp")
    var textTimestamp: Long? = null

    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        if(textTimestamp!=null){
            parcel.writeInt(1)
            // textTimestamp is a var, so Kotlin cannot smart-cast it after the null check, and the
            // !! is needed.
            parcel.writeLong(textTimestamp!!)
        }else{
            parcel.writeInt(0)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonalNote> {
        /**
         * Reads the string, then the flag, and reads the long only when the flag is nonzero.
         */
        override fun createFromParcel(parcel: Parcel): PersonalNote {
            return PersonalNote(
                parcel.readString(),
                if(parcel.readInt()!=0){
                    parcel.readLong()
                }else{
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<PersonalNote?> {
            return arrayOfNulls(size)
        }
    }
}
