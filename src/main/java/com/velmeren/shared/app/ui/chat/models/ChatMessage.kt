/*
 * Describes one message shown in the chat view, mapped by Gson and passed between components as a
 * Parcelable. writeToParcel and the Parcel constructor share a fixed field order, so both must
 * change together.
 */
package com.velmeren.shared.app.ui.chat.models

import android.os.Parcel
import android.os.Parcelable

import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails
import com.velmeren.shared.app.ui.chat.ChatViewTypeEnum
import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Layout fields such as background, showTitle, showTopSpace and timeStamp are mutable so they can
 * be set after construction. timeStamp defaults to the creation time in milliseconds.
 */
data class   ChatMessage(
      @SerializedName("messageType"   ) val messageType   : ChatViewTypeEnum,
      @SerializedName("message"       ) val message       : String,
      @SerializedName("title"         ) val title         : String,
      @SerializedName("expertDetails" ) val expertDetails : ContentItemForDetails? = null,
      @SerializedName("background"    ) var background    : Int,
      @SerializedName("showTitle"     ) var showTitle     : Boolean = true,
      @SerializedName("showTopSpace"  ) var showTopSpace  : Boolean = false,
      @SerializedName("timeStamp"     ) var timeStamp     : Long = Date().time
) :Parcelable {
      /**
       * The message type is restored by name through valueOf, which throws for a name no constant
       * has. A null message or title fails the !! assertions.
       */
      constructor(`in`: Parcel) : this(
            ChatViewTypeEnum.valueOf(`in`.readString()!!), `in`.readString()!!, `in`.readString()!!,
            if (`in`.readInt() != 0) ContentItemForDetails.CREATOR.createFromParcel(`in`) else null,
            `in`.readInt(),
            `in`.readInt() != 0, `in`.readInt() != 0, `in`.readLong()
      )

      override fun describeContents(): Int = 0

      override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writing the enum name instead of its ordinal keeps parcels readable if constants are
            // reordered.
            parcel.writeString(this.messageType.name)
            parcel.writeString(this.message)
            parcel.writeString(this.title)
            // A 1 flag means nested expert details follow, and 0 means they are absent. The reader
            // checks the same flag before reading.
            if (this.expertDetails != null){
                  parcel.writeInt(1)
                  this.expertDetails!!.writeToParcel(parcel, 0)
            }
            else{
                  parcel.writeInt(0)
            }
            parcel.writeInt(this.background)
            parcel.writeInt(if (this.showTitle) 1 else 0)
            parcel.writeInt(if (this.showTopSpace) 1 else 0)
            parcel.writeLong(this.timeStamp)
      }

      companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ChatMessage> = object : Parcelable.Creator<ChatMessage> {
                  override fun createFromParcel(source: Parcel): ChatMessage = ChatMessage(source)
                  override fun newArray(size: Int): Array<ChatMessage?> = arrayOfNulls(size)
            }
      }
}
