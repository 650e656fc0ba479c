/*
 * Holds a payment-insert error response as a number plus one nullable String per account, card or
 * payment field, filled by Gson from the serialized names. Equality and hashing compare all
 * sixteen fields through commons-lang builders, and toString reflects over them. The class can be
 * passed between Android components as a Parcelable, whose write and read methods must keep the
 * same field order. getErrorsAsString reduces the object to a single String by reflection.
 */
package com.velmeren.shared.app.model.errors;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Instances come from Gson or from CREATOR; there are no setters, so these are the only code paths
 * here that fill the fields.
 */
public class InsertPaymentError implements Parcelable {

  @Expose
  @SerializedName("no")
  private int no;

  /**
   * Each String field stays null when its key is absent from the JSON, and getErrorsAsString
   * relies on that to skip it.
   */
  @Expose
  @SerializedName("errorAccountNumber")
  private String errorAccountNumber;

  @Expose
  @SerializedName("errorAccountOwnerName")
  private String errorAccountOwnerName;

  @Expose
  @SerializedName("errorAccountBankCode")
  private String errorAccountBankCode;

  @Expose
  @SerializedName("errorAccountBankName")
  private String errorAccountBankName;

  @Expose
  @SerializedName("errorCardNo")
  private String errorCardNo;

  @Expose
  @SerializedName("errorCardType")
  private String errorCardType;

  @Expose
  @SerializedName("errorCardOwnerName")
  private String errorCardOwnerName;

  @Expose
  @SerializedName("errorCardCompany")
  private String errorCardCompany;

  @Expose
  @SerializedName("errorCardExpirationMonth")
  private String errorCardExpirationMonth;

  @Expose
  @SerializedName("errorCardExpirationYear")
  private String errorCardExpirationYear;

  @Expose
  @SerializedName("errorCardIssuerNo")
  private String errorCardIssuerNo;

  @Expose
  @SerializedName("errorCardValidationCode")
  private String errorCardValidationCode;

  @Expose
  @SerializedName("errorPaymentType")
  private String errorPaymentType;

  @Expose
  @SerializedName("errorAccountIBAN")
  private String errorAccountIBAN;

  @Expose
  @SerializedName("errorAccountBIC")
  private String errorAccountBIC;

  public int getNo() {
    return no;
  }

  public String getErrorAccountNumber() {
    return errorAccountNumber;
  }

  public String getErrorAccountOwnerName() {
    return errorAccountOwnerName;
  }

  public String getErrorAccountBankCode() {
    return errorAccountBankCode;
  }

  public String getErrorAccountBankName() {
    return errorAccountBankName;
  }

  public String getErrorCardNo() {
    return errorCardNo;
  }

  public String getErrorCardType() {
    return errorCardType;
  }

  public String getErrorCardOwnerName() {
    return errorCardOwnerName;
  }

  public String getErrorCardCompany() {
    return errorCardCompany;
  }

  public String getErrorCardExpirationMonth() {
    return errorCardExpirationMonth;
  }

  public String getErrorCardExpirationYear() {
    return errorCardExpirationYear;
  }

  public String getErrorCardIssuerNo() {
    return errorCardIssuerNo;
  }

  public String getErrorCardValidationCode() {
    return errorCardValidationCode;
  }

  public String getErrorPaymentType() {
    return errorPaymentType;
  }

  public String getErrorAccountIBAN() {
    return errorAccountIBAN;
  }

  public String getErrorAccountBIC() {
    return errorAccountBIC;
  }

  @Override
  public String toString() {
    // Reflection lists every instance field with its value by name, so new fields show up without
    // editing this method.
    return ToStringBuilder.reflectionToString(this);
  }

  @Override
  public int hashCode() {
    // Fields are appended in the same order as in equals; adding a field means adding it here, in
    // equals and in both parcel methods.
    return new HashCodeBuilder()
        .append(no)
        .append(errorAccountNumber)
        .append(errorAccountOwnerName)
        .append(errorAccountBankCode)
        .append(errorAccountBankName)
        .append(errorCardNo)
        .append(errorCardType)
        .append(errorCardOwnerName)
        .append(errorCardCompany)
        .append(errorCardExpirationMonth)
        .append(errorCardExpirationYear)
        .append(errorCardIssuerNo)
        .append(errorCardValidationCode)
        .append(errorPaymentType)
        .append(errorAccountIBAN)
        .append(errorAccountBIC)
        .toHashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    // Uses instanceof rather than a class check, so a subclass instance can compare equal; it also
    // returns false for null.
    if ((other instanceof InsertPaymentError) == false) {
      return false;
    }
    InsertPaymentError rhs = ((InsertPaymentError) other);
    // All sixteen fields must match; String fields compare with equals and treat two nulls as
    // equal.
    return new EqualsBuilder()
        .append(no, rhs.no)
        .append(errorAccountNumber, rhs.errorAccountNumber)
        .append(errorAccountOwnerName, rhs.errorAccountOwnerName)
        .append(errorAccountBankCode, rhs.errorAccountBankCode)
        .append(errorAccountBankName, rhs.errorAccountBankName)
        .append(errorCardNo, rhs.errorCardNo)
        .append(errorCardType, rhs.errorCardType)
        .append(errorCardOwnerName, rhs.errorCardOwnerName)
        .append(errorCardCompany, rhs.errorCardCompany)
        .append(errorCardExpirationMonth, rhs.errorCardExpirationMonth)
        .append(errorCardExpirationYear, rhs.errorCardExpirationYear)
        .append(errorCardIssuerNo, rhs.errorCardIssuerNo)
        .append(errorCardValidationCode, rhs.errorCardValidationCode)
        .append(errorPaymentType, rhs.errorPaymentType)
        .append(errorAccountIBAN, rhs.errorAccountIBAN)
        .append(errorAccountBIC, rhs.errorAccountBIC)
        .isEquals();
  }

  @Override
  public int describeContents() {
    // Zero, because no field holds a file descriptor.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue tags each value with its type, so null Strings survive; the int is boxed to
    // Integer and written first, and createFromParcel must read in exactly this order or values
    // land in the wrong fields.
    dest.writeValue(this.no);
    dest.writeValue(this.errorAccountNumber);
    dest.writeValue(this.errorAccountOwnerName);
    dest.writeValue(this.errorAccountBankCode);
    dest.writeValue(this.errorAccountBankName);
    dest.writeValue(this.errorCardNo);
    dest.writeValue(this.errorCardType);
    dest.writeValue(this.errorCardOwnerName);
    dest.writeValue(this.errorCardCompany);
    dest.writeValue(this.errorCardExpirationMonth);
    dest.writeValue(this.errorCardExpirationYear);
    dest.writeValue(this.errorCardIssuerNo);
    dest.writeValue(this.errorCardValidationCode);
    dest.writeValue(this.errorPaymentType);
    dest.writeValue(this.errorAccountIBAN);
    dest.writeValue(this.errorAccountBIC);
  }

  /**
   * Returns the toString of the first declared String field whose value is non-null, or "" when
   * every such field is null.
   */
  public String getErrorsAsString() throws IllegalAccessException {
    // Only String-typed fields count, so the int no and the static CREATOR are skipped; e.g. with
    // errorCardNo set and every other String null, the result is errorCardNo's value. Field.get
    // throws the checked IllegalAccessException, hence the throws clause.
    for (Field field : getClass().getDeclaredFields()) {
      if (field.getType() == String.class && field.get(this) != null) {
        return field.get(this).toString();
      }
    }

    // Reached only when every String field is null, as on an instance with nothing filled in.
    return "";
  }

  /**
   * Rebuilds an instance by reading values in the order writeToParcel wrote them.
   */
  public static final Creator<InsertPaymentError> CREATOR = new Creator<InsertPaymentError>() {

    @Override
    public InsertPaymentError createFromParcel(Parcel source) {
      InsertPaymentError error = new InsertPaymentError();
      // The value was written as a boxed Integer, so the cast succeeds and unboxes into the int
      // field.
      error.no = (Integer) source.readValue(Integer.class.getClassLoader());
      // Each String read returns null where null was written; the class loader argument has no
      // effect on String values.
      error.errorAccountNumber = (String) source.readValue(String.class.getClassLoader());
      error.errorAccountOwnerName = (String) source.readValue(String.class.getClassLoader());
      error.errorAccountBankCode = (String) source.readValue(String.class.getClassLoader());
      error.errorAccountBankName = (String) source.readValue(String.class.getClassLoader());
      error.errorCardNo = (String) source.readValue(String.class.getClassLoader());
      error.errorCardType = (String) source.readValue(String.class.getClassLoader());
      error.errorCardOwnerName = (String) source.readValue(String.class.getClassLoader());
      error.errorCardCompany = (String) source.readValue(String.class.getClassLoader());
      error.errorCardExpirationMonth = (String) source.readValue(String.class.getClassLoader());
      error.errorCardExpirationYear = (String) source.readValue(String.class.getClassLoader());
      error.errorCardIssuerNo = (String) source.readValue(String.class.getClassLoader());
      error.errorCardValidationCode = (String) source.readValue(String.class.getClassLoader());
      error.errorPaymentType = (String) source.readValue(String.class.getClassLoader());
      error.errorAccountIBAN = (String) source.readValue(String.class.getClassLoader());
      error.errorAccountBIC = (String) source.readValue(String.class.getClassLoader());
      return error;
    }

    @Override
    public InsertPaymentError[] newArray(int size) {
      // Parcel uses this to build typed arrays; the elements start as null.
      return new InsertPaymentError[size];
    }

  };
}
