/*
 * Holds a set of 46 optional text messages, one per input field, that can be filled from JSON by
 * Gson or through setters. Instances are copied between Android components through the Parcelable
 * pair writeToParcel and CREATOR, which must write and read the fields in exactly the same fixed
 * order. Equality, hashing and the string form are computed over the field values.
 * getErrorsAsString uses reflection to pick out a single message from whichever fields are
 * non-null. No field is required, and every field starts as null.
 */
package com.velmeren.shared.app.model.registration;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * All state is the 46 String fields. No constructor is declared, so the implicit no-argument one
 * is used by CREATOR below and is also available to Gson. Adding a field means touching the parcel
 * read, the parcel write, hashCode and equals together, or round trips and comparisons silently
 * ignore it.
 */
public class RegistrationError implements Parcelable {
    /**
     * Android looks up a public static field with exactly this name to rebuild instances from a
     * Parcel. Because it is static, getErrorsAsString skips it. It is also not one of the fields
     * listed in hashCode or equals.
     */
    public static final Creator<RegistrationError> CREATOR = new Creator<RegistrationError>() {
        public RegistrationError createFromParcel(Parcel in) {
            // The new instance starts with every field null, so any value not read below would
            // stay null.
            RegistrationError instance = new RegistrationError();
            // Values are read positionally, with no names, so this sequence must mirror writeValue
            // in writeToParcel one for one. Swapping two lines here would hand each value to the
            // wrong field, and dropping one would shift every later field. The class loader
            // argument is not needed to rebuild a String, but readValue requires one.
            instance.errorSalutation = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorFirstName = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorLastName = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorAddress = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorStreet = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorHnr = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorZip = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorCity = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorCountry = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorCounty = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorState = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorPhonePrefix = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorPhoneNumber = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorPhonePrefixMobile = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorPhoneNumberMobile = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorPhoneActive = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorUseSameLine = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorEmail = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorDateOfBirth = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorSex = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorPassword = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorPasswordRetyped = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorReferer = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorCustomerReferrer = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorMemberId = ((String) in.readValue(String.class.getClassLoader()));
            // errorMemberId and errorMemberNo are read in the same positions, 25th and 26th, that
            // writeToParcel uses.
            instance.errorMemberNo = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorEmailNotifications = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorEmailPartner = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorAcceptAGB = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorRefererByExpertNo = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorRefererByAffiliateNo = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorPhoneOutboundMarketing = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorPhoneOutboundService = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorSmsOutbound = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorPostOutbound = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorCoopPhoneOutboundMarketing = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorCoopPhoneOutboundService = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorCoopSmsOutbound = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorCoopPostOutbound = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorPhoneHomeNumber = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorPhoneHomeActive = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorPhoneOfficeNumber = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorPhoneOfficeActive = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorPhoneMobileNumber = ((String) in.readValue(String.class.getClassLoader()));
            instance.errorPhoneMobileActive = ((String) in.readValue(String.class.getClassLoader()));
            // This is the 46th and last read, matching the final writeValue in writeToParcel. A
            // null that was written comes back as null here because writeValue records a null
            // marker.
            instance.errorNo = ((String) in.readValue(String.class.getClassLoader()));
            return instance;
        }

        // The array elements are all null. Parcel uses this when it rebuilds a typed array of this
        // class, and fills in the elements itself.
        public RegistrationError[] newArray(int size) {
            return (new RegistrationError[size]);
        }

    };
    /**
     * Each SerializedName here repeats the field's own name, so JSON keys must match the field
     * names exactly, case included. A key missing from the JSON leaves its field null. Expose only
     * has an effect when the Gson instance is built to exclude fields that lack it, and every
     * field here carries it.
     */
    @SerializedName("errorSalutation")
    @Expose
    private String errorSalutation;
    @SerializedName("errorFirstName")
    @Expose
    private String errorFirstName;
    @SerializedName("errorLastName")
    @Expose
    private String errorLastName;
    @SerializedName("errorAddress")
    @Expose
    private String errorAddress;
    @SerializedName("errorStreet")
    @Expose
    private String errorStreet;
    @SerializedName("errorHnr")
    @Expose
    private String errorHnr;
    @SerializedName("errorZip")
    @Expose
    private String errorZip;
    @SerializedName("errorCity")
    @Expose
    private String errorCity;
    @SerializedName("errorCountry")
    @Expose
    private String errorCountry;
    @SerializedName("errorCounty")
    @Expose
    private String errorCounty;
    @SerializedName("errorState")
    @Expose
    private String errorState;
    @SerializedName("errorPhonePrefix")
    @Expose
    private String errorPhonePrefix;
    @SerializedName("errorPhoneNumber")
    @Expose
    private String errorPhoneNumber;
    @SerializedName("errorPhonePrefixMobile")
    @Expose
    private String errorPhonePrefixMobile;
    @SerializedName("errorPhoneNumberMobile")
    @Expose
    private String errorPhoneNumberMobile;
    /**
     * The three ...Active fields and errorUseSameLine are plain strings like the rest. Nothing in
     * this class interprets their content.
     */
    @SerializedName("errorPhoneActive")
    @Expose
    private String errorPhoneActive;
    @SerializedName("errorUseSameLine")
    @Expose
    private String errorUseSameLine;
    @SerializedName("errorEmail")
    @Expose
    private String errorEmail;
    @SerializedName("errorDateOfBirth")
    @Expose
    private String errorDateOfBirth;
    @SerializedName("errorSex")
    @Expose
    private String errorSex;
    @SerializedName("errorPassword")
    @Expose
    private String errorPassword;
    @SerializedName("errorPasswordRetyped")
    @Expose
    private String errorPasswordRetyped;
    @SerializedName("errorReferer")
    @Expose
    private String errorReferer;
    @SerializedName("errorCustomerReferrer")
    @Expose
    private String errorCustomerReferrer;
    @SerializedName("errorMemberId")
    @Expose
    private String errorMemberId;
    @SerializedName("errorMemberNo")
    @Expose
    private String errorMemberNo;
    @SerializedName("errorEmailNotifications")
    @Expose
    private String errorEmailNotifications;
    @SerializedName("errorEmailPartner")
    @Expose
    private String errorEmailPartner;
    /**
     * Like every other field, this holds free text taken as is from JSON or a setter. The class
     * never validates or transforms it.
     */
    @SerializedName("errorAcceptAGB")
    @Expose
    private String errorAcceptAGB;
    @SerializedName("errorRefererByExpertNo")
    @Expose
    private String errorRefererByExpertNo;
    @SerializedName("errorRefererByAffiliateNo")
    @Expose
    private String errorRefererByAffiliateNo;
    @SerializedName("errorPhoneOutboundMarketing")
    @Expose
    private String errorPhoneOutboundMarketing;
    @SerializedName("errorPhoneOutboundService")
    @Expose
    private String errorPhoneOutboundService;
    @SerializedName("errorSmsOutbound")
    @Expose
    private String errorSmsOutbound;
    @SerializedName("errorPostOutbound")
    @Expose
    private String errorPostOutbound;
    @SerializedName("errorCoopPhoneOutboundMarketing")
    @Expose
    private String errorCoopPhoneOutboundMarketing;
    @SerializedName("errorCoopPhoneOutboundService")
    @Expose
    private String errorCoopPhoneOutboundService;
    @SerializedName("errorCoopSmsOutbound")
    @Expose
    private String errorCoopSmsOutbound;
    @SerializedName("errorCoopPostOutbound")
    @Expose
    private String errorCoopPostOutbound;
    /**
     * The home, office and mobile phone fields below sit alongside the earlier prefix and number
     * fields. Each one is independent, with its own slot in the parcel order and in equals and
     * hashCode.
     */
    @SerializedName("errorPhoneHomeNumber")
    @Expose
    private String errorPhoneHomeNumber;
    @SerializedName("errorPhoneHomeActive")
    @Expose
    private String errorPhoneHomeActive;
    @SerializedName("errorPhoneOfficeNumber")
    @Expose
    private String errorPhoneOfficeNumber;
    @SerializedName("errorPhoneOfficeActive")
    @Expose
    private String errorPhoneOfficeActive;
    @SerializedName("errorPhoneMobileNumber")
    @Expose
    private String errorPhoneMobileNumber;
    @SerializedName("errorPhoneMobileActive")
    @Expose
    private String errorPhoneMobileActive;
    /**
     * This is the last declared field, and it is also last in the parcel order, in hashCode and in
     * equals.
     */
    @SerializedName("errorNo")
    @Expose
    private String errorNo;

    /**
     * @return The errorSalutation
     */
    public String getErrorSalutation() {
        return errorSalutation;
    }

    /**
     * @param errorSalutation The errorSalutation
     */
    public void setErrorSalutation(String errorSalutation) {
        // Setters store the reference as given, null included. Setting a non-null value makes the
        // field part of what getErrorsAsString can return. Clearing it to null removes it from
        // that search, and it also changes the result of equals and hashCode.
        this.errorSalutation = errorSalutation;
    }

    /**
     * @return The errorFirstName
     */
    public String getErrorFirstName() {
        return errorFirstName;
    }

    /**
     * @param errorFirstName The errorFirstName
     */
    public void setErrorFirstName(String errorFirstName) {
        this.errorFirstName = errorFirstName;
    }

    /**
     * @return The errorLastName
     */
    public String getErrorLastName() {
        return errorLastName;
    }

    /**
     * @param errorLastName The errorLastName
     */
    public void setErrorLastName(String errorLastName) {
        this.errorLastName = errorLastName;
    }

    /**
     * @return The errorAddress
     */
    public String getErrorAddress() {
        return errorAddress;
    }

    /**
     * @param errorAddress The errorAddress
     */
    public void setErrorAddress(String errorAddress) {
        this.errorAddress = errorAddress;
    }

    /**
     * @return The errorStreet
     */
    public String getErrorStreet() {
        return errorStreet;
    }

    /**
     * @param errorStreet The errorStreet
     */
    public void setErrorStreet(String errorStreet) {
        this.errorStreet = errorStreet;
    }

    /**
     * @return The errorHnr
     */
    public String getErrorHnr() {
        return errorHnr;
    }

    /**
     * @param errorHnr The errorHnr
     */
    public void setErrorHnr(String errorHnr) {
        this.errorHnr = errorHnr;
    }

    /**
     * @return The errorZip
     */
    public String getErrorZip() {
        return errorZip;
    }

    /**
     * @param errorZip The errorZip
     */
    public void setErrorZip(String errorZip) {
        this.errorZip = errorZip;
    }

    /**
     * @return The errorCity
     */
    public String getErrorCity() {
        return errorCity;
    }

    /**
     * @param errorCity The errorCity
     */
    public void setErrorCity(String errorCity) {
        this.errorCity = errorCity;
    }

    /**
     * @return The errorCountry
     */
    public String getErrorCountry() {
        return errorCountry;
    }

    /**
     * @param errorCountry The errorCountry
     */
    public void setErrorCountry(String errorCountry) {
        this.errorCountry = errorCountry;
    }

    /**
     * @return The errorCounty
     */
    public String getErrorCounty() {
        return errorCounty;
    }

    /**
     * @param errorCounty The errorCounty
     */
    public void setErrorCounty(String errorCounty) {
        this.errorCounty = errorCounty;
    }

    /**
     * @return The errorState
     */
    public String getErrorState() {
        return errorState;
    }

    /**
     * @param errorState The errorState
     */
    public void setErrorState(String errorState) {
        this.errorState = errorState;
    }

    /**
     * @return The errorPhonePrefix
     */
    public String getErrorPhonePrefix() {
        return errorPhonePrefix;
    }

    /**
     * @param errorPhonePrefix The errorPhonePrefix
     */
    public void setErrorPhonePrefix(String errorPhonePrefix) {
        this.errorPhonePrefix = errorPhonePrefix;
    }

    /**
     * @return The errorPhoneNumber
     */
    public String getErrorPhoneNumber() {
        return errorPhoneNumber;
    }

    /**
     * @param errorPhoneNumber The errorPhoneNumber
     */
    public void setErrorPhoneNumber(String errorPhoneNumber) {
        this.errorPhoneNumber = errorPhoneNumber;
    }

    /**
     * @return The errorPhonePrefixMobile
     */
    public String getErrorPhonePrefixMobile() {
        return errorPhonePrefixMobile;
    }

    /**
     * @param errorPhonePrefixMobile The errorPhonePrefixMobile
     */
    public void setErrorPhonePrefixMobile(String errorPhonePrefixMobile) {
        this.errorPhonePrefixMobile = errorPhonePrefixMobile;
    }

    /**
     * @return The errorPhoneNumberMobile
     */
    public String getErrorPhoneNumberMobile() {
        return errorPhoneNumberMobile;
    }

    /**
     * @param errorPhoneNumberMobile The errorPhoneNumberMobile
     */
    public void setErrorPhoneNumberMobile(String errorPhoneNumberMobile) {
        this.errorPhoneNumberMobile = errorPhoneNumberMobile;
    }

    /**
     * @return The errorPhoneActive
     */
    public String getErrorPhoneActive() {
        return errorPhoneActive;
    }

    /**
     * @param errorPhoneActive The errorPhoneActive
     */
    public void setErrorPhoneActive(String errorPhoneActive) {
        this.errorPhoneActive = errorPhoneActive;
    }

    /**
     * @return The errorUseSameLine
     */
    public String getErrorUseSameLine() {
        return errorUseSameLine;
    }

    /**
     * @param errorUseSameLine The errorUseSameLine
     */
    public void setErrorUseSameLine(String errorUseSameLine) {
        this.errorUseSameLine = errorUseSameLine;
    }

    /**
     * @return The errorEmail
     */
    public String getErrorEmail() {
        return errorEmail;
    }

    /**
     * @param errorEmail The errorEmail
     */
    public void setErrorEmail(String errorEmail) {
        this.errorEmail = errorEmail;
    }

    /**
     * @return The errorDateOfBirth
     */
    public String getErrorDateOfBirth() {
        return errorDateOfBirth;
    }

    /**
     * @param errorDateOfBirth The errorDateOfBirth
     */
    public void setErrorDateOfBirth(String errorDateOfBirth) {
        this.errorDateOfBirth = errorDateOfBirth;
    }

    /**
     * @return The errorSex
     */
    public String getErrorSex() {
        return errorSex;
    }

    /**
     * @param errorSex The errorSex
     */
    public void setErrorSex(String errorSex) {
        this.errorSex = errorSex;
    }

    /**
     * @return The errorPassword
     */
    public String getErrorPassword() {
        return errorPassword;
    }

    /**
     * @param errorPassword The errorPassword
     */
    public void setErrorPassword(String errorPassword) {
        // The accessors for the password fields behave like every other accessor. They store and
        // return the message string and never a password value held by this class.
        this.errorPassword = errorPassword;
    }

    /**
     * @return The errorPasswordRetyped
     */
    public String getErrorPasswordRetyped() {
        return errorPasswordRetyped;
    }

    /**
     * @param errorPasswordRetyped The errorPasswordRetyped
     */
    public void setErrorPasswordRetyped(String errorPasswordRetyped) {
        this.errorPasswordRetyped = errorPasswordRetyped;
    }

    /**
     * @return The errorReferer
     */
    public String getErrorReferer() {
        return errorReferer;
    }

    /**
     * @param errorReferer The errorReferer
     */
    public void setErrorReferer(String errorReferer) {
        this.errorReferer = errorReferer;
    }

    /**
     * @return The errorCustomerReferrer
     */
    public String getErrorCustomerReferrer() {
        return errorCustomerReferrer;
    }

    /**
     * @param errorCustomerReferrer The errorCustomerReferrer
     */
    public void setErrorCustomerReferrer(String errorCustomerReferrer) {
        this.errorCustomerReferrer = errorCustomerReferrer;
    }

    /**
     * From here on, some accessors carry no Javadoc, but they follow the same plain get-and-set
     * pattern as the documented ones above.
     */
    public String getErrorMemberId() {
        return errorMemberId;
    }

    public void setErrorMemberId(String errorMemberId) {
        this.errorMemberId = errorMemberId;
    }

    public String getErrorMemberNo() {
        return errorMemberNo;
    }

    public void setErrorMemberNo(String errorMemberNo) {
        this.errorMemberNo = errorMemberNo;
    }

    public String getErrorEmailNotifications() {
        return errorEmailNotifications;
    }

    public void setErrorEmailNotifications(String errorEmailNotifications) {
        this.errorEmailNotifications = errorEmailNotifications;
    }

    public String getErrorEmailPartner() {
        return errorEmailPartner;
    }

    public void setErrorEmailPartner(String errorEmailPartner) {
        this.errorEmailPartner = errorEmailPartner;
    }

    /**
     * @return The errorAcceptAGB
     */
    public String getErrorAcceptAGB() {
        return errorAcceptAGB;
    }

    /**
     * @param errorAcceptAGB The errorAcceptAGB
     */
    public void setErrorAcceptAGB(String errorAcceptAGB) {
        this.errorAcceptAGB = errorAcceptAGB;
    }

    /**
     * @return The errorRefererByExpertNo
     */
    public String getErrorRefererByExpertNo() {
        return errorRefererByExpertNo;
    }

    /**
     * @param errorRefererByExpertNo The errorRefererByExpertNo
     */
    public void setErrorRefererByExpertNo(String errorRefererByExpertNo) {
        this.errorRefererByExpertNo = errorRefererByExpertNo;
    }

    /**
     * @return The errorRefererByAffiliateNo
     */
    public String getErrorRefererByAffiliateNo() {
        return errorRefererByAffiliateNo;
    }

    /**
     * @param errorRefererByAffiliateNo The errorRefererByAffiliateNo
     */
    public void setErrorRefererByAffiliateNo(String errorRefererByAffiliateNo) {
        this.errorRefererByAffiliateNo = errorRefererByAffiliateNo;
    }

    /**
     * The outbound and coop-outbound accessors are independent slots. Setting one never touches
     * its marketing or service counterpart.
     */
    public String getErrorPhoneOutboundMarketing() {
        return errorPhoneOutboundMarketing;
    }

    public void setErrorPhoneOutboundMarketing(String errorPhoneOutboundMarketing) {
        this.errorPhoneOutboundMarketing = errorPhoneOutboundMarketing;
    }

    public String getErrorPhoneOutboundService() {
        return errorPhoneOutboundService;
    }

    public void setErrorPhoneOutboundService(String errorPhoneOutboundService) {
        this.errorPhoneOutboundService = errorPhoneOutboundService;
    }

    public String getErrorSmsOutbound() {
        return errorSmsOutbound;
    }

    public void setErrorSmsOutbound(String errorSmsOutbound) {
        this.errorSmsOutbound = errorSmsOutbound;
    }

    public String getErrorPostOutbound() {
        return errorPostOutbound;
    }

    public void setErrorPostOutbound(String errorPostOutbound) {
        this.errorPostOutbound = errorPostOutbound;
    }

    public String getErrorCoopPhoneOutboundMarketing() {
        return errorCoopPhoneOutboundMarketing;
    }

    public void setErrorCoopPhoneOutboundMarketing(String errorCoopPhoneOutboundMarketing) {
        this.errorCoopPhoneOutboundMarketing = errorCoopPhoneOutboundMarketing;
    }

    public String getErrorCoopPhoneOutboundService() {
        return errorCoopPhoneOutboundService;
    }

    public void setErrorCoopPhoneOutboundService(String errorCoopPhoneOutboundService) {
        this.errorCoopPhoneOutboundService = errorCoopPhoneOutboundService;
    }

    public String getErrorCoopSmsOutbound() {
        return errorCoopSmsOutbound;
    }

    public void setErrorCoopSmsOutbound(String errorCoopSmsOutbound) {
        this.errorCoopSmsOutbound = errorCoopSmsOutbound;
    }

    public String getErrorCoopPostOutbound() {
        return errorCoopPostOutbound;
    }

    public void setErrorCoopPostOutbound(String errorCoopPostOutbound) {
        this.errorCoopPostOutbound = errorCoopPostOutbound;
    }

    public String getErrorPhoneHomeNumber() {
        return errorPhoneHomeNumber;
    }

    public void setErrorPhoneHomeNumber(String errorPhoneHomeNumber) {
        this.errorPhoneHomeNumber = errorPhoneHomeNumber;
    }

    public String getErrorPhoneHomeActive() {
        return errorPhoneHomeActive;
    }

    public void setErrorPhoneHomeActive(String errorPhoneHomeActive) {
        this.errorPhoneHomeActive = errorPhoneHomeActive;
    }

    public String getErrorPhoneOfficeNumber() {
        return errorPhoneOfficeNumber;
    }

    public void setErrorPhoneOfficeNumber(String errorPhoneOfficeNumber) {
        this.errorPhoneOfficeNumber = errorPhoneOfficeNumber;
    }

    public String getErrorPhoneOfficeActive() {
        return errorPhoneOfficeActive;
    }

    public void setErrorPhoneOfficeActive(String errorPhoneOfficeActive) {
        this.errorPhoneOfficeActive = errorPhoneOfficeActive;
    }

    public String getErrorPhoneMobileNumber() {
        return errorPhoneMobileNumber;
    }

    public void setErrorPhoneMobileNumber(String errorPhoneMobileNumber) {
        this.errorPhoneMobileNumber = errorPhoneMobileNumber;
    }

    public String getErrorPhoneMobileActive() {
        return errorPhoneMobileActive;
    }

    public void setErrorPhoneMobileActive(String errorPhoneMobileActive) {
        this.errorPhoneMobileActive = errorPhoneMobileActive;
    }

    public String getErrorNo() {
        return errorNo;
    }

    public void setErrorNo(String errorNo) {
        // Since errorNo is an ordinary field, a value set here takes part in equals, hashCode, the
        // parcel and getErrorsAsString just like the others.
        this.errorNo = errorNo;
    }

    @Override
    public String toString() {
        // ToStringBuilder walks the instance's fields by reflection, so any new field appears here
        // automatically, unlike in hashCode and equals. By default it leaves out static fields, so
        // CREATOR is not printed, and null fields are still listed with a null marker.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // The builder starts from its default seed and, for each appended value, multiplies the
        // running total by its multiplier and adds that value's hash. A null contributes only the
        // multiplication. Two fresh instances with all 46 fields null therefore get the same hash,
        // which agrees with equals treating them as equal. The list must cover the same fields as
        // equals to keep that contract.
        return new HashCodeBuilder().append(errorSalutation).append(errorFirstName).append(errorLastName).append(errorAddress).append(errorStreet).append(errorHnr).append(errorZip).append(errorCity).append(errorCountry).append(errorCounty).append(errorState).append(errorPhonePrefix).append(errorPhoneNumber).append(errorPhonePrefixMobile).append(errorPhoneNumberMobile).append(errorPhoneActive).append(errorUseSameLine).append(errorEmail).append(errorDateOfBirth).append(errorSex).append(errorPassword).append(errorPasswordRetyped).append(errorReferer).append(errorCustomerReferrer).append(errorMemberId).append(errorMemberNo).append(errorEmailNotifications).append(errorEmailPartner).append(errorAcceptAGB).append(errorRefererByExpertNo).append(errorRefererByAffiliateNo).append(errorPhoneOutboundMarketing).append(errorPhoneOutboundService).append(errorSmsOutbound).append(errorPostOutbound).append(errorCoopPhoneOutboundMarketing).append(errorCoopPhoneOutboundService).append(errorCoopSmsOutbound).append(errorCoopPostOutbound).append(errorPhoneHomeNumber).append(errorPhoneHomeActive).append(errorPhoneOfficeNumber).append(errorPhoneOfficeActive).append(errorPhoneMobileNumber).append(errorPhoneMobileActive).append(errorNo).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Comparing an instance with itself returns at once, without walking the 46 fields.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here instead of throwing. A
        // subclass instance passes this check.
        if ((other instanceof RegistrationError) == false) {
            return false;
        }
        RegistrationError rhs = ((RegistrationError) other);
        // EqualsBuilder compares each pair with equals, and treats two nulls as equal. Once a pair
        // differs, the builder ignores the later appends, so isEquals reports false. The order of
        // fields matches hashCode, though only the set of fields matters for correctness.
        return new EqualsBuilder().append(errorSalutation, rhs.errorSalutation).append(errorFirstName, rhs.errorFirstName).append(errorLastName, rhs.errorLastName).append(errorAddress, rhs.errorAddress).append(errorStreet, rhs.errorStreet).append(errorHnr, rhs.errorHnr).append(errorZip, rhs.errorZip).append(errorCity, rhs.errorCity).append(errorCountry, rhs.errorCountry).append(errorCounty, rhs.errorCounty).append(errorState, rhs.errorState).append(errorPhonePrefix, rhs.errorPhonePrefix).append(errorPhoneNumber, rhs.errorPhoneNumber).append(errorPhonePrefixMobile, rhs.errorPhonePrefixMobile).append(errorPhoneNumberMobile, rhs.errorPhoneNumberMobile).append(errorPhoneActive, rhs.errorPhoneActive).append(errorUseSameLine, rhs.errorUseSameLine).append(errorEmail, rhs.errorEmail).append(errorDateOfBirth, rhs.errorDateOfBirth).append(errorSex, rhs.errorSex).append(errorPassword, rhs.errorPassword).append(errorPasswordRetyped, rhs.errorPasswordRetyped).append(errorReferer, rhs.errorReferer).append(errorCustomerReferrer, rhs.errorCustomerReferrer).append(errorMemberId, rhs.errorMemberId).append(errorMemberNo, rhs.errorMemberNo).append(errorEmailNotifications, rhs.errorEmailNotifications).append(errorEmailPartner, rhs.errorEmailPartner).append(errorAcceptAGB, rhs.errorAcceptAGB).append(errorRefererByExpertNo, rhs.errorRefererByExpertNo).append(errorRefererByAffiliateNo, rhs.errorRefererByAffiliateNo).append(errorPhoneOutboundMarketing, rhs.errorPhoneOutboundMarketing).append(errorPhoneOutboundService, rhs.errorPhoneOutboundService).append(errorSmsOutbound, rhs.errorSmsOutbound).append(errorPostOutbound, rhs.errorPostOutbound).append(errorCoopPhoneOutboundMarketing, rhs.errorCoopPhoneOutboundMarketing).append(errorCoopPhoneOutboundService, rhs.errorCoopPhoneOutboundService).append(errorCoopSmsOutbound, rhs.errorCoopSmsOutbound).append(errorCoopPostOutbound, rhs.errorCoopPostOutbound).append(errorPhoneHomeNumber, rhs.errorPhoneHomeNumber).append(errorPhoneHomeActive, rhs.errorPhoneHomeActive).append(errorPhoneOfficeNumber, rhs.errorPhoneOfficeNumber).append(errorPhoneOfficeActive, rhs.errorPhoneOfficeActive).append(errorPhoneMobileNumber, rhs.errorPhoneMobileNumber).append(errorPhoneMobileActive, rhs.errorPhoneMobileActive).append(errorNo, rhs.errorNo).isEquals();
    }

    /**
     * Zero tells the platform that the parcel holds no file descriptors, which holds because only
     * strings are written.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each entry with its type, or with a null marker, so null fields survive
        // the round trip. This order is the wire format that createFromParcel reads back.
        dest.writeValue(errorSalutation);
        dest.writeValue(errorFirstName);
        dest.writeValue(errorLastName);
        dest.writeValue(errorAddress);
        dest.writeValue(errorStreet);
        dest.writeValue(errorHnr);
        dest.writeValue(errorZip);
        dest.writeValue(errorCity);
        dest.writeValue(errorCountry);
        dest.writeValue(errorCounty);
        dest.writeValue(errorState);
        dest.writeValue(errorPhonePrefix);
        dest.writeValue(errorPhoneNumber);
        dest.writeValue(errorPhonePrefixMobile);
        dest.writeValue(errorPhoneNumberMobile);
        dest.writeValue(errorPhoneActive);
        dest.writeValue(errorUseSameLine);
        dest.writeValue(errorEmail);
        dest.writeValue(errorDateOfBirth);
        dest.writeValue(errorSex);
        dest.writeValue(errorPassword);
        dest.writeValue(errorPasswordRetyped);
        dest.writeValue(errorReferer);
        dest.writeValue(errorCustomerReferrer);
        dest.writeValue(errorMemberId);
        dest.writeValue(errorMemberNo);
        dest.writeValue(errorEmailNotifications);
        dest.writeValue(errorEmailPartner);
        dest.writeValue(errorAcceptAGB);
        dest.writeValue(errorRefererByExpertNo);
        dest.writeValue(errorRefererByAffiliateNo);
        dest.writeValue(errorPhoneOutboundMarketing);
        dest.writeValue(errorPhoneOutboundService);
        dest.writeValue(errorSmsOutbound);
        dest.writeValue(errorPostOutbound);
        dest.writeValue(errorCoopPhoneOutboundMarketing);
        dest.writeValue(errorCoopPhoneOutboundService);
        dest.writeValue(errorCoopSmsOutbound);
        dest.writeValue(errorCoopPostOutbound);
        dest.writeValue(errorPhoneHomeNumber);
        dest.writeValue(errorPhoneHomeActive);
        dest.writeValue(errorPhoneOfficeNumber);
        dest.writeValue(errorPhoneOfficeActive);
        dest.writeValue(errorPhoneMobileNumber);
        dest.writeValue(errorPhoneMobileActive);
        // After this last write, the parcel holds exactly 46 tagged values for this object. A
        // reader that expects more or fewer will fall out of step with the data that follows.
        dest.writeValue(errorNo);
    }

    // Returns the first error message that is set, or an empty string if there is none.
    public String getErrorsAsString() throws IllegalAccessException {
        // getDeclaredFields returns every field declared in this class, private ones included, but
        // none from superclasses. The loop returns on the first non-null field it meets in the
        // order this call reports them, not on all of them.
        for (Field field : this.getClass().getDeclaredFields()) {
            // Static fields skip the check. Without this, CREATOR, which is always non-null, would
            // be read and its object text returned in place of a message.
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            // Reading private fields needs no setAccessible, because the calling code belongs to
            // the class that declares them. The field is read twice, and toString on a String
            // returns the string itself. For example, if only errorCity holds "Invalid city",
            // every other instance field is null, so the loop returns "Invalid city".
            if (field.get(this) != null) {
                return field.get(this).toString();
            }
        }
        // This line is reached only when every instance field is null, as on a freshly created
        // instance, on one rebuilt from an all-null parcel, or on one parsed from JSON that had
        // none of the keys.
        return "";
    }

}
