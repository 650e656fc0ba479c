/*
 * Wraps a MessageCount so it can travel through an Android Parcel as its two ints. write() and
 * read() share an identity table, so an instance that appears twice in one parcel is stored once
 * and later referenced by its key. Both methods must keep the same field order, unreadItems before
 * total.
 */
package com.velmeren.shared.app.network.mail;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

/**
 * Generated implementation of the Parcel interface for {@link MessageCount}.
 */
@SuppressWarnings("unused")
public class MessageCount$$Parcelable
    implements Parcelable
{

    /**
     * Generated implementation of the Creator interface for {@link MessageCount}.
     */
    public final static Creator CREATOR = new Creator()
    {


        public MessageCount$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level read starts with an empty identity table, so keys only refer back
            // within one parcel.
            return new MessageCount$$Parcelable(MessageCount$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public MessageCount$$Parcelable[] newArray(int size)
        {
            return new MessageCount$$Parcelable[(size)];
        }

    }
    ;
    private MessageCount messageCount$$1;

    /**
     * Used internally by the generated code.
     */
    public Object getParcel() {
        return messageCount$$1;
    }

    public MessageCount$$Parcelable(MessageCount messageCount$$2)
    {
        messageCount$$1 = messageCount$$2;
    }

    public void writeToParcel(Parcel out$$0, int flags)
    {
        write(messageCount$$1, out$$0, flags, new IdentityCollection());
    }

    public static void write(MessageCount messageCount$$2, Parcel out$$0, int flags, IdentityCollection identity$$1)
    {
        // A known instance gets only its key. A new one gets a fresh key followed by unreadItems
        // and total, so the same object written twice yields [k, 3, 10] and then just [k].
        int identity$$2 = identity$$1 .getKey(messageCount$$2);
        if (identity$$2 != (-1))
        {
            out$$0 .writeInt(identity$$2);
        }
        else
        {
            identity$$2 = identity$$1 .put(messageCount$$2);
            out$$0 .writeInt(identity$$2);
            out$$0 .writeInt(messageCount$$2 .unreadItems);
            out$$0 .writeInt(messageCount$$2 .total);
        }
    }

    /**
     * Used internally by the generated code.
     */
    public MessageCount getMessageCount() {
        return messageCount$$1;
    }

    public int describeContents() {
        return 0;
    }

    public static MessageCount read(Parcel in$$0, IdentityCollection identity$$1)
    {
        // The leading int is the key. A key already in the table means the fields were written
        // earlier, so nothing more is read.
        int identity$$0 = in$$0 .readInt();
        if (identity$$1 .containsKey(identity$$0))
        {
            // A reserved key belongs to an object still being built, so a reference to it means a
            // cycle, and reading stops with an exception.
            if (identity$$1 .isReserved(identity$$0))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MessageCount) identity$$1 .get(identity$$0);
        }
        else
        {
            // The empty object is registered under a reserved key before its fields are read. Once
            // filled, it is also stored under the key taken from the stream.
            int identity$$2 = identity$$1 .reserve();
            MessageCount messageCount$$0 = new MessageCount();
            identity$$1 .put(identity$$2, messageCount$$0);
            messageCount$$0 .unreadItems =in$$0 .readInt();
            messageCount$$0 .total =in$$0 .readInt();
            identity$$1 .put(identity$$0, messageCount$$0);
            return messageCount$$0;
        }
    }

}
