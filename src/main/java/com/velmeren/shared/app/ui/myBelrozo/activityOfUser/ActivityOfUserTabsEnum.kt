/*
 * Tabs of the activity screen, each carrying a string resource for its title, and parcelable so a
 * tab can be put into a Bundle. A parcel holds only the constant's name, which is read back with
 * valueOf.
 */
package com.velmeren.shared.app.ui.myBelrozo.activityOfUser

import android.os.Parcel
import android.os.Parcelable
import com.thecircle.R

enum class ActivityOfUserTabsEnum(val titleResource: Int) : Parcelable {
    CALLS(R.string.dash_call),
    CHATS(R.string.dash_chat),
    CALLBACKS(R.string.expert_detail_call_callback_title);

    /**
     * The parcel holds no file descriptors, so no content flags are reported.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(this@ActivityOfUserTabsEnum.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityOfUserTabsEnum> = object : Parcelable.Creator<ActivityOfUserTabsEnum> {
            // A name that no longer matches a constant makes valueOf throw, and a null string
            // throws through !!.
            override fun createFromParcel(source: Parcel): ActivityOfUserTabsEnum = ActivityOfUserTabsEnum.valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<ActivityOfUserTabsEnum?> = arrayOfNulls(size)
        }
    }
}
