/*
 * Carries a public key string and a CreditCardCompanies object, mapped from JSON by Gson and
 * passed between Android components as a Parcelable. The @Expose and @SerializedName annotations
 * tie each field to a JSON key of the same name. writeToParcel and the CREATOR move the two fields
 * with writeValue and readValue in the same order, while equals and hashCode are both built from
 * these same two fields.
 */
package com.velmeren.shared.app.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class PaymentPublicKey implements Parcelable {
    @Expose
    @SerializedName("publicKey")
    private String publicKey;
    @Expose
    @SerializedName("creditCardCompanies")
    private CreditCardCompanies creditCardCompanies;

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public CreditCardCompanies getCreditCardCompanies() {
        return creditCardCompanies;
    }

    public void setCreditCardCompanies(CreditCardCompanies creditCardCompanies) {
        this.creditCardCompanies = creditCardCompanies;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so instances that compare equal also hash equal.
        return new HashCodeBuilder().append(publicKey).append(creditCardCompanies).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;

        // instanceof also rejects null, so no separate null check is needed.
        if (!(other instanceof PaymentPublicKey))
            return false;

        PaymentPublicKey rhs = ((PaymentPublicKey) other);
        return new EqualsBuilder().append(publicKey, rhs.publicKey).append(creditCardCompanies, rhs.creditCardCompanies).isEquals();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null field survives the round trip; the
        // order here must match the reads in createFromParcel.
        dest.writeValue(publicKey);
        // Parcel.writeValue accepts only types it knows how to flatten, so CreditCardCompanies
        // must be one of them or this call throws at runtime.
        dest.writeValue(creditCardCompanies);
    }

    public static final Parcelable.Creator<PaymentPublicKey> CREATOR = new Creator<PaymentPublicKey>() {
        @Override
        public PaymentPublicKey createFromParcel(Parcel source) {
            PaymentPublicKey paymentPublicKey = new PaymentPublicKey();
            // Reads the values in the order writeToParcel wrote them; each class loader is passed
            // so readValue can rebuild the stored type.
            paymentPublicKey.publicKey = ((String) source.readValue((String.class.getClassLoader())));
            paymentPublicKey.creditCardCompanies = ((CreditCardCompanies) source.readValue((CreditCardCompanies.class.getClassLoader())));
            return paymentPublicKey;
        }

        @Override
        public PaymentPublicKey[] newArray(int size) {
            return new PaymentPublicKey[size];
        }
    };
}
