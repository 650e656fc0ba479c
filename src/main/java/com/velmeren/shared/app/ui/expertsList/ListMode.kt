/*
 * Names the display modes of an expert list and lets a mode be written to a Parcel or restored
 * from a saved Bundle, both by its enum name.
 */
package com.velmeren.shared.app.ui.expertsList

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

enum class ListMode : Parcelable {
    LIST,
    LIST_GRATIS,
    LIST_CALL,
    LIST_CHAT,
    GALLERY,
    SUGGESTION,
    NONE;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListMode> = Creator()

        /**
         * Reads the string stored under the key "ListMode". A missing key falls back to LIST, and
         * a name that matches no constant is caught and also yields LIST.
         */
        fun from(savedInstanceState: Bundle): ListMode {
            return try {
                val mode = savedInstanceState.getString(ListMode::class.java.simpleName)
                    ?: LIST.name
                valueOf(mode)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                LIST
            }
        }
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ListMode> {
        override fun createFromParcel(parcel: Parcel): ListMode {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ListMode?> {
            return arrayOfNulls(size)
        }

    }
}
