/*
 * Holds one text section of a zodiac sign (a headline and its content), read from JSON by Gson and
 * carried through Android parcels. There are no setters, so values come only from Gson reflection
 * or from CREATOR. ZodiacViv turns each section into a horoscope topic, using the headline as the
 * topic name and the content as its text.
 */
package com.velmeren.shared.app.model.zodiac;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class ZodiacSectionViv implements Parcelable {

    @SerializedName("headline")
    @Expose
    private String headline;
    @SerializedName("content")
    @Expose
    private String content;

    /**
     * No-argument constructor used by CREATOR and available to Gson; both fields stay null until
     * filled.
     */
    public ZodiacSectionViv() {
    }

    public static final Creator<ZodiacSectionViv> CREATOR = new Creator<ZodiacSectionViv>() {
        public ZodiacSectionViv createFromParcel(Parcel in) {
            // Reads in the order writeToParcel wrote: headline first, then content.
            ZodiacSectionViv section = new ZodiacSectionViv();
            section.headline = (String) in.readValue(String.class.getClassLoader());
            section.content = (String) in.readValue(Integer.class.getClassLoader());
            return section;
        }

        public ZodiacSectionViv[] newArray(int size) {
            return (new ZodiacSectionViv[size]);
        }
    };

    @Override
    public void writeToParcel(Parcel p, int i) {
        p.writeValue(headline);
        p.writeValue(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    public String getHeadline() {
        return headline;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal sections share a hash code.
        return new HashCodeBuilder().append(headline).append(content).toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // A null argument fails instanceof and returns false.
        if ((obj instanceof ZodiacSectionViv) == false) {
            return false;
        }
        ZodiacSectionViv rhs = ((ZodiacSectionViv) obj);
        return new EqualsBuilder().append(headline, rhs.headline)
                .append(content, rhs.content).isEquals();
    }

}
