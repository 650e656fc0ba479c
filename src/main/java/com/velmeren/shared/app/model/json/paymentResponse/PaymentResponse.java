/*
 * Holds one payment-related reply decoded from JSON by Gson, where each @SerializedName key maps
 * to one field and any absent key leaves its field null. It carries a generic error, a prefix,
 * card, bank-account and public-key data, and insert-payment data or error, all set through plain
 * setters. equals and hashCode use all seven fields, so two responses are equal only when every
 * field matches. The object also travels between Android components as a Parcelable, where
 * writeToParcel and CREATOR write and read the seven fields in one shared order.
 */
package com.velmeren.shared.app.model.json.paymentResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.velmeren.shared.app.model.UserProfile;
import com.velmeren.shared.app.model.errors.InsertPaymentError;
import com.velmeren.shared.app.model.payment.PaymentPublicKey;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class PaymentResponse implements Parcelable {

    @SerializedName("error")
    @Expose
    private com.velmeren.shared.app.model.errors.Error error;
    @SerializedName("prefix")
    @Expose
    private String prefix;
    @SerializedName("creditCardData")
    @Expose
    private CreditCardData creditCardData;
    @SerializedName("paymentPublicKey")
    @Expose
    private PaymentPublicKey paymentPublicKey;
    @SerializedName("bankAccountData")
    @Expose
    private BankAccountData bankAccountData;
    @SerializedName("insertPaymentData")
    @Expose
    private InsertPaymentData insertPaymentData;
    @SerializedName("insertPaymentError")
    @Expose
    private InsertPaymentError insertPaymentError;

    /**
     * @return The error
     */
    public com.velmeren.shared.app.model.errors.Error getError() {
        return error;
    }

    /**
     * @param error The error
     */
    public void setError(com.velmeren.shared.app.model.errors.Error error) {
        this.error = error;
    }

    /**
     * @return The prefix
     */
    public String getPrefix() {
        return prefix;
    }

    /**
     * @param prefix The prefix
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * @return The creditCardData
     */
    public CreditCardData getCreditCardData() {
        return creditCardData;
    }

    /**
     * @param creditCardData The creditCardData
     */
    public void setCreditCardData(CreditCardData creditCardData) {
        this.creditCardData = creditCardData;
    }

    /**
     * @return The paymentPublicKey
     */
    public PaymentPublicKey getPaymentPublicKey() {
        return paymentPublicKey;
    }

    /**
     * @param paymentPublicKey The paymentPublicKey
     */
    public void setPaymentPublicKey(PaymentPublicKey paymentPublicKey) {
        this.paymentPublicKey = paymentPublicKey;
    }

    /**
     * @return The bankAccountData
     */
    public BankAccountData getBankAccountData() {
        return bankAccountData;
    }

    /**
     * @param bankAccountData The bankAccountData
     */
    public void setBankAccountData(BankAccountData bankAccountData) {
        this.bankAccountData = bankAccountData;
    }

    /**
     * @return The insertPaymentData
     */
    public InsertPaymentData getInsertPaymentData() {
        return insertPaymentData;
    }

    /**
     * @param insertPaymentData The insertPaymentData
     */
    public void setInsertPaymentData(InsertPaymentData insertPaymentData) {
        this.insertPaymentData = insertPaymentData;
    }

    public InsertPaymentError getInsertPaymentError() {
        return insertPaymentError;
    }

    public void setInsertPaymentError(InsertPaymentError insertPaymentError) {
        this.insertPaymentError = insertPaymentError;
    }

    /**
     * Builds the text by reflection over the declared fields, so a field added later appears
     * without editing this method.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Hashes the same seven fields that equals compares, so equal responses always get equal hash
     * codes; a field added to one method must be added to the other.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder().
                append(error).
                append(prefix).
                append(creditCardData).
                append(paymentPublicKey).
                append(bankAccountData).
                append(insertPaymentData).
                append(insertPaymentError).
                toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof rejects null, so a null argument returns false here, and it also accepts
        // subclasses of PaymentResponse.
        if (!(other instanceof PaymentResponse)) {
            return false;
        }
        PaymentResponse rhs = ((PaymentResponse) other);
        return new EqualsBuilder().
                append(error, rhs.error).
                append(prefix, rhs.prefix).
                append(creditCardData, rhs.creditCardData).
                append(paymentPublicKey, rhs.paymentPublicKey).
                append(bankAccountData, rhs.bankAccountData).
                append(insertPaymentData, rhs.insertPaymentData).
                append(insertPaymentError, rhs.insertPaymentError).
                isEquals();
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each value with its type, so null and nested objects can be restored, and
     * each nested value must be of a type writeValue supports or writing throws. The order here
     * must match createFromParcel exactly, because a parcel is read back strictly in sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(error);
        dest.writeValue(prefix);
        dest.writeValue(creditCardData);
        dest.writeValue(paymentPublicKey);
        dest.writeValue(bankAccountData);
        dest.writeValue(insertPaymentData);
        dest.writeValue(insertPaymentError);
    }

    public static final Parcelable.Creator<PaymentResponse> CREATOR = new Parcelable.Creator<PaymentResponse>() {
        public PaymentResponse createFromParcel(Parcel source) {
            // Fields are assigned directly rather than through the setters, and a value written as
            // null comes back as null.
            PaymentResponse pr = new PaymentResponse();
            // The class loader passed to readValue is used to find and build the nested class
            // named in the parcel.
            pr.error = (com.velmeren.shared.app.model.errors.Error) source.readValue(com.velmeren.shared.app.model.errors.Error.class.getClassLoader());
            pr.prefix = (String) source.readValue(String.class.getClassLoader());
            pr.creditCardData = (CreditCardData) source.readValue(UserProfile.class.getClassLoader());
            pr.paymentPublicKey = (PaymentPublicKey) source.readValue(PaymentPublicKey.class.getClassLoader());
            pr.bankAccountData = (BankAccountData) source.readValue(BankAccountData.class.getClassLoader());
            pr.insertPaymentData = (InsertPaymentData) source.readValue(InsertPaymentData.class.getClassLoader());
            pr.insertPaymentError = (InsertPaymentError) source.readValue(InsertPaymentError.class.getClassLoader());
            return pr;
        }

        // Lets Android allocate typed arrays when several responses are unparceled together.
        public PaymentResponse[] newArray(int size) {
            return new PaymentResponse[size];
        }
    };
}
