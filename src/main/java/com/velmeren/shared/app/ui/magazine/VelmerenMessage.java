/*
 * Holds one message shown in the magazine screens, either filled field by field through setters or
 * derived from an Appboy content card. The Card constructor copies the title, description, image,
 * read flag and creation time from a ShortNewsCard or CaptionedImageCard, builds a relative-age
 * subtitle with dateString, and turns card extras whose keys contain "button" into
 * VelmerenMessageButton entries. Only the text fields, read flag and send date travel through a
 * Parcel; the card and buttons do not, so a message rebuilt from a Parcel reports isAppboy false
 * and has no buttons. setMessageViewed writes back to the underlying card and so needs one to be
 * present.
 */
package com.velmeren.shared.app.ui.magazine;

import android.os.Parcel;
import android.os.Parcelable;

import com.appboy.models.cards.CaptionedImageCard;
import com.appboy.models.cards.Card;
import com.appboy.models.cards.ShortNewsCard;
import com.thecircle.R;

import common.android.utils.localization.Localization;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class VelmerenMessage implements Parcelable {

    private String title;
    private String subtitle;
    private String description;
    private String sender;
    private String imageURL;

    private boolean isItRead;

    private Date sendDate;
    private ArrayList<VelmerenMessageButton> buttons = new ArrayList<>();

    /**
     * This is the source card when the message was built from Appboy. It is null for messages made
     * with the no-argument or Parcel constructor unless setCard is called, and isAppboy and
     * setMessageViewed depend on it.
     */
    private Card card;

    public VelmerenMessage() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    protected VelmerenMessage(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
        this.description = in.readString();
        this.sender = in.readString();
        this.imageURL = in.readString();
        this.isItRead = in.readByte() != 0;
        long tmpSendDate = in.readLong();
        // -1 is the value writeToParcel writes for a null date, so it maps back to null here.
        this.sendDate = tmpSendDate == -1 ? null : new Date(tmpSendDate);
    }

    public VelmerenMessage(Card card) {
        this.card = card;

        // The localized app title is used as the subtitle prefix for both card types and as the
        // sender for short news cards.
        String appTitle = Localization.getString(R.string.appirator_app_title);

        Date date;

        // This is an exact class comparison, so subclasses of these card types, and any other card
        // type, match neither branch and leave every text field and the date null; buttons are
        // still read below.
        if (card.getClass() == ShortNewsCard.class) {
            ShortNewsCard shortNewsCard = (ShortNewsCard)card;
            // getCreated is treated as seconds and scaled to milliseconds; for example, 90 becomes
            // 90,000 ms.
            date = new Date(card.getCreated() * 1000L);

            this.title = shortNewsCard.getTitle();
            this.subtitle = appTitle + " " + VelmerenMessage.dateString(date);
            this.description = shortNewsCard.getDescription();
            this.sender = appTitle;
            this.sendDate = date;
            this.isItRead = shortNewsCard.getViewed();
            this.imageURL = shortNewsCard.getImageUrl();
        }

        if (card.getClass() == CaptionedImageCard.class) {
            CaptionedImageCard captionedImageCard = (CaptionedImageCard)card;
            date = new Date(card.getCreated() * 1000L);

            this.title = captionedImageCard.getTitle();
            this.subtitle = appTitle + " " + VelmerenMessage.dateString(date);
            this.description = captionedImageCard.getDescription();
            // Captioned cards take their sender from the card's domain instead of the app title.
            this.sender = captionedImageCard.getDomain();
            this.sendDate = date;
            this.isItRead = captionedImageCard.getViewed();
            this.imageURL = captionedImageCard.getImageUrl();
        }

        updateButtons(card);
    }

    /**
     * For each extra whose key contains "button", the button text is the part of the key between
     * its first and second double quote, and the extra's value is the second constructor argument.
     * For example, the key button "Read more" yields the text Read more. A matching key with no
     * double quote makes split return one element, and index 1 then throws
     * ArrayIndexOutOfBoundsException.
     */
    private void updateButtons(Card card) {
        for (Map.Entry<String, String> entry : card.getExtras().entrySet()) {
            if (entry.getKey().contains("button")) {
                String t = entry.getKey().split("\"")[1];
                VelmerenMessageButton button = new VelmerenMessageButton(t, entry.getValue());
                buttons.add(button);
            }
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setText(String text) {
        this.description = text;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }


    public void setRead(boolean read) {
        this.isItRead = read;
    }

    public void setSendDate(Date sendDate) {
        this.sendDate = sendDate;
    }

    public String getTitle() { return title; }

    public String getSubtitle() { return subtitle; }

    public String getText() { return description; }

    public String getSender() { return sender; }

    public String getImageURL() { return imageURL; }

    public boolean isRead() { return isItRead; }

    public Date getSendDate() { return sendDate; }

    public Card getCard() { return card; }

    public void setCard(Card card) {
        this.card = card;
    }

    /**
     * Returns the live list, so changes made by the caller alter this message's buttons, its
     * equality and its hash.
     */
    public List<VelmerenMessageButton> getButtons() {
        return buttons;
    }

    public void setButtons(ArrayList<VelmerenMessageButton> buttons) {
        this.buttons = buttons;
    }

    public int countButtons() {
        return buttons.size();
    }

    /**
     * Throws IndexOutOfBoundsException when index is outside 0 to countButtons() - 1.
     */
    public VelmerenMessageButton getButton(int index) {
        return buttons.get(index);
    }

    public boolean isAppboy() {
        return this.card != null;
    }

    /**
     * Approximates elapsed time using 30-day months and 360-day years. It splits the difference
     * from now into years, months, days, hours and minutes by repeated division and remainder,
     * then picks the largest nonzero unit for a localized label and replaces its %ld placeholder
     * with the count. For example, 45 days ago gives months 1 and days 15, so the singular month
     * label is used. A send date in the future yields negative units, which fail every test and
     * fall through to the less-than-a-minute label.
     */
    public static String dateString(Date sendDate) {
        long diffInMilliseconds = Calendar.getInstance().getTime().getTime() - sendDate.getTime();
        long diffInYears = diffInMilliseconds / (1000L * 60 * 60 * 24 * 30 * 12);
        diffInMilliseconds = diffInMilliseconds % (1000L * 60 * 60 * 24 * 30 * 12);
        long diffInMonths = diffInMilliseconds / (1000L * 60 * 60 * 24 * 30);
        diffInMilliseconds = diffInMilliseconds % (1000L * 60 * 60 * 24 * 30);
        // int arithmetic is enough here because a day is 86,400,000 ms, below the int limit. The
        // month and year constants need the long suffix, since 30 days is already 2,592,000,000
        // ms.
        long diffInDays = diffInMilliseconds / (1000 * 60 * 60 * 24);
        diffInMilliseconds = diffInMilliseconds % (1000 * 60 * 60 * 24);
        long diffInHours = diffInMilliseconds / (1000 * 60 * 60);
        diffInMilliseconds = diffInMilliseconds % (1000 * 60 * 60);
        long diffInMinutes = diffInMilliseconds / (1000 * 60);

        int years = (int)diffInYears;
        int months = (int)diffInMonths;
        int days = (int)diffInDays;
        int hours = (int)diffInHours;
        int minutes = (int)diffInMinutes;

        if (years == 1) {
            return Localization.getString(R.string.label_text_for_date_year_ago).replace("%ld", String.valueOf(years));
        }
        else if (years > 1) {
            return Localization.getString(R.string.label_text_for_date_years_ago).replace("%ld", String.valueOf(years));
        }

        else if (months == 1) {
            return Localization.getString(R.string.label_text_for_date_month_ago).replace("%ld", String.valueOf(months));
        }
        else if (months > 1 && months < 12) {
            return Localization.getString(R.string.label_text_for_date_months_ago).replace("%ld", String.valueOf(months));
        }

        else if (days == 1) {
            return Localization.getString(R.string.label_text_for_date_day_ago).replace("%ld", String.valueOf(days));
        }
        else if (days > 1 && days < 31) {
            return Localization.getString(R.string.label_text_for_date_days_ago).replace("%ld", String.valueOf(days));
        }

        else if (hours == 1) {
            return Localization.getString(R.string.label_text_for_date_hour_ago).replace("%ld", String.valueOf(hours));
        }
        else if (hours > 1 && hours < 24) {
            return Localization.getString(R.string.label_text_for_date_hours_ago).replace("%ld", String.valueOf(hours));
        }

        else if (minutes == 1) {
            return Localization.getString(R.string.label_text_for_date_minute_ago).replace("%ld", String.valueOf(minutes));
        }
        else if (minutes > 1 && minutes < 60) {
            return Localization.getString(R.string.label_text_for_date_minutes_ago).replace("%ld", String.valueOf(minutes));
        }

        else
            return Localization.getString(R.string.label_text_for_date_less_than_minute);
    }

    /**
     * Writes only the five strings, the read flag and the date; card and buttons are left out. The
     * order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.description);
        dest.writeString(this.sender);
        dest.writeString(this.imageURL);
        dest.writeByte(this.isItRead ? (byte) 1 : (byte) 0);
        dest.writeLong(this.sendDate != null ? this.sendDate.getTime() : -1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VelmerenMessage> CREATOR = new Creator<VelmerenMessage>() {
        @Override
        public VelmerenMessage createFromParcel(Parcel in) {
            return new VelmerenMessage(in);
        }

        @Override
        public VelmerenMessage[] newArray(int size) {
            return new VelmerenMessage[size];
        }
    };

    /**
     * Marks the card viewed, logs a click and an impression on it, and copies the flag to the
     * local read state. If the message has no card, getCard returns null and the first call throws
     * NullPointerException.
     */
    public void setMessageViewed(boolean isViewed) {
        VelmerenMessage message = this;
        message.getCard().setViewed(isViewed);
        message.getCard().logClick();
        message.getCard().logImpression();
        message.setRead(isViewed);
    }

    /**
     * Compares every field, including buttons and card. Two messages with equal text but different
     * cards are therefore unequal, and a message restored from a Parcel never equals its
     * card-backed original.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VelmerenMessage that = (VelmerenMessage) o;
        return isItRead == that.isItRead &&
                Objects.equals(title, that.title) &&
                Objects.equals(subtitle, that.subtitle) &&
                Objects.equals(description, that.description) &&
                Objects.equals(sender, that.sender) &&
                Objects.equals(imageURL, that.imageURL) &&
                Objects.equals(sendDate, that.sendDate) &&
                Objects.equals(buttons, that.buttons) &&
                Objects.equals(card, that.card);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, keeping the two consistent. Mutating any of
        // them after the message is used as a map key or set element changes its hash.
        return Objects.hash(title, subtitle, description, sender, imageURL, isItRead, sendDate, buttons, card);
    }

    @NotNull
    @Override
    public String toString() {
        return "VelmerenMessage{" +
                "title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", description='" + description + '\'' +
                ", sender='" + sender + '\'' +
                ", imageURL='" + imageURL + '\'' +
                ", isItRead=" + isItRead +
                ", sendDate=" + sendDate +
                ", buttons=" + buttons +
                ", card=" + card +
                '}';
    }
}
