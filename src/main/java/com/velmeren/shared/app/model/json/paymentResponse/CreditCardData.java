/*
 * Carries one card's company, number, expiry month and year, issuer number and validation code,
 * mapped to JSON by Gson and passed between Android components as a Parcelable. The fields are
 * package-private so CreditCardData$$Parcelable, in the same package, can read and set them
 * without the setters. Its own writeToParcel and CREATOR must keep one six-field order. equals and
 * hashCode compare the same six fields.
 */
package com.velmeren.shared.app.model.json.paymentResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Two parcel formats exist for this type: writeToParcel with CREATOR here, and the static write
 * and read of CreditCardData$$Parcelable, which use a different field order and a null flag. A
 * parcel must therefore be read back by the same path that wrote it.
 */
public class CreditCardData implements Parcelable {

    @SerializedName("cardCompany")
    @Expose
    String cardCompany;
    @SerializedName("cardNumber")
    @Expose
    String cardNumber;
    @SerializedName("cardExpirationMonth")
    @Expose
    String cardExpirationMonth;
    @SerializedName("cardExpirationYear")
    @Expose
    String cardExpirationYear;
    /**
     * Integer rather than int, so a missing JSON key leaves null instead of 0; both parcel paths
     * keep that null.
     */
    @SerializedName("cardIssuerNo")
    @Expose
    Integer cardIssuerNo;
    @SerializedName("cardValidationCode")
    @Expose
    String cardValidationCode;

    /**
     *
     * @return
     * The cardCompany
     */
    public String getCardCompany() {
        return cardCompany;
    }

    /**
     *
     * @param cardCompany
     * The cardCompany
     */
    public void setCardCompany(String cardCompany) {
        this.cardCompany = cardCompany;
    }

    /**
     *
     * @return
     * The cardNumber
     */
    public String getCardNumber() {
        return cardNumber;
    }

    /**
     *
     * @param cardNumber
     * The cardNumber
     */
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     *
     * @return
     * The cardExpirationMonth
     */
    public String getCardExpirationMonth() {
        return cardExpirationMonth;
    }

    /**
     *
     * @param cardExpirationMonth
     * The cardExpirationMonth
     */
    public void setCardExpirationMonth(String cardExpirationMonth) {
        this.cardExpirationMonth = cardExpirationMonth;
    }

    /**
     *
     * @return
     * The cardExpirationYear
     */
    public String getCardExpirationYear() {
        return cardExpirationYear;
    }

    /**
     *
     * @param cardExpirationYear
     * The cardExpirationYear
     */
    public void setCardExpirationYear(String cardExpirationYear) {
        this.cardExpirationYear = cardExpirationYear;
    }

    /**
     *
     * @return
     * The cardIssuerNo
     */
    public Integer getCardIssuerNo() {
        return cardIssuerNo;
    }

    /**
     *
     * @param cardIssuerNo
     * The cardIssuerNo
     */
    public void setCardIssuerNo(Integer cardIssuerNo) {
        this.cardIssuerNo = cardIssuerNo;
    }

    /**
     *
     * @return
     * The cardValidationCode
     */
    public String getCardValidationCode() {
        return cardValidationCode;
    }

    /**
     *
     * @param cardValidationCode
     * The cardValidationCode
     */
    public void setCardValidationCode(String cardValidationCode) {
        this.cardValidationCode = cardValidationCode;
    }

    @Override
    public String toString() {
        // Lists every field by reflection, cardNumber and cardValidationCode included.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Hashes the six fields in the same order equals compares them; a field added to one must
        // be added to the other, or equal instances could hash differently.
        return new HashCodeBuilder().append(cardCompany).append(cardNumber).append(cardExpirationMonth).append(cardExpirationYear).append(cardIssuerNo).append(cardValidationCode).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof fails for null, so equals(null) returns false.
        if ((other instanceof CreditCardData) == false) {
            return false;
        }
        CreditCardData rhs = ((CreditCardData) other);
        // EqualsBuilder treats two nulls as equal, and a null cardIssuerNo as unequal to any
        // number.
        return new EqualsBuilder().append(cardCompany, rhs.cardCompany).append(cardNumber, rhs.cardNumber).append(cardExpirationMonth, rhs.cardExpirationMonth).append(cardExpirationYear, rhs.cardExpirationYear).append(cardIssuerNo, rhs.cardIssuerNo).append(cardValidationCode, rhs.cardValidationCode).isEquals();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(cardCompany);
        parcel.writeValue(cardNumber);
        parcel.writeValue(cardExpirationMonth);
        parcel.writeValue(cardExpirationYear);
        // writeValue tags the Integer as such, or writes a null tag, so a null cardIssuerNo comes
        // back as null rather than 0.
        parcel.writeValue(cardIssuerNo);
        parcel.writeValue(cardValidationCode);
    }

    public static final Creator<CreditCardData> CREATOR = new Creator<CreditCardData>() {


        @SuppressWarnings({
                "unchecked"
        })
        public CreditCardData createFromParcel(Parcel in) {
            // Reads follow the write order of company, number, month, year, issuer and code;
            // swapping two lines on either side assigns values to the wrong fields without any
            // error.
            CreditCardData instance = new CreditCardData();
            instance.cardCompany = ((String) in.readValue((String.class.getClassLoader())));
            instance.cardNumber = ((String) in.readValue((String.class.getClassLoader())));
            instance.cardExpirationMonth = ((String) in.readValue((String.class.getClassLoader())));
            instance.cardExpirationYear = ((String) in.readValue((String.class.getClassLoader())));
            // The Integer cast matches the Integer tag written for cardIssuerNo; a null tag yields
            // null, which the cast lets through.
            instance.cardIssuerNo = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.cardValidationCode = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public CreditCardData[] newArray(int size) {
            // Slots start as null; the caller fills them.
            return new CreditCardData[size];
        }

    }
            ;
}
