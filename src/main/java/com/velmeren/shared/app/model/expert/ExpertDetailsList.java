/*
 * Wraps a single ExpertDetails listing together with a loosely typed prefix. Gson fills it from
 * the JSON keys "listing" and "prefix", and it travels through Android parcels by writing both
 * values in order and reading them back in that order. equals and hashCode compare both fields.
 */
package com.velmeren.shared.app.model.expert;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class ExpertDetailsList implements Parcelable {

    @SerializedName("listing")
    @Expose
    private ExpertDetails listing;
    @SerializedName("prefix")
    @Expose
    private Object prefix;

    public ExpertDetails getListing() {
        return listing;
    }

    public void setListing(ExpertDetails listing) {
        this.listing = listing;
    }

    public Object getPrefix() {
        return prefix;
    }

    public void setPrefix(Object prefix) {
        this.prefix = prefix;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(listing).append(prefix).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof ExpertDetailsList) == false) {
            return false;
        }
        ExpertDetailsList rhs = ((ExpertDetailsList) other);
        return new EqualsBuilder().append(listing, rhs.listing).append(prefix, rhs.prefix).isEquals();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: listing first, then prefix, matching createFromParcel.
        dest.writeValue(listing);
        dest.writeValue(prefix);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ExpertDetailsList> CREATOR = new Creator<ExpertDetailsList>() {


        public ExpertDetailsList createFromParcel(Parcel in) {
            // readValue is given the ExpertDetails class loader so the nested object's class can
            // be found when it is read back. A null written here comes back as null.
            ExpertDetailsList instance = new ExpertDetailsList();
            instance.listing = ((ExpertDetails) in.readValue((ExpertDetails.class.getClassLoader())));
            instance.prefix = in.readValue((Object.class.getClassLoader()));
            return instance;
        }

        public ExpertDetailsList[] newArray(int size) {
            return (new ExpertDetailsList[size]);
        }

    };

}
