/*
 * Wraps the JSON object whose "zodiacSign" key holds a ZodiacSignViv, and passes that sign's id,
 * name, dates and sections through delegating getters so callers do not have to unwrap it.
 * ZodiacViv keeps a list of these wrappers and matches them by getId when building a horoscope.
 * Parceling writes the inner sign as a single value and reads it back through ZodiacSignViv's own
 * CREATOR.
 */
package com.velmeren.shared.app.model.zodiac;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class ZodiacSignModelViv implements Parcelable {

    @SerializedName("zodiacSign")
    @Expose
    private ZodiacSignViv zodiacSign;

    /**
     * @return The zodiacSign
     */
    public ZodiacSignViv getZodiacSign() {
        return zodiacSign;
    }

    /**
     * @param zodiacSign The zodiacSign
     */
    public void setZodiacSign(ZodiacSignViv zodiacSign) {
        this.zodiacSign = zodiacSign;
    }

    /**
     * Every delegating getter dereferences zodiacSign, so it must be set by Gson, a parcel or
     * setZodiacSign before any of them is called; otherwise a NullPointerException is thrown.
     */
    public Integer getId() {
        return zodiacSign.getId();
    }

    public String getName() {
        return zodiacSign.getName();
    }

    public String getDateFrom() {
        return zodiacSign.getDateFrom();
    }

    public String getDateTo() {
        return zodiacSign.getDateTo();
    }

    /**
     * Returns the inner sign's own list, not a copy, so changes made through it change the sign.
     */
    public List<ZodiacSectionViv> getZodiacSectionVivList() {
        return zodiacSign.getZodiacSectionVivList();
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Equality and hash depend only on the wrapped sign, whose equals covers all of its
        // fields, including the section list.
        return new HashCodeBuilder().append(zodiacSign).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof ZodiacSignModelViv) == false) {
            return false;
        }
        ZodiacSignModelViv rhs = ((ZodiacSignModelViv) other);
        return new EqualsBuilder().append(zodiacSign, rhs.zodiacSign).isEquals();
    }

    public static final Creator<ZodiacSignModelViv> CREATOR = new Creator<ZodiacSignModelViv>() {

        @SuppressWarnings({
                "unchecked"
        })
        public ZodiacSignModelViv createFromParcel(Parcel in) {
            ZodiacSignModelViv instance = new ZodiacSignModelViv();
            // readValue rebuilds the sign through ZodiacSignViv.CREATOR, because writeToParcel
            // stored it as a Parcelable value.
            instance.zodiacSign = ((ZodiacSignViv) in.readValue((ZodiacSignViv.class.getClassLoader())));
            return instance;
        }

        public ZodiacSignModelViv[] newArray(int size) {
            return (new ZodiacSignModelViv[size]);
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(zodiacSign);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
