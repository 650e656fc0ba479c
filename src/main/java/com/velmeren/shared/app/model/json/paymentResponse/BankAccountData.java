/*
 * Holds one bank account record as 26 String fields that Gson maps to JSON keys and that Android
 * can pass between components as a Parcelable. Values come in through Gson, the setters or
 * CREATOR.createFromParcel, and go out through the getters, toString or writeToParcel.
 * createFromParcel rebuilds an instance only because it reads the parcel in exactly the order
 * writeToParcel wrote it. equals and hashCode cover the same 26 fields, so two instances with
 * matching values compare equal and hash alike. No field is checked, converted or derived from
 * another, so any of them may be null after parsing or unparcelling.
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
 * The implicit public no-argument constructor matters: createFromParcel calls it to get an empty
 * instance before filling fields, and Gson can use it the same way, so adding a constructor with
 * parameters must keep a no-argument one.
 */
public class BankAccountData implements Parcelable {

    @SerializedName("active")
    @Expose
    private String active;
    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("validFrom")
    @Expose
    private String validFrom;
    @SerializedName("accountFirstEnteredBy")
    @Expose
    private String accountFirstEnteredBy;
    /**
     * accountNo is a JSON key separate from accountNumber; nothing in this class copies one into
     * the other, so each holds only what its own key supplied and either can be null while the
     * other is set.
     */
    @SerializedName("accountNo")
    @Expose
    private String accountNo;
    /**
     * The encrypted value is stored beside accountNumber as an independent String; no method here
     * encrypts, decrypts or checks that the two agree.
     */
    @SerializedName("accountNumberEncrypted")
    @Expose
    private String accountNumberEncrypted;
    @SerializedName("accountBankName")
    @Expose
    private String accountBankName;
    /**
     * Flag-like values such as this one are kept as Strings, so the class never interprets them
     * and callers compare the raw text.
     */
    @SerializedName("accountIsMemberOwner")
    @Expose
    private String accountIsMemberOwner;
    @SerializedName("accountOwnerStreet")
    @Expose
    private String accountOwnerStreet;
    @SerializedName("accountOwnerStreetNr")
    @Expose
    private String accountOwnerStreetNr;
    @SerializedName("accountOwnerCity")
    @Expose
    private String accountOwnerCity;
    @SerializedName("accountOwnerCountry")
    @Expose
    private String accountOwnerCountry;
    @SerializedName("accountOwnerEmail")
    @Expose
    private String accountOwnerEmail;
    @SerializedName("accountOwnerMobileNumber")
    @Expose
    private String accountOwnerMobileNumber;
    @SerializedName("accountOwnerFaxNumber")
    @Expose
    private String accountOwnerFaxNumber;
    @SerializedName("accountChangedBy")
    @Expose
    private String accountChangedBy;
    @SerializedName("accountBankCode")
    @Expose
    private String accountBankCode;
    /**
     * accountIBAN and accountIBANEncrypted, like the account number pair above, are independent
     * fields with their own keys and no link enforced here.
     */
    @SerializedName("accountIBAN")
    @Expose
    private String accountIBAN;
    @SerializedName("accountIBANEncrypted")
    @Expose
    private String accountIBANEncrypted;
    @SerializedName("accountBIC")
    @Expose
    private String accountBIC;
    @SerializedName("accountOwnerFirstName")
    @Expose
    private String accountOwnerFirstName;
    @SerializedName("accountOwnerLastName")
    @Expose
    private String accountOwnerLastName;
    @SerializedName("accountOwnerZipCode")
    @Expose
    private String accountOwnerZipCode;
    @SerializedName("debitAdviceMandat")
    @Expose
    private String debitAdviceMandat;
    @SerializedName("accountType")
    @Expose
    private String accountType;
    @SerializedName("convertBankAccount")
    @Expose
    private String convertBankAccount;

    /**
     *
     * @return
     * The active
     */
    public String getActive() {
        // Getters return the stored reference as is and setters assign without checks, so null is
        // a legal value for every field; a key missing from the JSON also leaves its field null.
        return active;
    }

    /**
     *
     * @param active
     * The active
     */
    public void setActive(String active) {
        this.active = active;
    }

    /**
     *
     * @return
     * The accountNumber
     */
    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     *
     * @param accountNumber
     * The accountNumber
     */
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    /**
     *
     * @return
     * The validFrom
     */
    public String getValidFrom() {
        return validFrom;
    }

    /**
     *
     * @param validFrom
     * The validFrom
     */
    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    /**
     *
     * @return
     * The accountFirstEnteredBy
     */
    public String getAccountFirstEnteredBy() {
        return accountFirstEnteredBy;
    }

    /**
     *
     * @param accountFirstEnteredBy
     * The accountFirstEnteredBy
     */
    public void setAccountFirstEnteredBy(String accountFirstEnteredBy) {
        this.accountFirstEnteredBy = accountFirstEnteredBy;
    }

    /**
     *
     * @return
     * The accountNo
     */
    public String getAccountNo() {
        return accountNo;
    }

    /**
     *
     * @param accountNo
     * The accountNo
     */
    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    /**
     *
     * @return
     * The accountNumberEncrypted
     */
    public String getAccountNumberEncrypted() {
        return accountNumberEncrypted;
    }

    /**
     *
     * @param accountNumberEncrypted
     * The accountNumberEncrypted
     */
    public void setAccountNumberEncrypted(String accountNumberEncrypted) {
        this.accountNumberEncrypted = accountNumberEncrypted;
    }

    /**
     *
     * @return
     * The accountBankName
     */
    public String getAccountBankName() {
        return accountBankName;
    }

    /**
     *
     * @param accountBankName
     * The accountBankName
     */
    public void setAccountBankName(String accountBankName) {
        this.accountBankName = accountBankName;
    }

    /**
     *
     * @return
     * The accountIsMemberOwner
     */
    public String getAccountIsMemberOwner() {
        return accountIsMemberOwner;
    }

    /**
     *
     * @param accountIsMemberOwner
     * The accountIsMemberOwner
     */
    public void setAccountIsMemberOwner(String accountIsMemberOwner) {
        this.accountIsMemberOwner = accountIsMemberOwner;
    }

    /**
     *
     * @return
     * The accountOwnerStreet
     */
    public String getAccountOwnerStreet() {
        return accountOwnerStreet;
    }

    /**
     *
     * @param accountOwnerStreet
     * The accountOwnerStreet
     */
    public void setAccountOwnerStreet(String accountOwnerStreet) {
        this.accountOwnerStreet = accountOwnerStreet;
    }

    /**
     *
     * @return
     * The accountOwnerStreetNr
     */
    public String getAccountOwnerStreetNr() {
        return accountOwnerStreetNr;
    }

    /**
     *
     * @param accountOwnerStreetNr
     * The accountOwnerStreetNr
     */
    public void setAccountOwnerStreetNr(String accountOwnerStreetNr) {
        this.accountOwnerStreetNr = accountOwnerStreetNr;
    }

    /**
     *
     * @return
     * The accountOwnerCity
     */
    public String getAccountOwnerCity() {
        return accountOwnerCity;
    }

    /**
     *
     * @param accountOwnerCity
     * The accountOwnerCity
     */
    public void setAccountOwnerCity(String accountOwnerCity) {
        this.accountOwnerCity = accountOwnerCity;
    }

    /**
     *
     * @return
     * The accountOwnerCountry
     */
    public String getAccountOwnerCountry() {
        return accountOwnerCountry;
    }

    /**
     *
     * @param accountOwnerCountry
     * The accountOwnerCountry
     */
    public void setAccountOwnerCountry(String accountOwnerCountry) {
        this.accountOwnerCountry = accountOwnerCountry;
    }

    /**
     *
     * @return
     * The accountOwnerEmail
     */
    public String getAccountOwnerEmail() {
        return accountOwnerEmail;
    }

    /**
     *
     * @param accountOwnerEmail
     * The accountOwnerEmail
     */
    public void setAccountOwnerEmail(String accountOwnerEmail) {
        this.accountOwnerEmail = accountOwnerEmail;
    }

    /**
     *
     * @return
     * The accountOwnerMobileNumber
     */
    public String getAccountOwnerMobileNumber() {
        return accountOwnerMobileNumber;
    }

    /**
     *
     * @param accountOwnerMobileNumber
     * The accountOwnerMobileNumber
     */
    public void setAccountOwnerMobileNumber(String accountOwnerMobileNumber) {
        this.accountOwnerMobileNumber = accountOwnerMobileNumber;
    }

    /**
     *
     * @return
     * The accountOwnerFaxNumber
     */
    public String getAccountOwnerFaxNumber() {
        return accountOwnerFaxNumber;
    }

    /**
     *
     * @param accountOwnerFaxNumber
     * The accountOwnerFaxNumber
     */
    public void setAccountOwnerFaxNumber(String accountOwnerFaxNumber) {
        this.accountOwnerFaxNumber = accountOwnerFaxNumber;
    }

    /**
     *
     * @return
     * The accountChangedBy
     */
    public String getAccountChangedBy() {
        return accountChangedBy;
    }

    /**
     *
     * @param accountChangedBy
     * The accountChangedBy
     */
    public void setAccountChangedBy(String accountChangedBy) {
        this.accountChangedBy = accountChangedBy;
    }

    /**
     *
     * @return
     * The accountBankCode
     */
    public String getAccountBankCode() {
        return accountBankCode;
    }

    /**
     *
     * @param accountBankCode
     * The accountBankCode
     */
    public void setAccountBankCode(String accountBankCode) {
        this.accountBankCode = accountBankCode;
    }

    /**
     *
     * @return
     * The accountIBAN
     */
    public String getAccountIBAN() {
        return accountIBAN;
    }

    /**
     *
     * @param accountIBAN
     * The accountIBAN
     */
    public void setAccountIBAN(String accountIBAN) {
        this.accountIBAN = accountIBAN;
    }

    /**
     *
     * @return
     * The accountIBANEncrypted
     */
    public String getAccountIBANEncrypted() {
        return accountIBANEncrypted;
    }

    /**
     *
     * @param accountIBANEncrypted
     * The accountIBANEncrypted
     */
    public void setAccountIBANEncrypted(String accountIBANEncrypted) {
        this.accountIBANEncrypted = accountIBANEncrypted;
    }

    /**
     *
     * @return
     * The accountBIC
     */
    public String getAccountBIC() {
        return accountBIC;
    }

    /**
     *
     * @param accountBIC
     * The accountBIC
     */
    public void setAccountBIC(String accountBIC) {
        this.accountBIC = accountBIC;
    }

    /**
     *
     * @return
     * The accountOwnerFirstName
     */
    public String getAccountOwnerFirstName() {
        return accountOwnerFirstName;
    }

    /**
     *
     * @param accountOwnerFirstName
     * The accountOwnerFirstName
     */
    public void setAccountOwnerFirstName(String accountOwnerFirstName) {
        this.accountOwnerFirstName = accountOwnerFirstName;
    }

    /**
     *
     * @return
     * The accountOwnerLastName
     */
    public String getAccountOwnerLastName() {
        return accountOwnerLastName;
    }

    /**
     *
     * @param accountOwnerLastName
     * The accountOwnerLastName
     */
    public void setAccountOwnerLastName(String accountOwnerLastName) {
        this.accountOwnerLastName = accountOwnerLastName;
    }

    /**
     *
     * @return
     * The accountOwnerZipCode
     */
    public String getAccountOwnerZipCode() {
        return accountOwnerZipCode;
    }

    /**
     *
     * @param accountOwnerZipCode
     * The accountOwnerZipCode
     */
    public void setAccountOwnerZipCode(String accountOwnerZipCode) {
        this.accountOwnerZipCode = accountOwnerZipCode;
    }

    /**
     *
     * @return
     * The debitAdviceMandat
     */
    public String getDebitAdviceMandat() {
        return debitAdviceMandat;
    }

    /**
     *
     * @param debitAdviceMandat
     * The debitAdviceMandat
     */
    public void setDebitAdviceMandat(String debitAdviceMandat) {
        this.debitAdviceMandat = debitAdviceMandat;
    }

    /**
     *
     * @return
     * The accountType
     */
    public String getAccountType() {
        return accountType;
    }

    /**
     *
     * @param accountType
     * The accountType
     */
    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    /**
     *
     * @return
     * The convertBankAccount
     */
    public String getConvertBankAccount() {
        return convertBankAccount;
    }

    /**
     *
     * @param convertBankAccount
     * The convertBankAccount
     */
    public void setConvertBankAccount(String convertBankAccount) {
        this.convertBankAccount = convertBankAccount;
    }

    @Override
    public String toString() {
        // The text is built by reflection over all declared fields, so every value, the account
        // and IBAN fields included, appears in the output, and a field added later shows up
        // without touching this method.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Appends the same 26 fields in the same order equals compares them, which keeps the rule
        // that equal instances hash alike. HashCodeBuilder starts at 17 and multiplies by 37 per
        // append; a null field only multiplies, so an all-null instance yields 17·37^26 wrapped to
        // int. A new field must be appended here and in equals, or instances differing only in it
        // stay equal.
        return new HashCodeBuilder().append(active).append(accountNumber).append(validFrom).append(accountFirstEnteredBy).append(accountNo).append(accountNumberEncrypted).append(accountBankName).append(accountIsMemberOwner).append(accountOwnerStreet).append(accountOwnerStreetNr).append(accountOwnerCity).append(accountOwnerCountry).append(accountOwnerEmail).append(accountOwnerMobileNumber).append(accountOwnerFaxNumber).append(accountChangedBy).append(accountBankCode).append(accountIBAN).append(accountIBANEncrypted).append(accountBIC).append(accountOwnerFirstName).append(accountOwnerLastName).append(accountOwnerZipCode).append(debitAdviceMandat).append(accountType).append(convertBankAccount).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-cut: an instance equals itself without walking all 26 fields.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here; an instance of a
        // subclass passes this test and is compared only on these fields.
        if ((other instanceof BankAccountData) == false) {
            return false;
        }
        BankAccountData rhs = ((BankAccountData) other);
        // EqualsBuilder counts two nulls as equal, a null against a non-null as unequal, and
        // otherwise uses String.equals, so matching is exact and case-sensitive. For example,
        // active "1" on one side and "1 " on the other makes the whole result false.
        return new EqualsBuilder().append(active, rhs.active).append(accountNumber, rhs.accountNumber).append(validFrom, rhs.validFrom).append(accountFirstEnteredBy, rhs.accountFirstEnteredBy).append(accountNo, rhs.accountNo).append(accountNumberEncrypted, rhs.accountNumberEncrypted).append(accountBankName, rhs.accountBankName).append(accountIsMemberOwner, rhs.accountIsMemberOwner).append(accountOwnerStreet, rhs.accountOwnerStreet).append(accountOwnerStreetNr, rhs.accountOwnerStreetNr).append(accountOwnerCity, rhs.accountOwnerCity).append(accountOwnerCountry, rhs.accountOwnerCountry).append(accountOwnerEmail, rhs.accountOwnerEmail).append(accountOwnerMobileNumber, rhs.accountOwnerMobileNumber).append(accountOwnerFaxNumber, rhs.accountOwnerFaxNumber).append(accountChangedBy, rhs.accountChangedBy).append(accountBankCode, rhs.accountBankCode).append(accountIBAN, rhs.accountIBAN).append(accountIBANEncrypted, rhs.accountIBANEncrypted).append(accountBIC, rhs.accountBIC).append(accountOwnerFirstName, rhs.accountOwnerFirstName).append(accountOwnerLastName, rhs.accountOwnerLastName).append(accountOwnerZipCode, rhs.accountOwnerZipCode).append(debitAdviceMandat, rhs.debitAdviceMandat).append(accountType, rhs.accountType).append(convertBankAccount, rhs.convertBankAccount).isEquals();
    }

    @Override
    public int describeContents() {
        // Nothing written holds a file descriptor, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeValue puts a type tag before each value and a null tag for null, so null fields
        // come back as null. The parcel carries no field names: these 26 calls must stay in the
        // same order as the reads in createFromParcel, or values land silently in the wrong
        // fields.
        parcel.writeValue(active);
        parcel.writeValue(accountNumber);
        parcel.writeValue(validFrom);
        parcel.writeValue(accountFirstEnteredBy);
        parcel.writeValue(accountNo);
        parcel.writeValue(accountNumberEncrypted);
        parcel.writeValue(accountBankName);
        parcel.writeValue(accountIsMemberOwner);
        parcel.writeValue(accountOwnerStreet);
        parcel.writeValue(accountOwnerStreetNr);
        parcel.writeValue(accountOwnerCity);
        parcel.writeValue(accountOwnerCountry);
        parcel.writeValue(accountOwnerEmail);
        parcel.writeValue(accountOwnerMobileNumber);
        parcel.writeValue(accountOwnerFaxNumber);
        parcel.writeValue(accountChangedBy);
        parcel.writeValue(accountBankCode);
        parcel.writeValue(accountIBAN);
        parcel.writeValue(accountIBANEncrypted);
        parcel.writeValue(accountBIC);
        parcel.writeValue(accountOwnerFirstName);
        parcel.writeValue(accountOwnerLastName);
        parcel.writeValue(accountOwnerZipCode);
        parcel.writeValue(debitAdviceMandat);
        parcel.writeValue(accountType);
        // Last write; a field added to the class must be written in the same relative position as
        // its read below.
        parcel.writeValue(convertBankAccount);
    }

    /**
     * Android looks up this public static final field named CREATOR to rebuild a BankAccountData
     * from a Parcel; renaming it or making it non-static breaks unparcelling.
     */
    public static final Creator<BankAccountData> CREATOR = new Creator<BankAccountData>() {


        @SuppressWarnings({
            "unchecked"
        })
        public BankAccountData createFromParcel(Parcel in) {
            // Fields are set directly, not through the setters, one per value in the order
            // writeToParcel wrote them.
            BankAccountData instance = new BankAccountData();
            // readValue returns Object; the String cast holds because writeToParcel wrote only
            // Strings or null tags, and null passes through the cast unchanged.
            instance.active = ((String) in.readValue((String.class.getClassLoader())));
            instance.accountNumber = ((String) in.readValue((String.class.getClassLoader())));
            instance.validFrom = ((String) in.readValue((String.class.getClassLoader())));
            instance.accountFirstEnteredBy = ((String) in.readValue((String.class.getClassLoader())));
            instance.accountNo = ((String) in.readValue((String.class.getClassLoader())));
            instance.accountNumberEncrypted = ((String) in.readValue((String.class.getClassLoader())));
            instance.accountBankName = ((String) in.readValue((String.class.getClassLoader())));
            instance.accountIsMemberOwner = ((String) in.readValue((String.class.getClassLoader())));
            instance.accountOwnerStreet = ((String) in.readValue((String.class.getClassLoader())));
            instance.accountOwnerStreetNr = ((String) in.readValue((String.class.getClassLoader())));
            instance.accountOwnerCity = ((String) in.readValue((String.class.getClassLoader())));
            instance.accountOwnerCountry = ((String) in.readValue((String.class.getClassLoader())));
            instance.accountOwnerEmail = ((String) in.readValue((String.class.getClassLoader())));
            instance.accountOwnerMobileNumber = ((String) in.readValue((String.class.getClassLoader())));
            instance.accountOwnerFaxNumber = ((String) in.readValue((String.class.getClassLoader())));
            instance.accountChangedBy = ((String) in.readValue((String.class.getClassLoader())));
            instance.accountBankCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.accountIBAN = ((String) in.readValue((String.class.getClassLoader())));
            instance.accountIBANEncrypted = ((String) in.readValue((String.class.getClassLoader())));
            instance.accountBIC = ((String) in.readValue((String.class.getClassLoader())));
            instance.accountOwnerFirstName = ((String) in.readValue((String.class.getClassLoader())));
            instance.accountOwnerLastName = ((String) in.readValue((String.class.getClassLoader())));
            instance.accountOwnerZipCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.debitAdviceMandat = ((String) in.readValue((String.class.getClassLoader())));
            instance.accountType = ((String) in.readValue((String.class.getClassLoader())));
            // The reads must match the writes one for one; reading one too few or too many leaves
            // the parcel position wrong for whatever the caller reads after this object.
            instance.convertBankAccount = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public BankAccountData[] newArray(int size) {
            // Returns an array of the requested size with every slot null; filling it is left to
            // the caller.
            return new BankAccountData[size];
        }

    }
    ;

}
