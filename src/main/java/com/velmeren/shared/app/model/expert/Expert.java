/*
 * Holds one expert listing read from JSON through Gson field mappings, plus client-side state
 * (prices, favourite flag, promotion, banner models, content) that local code sets after parsing.
 * Instances cross Android component boundaries as a Parcelable: writeToParcel writes the
 * Gson-mapped fields in a fixed sequence, and CREATOR reads them back in that same sequence, so
 * the two methods must change together. equals and hashCode rest on that same set of mapped
 * fields. expertFromExpertDetail copies a details record into a fresh Expert, and a few getters
 * turn missing numbers into zero.
 */
package com.velmeren.shared.app.model.expert;

import android.os.Parcel;
import android.os.Parcelable;

import com.velmeren.shared.app.ExpertListingsQuery;
import com.velmeren.shared.app.model.product.Product;
import com.velmeren.shared.app.model.promotion.Promotion;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Three list fields are read and replaced under this instance's monitor, while every other field
 * is accessed without locking.
 */
public class Expert implements Parcelable {

    // TAG
    public static final String TAG = Expert.class.getSimpleName();

    @SerializedName("listingNo")
    @Expose
    private Integer listingNo;
    @SerializedName("listingId")
    @Expose
    private String listingId;
    @SerializedName("expertNo")
    @Expose
    private Integer expertNo;
    /**
     * Gson accepts either the "expertId" or the "expertID" key when reading and writes "expertId"
     * when serialising; setExpertName also stores into this field, and getExpertName derives its
     * text from it.
     */
    @SerializedName(value = "expertId", alternate = "expertID")
    @Expose
    private String expertId;
    /**
     * The null initialiser is replaced by the constructor with an empty list, so a newly built
     * Expert holds a non-null list until a setter or Gson assigns another value.
     */
    @SerializedName("product")
    @Expose
    private List<Product> product = null;
    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * Declared as Object, so Gson fills it with whatever JSON shape arrives (map, list, string,
     * number or boolean), and parcelling works only if Parcel.writeValue supports that runtime
     * type.
     */
    @SerializedName("callsInQueue")
    @Expose
    private Object callsInQueue;
    @SerializedName("stars")
    @Expose
    private String stars;
    @SerializedName("expertPhotoPath")
    @Expose
    private String expertPhotoPath;
    @SerializedName("expertCode")
    @Expose
    private String expertCode;
    @SerializedName("expertKeyword")
    @Expose
    private String expertKeyword;
    @SerializedName("shortDescription")
    @Expose
    private String shortDescription;
    @SerializedName("partnerNo")
    @Expose
    private List<Integer> partnerNo = null;
    @SerializedName("ratingAverage")
    @Expose
    private Float ratingAverage;
    @SerializedName("ratingPercent")
    @Expose
    private Float ratingPercent;
    @SerializedName("mainCategoryNo")
    @Expose
    private String mainCategoryNo;
    @SerializedName("mainCategory")
    @Expose
    private Object mainCategory;
    @SerializedName("audioAvailable")
    @Expose
    private Boolean audioAvailable;
    @SerializedName("audioProfile")
    @Expose
    private String audioProfile;
    @SerializedName("videoAvailable")
    @Expose
    private Boolean videoAvailable;
    @SerializedName("logoPath")
    @Expose
    private List<String> logoPath = null;
    @SerializedName("languages")
    @Expose
    private String languages;

    /**
     * These five fields carry no Gson annotations and are never written to the Parcel, so a copy
     * rebuilt by createFromParcel holds null or 0 for them, and only local code fills them.
     */
    private com.velmeren.shared.app.ExpertListingsQuery.Content content;
    private List<PromoBanerModel> promoBanerModels;
    private int no;
    private Promotion promotion;
    private String mDummyId;

    public List<PromoBanerModel> getPromoBanerModels() {
        return promoBanerModels;
    }

    public void setPromoBanerModels(List<PromoBanerModel> promoBanerModels) {
        this.promoBanerModels = promoBanerModels;
    }

    /**
     * Client-side price fields written by setPrices; they are neither parcelled nor part of equals
     * or hashCode.
     */
    private int productTypeParentGroup;
    private float strikeThroughPriceStationary;
    private float priceStationary;
    private float priceMobile;

    public com.velmeren.shared.app.ExpertListingsQuery.Content getContent() {
        return content;
    }

    public void setContent(com.velmeren.shared.app.ExpertListingsQuery.Content content) {
        this.content = content;
    }

    public boolean isGratis() {
        return isGratis;
    }

    public void setGratis(boolean gratis) {
        isGratis = gratis;
    }

    /**
     * isGratis defaults to false while hasNotification defaults to null, so hasNotification() can
     * report "unknown"; unboxing its result without a null check throws NullPointerException.
     */
    private boolean isGratis = false;
    private CallAvailability callAvailability;
    private Boolean hasNotification = null;
    private boolean isFavorite;

    /**
     * Mapped by Gson but absent from the Parcel and from equals and hashCode, so a parcelled copy
     * reads back 0 here.
     */
    @Expose
    @SerializedName("facePosition")
    private float facePosition = 0F;

    public Integer getListingNo() {
        return listingNo;
    }

    public void setListingNo(Integer listingNo) {
        this.listingNo = listingNo;
    }

    public String getListingId() {
        return listingId;
    }

    public void setListingId(String listingId) {
        this.listingId = listingId;
    }

    /**
     * A missing number is reported as 0, but equals and hashCode use the raw field, so an Expert
     * with null and one with 0 count as different even though this getter returns 0 for both.
     */
    public Integer getExpertNo() {
        if (expertNo != null) {
            return expertNo;
        }
        return 0;
    }

    public void setExpertNo(Integer expertNo) {
        this.expertNo = expertNo;
    }

    public String getExpertId() {
        return expertId;
    }

    public void setExpertId(String expertId) {
        this.expertId = expertId;
    }

    /**
     * The lock covers only reading or swapping the list reference; callers iterating or modifying
     * the returned list get no protection from it.
     */
    public List<Product> getProduct() {
        synchronized (this) {
            return product;
        }
    }

    public void setProduct(List<Product> product) {
        synchronized (this) {
            this.product = product;
        }
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Object getCallsInQueue() {
        return callsInQueue;
    }

    public void setCallsInQueue(Object callsInQueue) {
        this.callsInQueue = callsInQueue;
    }

    public String getStars() {
        return stars;
    }

    public void setStars(String stars) {
        this.stars = stars;
    }

    public String getExpertPhotoPath() {
        return expertPhotoPath;
    }

    public void setExpertPhotoPath(String expertPhotoPath) {
        this.expertPhotoPath = expertPhotoPath;
    }

    public String getExpertCode() {
        return expertCode;
    }

    public void setExpertCode(String expertCode) {
        this.expertCode = expertCode;
    }

    public String getExpertKeyword() {
        return expertKeyword;
    }

    public void setExpertKeyword(String expertKeyword) {
        this.expertKeyword = expertKeyword;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public List<Integer> getPartnerNo() {
        synchronized (this) {
            return partnerNo;
        }
    }

    public void setPartnerNo(List<Integer> partnerNo) {
        synchronized (this) {
            this.partnerNo = partnerNo;
        }
    }

    /**
     * Returns a primitive and turns a missing average into 0.0F, whereas getRatingPercent can
     * return null.
     */
    public float getRatingAverage() {
        if (ratingAverage != null) {
            return ratingAverage;
        }
        return 0.0F;
    }

    public void setRatingAverage(Float ratingAverage) {
        this.ratingAverage = ratingAverage;
    }

    public Float getRatingPercent() {
        return ratingPercent;
    }

    public void setRatingPercent(Float ratingPercent) {
        this.ratingPercent = ratingPercent;
    }

    public String getMainCategoryNo() {
        return mainCategoryNo;
    }

    public void setMainCategoryNo(String mainCategoryNo) {
        this.mainCategoryNo = mainCategoryNo;
    }

    public Object getMainCategory() {
        return mainCategory;
    }

    public void setMainCategory(Object mainCategory) {
        this.mainCategory = mainCategory;
    }

    public Boolean getAudioAvailable() {
        return audioAvailable;
    }

    public void setAudioAvailable(Boolean audioAvailable) {
        this.audioAvailable = audioAvailable;
    }

    public String getAudioProfile() {
        return audioProfile;
    }

    public void setAudioProfile(String audioProfile) {
        this.audioProfile = audioProfile;
    }

    public Boolean getVideoAvailable() {
        return videoAvailable;
    }

    public void setVideoAvailable(Boolean videoAvailable) {
        this.videoAvailable = videoAvailable;
    }

    public List<String> getLogoPath() {
        synchronized (this) {
            return logoPath;
        }
    }

    public void setLogoPath(List<String> logoPath) {
        synchronized (this) {
            this.logoPath = logoPath;
        }
    }

    public String getLanguages() {
        return languages;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    /**
     * The capacity of 4 is only a sizing hint; each list starts empty.
     */
    public Expert() {
        // Lists are pre-created so that the Parcel reader can fill them in place
        product = new ArrayList<Product>(4);
        partnerNo = new ArrayList<Integer>(4);
        logoPath = new ArrayList<String>(4);
    }

    public int getProductTypeParentGroup() {
        return productTypeParentGroup;
    }

    public void setProductTypeParentGroup(int productTypeParentGroup) {
        this.productTypeParentGroup = productTypeParentGroup;
    }

    public float getStrikeThroughPriceStationary() {
        return strikeThroughPriceStationary;
    }

    public void setStrikeThroughPriceStationary(float strikeThroughPriceStationary) {
        this.strikeThroughPriceStationary = strikeThroughPriceStationary;
    }

    public float getPriceStationary() {
        return priceStationary;
    }

    public void setPriceStationary(float priceStationary) {
        this.priceStationary = priceStationary;
    }

    public float getPriceMobile() {
        return priceMobile;
    }

    public void setPriceMobile(float priceMobile) {
        this.priceMobile = priceMobile;
    }

    public CallAvailability getCallAvailability() {
        return callAvailability;
    }

    public void setCallAvailability(CallAvailability availability) {
        this.callAvailability = availability;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }


    /**
     * Derived from expertId by turning every underscore into a space, e.g. "Star_Reader_7" becomes
     * "Star Reader 7"; a null id yields the empty string.
     */
    public String getExpertName() {
        return getExpertId() == null ? "" : getExpertId().replace('_', ' ');
    }

    /**
     * Stores the text unchanged in expertId with no reverse conversion, so setExpertName("Star
     * Reader") followed by getExpertId() returns "Star Reader" with a space.
     */
    public void setExpertName(String expertName) {
        this.expertId = expertName;
    }

    /**
     * getImageURL and setImageURL share expertPhotoPath as storage with getExpertPhotoPath and
     * setExpertPhotoPath.
     */
    public String getImageURL() {
        return expertPhotoPath;
    }

    public void setImageURL(String imageURL) {
        this.expertPhotoPath = imageURL;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public Boolean hasNotification() {
        return hasNotification;
    }

    public void setHasNotification(Boolean hasNotification) {
        this.hasNotification = hasNotification;
    }

    /**
     * Arguments come in the order mobile price, mobile strike-through, stationary price,
     * stationary strike-through; this overload stores all four on this Expert.
     */
    public void setPrices(float priceMobile, float strikeThroughPriceMobile, float priceStationary, float strikeThroughPriceStationary) {
        this.strikeThroughPriceMobile = strikeThroughPriceMobile;
        this.strikeThroughPriceStationary = strikeThroughPriceStationary;
        this.priceMobile = priceMobile;
        this.priceStationary = priceStationary;
    }

    /**
     * Same argument order, but the four values go into the given Product and this Expert is left
     * unchanged; passing a null product throws NullPointerException.
     */
    public void setPrices(float priceMobile, float strikeThroughPriceMobile, float priceStationary, float strikeThroughPriceStationary, com.velmeren.shared.app.model.product.Product product) {
        product.setStrikeThroughPriceMobile(strikeThroughPriceMobile);
        product.setStrikeThroughPriceStationary(strikeThroughPriceStationary);
        product.setPriceMobile(priceMobile);
        product.setPriceStationary(priceStationary);
    }

    public void useExpertNameRowView(boolean useExpertNameRowView) {
        this.useExpertNameRowView = useExpertNameRowView;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    public void setPromotion(Promotion promotion) {
        this.promotion = promotion;
    }

    public void setDummyId(String dummyId) {
        mDummyId = dummyId;
    }

    public String getDummyId() {
        return mDummyId;
    }

    public float getFacePosition() {
        return facePosition;
    }

    public void setFacePosition(float facePosition) {
        this.facePosition = facePosition;
    }

    /**
     * Reflection lists every field, including the local, unparcelled ones.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Hashes exactly the 22 fields that equals compares, in the same order, which keeps the
     * equals/hashCode contract; the list fields are read through their synchronized getters.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(listingNo).append(listingId).append(expertNo).append(expertId).append(getProduct()).append(count).append(callsInQueue).append(stars).append(expertPhotoPath).append(expertCode).append(expertKeyword).append(shortDescription).append(getPartnerNo()).append(ratingAverage).append(ratingPercent).append(mainCategoryNo).append(mainCategory).append(audioAvailable).append(audioProfile).append(videoAvailable).append(getLogoPath()).append(languages).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Fields outside the 22 (prices, favourite flag, promotion, facePosition and the other
        // local state) do not affect the result. instanceof also lets a subclass instance compare
        // equal, and a null argument fails the check and returns false.
        if (other == this) return true;
        if (!(other instanceof Expert)) {
            return false;
        }
        Expert castOther = (Expert) other;
        return new EqualsBuilder().append(listingNo, castOther.listingNo).append(listingId, castOther.listingId).append(expertNo, castOther.expertNo).append(expertId, castOther.expertId).append(getProduct(), castOther.getProduct()).append(count, castOther.count).append(callsInQueue, castOther.callsInQueue).append(stars, castOther.stars).append(expertPhotoPath, castOther.expertPhotoPath).append(expertCode, castOther.expertCode).append(expertKeyword, castOther.expertKeyword).append(shortDescription, castOther.shortDescription).append(getPartnerNo(), castOther.getPartnerNo()).append(ratingAverage, castOther.ratingAverage).append(ratingPercent, castOther.ratingPercent).append(mainCategoryNo, castOther.mainCategoryNo).append(mainCategory, castOther.mainCategory).append(audioAvailable, castOther.audioAvailable).append(audioProfile, castOther.audioProfile).append(videoAvailable, castOther.videoAvailable).append(getLogoPath(), castOther.getLogoPath()).append(languages, castOther.languages).isEquals();
    }

    /**
     * Android finds this static field by name when it rebuilds Expert objects from a Parcel.
     */
    public static final Parcelable.Creator<Expert> CREATOR = new Parcelable.Creator<Expert>() {


        @Override
        public Expert createFromParcel(Parcel in) {
            // The no-arg constructor is used so that the three lists already exist; readList
            // appends into them instead of returning a new list.
            Expert newExpert = new Expert();
            // Reads follow writeToParcel's order slot by slot; reading one out of turn hands a
            // value of another type to the cast, which throws ClassCastException or quietly swaps
            // two fields of the same type.
            newExpert.listingNo = (Integer) in.readValue((Integer.class.getClassLoader()));
            newExpert.listingId = (String) in.readValue((String.class.getClassLoader()));
            newExpert.expertNo = (Integer) in.readValue((Integer.class.getClassLoader()));
            newExpert.expertId = (String) in.readValue((String.class.getClassLoader()));
            // A list written as null has a length of -1, so readList adds nothing and the field
            // keeps the constructor's empty list; null does not survive this round trip.
            in.readList(newExpert.getProduct(), (com.velmeren.shared.app.model.product.Product.class.getClassLoader()));
            newExpert.count = (Integer) in.readValue((Integer.class.getClassLoader()));
            newExpert.callsInQueue = in.readValue((Object.class.getClassLoader()));
            newExpert.stars = (String) in.readValue((String.class.getClassLoader()));
            newExpert.expertPhotoPath = (String) in.readValue((String.class.getClassLoader()));
            newExpert.expertCode = (String) in.readValue((String.class.getClassLoader()));
            newExpert.expertKeyword = (String) in.readValue((String.class.getClassLoader()));
            newExpert.shortDescription = (String) in.readValue((String.class.getClassLoader()));
            in.readList(newExpert.getPartnerNo(), (Integer.class.getClassLoader()));
            newExpert.ratingAverage = (Float) in.readValue((Float.class.getClassLoader()));
            newExpert.ratingPercent = (Float) in.readValue((Float.class.getClassLoader()));
            newExpert.mainCategoryNo = (String) in.readValue((String.class.getClassLoader()));
            newExpert.mainCategory = in.readValue((Object.class.getClassLoader()));
            newExpert.audioAvailable = (Boolean) in.readValue((Boolean.class.getClassLoader()));
            newExpert.audioProfile = (String) in.readValue((String.class.getClassLoader()));
            newExpert.videoAvailable = (Boolean) in.readValue((Boolean.class.getClassLoader()));
            in.readList(newExpert.getLogoPath(), (String.class.getClassLoader()));
            newExpert.languages = (String) in.readValue((String.class.getClassLoader()));
            return newExpert;
        }

        @Override
        public Expert[] newArray(int size) {
            return new Expert[size];
        }

    };

    /**
     * Builds a separate Expert and neither reads nor changes this instance, so any Expert can
     * serve as the factory. A null argument yields an empty Expert whose three lists are empty but
     * non-null. count, expertKeyword, partnerNo, logoPath, promotion and facePosition are not
     * copied and keep their defaults.
     */
    public Expert expertFromExpertDetail(ExpertDetails expertDetails) {

        Expert expert = new Expert();

        if (expertDetails != null) {

            expert.setListingNo(expertDetails.getListingNo());
            expert.setListingId(expertDetails.getListingId());
            expert.setExpertNo(expertDetails.getExpertNo());
            expert.setExpertId(expertDetails.getExpertId());
            expert.setProduct(expertDetails.getProduct());
            expert.setCallsInQueue(expertDetails.getCallsInQueue());
            expert.setStars(expertDetails.getStars());
            // The details image URL lands in expertPhotoPath, the same field getImageURL returns.
            expert.setExpertPhotoPath(expertDetails.getImageUrl());
            expert.setExpertCode(expertDetails.getExpertCode());
            expert.setShortDescription(expertDetails.getShortDescription());
            expert.setRatingAverage(expertDetails.getRatingAverage());
            expert.setRatingPercent(expertDetails.getRatingPercent());
            expert.setMainCategoryNo(expertDetails.getMainCategoryNo());
            expert.setMainCategory(expertDetails.getMainCategory());
            expert.setAudioAvailable(expertDetails.getAudioAvailable());
            expert.setAudioProfile(expertDetails.getAudioProfile());
            expert.setVideoAvailable(expertDetails.getVideoAvailable());
            expert.setLanguages(expertDetails.getLanguages());
            expert.setFavorite(expertDetails.getIsFavorite());
            expert.setHasNotification(expertDetails.hasNotification());
            // Uses the four-argument overload, so the prices are stored on the new Expert and no
            // Product is touched.
            expert.setPrices(expertDetails.getPriceMobile(), expertDetails.getStrikeThroughPriceMobile(), expertDetails.getPriceStationary(), expertDetails.getStrikeThroughPriceStationary());
            expert.setCallAvailability(expertDetails.getAvailability());

        }

        return expert;
    }

    /**
     * Zero declares that no file descriptors are among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeValue(listingNo);
        parcel.writeValue(listingId);
        parcel.writeValue(expertNo);
        parcel.writeValue(expertId);
        parcel.writeList(getProduct());
        parcel.writeValue(count);
        parcel.writeValue(callsInQueue);
        parcel.writeValue(stars);
        parcel.writeValue(expertPhotoPath);
        parcel.writeValue(expertCode);
        parcel.writeValue(expertKeyword);
        parcel.writeValue(shortDescription);
        parcel.writeList(getPartnerNo());
        parcel.writeValue(ratingAverage);
        parcel.writeValue(ratingPercent);
        parcel.writeValue(mainCategoryNo);
        parcel.writeValue(mainCategory);
        parcel.writeValue(audioAvailable);
        parcel.writeValue(audioProfile);
        parcel.writeValue(videoAvailable);
        parcel.writeList(getLogoPath());
        // Any new field must be added at the same position in both this method and
        // createFromParcel, or every later read shifts.
        parcel.writeValue(languages);
    }

    /**
     * Like the local fields above, these have no Gson mapping and are not parcelled;
     * strikeThroughPriceMobile is set only by the four-argument setPrices.
     */
    private boolean useExpertNameRowView;
    private float strikeThroughPriceMobile;

}
