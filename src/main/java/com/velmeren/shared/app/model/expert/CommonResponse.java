/*
 * Holds the shared header fields of a service response, filled from JSON by Gson through the
 * @SerializedName keys and passed between Android components as a Parcelable. The Parcelable path
 * pairs writeToParcel with CREATOR.createFromParcel, which must read the sixteen fields in exactly
 * the order they were written. equals and hashCode use the same fifteen fields and both leave out
 * apiToken, so they stay consistent with each other. Setters are plain assignments with no checks,
 * so any field may be null.
 */
package com.velmeren.shared.app.model.expert;

import android.os.Parcel;
import android.os.Parcelable;

import com.velmeren.shared.app.model.errors.Error;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class CommonResponse implements Parcelable {

    @SerializedName("error")
    @Expose
    private Error error;
    /**
     * Fields typed Object take whatever shape Gson's default Object adapter builds from the JSON
     * value: a JSON number becomes a Double (a count of 5 arrives as 5.0), a string a String, an
     * object a Map and an array a List.
     */
    @SerializedName("requestCountThisDay")
    @Expose
    private Object requestCountThisDay;
    /**
     * Boxed Integer rather than int, so a missing or null JSON key leaves null instead of 0.
     */
    @SerializedName("milliSecondsToGenerate")
    @Expose
    private Integer milliSecondsToGenerate;
    @SerializedName("mandator")
    @Expose
    private Integer mandator;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("sessionId")
    @Expose
    private String sessionId;
    @SerializedName("apiToken")
    @Expose
    private String apiToken;
    @SerializedName("cookieAMN")
    @Expose
    private String cookieAMN;
    @SerializedName("callCenterPhoneNumber")
    @Expose
    private Object callCenterPhoneNumber;
    @SerializedName("customerCarePhoneNumber")
    @Expose
    private Object customerCarePhoneNumber;
    @SerializedName("customerServiceEmail")
    @Expose
    private Object customerServiceEmail;
    @SerializedName("priceDescription")
    @Expose
    private Object priceDescription;
    @SerializedName("canonicalTag")
    @Expose
    private Object canonicalTag;
    @SerializedName("referer")
    @Expose
    private String referer;
    @SerializedName("sentParameters")
    @Expose
    private Object sentParameters;
    @SerializedName("xmlschemaVersion")
    @Expose
    private String xmlschemaVersion;

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public Object getRequestCountThisDay() {
        return requestCountThisDay;
    }

    public void setRequestCountThisDay(Object requestCountThisDay) {
        this.requestCountThisDay = requestCountThisDay;
    }

    public Integer getMilliSecondsToGenerate() {
        return milliSecondsToGenerate;
    }

    public void setMilliSecondsToGenerate(Integer milliSecondsToGenerate) {
        this.milliSecondsToGenerate = milliSecondsToGenerate;
    }

    public Integer getMandator() {
        return mandator;
    }

    public void setMandator(Integer mandator) {
        this.mandator = mandator;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getApiToken() {
        return apiToken;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public String getCookieAMN() {
        return cookieAMN;
    }

    public void setCookieAMN(String cookieAMN) {
        this.cookieAMN = cookieAMN;
    }

    public Object getCallCenterPhoneNumber() {
        return callCenterPhoneNumber;
    }

    public void setCallCenterPhoneNumber(Object callCenterPhoneNumber) {
        this.callCenterPhoneNumber = callCenterPhoneNumber;
    }

    public Object getCustomerCarePhoneNumber() {
        return customerCarePhoneNumber;
    }

    public void setCustomerCarePhoneNumber(Object customerCarePhoneNumber) {
        this.customerCarePhoneNumber = customerCarePhoneNumber;
    }

    public Object getCustomerServiceEmail() {
        return customerServiceEmail;
    }

    public void setCustomerServiceEmail(Object customerServiceEmail) {
        this.customerServiceEmail = customerServiceEmail;
    }

    public Object getPriceDescription() {
        return priceDescription;
    }

    public void setPriceDescription(Object priceDescription) {
        this.priceDescription = priceDescription;
    }

    public Object getCanonicalTag() {
        return canonicalTag;
    }

    public void setCanonicalTag(Object canonicalTag) {
        this.canonicalTag = canonicalTag;
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public Object getSentParameters() {
        return sentParameters;
    }

    public void setSentParameters(Object sentParameters) {
        this.sentParameters = sentParameters;
    }

    public String getXmlschemaVersion() {
        return xmlschemaVersion;
    }

    public void setXmlschemaVersion(String xmlschemaVersion) {
        this.xmlschemaVersion = xmlschemaVersion;
    }

    @Override
    public String toString() {
        // Built by reflection, so the text lists every declared field, apiToken included, even
        // though equals and hashCode skip it.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Starts from HashCodeBuilder's default seed 17 and multiplier 37, adding 0 for each null
        // field; for example, a null error alone gives 17 * 37 + 0 = 629 before the next field is
        // folded in.
        return new HashCodeBuilder()
                .append(error)
                .append(requestCountThisDay)
                .append(milliSecondsToGenerate)
                .append(mandator)
                .append(language)
                .append(sessionId)
                .append(cookieAMN)
                .append(callCenterPhoneNumber)
                .append(customerCarePhoneNumber)
                .append(customerServiceEmail)
                .append(priceDescription)
                .append(canonicalTag)
                .append(referer)
                .append(sentParameters)
                .append(xmlschemaVersion)
                .toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut that avoids comparing all fields when an object is compared with
        // itself.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false; subclasses of
        // CommonResponse pass this check.
        if ((other instanceof CommonResponse) == false) {
            return false;
        }
        CommonResponse rhs = ((CommonResponse) other);
        // Compares the same fields, in the same order, as hashCode; EqualsBuilder skips the
        // remaining comparisons once one pair differs, and two responses that differ only in
        // apiToken count as equal.
        return new EqualsBuilder()
                .append(error, rhs.error)
                .append(requestCountThisDay, rhs.requestCountThisDay)
                .append(milliSecondsToGenerate, rhs.milliSecondsToGenerate)
                .append(mandator, rhs.mandator)
                .append(language, rhs.language)
                .append(sessionId, rhs.sessionId)
                .append(cookieAMN, rhs.cookieAMN)
                .append(callCenterPhoneNumber, rhs.callCenterPhoneNumber)
                .append(customerCarePhoneNumber, rhs.customerCarePhoneNumber)
                .append(customerServiceEmail, rhs.customerServiceEmail)
                .append(priceDescription, rhs.priceDescription)
                .append(canonicalTag, rhs.canonicalTag)
                .append(referer, rhs.referer)
                .append(sentParameters, rhs.sentParameters)
                .append(xmlschemaVersion, rhs.xmlschemaVersion)
                .isEquals();
    }


    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // writeValue records a type tag before each value, and it handles null, so null fields
        // survive the round trip. This order is the wire format: if a value were written between
        // mandator and language but not read at that point, language would receive it and every
        // later field would shift by one.
        dest.writeValue(this.error);
        dest.writeValue(this.requestCountThisDay);
        dest.writeValue(this.milliSecondsToGenerate);
        dest.writeValue(this.mandator);
        dest.writeValue(this.language);
        dest.writeValue(this.sessionId);
        dest.writeValue(this.apiToken);
        dest.writeValue(this.cookieAMN);
        dest.writeValue(this.callCenterPhoneNumber);
        dest.writeValue(this.customerCarePhoneNumber);
        dest.writeValue(this.customerServiceEmail);
        dest.writeValue(this.priceDescription);
        dest.writeValue(this.canonicalTag);
        dest.writeValue(this.referer);
        dest.writeValue(this.sentParameters);
        dest.writeValue(this.xmlschemaVersion);
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<CommonResponse> CREATOR = new Creator<CommonResponse>() {

        public CommonResponse createFromParcel(Parcel source) {
            // The implicit no-arg constructor leaves every field null until the reads below fill
            // them.
            CommonResponse target = new CommonResponse();

            // Each cast must match the type written to that position; changing a field's type
            // means changing both writeToParcel and this read.
            target.error = (Error) source.readValue((Error.class.getClassLoader()));
            // Object fields are assigned without a cast, so they come back as whatever type
            // writeValue recorded, such as the Double or Map that Gson produced.
            target.requestCountThisDay = source.readValue((Object.class.getClassLoader()));
            target.milliSecondsToGenerate = ((Integer) source.readValue((Integer.class.getClassLoader())));
            target.mandator = ((Integer) source.readValue((Integer.class.getClassLoader())));
            target.language = ((String) source.readValue((String.class.getClassLoader())));
            target.sessionId = ((String) source.readValue((String.class.getClassLoader())));
            target.apiToken = ((String) source.readValue((String.class.getClassLoader())));
            target.cookieAMN = ((String) source.readValue((String.class.getClassLoader())));
            target.callCenterPhoneNumber = source.readValue((Object.class.getClassLoader()));
            target.customerCarePhoneNumber = source.readValue((Object.class.getClassLoader()));
            target.customerServiceEmail = source.readValue((Object.class.getClassLoader()));
            target.priceDescription = source.readValue((Object.class.getClassLoader()));
            target.canonicalTag = source.readValue((Object.class.getClassLoader()));
            target.referer = ((String) source.readValue((String.class.getClassLoader())));
            target.sentParameters = source.readValue((Object.class.getClassLoader()));
            target.xmlschemaVersion = ((String) source.readValue((String.class.getClassLoader())));

            return target;
        }

        public CommonResponse[] newArray(int size) {
            // Used by the platform when unparcelling typed arrays; the slots start as null.
            return (new CommonResponse[size]);
        }

    };

}
