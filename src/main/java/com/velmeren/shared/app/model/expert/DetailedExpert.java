/*
 * Models one expert profile, parsed by Gson from JSON using the @SerializedName keys and passed
 * between Android components as a Parcelable. The no-arg constructor gives listingNo, partnerNo
 * and logoPath empty lists, and createFromParcel depends on that because readList appends into an
 * existing list. writeToParcel and createFromParcel walk all eighteen fields in the same order,
 * using writeList and readList for the three lists and writeValue and readValue for the rest.
 * equals and hashCode cover all eighteen fields.
 */
package com.velmeren.shared.app.model.expert;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class DetailedExpert implements Parcelable {

    @SerializedName("expertId")
    @Expose
    private String expertId;
    @SerializedName("expertPhotoPath")
    @Expose
    private String expertPhotoPath;
    @SerializedName("sex")
    @Expose
    private String sex;
    @SerializedName("expertSign")
    @Expose
    private String expertSign;
    @SerializedName("expertKeyword")
    @Expose
    private String expertKeyword;
    @SerializedName("expertCode")
    @Expose
    private String expertCode;
    /**
     * Fields typed Object hold whatever Gson's default Object adapter builds: a Double for a JSON
     * number, a String for a string, a Map for an object and a List for an array.
     */
    @SerializedName("expertMainCategory")
    @Expose
    private Object expertMainCategory;
    @SerializedName("expertTeam")
    @Expose
    private Object expertTeam;
    @SerializedName("expertTeamLogo")
    @Expose
    private Object expertTeamLogo;
    /**
     * This null initializer runs before the constructor body, which then replaces it with an empty
     * list.
     */
    @SerializedName("listingNo")
    @Expose
    private List<Object> listingNo = null;
    @SerializedName("partnerNo")
    @Expose
    private List<Object> partnerNo = null;
    @SerializedName("firstName")
    @Expose
    private Object firstName;
    @SerializedName("lastName")
    @Expose
    private Object lastName;
    @SerializedName("expertShopLink")
    @Expose
    private Object expertShopLink;
    /**
     * Declared as List<String>, so Gson converts each JSON element to a String.
     */
    @SerializedName("logoPath")
    @Expose
    private List<String> logoPath = null;
    @SerializedName("trueStory")
    @Expose
    private String trueStory;
    @SerializedName("psychicHistory")
    @Expose
    private String psychicHistory;
    /**
     * Boxed, so an absent key leaves null rather than 0.
     */
    @SerializedName("no")
    @Expose
    private Integer no;

    /**
     * The three lists start empty rather than null; 4 is only an initial capacity, and the lists
     * grow as elements are added.
     */
    public DetailedExpert() {
        listingNo = new ArrayList<>(4);

        partnerNo = new ArrayList<>(4);

        logoPath = new ArrayList<>(4);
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getExpertSign() {
        return expertSign;
    }

    public void setExpertSign(String expertSign) {
        this.expertSign = expertSign;
    }

    public String getExpertKeyword() {
        return expertKeyword;
    }

    public void setExpertKeyword(String expertKeyword) {
        this.expertKeyword = expertKeyword;
    }

    public String getExpertCode() {
        return expertCode;
    }

    public void setExpertCode(String expertCode) {
        this.expertCode = expertCode;
    }

    public Object getExpertMainCategory() {
        return expertMainCategory;
    }

    public void setExpertMainCategory(Object expertMainCategory) {
        this.expertMainCategory = expertMainCategory;
    }

    public Object getExpertTeam() {
        return expertTeam;
    }

    public void setExpertTeam(Object expertTeam) {
        this.expertTeam = expertTeam;
    }

    public Object getExpertTeamLogo() {
        return expertTeamLogo;
    }

    public void setExpertTeamLogo(Object expertTeamLogo) {
        this.expertTeamLogo = expertTeamLogo;
    }

    /**
     * Returns the live list rather than a copy, so callers that add to it change this object's
     * equals and hashCode results.
     */
    public List<Object> getListingNo() {
        return listingNo;
    }

    /**
     * Accepts null, which replaces the empty list set by the constructor.
     */
    public void setListingNo(List<Object> listingNo) {
        this.listingNo = listingNo;
    }

    public List<Object> getPartnerNo() {
        return partnerNo;
    }

    public void setPartnerNo(List<Object> partnerNo) {
        this.partnerNo = partnerNo;
    }

    public Object getFirstName() {
        return firstName;
    }

    public void setFirstName(Object firstName) {
        this.firstName = firstName;
    }

    public Object getLastName() {
        return lastName;
    }

    public void setLastName(Object lastName) {
        this.lastName = lastName;
    }

    public Object getExpertShopLink() {
        return expertShopLink;
    }

    public void setExpertShopLink(Object expertShopLink) {
        this.expertShopLink = expertShopLink;
    }

    public List<String> getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(List<String> logoPath) {
        this.logoPath = logoPath;
    }

    public String getTrueStory() {
        return trueStory;
    }

    public void setTrueStory(String trueStory) {
        this.trueStory = trueStory;
    }

    public String getPsychicHistory() {
        return psychicHistory;
    }

    public void setPsychicHistory(String psychicHistory) {
        this.psychicHistory = psychicHistory;
    }

    public Integer getNo() {
        return no;
    }

    public void setNo(Integer no) {
        this.no = no;
    }

    @Override
    public String toString() {
        // Reflection-based, so the text includes every declared field, the lists among them.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Lists contribute List.hashCode, which depends on their elements, so two experts with
        // equal list contents hash the same; with the default seed 17 and multiplier 37, a null
        // expertId first gives 17 * 37 + 0 = 629.
        return new HashCodeBuilder()
                .append(expertId)
                .append(expertPhotoPath)
                .append(sex)
                .append(expertSign)
                .append(expertKeyword)
                .append(expertCode)
                .append(expertMainCategory)
                .append(expertTeam)
                .append(expertTeamLogo)
                .append(listingNo)
                .append(partnerNo)
                .append(firstName)
                .append(lastName)
                .append(expertShopLink)
                .append(logoPath)
                .append(trueStory)
                .append(psychicHistory)
                .append(no)
                .toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if ((other instanceof DetailedExpert) == false) {
            return false;
        }
        DetailedExpert rhs = ((DetailedExpert) other);
        // Lists are compared with List.equals, element by element in order, so the same logo paths
        // in a different order make two experts unequal.
        return new EqualsBuilder().append(expertId, rhs.expertId).append(expertPhotoPath, rhs.expertPhotoPath).append(sex, rhs.sex).append(expertSign, rhs.expertSign).append(expertKeyword, rhs.expertKeyword).append(expertCode, rhs.expertCode).append(expertMainCategory, rhs.expertMainCategory).append(expertTeam, rhs.expertTeam).append(expertTeamLogo, rhs.expertTeamLogo).append(listingNo, rhs.listingNo).append(partnerNo, rhs.partnerNo).append(firstName, rhs.firstName).append(lastName, rhs.lastName).append(expertShopLink, rhs.expertShopLink).append(logoPath, rhs.logoPath).append(trueStory, rhs.trueStory).append(psychicHistory, rhs.psychicHistory).append(no, rhs.no).isEquals();
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeValue(this.expertId);
        dest.writeValue(this.expertPhotoPath);
        dest.writeValue(this.sex);
        dest.writeValue(this.expertSign);
        dest.writeValue(this.expertKeyword);
        dest.writeValue(this.expertCode);
        dest.writeValue(this.expertMainCategory);
        dest.writeValue(this.expertTeam);
        dest.writeValue(this.expertTeamLogo);
        // writeList stores a size followed by each element with its type tag; the three list
        // positions in this sequence must match the readList calls in createFromParcel.
        dest.writeList(this.listingNo);
        dest.writeList(this.partnerNo);
        dest.writeValue(this.firstName);
        dest.writeValue(this.lastName);
        dest.writeValue(this.expertShopLink);
        dest.writeList(this.logoPath);
        dest.writeValue(this.trueStory);
        dest.writeValue(this.psychicHistory);
        dest.writeValue(this.no);
    }

    public static final Creator<DetailedExpert> CREATOR = new Creator<DetailedExpert>() {

        public DetailedExpert createFromParcel(Parcel source) {
            // Using the constructor here, rather than leaving the lists null, gives readList a
            // non-null list to append to; a null target list would throw a NullPointerException on
            // the first element.
            DetailedExpert target = new DetailedExpert();

            target.expertId = ((String) source.readValue((String.class.getClassLoader())));
            target.expertPhotoPath = ((String) source.readValue((String.class.getClassLoader())));
            target.sex = ((String) source.readValue((String.class.getClassLoader())));
            target.expertSign = ((String) source.readValue((String.class.getClassLoader())));
            target.expertKeyword = ((String) source.readValue((String.class.getClassLoader())));
            target.expertCode = ((String) source.readValue((String.class.getClassLoader())));
            target.expertMainCategory = source.readValue((Object.class.getClassLoader()));
            target.expertTeam = source.readValue((Object.class.getClassLoader()));
            target.expertTeamLogo = source.readValue((Object.class.getClassLoader()));

            // readList appends to the existing list instead of assigning it, which works because
            // the freshly built target's list is empty.
            source.readList(target.listingNo, (Object.class.getClassLoader()));

            source.readList(target.partnerNo, (Object.class.getClassLoader()));

            target.firstName = source.readValue((Object.class.getClassLoader()));
            target.lastName = source.readValue((Object.class.getClassLoader()));
            target.expertShopLink = source.readValue((Object.class.getClassLoader()));

            // Elements come back as the types that were written, which are Strings when the list
            // was filled by Gson.
            source.readList(target.logoPath, (String.class.getClassLoader()));

            target.trueStory = ((String) source.readValue((String.class.getClassLoader())));
            target.psychicHistory = ((String) source.readValue((String.class.getClassLoader())));
            // Last read, matching the last write; any new field must be added at the same position
            // in both methods.
            target.no = ((Integer) source.readValue((Integer.class.getClassLoader())));

            return target;
        }

        // Used by the platform when unparcelling typed arrays; the slots start as null.
        public DetailedExpert[] newArray(int size) {
            return (new DetailedExpert[size]);
        }

    };
}
