/*
 * Models one qmail message with its body, preview, attachments, price, parties, timestamp and
 * folder, plus UI state such as selection and icon mode. Gson fills it from JSON, and it passes
 * between Android components as a Parcelable. writeToParcel writes fields in declaration order,
 * and the private parcel constructor reads them back in that exact order, so adding or moving a
 * field means changing both together. The platform calls CREATOR to rebuild items.
 */
package com.velmeren.shared.app.model.qmailModels

import android.os.Parcel
import android.os.Parcelable

import com.velmeren.shared.app.ui.qmail.list.QmailIconMode
import com.google.gson.annotations.SerializedName

data class ContentItem(
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("attachments")
        var attachments: List<AttachmentsItem>? = null,
        @SerializedName("attachmentCount")
        var attachmentCount: Int? = null,
        @SerializedName("content")
        var content: String? = null,
        @SerializedName("preview")
        var preview: String? = null,
        @SerializedName("price")
        var price: Price? = null,
        @SerializedName("read")
        var read: Boolean? = null,
        @SerializedName("receiver")
        var receiver: Receiver? = null,
        @SerializedName("sender")
        var sender: Sender? = null,
        @SerializedName("timestamp")
        var timestamp: Long? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("errorCode")
        var errorCode: Int? = null,
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("folder")
        var folder: String? = null,
        @SerializedName("selected")
        var selected: Boolean = false,
        @SerializedName("iconMode")
        var iconMode: QmailIconMode = QmailIconMode.GENERAL,
        @SerializedName("isCreatedFromDetaledPage")
        var isCreatedFromDetaledPage: Boolean = false
) : Parcelable {
    // Nullable values are preceded by a presence flag: 1 when present, 0 when null
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() != 0) {
                // The list is stored as a flag, then an element count, then each AttachmentsItem
                // inline. For example, two attachments are written as 1, 2, item, item, and a null
                // list is just 0.
                val count = parcel.readInt()
                ArrayList<AttachmentsItem>(count).apply {
                    repeat(count) { add(AttachmentsItem.createFromParcel(parcel)) }
                }
            } else {
                // Only a 0 flag gives null. An empty list was written as 1 followed by a count of
                // 0 and comes back as an empty ArrayList, so null and empty stay distinct.
                null
            },
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) Price.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) Receiver.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) Sender.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) parcel.readLong() else null,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()!= 0,
            QmailIconMode.valueOf(parcel.readString()!!),
            parcel.readInt()!= 0
    ) {
    }

    /**
     * Each nullable non-String field gets its flag before its value, while Strings rely on
     * writeString's own null handling. Nested Price, Receiver, Sender and AttachmentsItem values
     * write themselves into the same parcel at their place in the sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        attachments?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, 0) }
        }?:run {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (attachmentCount != null) 1 else 0)
        attachmentCount?.let { parcel.writeInt(it) }
        parcel.writeString(content)
        parcel.writeString(preview)
        parcel.writeInt(if (price != null) 1 else 0)
        price?.writeToParcel(parcel, 0)
        parcel.writeInt(if (read != null) 1 else 0)
        // The nullable Boolean costs up to two Ints: null is written as 0, false as 1 then 0, and
        // true as 1 then 1.
        read?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (receiver != null) 1 else 0)
        receiver?.writeToParcel(parcel, 0)
        parcel.writeInt(if (sender != null) 1 else 0)
        sender?.writeToParcel(parcel, 0)
        parcel.writeInt(if (timestamp != null) 1 else 0)
        timestamp?.let { parcel.writeLong(it) }
        parcel.writeString(title)
        parcel.writeInt(if (errorCode != null) 1 else 0)
        errorCode?.let { parcel.writeInt(it) }
        parcel.writeString(description)
        parcel.writeString(folder)
        parcel.writeInt(if (selected) 1 else 0)
        // The enum is stored by name, and the constructor turns it back with valueOf, which throws
        // IllegalArgumentException if no QmailIconMode constant has that name.
        parcel.writeString(iconMode.name)
        parcel.writeInt(if (isCreatedFromDetaledPage) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        var TAG: String = javaClass.simpleName

        @JvmField
        val CREATOR: Parcelable.Creator<ContentItem> = Creator()
    }

    class Creator : Parcelable.Creator<ContentItem> {
        override fun createFromParcel(parcel: Parcel): ContentItem {
            return ContentItem(parcel)
        }

        override fun newArray(size: Int): Array<ContentItem?> {
            return arrayOfNulls(size)
        }
    }
}
