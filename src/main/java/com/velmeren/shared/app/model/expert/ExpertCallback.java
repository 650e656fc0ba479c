/*
 * Holds one expert callback record: it is filled from JSON by Gson through the annotated fields,
 * passed between Android components as a Parcelable, and read through getters and setters.
 * writeToParcel and CREATOR.createFromParcel move the same 23 annotated fields in the same fixed
 * order, so the two lists must change together. equals and hashCode compare those same 23 fields.
 * facePosition, expertName and expert are set only through their setters and are never parceled or
 * compared.
 */
package com.velmeren.shared.app.model.expert;

import android.os.Parcel;
import android.os.Parcelable;

import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList;
import com.velmeren.shared.app.ui.helper.ViewHelper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class ExpertCallback implements Parcelable{

    /**
     * Because it is static, TAG is not written to the parcel, and reflectionToString leaves static
     * fields out by default.
     */
    public static final String TAG = ExpertCallback.class.getSimpleName();

    /**
     * Starts at -1.001f for each new instance. Since it is not parceled, an object rebuilt by
     * CREATOR always comes back with this starting value, whatever was set before.
     */
    private Float facePosition = -1.001f;

    @SerializedName("memberNo")
    @Expose
    private String memberNo;
    @SerializedName("listingNo")
    @Expose
    private String listingNo;
    @SerializedName("expertNo")
    @Expose
    private String expertNo;
    @SerializedName("expertId")
    @Expose
    private String expertId;
    @SerializedName("expertPhotoPath")
    @Expose
    private String expertPhotoPath;
    @SerializedName("listingId")
    @Expose
    private String listingId;
    @SerializedName("memberPhoneNumber")
    @Expose
    private String memberPhoneNumber;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("commission")
    @Expose
    private String commission;
    @SerializedName("validFrom")
    @Expose
    private String validFrom;
    @SerializedName("validTo")
    @Expose
    private String validTo;
    /**
     * Fields typed Object get whatever Gson builds from the JSON token, or null. Such a value must
     * still be a type Parcel.writeValue can write, or writeToParcel throws.
     */
    @SerializedName("processedAt")
    @Expose
    private Object processedAt;
    @SerializedName("processedReason")
    @Expose
    private Object processedReason;
    @SerializedName("connectionNo")
    @Expose
    private Object connectionNo;
    /**
     * Boxed Integer, not int, so a missing or null JSON value stays null, and writeValue/readValue
     * carry that null through the parcel.
     */
    @SerializedName("positionInQueue")
    @Expose
    private Integer positionInQueue;
    @SerializedName("productTypeParentGroup")
    @Expose
    private Integer productTypeParentGroup;
    @SerializedName("connectionCode")
    @Expose
    private Object connectionCode;
    @SerializedName("connectionType")
    @Expose
    private String connectionType;
    @SerializedName("connectionPackageNo")
    @Expose
    private Object connectionPackageNo;
    @SerializedName("hourFrom")
    @Expose
    private String hourFrom;
    @SerializedName("hourTo")
    @Expose
    private String hourTo;
    @SerializedName("no")
    @Expose
    private Integer no;
    @SerializedName("prefix")
    @Expose
    private Object prefix;

    /**
     * These two fields have no JSON annotations and are left out of the parcel, equals and
     * hashCode. After a parcel round trip they are null, and two callbacks that differ only here
     * compare equal.
     */
    private String expertName;
    private ContentItemForList expert;

    /**
     * Recreates an instance by reading values in exactly the order writeToParcel wrote them.
     * Reading out of order would put values into the wrong fields or fail on the casts.
     */
    public static final Parcelable.Creator<ExpertCallback> CREATOR = new Creator<ExpertCallback>() {


        public ExpertCallback createFromParcel(Parcel in) {
            // Using the no-arg constructor resets facePosition to -1.001f and leaves expertName
            // and expert null.
            ExpertCallback instance = new ExpertCallback();
            // Each readValue returns null when null was written. The String cast then passes, so a
            // null field stays null.
            instance.memberNo = ((String) in.readValue((String.class.getClassLoader())));
            instance.listingNo = ((String) in.readValue((String.class.getClassLoader())));
            instance.expertNo = ((String) in.readValue((String.class.getClassLoader())));
            instance.expertId = ((String) in.readValue((String.class.getClassLoader())));
            instance.expertPhotoPath = ((String) in.readValue((String.class.getClassLoader())));
            instance.listingId = ((String) in.readValue((String.class.getClassLoader())));
            instance.memberPhoneNumber = ((String) in.readValue((String.class.getClassLoader())));
            instance.price = ((String) in.readValue((String.class.getClassLoader())));
            instance.commission = ((String) in.readValue((String.class.getClassLoader())));
            instance.validFrom = ((String) in.readValue((String.class.getClassLoader())));
            instance.validTo = ((String) in.readValue((String.class.getClassLoader())));
            instance.processedAt = in.readValue((Object.class.getClassLoader()));
            instance.processedReason = in.readValue((Object.class.getClassLoader()));
            instance.connectionNo = in.readValue((Object.class.getClassLoader()));
            instance.positionInQueue = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.productTypeParentGroup = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.connectionCode = in.readValue((Object.class.getClassLoader()));
            instance.connectionType = ((String) in.readValue((String.class.getClassLoader())));
            instance.connectionPackageNo = in.readValue((Object.class.getClassLoader()));
            instance.hourFrom = ((String) in.readValue((String.class.getClassLoader())));
            instance.hourTo = ((String) in.readValue((String.class.getClassLoader())));
            instance.no = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.prefix = in.readValue((Object.class.getClassLoader()));
            return instance;
        }

        // Required by the Parcelable contract; it returns an array of nulls of the requested size.
        public ExpertCallback[] newArray(int size) {
            return (new ExpertCallback[size]);
        }

    };


    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }


    public String getListingNo() {
        return listingNo;
    }

    public void setListingNo(String listingNo) {
        this.listingNo = listingNo;
    }

    public String getExpertNo() {
        return expertNo;
    }

    public void setExpertNo(String expertNo) {
        this.expertNo = expertNo;
    }

    public String getExpertId() {
        return expertId;
    }

    public void setExpertId(String expertId) {
        this.expertId = expertId;
    }

    public String getExpertPhotoPath() {
        return expertPhotoPath;
    }

    public void setExpertPhotoPath(String expertPhotoPath) {
        this.expertPhotoPath = expertPhotoPath;
    }

    public String getListingId() {
        return listingId;
    }

    public void setListingId(String listingId) {
        this.listingId = listingId;
    }

    public String getMemberPhoneNumber() {
        return memberPhoneNumber;
    }

    public void setMemberPhoneNumber(String memberPhoneNumber) {
        this.memberPhoneNumber = memberPhoneNumber;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    /**
     * The stored value stays a String, as JSON and the parcel hold it. The getter parses it with
     * ViewHelper.parseDate on every call, so its type differs from the setter's, and equals
     * compares the raw strings, not dates.
     */
    public Date getValidTo() {
        return ViewHelper.parseDate(this.validTo);
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    public Object getProcessedAt() {
        return processedAt;
    }

    public void setProcessedAt(Object processedAt) {
        this.processedAt = processedAt;
    }

    public Object getProcessedReason() {
        return processedReason;
    }

    public void setProcessedReason(Object processedReason) {
        this.processedReason = processedReason;
    }

    public Object getConnectionNo() {
        return connectionNo;
    }

    public void setConnectionNo(Object connectionNo) {
        this.connectionNo = connectionNo;
    }

    public Integer getPositionInQueue() {
        return positionInQueue;
    }

    public void setPositionInQueue(Integer positionInQueue) {
        this.positionInQueue = positionInQueue;
    }

    public Integer getProductTypeParentGroup() {
        return productTypeParentGroup;
    }

    public void setProductTypeParentGroup(Integer productTypeParentGroup) {
        this.productTypeParentGroup = productTypeParentGroup;
    }

    public Object getConnectionCode() {
        return connectionCode;
    }

    public void setConnectionCode(Object connectionCode) {
        this.connectionCode = connectionCode;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public Object getConnectionPackageNo() {
        return connectionPackageNo;
    }

    public void setConnectionPackageNo(Object connectionPackageNo) {
        this.connectionPackageNo = connectionPackageNo;
    }

    public String getHourFrom() {
        return hourFrom;
    }

    public void setHourFrom(String hourFrom) {
        this.hourFrom = hourFrom;
    }

    public String getHourTo() {
        return hourTo;
    }

    public void setHourTo(String hourTo) {
        this.hourTo = hourTo;
    }

    public Integer getNo() {
        return no;
    }

    public void setNo(Integer no) {
        this.no = no;
    }

    public Object getPrefix() {
        return prefix;
    }

    public void setPrefix(Object prefix) {
        this.prefix = prefix;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public void setExpert(ContentItemForList expert) {
        this.expert = expert;
    }

    public ContentItemForList getExpert() {
        return this.expert;
    }

    public Float getFacePosition() {
        return facePosition;
    }

    public void setFacePosition(Float facePosition) {
        this.facePosition = facePosition;
    }

    /**
     * Builds the text by reflection, so it also includes facePosition, expertName and expert,
     * which equals ignores.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Appends the same 23 fields that equals compares, in the same order. This keeps equal objects
     * at equal hash codes, and the two methods must be changed together.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(memberNo).append(listingNo).append(expertNo).append(expertId).append(expertPhotoPath).append(listingId).append(memberPhoneNumber).append(price).append(commission).append(validFrom).append(validTo).append(processedAt).append(processedReason).append(connectionNo).append(positionInQueue).append(productTypeParentGroup).append(connectionCode).append(connectionType).append(connectionPackageNo).append(hourFrom).append(hourTo).append(no).append(prefix).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Same reference, so it is equal at once without comparing any fields.
        if (other == this) {
            return true;
        }
        // instanceof is false for null and for unrelated types, so those return false before the
        // cast below.
        if ((other instanceof ExpertCallback) == false) {
            return false;
        }
        ExpertCallback rhs = ((ExpertCallback) other);
        // EqualsBuilder compares each pair with null-aware equals. Object-typed fields compare by
        // their runtime type, so a JSON number and the same number as a string are not equal.
        return new EqualsBuilder().append(memberNo, rhs.memberNo).append(listingNo, rhs.listingNo).append(expertNo, rhs.expertNo).append(expertId, rhs.expertId).append(expertPhotoPath, rhs.expertPhotoPath).append(listingId, rhs.listingId).append(memberPhoneNumber, rhs.memberPhoneNumber).append(price, rhs.price).append(commission, rhs.commission).append(validFrom, rhs.validFrom).append(validTo, rhs.validTo).append(processedAt, rhs.processedAt).append(processedReason, rhs.processedReason).append(connectionNo, rhs.connectionNo).append(positionInQueue, rhs.positionInQueue).append(productTypeParentGroup, rhs.productTypeParentGroup).append(connectionCode, rhs.connectionCode).append(connectionType, rhs.connectionType).append(connectionPackageNo, rhs.connectionPackageNo).append(hourFrom, rhs.hourFrom).append(hourTo, rhs.hourTo).append(no, rhs.no).append(prefix, rhs.prefix).isEquals();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(memberNo);
        dest.writeValue(listingNo);
        dest.writeValue(expertNo);
        dest.writeValue(expertId);
        dest.writeValue(expertPhotoPath);
        dest.writeValue(listingId);
        dest.writeValue(memberPhoneNumber);
        dest.writeValue(price);
        dest.writeValue(commission);
        dest.writeValue(validFrom);
        dest.writeValue(validTo);
        dest.writeValue(processedAt);
        dest.writeValue(processedReason);
        dest.writeValue(connectionNo);
        dest.writeValue(positionInQueue);
        dest.writeValue(productTypeParentGroup);
        dest.writeValue(connectionCode);
        dest.writeValue(connectionType);
        dest.writeValue(connectionPackageNo);
        dest.writeValue(hourFrom);
        dest.writeValue(hourTo);
        dest.writeValue(no);
        dest.writeValue(prefix);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
