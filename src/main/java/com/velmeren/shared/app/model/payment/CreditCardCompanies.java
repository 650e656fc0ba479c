/*
 * Carries a list of card company names that Gson maps from the "creditCardCompany" key and that
 * Android can pass in a Parcel. writeToParcel writes the list, and the CREATOR reads it back in
 * the same order into a new instance.
 */
package com.velmeren.shared.app.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class CreditCardCompanies implements Parcelable {

    @Expose
    @SerializedName("creditCardCompany")
    public List<String> creditCardCompany = new ArrayList<>(4);

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(creditCardCompany).toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;

        // Uses instanceof, so a subclass instance can compare equal when its list matches.
        if (!(obj instanceof CreditCardCompanies))
            return false;

        CreditCardCompanies rhs = (CreditCardCompanies) obj;
        return new EqualsBuilder().append(creditCardCompany,
                rhs.creditCardCompany).isEquals();
    }

    public static final Parcelable.Creator<CreditCardCompanies> CREATOR
            = new Parcelable.Creator<CreditCardCompanies>() {
        public CreditCardCompanies createFromParcel(Parcel in) {
            CreditCardCompanies ccc = new CreditCardCompanies();
            // readList appends to the given list, which is empty on a fresh instance.
            in.readList(ccc.creditCardCompany, String.class.getClassLoader());
            return ccc;
        }

        public CreditCardCompanies[] newArray(int size) {
            return new CreditCardCompanies[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, since the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(creditCardCompany);
    }

}
