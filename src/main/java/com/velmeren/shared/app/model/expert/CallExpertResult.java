/*
 * Carries a call-expert response as twenty-three fields, all reference types and so all nullable,
 * filled by Gson from the serialized names and editable through setters. Fields typed Object keep
 * whatever Gson builds for that JSON value: a String, Double, Boolean, List, Map or null. equals
 * and hashCode cover every field through commons-lang builders, and toString reflects over them.
 * The Parcelable methods write and read the fields in one fixed order that the two must share.
 */
package com.velmeren.shared.app.model.expert;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * There is no explicit constructor, so Gson and CREATOR both start from the default one with every
 * field null.
 */
public class CallExpertResult implements Parcelable {

    /**
     * Serialized names are the JSON keys; a key missing from the response leaves its field null.
     */
    @Expose
    @SerializedName("error")
    private String error;

    /**
     * Integer ids stay null when absent instead of defaulting to 0.
     */
    @Expose
    @SerializedName("listingNo")
    private Integer listingNo;

    @Expose
    @SerializedName("expertNo")
    private Integer expertNo;

    @Expose
    @SerializedName("memberNo")
    private Integer memberNo;

    @Expose
    @SerializedName("memberPhone")
    private String memberPhone;

    /**
     * Typed Object, so a JSON number here arrives as a Double, not an Integer, under Gson's
     * default handling of Object.
     */
    @Expose
    @SerializedName("memberNationalPhone")
    private Object memberNationalPhone;

    @Expose
    @SerializedName("rating")
    private Object rating;

    @Expose
    @SerializedName("conditionNo")
    private Integer conditionNo;

    @Expose
    @SerializedName("conditionMsg")
    private String conditionMsg;

    /**
     * Boxed Boolean, so a value absent from the JSON is null, which differs from false.
     */
    @Expose
    @SerializedName("openConnection")
    private Boolean openConnection;

    @Expose
    @SerializedName("generateRating")
    private Boolean generateRating;

    /**
     * Kept as a String exactly as the JSON gives it; nothing here parses it.
     */
    @Expose
    @SerializedName("duration")
    private String duration;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("connectionCost")
    private Object connectionCost;

    @Expose
    @SerializedName("connectionCurrency")
    private Object connectionCurrency;

    @Expose
    @SerializedName("connectionCode")
    private Object connectionCode;

    @Expose
    @SerializedName("connectionQueue")
    private Object connectionQueue;

    /**
     * The timing fields are untyped, so their runtime type follows the JSON value; e.g. a quoted
     * time stays a String and a bare number becomes a Double.
     */
    @Expose
    @SerializedName("timedBooked")
    private Object timedBooked;

    @Expose
    @SerializedName("timedStart")
    private Object timedStart;

    @Expose
    @SerializedName("timedEnd")
    private Object timedEnd;

    @Expose
    @SerializedName("timedDuration")
    private Object timedDuration;

    /**
     * Boxed Long, so a JSON number is parsed as a long and a missing key gives null rather than 0.
     */
    @Expose
    @SerializedName("no")
    private Long no;

    /**
     * This prefix is typed Object, while CategoryResponse types its prefix as String.
     */
    @Expose
    @SerializedName("prefix")
    private Object prefix;

    public String getError() {
        return error;
    }

    /**
     * Setters assign directly with no checks; changing a field after the object is placed in a
     * hash-based set changes its hashCode.
     */
    public void setError(String error) {
        this.error = error;
    }

    public Integer getListingNo() {
        return listingNo;
    }

    public void setListingNo(Integer listingNo) {
        this.listingNo = listingNo;
    }

    public Integer getExpertNo() {
        return expertNo;
    }

    public void setExpertNo(Integer expertNo) {
        this.expertNo = expertNo;
    }

    public Integer getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(Integer memberNo) {
        this.memberNo = memberNo;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public Object getMemberNationalPhone() {
        return memberNationalPhone;
    }

    public void setMemberNationalPhone(Object memberNationalPhone) {
        this.memberNationalPhone = memberNationalPhone;
    }

    public Object getRating() {
        return rating;
    }

    public void setRating(Object rating) {
        this.rating = rating;
    }

    public Integer getConditionNo() {
        return conditionNo;
    }

    public void setConditionNo(Integer conditionNo) {
        this.conditionNo = conditionNo;
    }

    public String getConditionMsg() {
        return conditionMsg;
    }

    public void setConditionMsg(String conditionMsg) {
        this.conditionMsg = conditionMsg;
    }

    public Boolean getOpenConnection() {
        return openConnection;
    }

    public void setOpenConnection(Boolean openConnection) {
        this.openConnection = openConnection;
    }

    public Boolean getGenerateRating() {
        return generateRating;
    }

    public void setGenerateRating(Boolean generateRating) {
        this.generateRating = generateRating;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getConnectionCost() {
        return connectionCost;
    }

    public void setConnectionCost(Object connectionCost) {
        this.connectionCost = connectionCost;
    }

    public Object getConnectionCurrency() {
        return connectionCurrency;
    }

    public void setConnectionCurrency(Object connectionCurrency) {
        this.connectionCurrency = connectionCurrency;
    }

    public Object getConnectionCode() {
        return connectionCode;
    }

    public void setConnectionCode(Object connectionCode) {
        this.connectionCode = connectionCode;
    }

    public Object getConnectionQueue() {
        return connectionQueue;
    }

    public void setConnectionQueue(Object connectionQueue) {
        this.connectionQueue = connectionQueue;
    }

    public Object getTimedBooked() {
        return timedBooked;
    }

    public void setTimedBooked(Object timedBooked) {
        this.timedBooked = timedBooked;
    }

    public Object getTimedStart() {
        return timedStart;
    }

    public void setTimedStart(Object timedStart) {
        this.timedStart = timedStart;
    }

    public Object getTimedEnd() {
        return timedEnd;
    }

    public void setTimedEnd(Object timedEnd) {
        this.timedEnd = timedEnd;
    }

    public Object getTimedDuration() {
        return timedDuration;
    }

    public void setTimedDuration(Object timedDuration) {
        this.timedDuration = timedDuration;
    }

    public Long getNo() {
        return no;
    }

    public void setNo(Long no) {
        this.no = no;
    }

    public Object getPrefix() {
        return prefix;
    }

    public void setPrefix(Object prefix) {
        this.prefix = prefix;
    }

    @Override
    public String toString() {
        // Reflection prints every instance field by name, so new fields appear without edits here.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Appends fields in the same order as equals, so objects that are equal by equals hash
        // alike; a new field must be added here, in equals and in both parcel methods.
        return new HashCodeBuilder()
                .append(error)
                .append(listingNo)
                .append(expertNo)
                .append(memberNo)
                .append(memberPhone)
                .append(memberNationalPhone)
                .append(rating)
                .append(conditionNo)
                .append(conditionMsg)
                .append(openConnection)
                .append(generateRating)
                .append(duration)
                .append(status)
                .append(connectionCost)
                .append(connectionCurrency)
                .append(connectionCode)
                .append(connectionQueue)
                .append(timedBooked)
                .append(timedStart)
                .append(timedEnd)
                .append(timedDuration)
                .append(no)
                .append(prefix)
                .toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // The same instance short-circuits before the field-by-field comparison.
        if (other == this) {
            return true;
        }
        // instanceof also rejects null and lets subclass instances compare equal.
        if (!(other instanceof CallExpertResult)) {
            return false;
        }
        CallExpertResult rhs = ((CallExpertResult) other);
        // Object fields compare with their own equals, so a Double 5.0 and an Integer 5 differ;
        // two nulls are equal.
        return new EqualsBuilder()
                .append(error, rhs.error)
                .append(listingNo, rhs.listingNo)
                .append(expertNo, rhs.expertNo)
                .append(memberNo, rhs.memberNo)
                .append(memberPhone, rhs.memberPhone)
                .append(memberNationalPhone, rhs.memberNationalPhone)
                .append(rating, rhs.rating)
                .append(conditionNo, rhs.conditionNo)
                .append(conditionMsg, rhs.conditionMsg)
                .append(openConnection, rhs.openConnection)
                .append(generateRating, rhs.generateRating)
                .append(duration, rhs.duration)
                .append(status, rhs.status)
                .append(connectionCost, rhs.connectionCost)
                .append(connectionCurrency, rhs.connectionCurrency)
                .append(connectionCode, rhs.connectionCode)
                .append(connectionQueue, rhs.connectionQueue)
                .append(timedBooked, rhs.timedBooked)
                .append(timedStart, rhs.timedStart)
                .append(timedEnd, rhs.timedEnd)
                .append(timedDuration, rhs.timedDuration)
                .append(no, rhs.no)
                .append(prefix, rhs.prefix)
                .isEquals();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue prefixes each value with a type tag, so nulls and boxed values come back as
        // the same wrapper type; this order is the contract with createFromParcel, and swapping
        // two lines shifts every later field.
        dest.writeValue(this.error);
        dest.writeValue(this.listingNo);
        dest.writeValue(this.expertNo);
        dest.writeValue(this.memberNo);
        dest.writeValue(this.memberPhone);
        // An Object field must hold a type that writeValue supports, or writing throws; Gson's Map
        // and List values qualify, but a Map is read back as a HashMap.
        dest.writeValue(this.memberNationalPhone);
        dest.writeValue(this.rating);
        dest.writeValue(this.conditionNo);
        dest.writeValue(this.conditionMsg);
        dest.writeValue(this.openConnection);
        dest.writeValue(this.generateRating);
        dest.writeValue(this.duration);
        dest.writeValue(this.status);
        dest.writeValue(this.connectionCost);
        dest.writeValue(this.connectionCurrency);
        dest.writeValue(this.connectionCode);
        dest.writeValue(this.connectionQueue);
        dest.writeValue(this.timedBooked);
        dest.writeValue(this.timedStart);
        dest.writeValue(this.timedEnd);
        dest.writeValue(this.timedDuration);
        // The Long is tagged as a long, so it reads back as a Long.
        dest.writeValue(this.no);
        // prefix is written last and must stay last in the read order too.
        dest.writeValue(this.prefix);
    }

    /**
     * Reads in exactly the order writeToParcel wrote, assigning straight to the private fields.
     */
    public static final Creator<CallExpertResult> CREATOR = new Creator<CallExpertResult>() {
        @Override
        public CallExpertResult createFromParcel(Parcel source) {
            CallExpertResult object = new CallExpertResult();
            // Each cast matches the wrapper type written for that slot; a null slot yields null,
            // which every cast accepts.
            object.error = (String) source.readValue(String.class.getClassLoader());
            object.listingNo = (Integer) source.readValue(Integer.class.getClassLoader());
            object.expertNo = (Integer) source.readValue(Integer.class.getClassLoader());
            object.memberNo = (Integer) source.readValue(Integer.class.getClassLoader());
            object.memberPhone = (String) source.readValue(String.class.getClassLoader());
            // Object slots need no cast; the class loader only matters for Parcelable or
            // Serializable payloads.
            object.memberNationalPhone = source.readValue(Object.class.getClassLoader());
            object.rating = source.readValue(Object.class.getClassLoader());
            object.conditionNo = (Integer) source.readValue(Integer.class.getClassLoader());
            object.conditionMsg = (String) source.readValue(String.class.getClassLoader());
            // Booleans round-trip as Boolean, null included, so a three-way state of true, false
            // or absent is kept.
            object.openConnection = (Boolean) source.readValue(Boolean.class.getClassLoader());
            object.generateRating = (Boolean) source.readValue(Boolean.class.getClassLoader());
            object.duration = (String) source.readValue(String.class.getClassLoader());
            object.status = (String) source.readValue(String.class.getClassLoader());
            // Each Object slot returns the type that was tagged on write; e.g. a Double written
            // for connectionCost reads back as a Double.
            object.connectionCost = source.readValue(Object.class.getClassLoader());
            object.connectionCurrency = source.readValue(Object.class.getClassLoader());
            object.connectionCode = source.readValue(Object.class.getClassLoader());
            object.connectionQueue = source.readValue(Object.class.getClassLoader());
            object.timedBooked = source.readValue(Object.class.getClassLoader());
            object.timedStart = source.readValue(Object.class.getClassLoader());
            object.timedEnd = source.readValue(Object.class.getClassLoader());
            object.timedDuration = source.readValue(Object.class.getClassLoader());
            object.no = (Long) source.readValue(Integer.class.getClassLoader());
            object.prefix = source.readValue(Object.class.getClassLoader());
            return object;
        }
        @Override
        public CallExpertResult[] newArray(int size) {
            // Parcel uses this typed array; the elements start as null.
            return new CallExpertResult[size];
        }
    };
}
