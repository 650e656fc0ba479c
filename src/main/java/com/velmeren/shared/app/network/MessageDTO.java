/*
 * Holds a push message's display fields and carries them between Android components as a
 * Parcelable. The string constants are the data-payload keys the messaging service reads into
 * these fields. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * with the timestamp written as a presence byte followed by a long only when it is present.
 */
package com.velmeren.shared.app.network;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageDTO implements Parcelable {

    public static final String MESSAGE_HEADER_TITLE = "header_title";
    public static final String MESSAGE_HEADER_BODY = "header_body";
    public static final String MESSAGE_HEADER_ICON = "header_icon";
    public static final String MESSAGE_BODY = "body";
    public static final String MESSAGE_TITLE = "title";
    public static final String MESSAGE_IMAGE = "image";
    public static final String MESSAGE_LINK = "link";
    /**
     * The value under "ts" is parsed with Long.valueOf, so it must be decimal integer text.
     */
    public static final String MESSAGE_TIMESTAMP = "ts";
    private String headerTitle;
    private String headerBody;
    private String headerIcon;
    private String title;
    private String body;
    private String image;
    private String link;
    /**
     * A boxed Long, so an absent timestamp can be null; a Parcel cannot hold a null long directly,
     * hence the presence byte.
     */
    private Long timeStamp;

    public MessageDTO() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must be added at
     * the same position in both methods, or every later field is read from the wrong slot.
     */
    protected MessageDTO(Parcel in) {
        headerTitle = in.readString();
        headerBody = in.readString();
        headerIcon = in.readString();
        title = in.readString();
        body = in.readString();
        image = in.readString();
        link = in.readString();
        // A zero byte marks a timestamp written as absent, and in that case no long follows.
        if (in.readByte() == 0) {
            timeStamp = null;
        } else {
            timeStamp = in.readLong();
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getHeaderBody() {
        return headerBody;
    }

    public void setHeaderBody(String headerBody) {
        this.headerBody = headerBody;
    }

    public String getHeaderIcon() {
        return headerIcon;
    }

    public void setHeaderIcon(String headerIcon) {
        this.headerIcon = headerIcon;
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel; newArray supplies typed arrays when
     * a list of messages is unparcelled.
     */
    public static final Creator<MessageDTO> CREATOR = new Creator<MessageDTO>() {
        @Override
        public MessageDTO createFromParcel(Parcel in) {
            return new MessageDTO(in);
        }

        @Override
        public MessageDTO[] newArray(int size) {
            return new MessageDTO[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(headerTitle);
        dest.writeString(headerBody);
        dest.writeString(headerIcon);
        dest.writeString(title);
        dest.writeString(body);
        dest.writeString(image);
        dest.writeString(link);
        // presence flag read back by the Parcel constructor
        if (timeStamp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(timeStamp);
        }
    }
}
