/*
 * Holds a phone terminal carried as JSON, with its number, active flag and charge type, and
 * parcels the three fields in a fixed order. Numbers set through setNumber are changed from a
 * leading plus to a leading double zero.
 */
package com.velmeren.shared.app.model.readerApp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class NewPhone implements Parcelable {

    @Expose
    @SerializedName("number")
    private String number;

    /**
     * Serialized as active; getIsDefault may return null when the JSON omits it.
     */
    @Expose
    @SerializedName("active")
    private Boolean isDefault;

    /**
     * Raw chargeType string, stored and returned unchanged.
     */
    @Expose
    @SerializedName("chargeType")
    private String type;


    public Boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Rewrites only a leading plus, e.g. "+4930123" becomes "004930123"; null and numbers without
     * a plus are stored as given. Gson and createFromParcel assign the field directly, so their
     * values skip this rewrite.
     */
    public void setNumber(String number) {
        this.number = (number != null ) && number.startsWith("+") ?
                "00" + number.substring(1) :
                number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(isDefault).append(number)
                .append(type).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof NewPhone)) {
            return false;
        }
        NewPhone rhs = ((NewPhone) other);
        // Equality and the hash use all three fields, with null equal to null.
        return new EqualsBuilder().append(isDefault, rhs.isDefault).append(number, rhs.number).append(type, rhs.type).isEquals();
    }

    public static final Creator<NewPhone> CREATOR = new Creator<NewPhone>() {

        @SuppressWarnings({
                "unchecked"
        })
        public NewPhone createFromParcel(Parcel in) {
            NewPhone instance = new NewPhone();
            // The read order isDefault, number, type must match writeToParcel.
            instance.isDefault = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
            instance.number = ((String) in.readValue((String.class.getClassLoader())));
            instance.type = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public NewPhone[] newArray(int size) {
            return (new NewPhone[size]);
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(isDefault);
        dest.writeValue(number);
        dest.writeValue(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
