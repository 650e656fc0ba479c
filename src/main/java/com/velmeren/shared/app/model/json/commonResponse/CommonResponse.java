/*
 * Holds thirteen public mutable fields, one of them a nested Error, which callers read and assign
 * directly, plus a toString that lists every field.
 */
package com.velmeren.shared.app.model.json.commonResponse;

/**
 * The type Common response.
 */
public class CommonResponse {

    /**
     * The Language.
     */
    public String language;

    /**
     * The Error.
     */
    public com.velmeren.shared.app.model.json.Error error;

    /**
     * The Referer.
     */
    public String referer;

    /**
     * The Session id.
     */
    public String sessionId;
    /**
     * The Mandator.
     */
    public int mandator;

    /**
     * The Canonical tag.
     */
    public String canonicalTag;
    /**
     * The Xmlschema version.
     */
    public String xmlschemaVersion;
    /**
     * The Milli seconds to generate.
     */
    public int milliSecondsToGenerate;
    /**
     * CommonResponse$$Parcelable writes and reads each field by name, so a field added here also
     * needs a matching write and read there, or it is lost in a parcel round trip.
     */
    public String cookieAMN;
    public String callCenterPhoneNumber;
    public String customerCarePhoneNumber;
    public String customerServiceEmail;
    public String priceDescription;

    /**
     * With no equals or hashCode override, two instances compare by identity even when every field
     * matches; the error part prints through Error.toString, or as null when no Error is set.
     */
    @Override
    public String toString() {
        return "CommonResponse{" +
                "language='" + language + '\'' +
                ", error=" + error +
                ", referer='" + referer + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", mandator=" + mandator +
                ", canonicalTag='" + canonicalTag + '\'' +
                ", xmlschemaVersion='" + xmlschemaVersion + '\'' +
                ", milliSecondsToGenerate=" + milliSecondsToGenerate +
                ", cookieAMN='" + cookieAMN + '\'' +
                ", callCenterPhoneNumber='" + callCenterPhoneNumber + '\'' +
                ", customerCarePhoneNumber='" + customerCarePhoneNumber + '\'' +
                ", customerServiceEmail='" + customerServiceEmail + '\'' +
                ", priceDescription='" + priceDescription + '\'' +
                '}';
    }
}
