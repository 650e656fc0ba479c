/*
 * Holds one expert's profile as read from a JSON server response, and lets Android components pass
 * it between each other as a Parcelable. Gson fills the annotated fields. Identifiers,
 * availability, prepayment, image, flag and price fields have no Gson annotations and are changed
 * through setters. Several getters replace null or empty values with defaults. setPrices and
 * setProductsPrices copy price data into this object and into its Product entries, and setPrices
 * can apply a fixed-price promotion first. equals, hashCode, writeToParcel and createFromParcel
 * all cover the same group of server fields, and the two Parcel methods must handle them in the
 * same order.
 */
package com.velmeren.shared.app.model.expert;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.velmeren.shared.app.model.prepayment.PrePayment;
import com.velmeren.shared.app.model.product.Product;
import com.velmeren.shared.app.model.promotion.Promotion;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.velmeren.shared.app.ui.helper.ViewHelper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * A mutable holder with no synchronisation. The list and array getters return the stored objects
 * themselves, so a caller that edits a returned list changes this instance and also changes its
 * hashCode.
 */
public class ExpertDetails implements Parcelable {

    /**
     * Holds the simple class name, "ExpertDetails".
     */
    public static final String TAG = ExpertDetails.class.getSimpleName();

    /* Server response tags */
    @Expose
    @SerializedName("expert")
    private DetailedExpert                  expert;

    @Expose
    @SerializedName("listingId")
    private String                          listingId;

    @Expose
    @SerializedName("description")
    private String                          description;

    @Expose
    @SerializedName("shortDescription")
    private String                          shortDescription;

    /**
     * expertId, expertCode and expertSign have no Gson annotations. They are not written to the
     * Parcel and play no part in equals or hashCode, so an instance rebuilt from a Parcel has them
     * null.
     */
    private String                          expertId;

    private String                          expertCode;

    private String                          expertSign;

    @Expose
    @SerializedName("actualAdvice")
    private String                          actualAdvice;

    @Expose
    @SerializedName("actualAdviceTimestamp")
    private Long                          actualAdviceTimestamp;

    /**
     * These null initialisers run before the constructor body, which then replaces them with empty
     * lists. Gson calls the no-argument constructor when one exists, so these lists stay empty
     * rather than null unless the JSON holds an explicit null or a setter stores one.
     */
    @Expose
    @SerializedName("adviceMethod")
    private List<AdviceMethod>              adviceMethod       = null;
    @Expose
    @SerializedName("adviceArea")
    private List<AdviceArea>                adviceArea         = null;
    @Expose
    @SerializedName("product")
    private List<Product>                   product            = null;

    @Expose
    @SerializedName("sex")
    private String                     sex;

    @Expose
    @SerializedName("stars")
    private String                          stars;

    /**
     * Declared as Object, so the runtime type is whatever Gson builds from the JSON value (for a
     * plain JSON number that is a Double by default). writeToParcel later passes that value to
     * Parcel.writeValue as it is.
     */
    @Expose
    @SerializedName("countChats")
    private Object                          countChats;

    @Expose
    @SerializedName("countCalls")
    private Object                          countCalls;

    /**
     * The boxed counters are null when the JSON lacks the key. Among the count getters, only
     * getCallsInQueue turns null into 0.
     */
    @Expose
    @SerializedName("countRatings")
    private Integer                         countRatings;

    @Expose
    @SerializedName("callsInQueue")
    private Integer                         callsInQueue;

    @Expose
    @SerializedName("ratings1Count")
    private Integer                         ratings1Count;

    @Expose
    @SerializedName("ratings2Count")
    private Integer                         ratings2Count;

    @Expose
    @SerializedName("ratings3Count")
    private Integer                         ratings3Count;

    @Expose
    @SerializedName("ratings4Count")
    private Integer                         ratings4Count;

    @Expose
    @SerializedName("ratings5Count")
    private Integer                         ratings5Count;

    @Expose
    @SerializedName("countCommentedRatings")
    private Integer                         countCommentedRatings;

    @Expose
    @SerializedName("countSuccessfullConnections")
    private Integer                         countSuccessfullConnections;

    @Expose
    @SerializedName("ratingAverage")
    private Float                           ratingAverage;

    @Expose
    @SerializedName("ratingPercent")
    private Float                           ratingPercent;

    @Expose
    @SerializedName("percentageRatingAverage")
    private Object                          percentageRatingAverage;

    @Expose
    @SerializedName("ratingList")
    private List<Rating>                    ratingList         = null;

    @Expose
    @SerializedName("mainCategoryNo")
    private String                          mainCategoryNo;

    @Expose
    @SerializedName("mainCategory")
    private Object                          mainCategory;

    @Expose
    @SerializedName("commentPageSize")
    private Integer                         commentPageSize;

    @Expose
    @SerializedName("audioAvailable")
    private Boolean                         audioAvailable;

    @Expose
    @SerializedName("audioProfile")
    private String                          audioProfile;

    @Expose
    @SerializedName("audioProfileDuration")
    private String                          audioProfileDuration;

    @Expose
    @SerializedName("videoProfile")
    private String                          videoProfile;

    @Expose
    @SerializedName("videoAvailable")
    private Boolean                         videoAvailable;

    @Expose
    @SerializedName("language")
    private List<Object>                    language;

    @Expose
    @SerializedName("searchEngineDenied")
    private Object                          searchEngineDenied;

    @Expose
    @SerializedName("languages")
    private String                          languages;

    @Expose
    @SerializedName("scheduleTimeTable")
    private Object                          scheduleTimeTable;

    @Expose
    @SerializedName("isFavorite")
    private Boolean                         isFavorite;

    @Expose
    @SerializedName("hasNotification")
    private Boolean                         hasNotification;

    @Expose
    @SerializedName("no")
    private Integer                         no;

    /**
     * A primitive field keeps 0 when the JSON has no "facePosition" key. It is not parceled, so a
     * rebuilt instance also reads back 0.
     */
    @Expose
    @SerializedName("facePosition")
    private float                           facePosition = 0.f;

    /**
     * imageUrl is set only through its setter and is neither parceled nor compared in equals.
     */
    private String                          imageUrl;

    @Expose
    @SerializedName("interview")
    private String                          interview;

    /**
     * expertQualifications, q2Seminars, interview and sex are parsed by Gson but are left out of
     * the Parcel, equals and hashCode.
     */
    @Expose
    @SerializedName("expertQualifications")
    private List<Map<String, String>>       expertQualifications;

    @Expose
    @SerializedName("q2Seminars")
    private List<Q2Seminar>                 q2Seminars;

    /**
     * expertNo is separate from the server field "no". getListingNo reads "no", not this field.
     */
    private int                             expertNo;

    private CallAvailability                availability;

    private int                             productTypeParentGroup;

    private PrePayment                      prePayment;

    /**
     * The array is stored by reference. Nothing in this class keeps it in step with ratings1Count
     * through ratings5Count.
     */
    private int[]                           ratingsCounts;

    /**
     * The favourite flag starts false and the notification flag starts true. Neither is parceled,
     * so every instance built by CREATOR starts with these same values.
     */
    private boolean                         isFavoriteActionFinished;

    private boolean                         isNotificationActionFinished = true;

    /**
     * All four price fields are written by setPrices. priceMobile and priceStationary also have
     * their own setters, while the two strike-through prices can only be changed through
     * setPrices.
     */
    private float                           priceStationary;

    private float                           strikeThroughPriceStationary;

    private float                           strikeThroughPriceMobile;

    private float                           priceMobile;

    /**
     * Each list is given a starting capacity of 4. They must be non-null because
     * createFromParcel's readList calls add into these exact lists, and a null list there would
     * throw.
     */
    public ExpertDetails() {
        adviceMethod = new ArrayList<>(4);
        adviceArea = new ArrayList<>(4);
        product = new ArrayList<>(4);
        ratingList = new ArrayList<>(4);
        language = new ArrayList<>(4);
    }

    public DetailedExpert getExpert() {
        return expert;
    }

    public void setExpert(DetailedExpert expert) {
        this.expert = expert;
    }

    public String getListingId() {
        return listingId;
    }

    public void setListingId(String listingId) {
        this.listingId = listingId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Falls back to listingId when shortDescription is null or has length zero. For example, ""
     * with listingId "a1" returns "a1". The fallback itself can be null.
     */
    public String getShortDescription() {
        return TextUtils.isEmpty(shortDescription) ? listingId : shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getActualAdvice() {
        return actualAdvice;
    }

    public Long getActualAdviceTimestamp() {
        return actualAdviceTimestamp;
    }

    public void setActualAdvice(String actualAdvice) {
        this.actualAdvice = actualAdvice;
    }

    public List<AdviceMethod> getAdviceMethod() {
        return adviceMethod;
    }

    public void setAdviceMethod(List<AdviceMethod> adviceMethod) {
        this.adviceMethod = adviceMethod;
    }

    public List<AdviceArea> getAdviceArea() {
        return adviceArea;
    }

    public void setAdviceArea(List<AdviceArea> adviceArea) {
        this.adviceArea = adviceArea;
    }

    public List<Product> getProduct() {
        return product;
    }

    public void setProduct(List<Product> product) {
        this.product = product;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getStars() {
        return stars;
    }

    public void setStars(String stars) {
        this.stars = stars;
    }

    public Object getCountChats() {
        return countChats;
    }

    public void setCountChats(Object countChats) {
        this.countChats = countChats;
    }

    public Object getCountCalls() {
        return countCalls;
    }

    public void setCountCalls(Object countCalls) {
        this.countCalls = countCalls;
    }

    public Integer getCountRatings() {
        return countRatings;
    }

    public void setCountRatings(Integer countRatings) {
        this.countRatings = countRatings;
    }

    /**
     * Returns 0 rather than null when the server sent no value. The stored field stays null.
     */
    public Integer getCallsInQueue() {
        return (callsInQueue != null) ? callsInQueue : 0;
    }

    public void setCallsInQueue(Integer callsInQueue) {
        this.callsInQueue = callsInQueue;
    }

    public Integer getRatings1Count() {
        return ratings1Count;
    }

    public void setRatings1Count(Integer ratings1Count) {
        this.ratings1Count = ratings1Count;
    }

    public Integer getRatings2Count() {
        return ratings2Count;
    }

    public void setRatings2Count(Integer ratings2Count) {
        this.ratings2Count = ratings2Count;
    }

    public Integer getRatings3Count() {
        return ratings3Count;
    }

    public void setRatings3Count(Integer ratings3Count) {
        this.ratings3Count = ratings3Count;
    }

    public Integer getRatings4Count() {
        return ratings4Count;
    }

    public void setRatings4Count(Integer ratings4Count) {
        this.ratings4Count = ratings4Count;
    }

    public Integer getRatings5Count() {
        return ratings5Count;
    }

    public void setRatings5Count(Integer ratings5Count) {
        this.ratings5Count = ratings5Count;
    }

    public Integer getCountCommentedRatings() {
        return countCommentedRatings;
    }

    public void setCountCommentedRatings(Integer countCommentedRatings) {
        this.countCommentedRatings = countCommentedRatings;
    }

    public Integer getCountSuccessfullConnections() {
        return countSuccessfullConnections;
    }

    public void setCountSuccessfullConnections(Integer countSuccessfullConnections) {
        this.countSuccessfullConnections = countSuccessfullConnections;
    }

    public Float getRatingAverage() {
        return ratingAverage;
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

    public Object getPercentageRatingAverage() {
        return percentageRatingAverage;
    }

    public void setPercentageRatingAverage(Object percentageRatingAverage) {
        this.percentageRatingAverage = percentageRatingAverage;
    }

    public List<Rating> getRatingList() {
        return ratingList;
    }

    public void setRatingList(List<Rating> ratingList) {
        this.ratingList = ratingList;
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

    public Integer getCommentPageSize() {
        return commentPageSize;
    }

    public void setCommentPageSize(Integer commentPageSize) {
        this.commentPageSize = commentPageSize;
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

    public String getAudioProfileDuration() {
        return audioProfileDuration;
    }

    public void setAudioProfileDuration(String audioProfileDuration) {
        this.audioProfileDuration = audioProfileDuration;
    }

    public String getVideoProfile() {
        return videoProfile;
    }

    public void setVideoProfile(String videoProfile) {
        this.videoProfile = videoProfile;
    }

    public Boolean getVideoAvailable() {
        return videoAvailable;
    }

    public void setVideoAvailable(Boolean videoAvailable) {
        this.videoAvailable = videoAvailable;
    }

    public List<Object> getLanguage() {
        return language;
    }

    public void setLanguage(List<Object> language) {
        this.language = language;
    }

    public Object getSearchEngineDenied() {
        return searchEngineDenied;
    }

    public void setSearchEngineDenied(Object searchEngineDenied) {
        this.searchEngineDenied = searchEngineDenied;
    }

    public String getLanguages() {
        return languages;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public Object getScheduleTimeTable() {
        return scheduleTimeTable;
    }

    public void setScheduleTimeTable(Object scheduleTimeTable) {
        this.scheduleTimeTable = scheduleTimeTable;
    }

    /**
     * Never returns null: an unset favourite reads as false.
     */
    public Boolean getIsFavorite() {
        return (isFavorite != null) ? isFavorite : false;
    }

    /**
     * Takes a primitive, so this setter cannot store null. setHasNotification can store null, but
     * hasNotification() maps it to false.
     */
    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public Boolean hasNotification() {
        return (hasNotification != null) ? hasNotification : false;
    }

    public void setHasNotification(Boolean hasNotification) {
        this.hasNotification = hasNotification;
    }

    public Integer getNo() {
        return no;
    }

    public void setNo(Integer no) {
        this.no = no;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getExpertNo() {
        return expertNo;
    }

    public void setExpertNo(int expertNo) {
        this.expertNo = expertNo;
    }

    public void setExpertId(String expertId) {
        this.expertId = expertId;
    }

    public void setExpertSign(String expertSign) {
        this.expertSign = expertSign;
    }

    public String getExpertSign() {
        return expertSign;
    }

    public void setExpertCode(String expertCode) {
        this.expertCode = expertCode;
    }

    public String getExpertCode() {
        return expertCode;
    }

    public CallAvailability getAvailability() {
        return availability;
    }

    public void setAvailability(CallAvailability availability) {
        this.availability = availability;
    }

    public int getProductTypeParentGroup() {
        return productTypeParentGroup;
    }

    public void setProductTypeParentGroup(int productTypeParentGroup) {
        this.productTypeParentGroup = productTypeParentGroup;
    }

    public PrePayment getPrePayment() {
        return prePayment;
    }

    public void setPrePayment(PrePayment prePayment) {
        this.prePayment = prePayment;
    }

    /**
     * Stores the caller's array itself, so later edits to that array show up through
     * getRatingsCounts.
     */
    public void setRatingsCounts(int[] ratingsCounts) {
        this.ratingsCounts = ratingsCounts;
    }

    public int[] getRatingsCounts() {
        return ratingsCounts;
    }


    /**
     * Stores the four argument prices first, then may raise the two strike-through fields to a
     * promotion fee, then copies the arguments into selectedProduct when one is given.
     */
    public void setPrices(float priceMobile, float strikeThroughPriceMobile,
                          float strikeThroughPriceStationary,
                          float priceStationary, Product selectedProduct) {

        this.strikeThroughPriceMobile = strikeThroughPriceMobile;
        this.strikeThroughPriceStationary = strikeThroughPriceStationary;
        this.priceMobile = priceMobile;
        this.priceStationary = priceStationary;

        // The promotion step runs only when DebugMenu.isViversum() returns true. Otherwise the
        // fields keep the argument values exactly.
        if (DebugMenu.isViversum()) {
            ArrayList<Promotion> promoList = ViewHelper.getPromotions(this);
            if (promoList.size() > 0) {
                // if promotion set promotion fee as strike-through price (first fixed-price promotion only)
                for (Promotion promotion : promoList) {
                    // Only the first FixedPrice promotion in list order counts. The break skips
                    // any later ones, and promotions of other types are ignored.
                    if (promotion.getPromotionType() == Promotion.Type.FixedPrice) {
                        // Keeps the larger of the argument and the promotion fee, so a
                        // strike-through price is raised and never lowered. With a strike-through
                        // of 1.99 and a fee of 2.49, the field becomes 2.49. A strike-through of
                        // 3.49 stays 3.49.
                        this.strikeThroughPriceMobile = (strikeThroughPriceMobile < promotion.getPromotionFee() ? promotion.getPromotionFee() : strikeThroughPriceMobile);
                        this.strikeThroughPriceStationary = (strikeThroughPriceStationary < promotion.getPromotionFee() ? promotion.getPromotionFee() : strikeThroughPriceStationary);
                        break;
                    }
                }

            }
        }
        // if we have selected product
        // update all the prices we have
        if (selectedProduct != null) {
            // Copies the method arguments, not the fields. The Product therefore gets the
            // strike-through prices as passed, and only this object's fields carry a
            // promotion-raised value. A null selectedProduct skips this block.
            selectedProduct.setStrikeThroughPriceMobile(strikeThroughPriceMobile);
            selectedProduct.setStrikeThroughPriceStationary(strikeThroughPriceStationary);
            selectedProduct.setPriceMobile(priceMobile);
            selectedProduct.setPriceStationary(priceStationary);
        }

    }

    public float getPriceStationary() {
        return priceStationary;
    }

    public float getStrikeThroughPriceStationary() {
        return strikeThroughPriceStationary;
    }

    public float getStrikeThroughPriceMobile() {
        return strikeThroughPriceMobile;
    }

    public float getPriceMobile() {
        return priceMobile;
    }

    /**
     * Changes only the plain mobile price. The strike-through price and any Product entries are
     * left as they were.
     */
    public void setPriceMobile(float priceMobile) {
        this.priceMobile = priceMobile;
    }

    public void setPriceStationary(float priceStationary) {
        this.priceStationary = priceStationary;
    }

    /**
     * Builds a display name from expertId by turning each underscore into a space; "a_b_c" becomes
     * "a b c". A null or empty id gives "" instead of null.
     */
    public String getExpertName() {

        if (TextUtils.isEmpty(getExpertId())) return "";
        // NOTE: this replaces the underscores in the name with spaces.
        return getExpertId().replace('_', ' ');
    }

    public String getExpertId() {
        return expertId;
    }

    /**
     * Returns the server "no" unboxed, or 0 when it is absent. This means a listing numbered 0 and
     * a missing number look the same to callers.
     */
    public int getListingNo() {
        return (getNo() != null) ? getNo() : 0;
    }

    /**
     * The flag is only stored and returned here. This class itself never reads it.
     */
    public void setFavoriteActionDone(boolean isDone) {
        isFavoriteActionFinished = isDone;
    }

    public boolean isFavoriteActionFinished() {
        return isFavoriteActionFinished;
    }

    public void setNotificationActionDone(boolean isDone) {
        isNotificationActionFinished = isDone;
    }

    public boolean isNotificationActionFinished() {
        return isNotificationActionFinished;
    }

    public float getFacePosition() {
        return facePosition;
    }

    public void setFacePosition(float facePosition) {
        this.facePosition = facePosition;
    }

    public String getInterview() {
        return interview;
    }

    public void setInterview(String interview) {
        this.interview = interview;
    }

    public List<Map<String, String>> getExpertQualifications() {
        return expertQualifications;
    }

    public void setExpertQualifications(List<Map<String, String>> expertQualifications) {
        this.expertQualifications = expertQualifications;
    }

    public List<Q2Seminar> getQ2Seminars() {
        return q2Seminars;
    }

    public void setQ2Seminars(List<Q2Seminar> q2Seminars) {
        this.q2Seminars = q2Seminars;
    }

    @Override
    public String toString() {
        // Builds the string by reflection over every field, including those left out of equals and
        // the Parcel. Nested objects appear through their own toString.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares. Objects that differ only in the fields
        // not listed still hash alike, which keeps hashCode consistent with equals. Lists are
        // hashed by their contents.
        return new HashCodeBuilder()
                .append(expert).append(listingId).append(description).append(shortDescription).append(actualAdvice).append(actualAdviceTimestamp)
                .append(adviceMethod).append(adviceArea).append(product).append(stars).append(countChats)
                .append(countCalls).append(countRatings).append(callsInQueue)
                .append(ratings1Count).append(ratings2Count).append(ratings3Count)
                .append(ratings4Count).append(ratings5Count).append(countCommentedRatings)
                .append(countSuccessfullConnections).append(ratingAverage).append(ratingPercent)
                .append(percentageRatingAverage).append(ratingList).append(mainCategoryNo)
                .append(mainCategory).append(commentPageSize).append(audioAvailable)
                .append(audioProfile).append(audioProfileDuration).append(videoProfile)
                .append(videoAvailable).append(language).append(searchEngineDenied)
                .append(languages).append(scheduleTimeTable).append(isFavorite)
                .append(hasNotification).append(no)
                .toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // The identity check returns at once, without building an EqualsBuilder.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false. A subclass instance can
        // still compare equal.
        if ((other instanceof ExpertDetails) == false) {
            return false;
        }
        ExpertDetails rhs = ((ExpertDetails) other);
        // Compares each pair with equals and treats two nulls as equal. Lists are compared element
        // by element, so this depends on the element classes' own equals.
        return new EqualsBuilder().append(expert, rhs.expert)
                .append(listingId, rhs.listingId).append(description, rhs.description)
                .append(shortDescription, rhs.shortDescription).append(actualAdvice, rhs.actualAdvice)
                .append(actualAdviceTimestamp, rhs.actualAdviceTimestamp)
                .append(adviceMethod, rhs.adviceMethod).append(adviceArea, rhs.adviceArea)
                .append(product, rhs.product).append(stars, rhs.stars)
                .append(countChats, rhs.countChats).append(countCalls, rhs.countCalls)
                .append(countRatings, rhs.countRatings).append(callsInQueue, rhs.callsInQueue)
                .append(ratings1Count, rhs.ratings1Count).append(ratings2Count, rhs.ratings2Count)
                .append(ratings3Count, rhs.ratings3Count).append(ratings4Count, rhs.ratings4Count)
                .append(ratings5Count, rhs.ratings5Count).append(countCommentedRatings, rhs.countCommentedRatings)
                .append(countSuccessfullConnections, rhs.countSuccessfullConnections)
                .append(ratingAverage, rhs.ratingAverage).append(ratingPercent, rhs.ratingPercent)
                .append(percentageRatingAverage, rhs.percentageRatingAverage)
                .append(ratingList, rhs.ratingList).append(mainCategoryNo, rhs.mainCategoryNo)
                .append(mainCategory, rhs.mainCategory).append(commentPageSize, rhs.commentPageSize)
                .append(audioAvailable, rhs.audioAvailable).append(audioProfile, rhs.audioProfile)
                .append(audioProfileDuration, rhs.audioProfileDuration)
                .append(videoProfile, rhs.videoProfile).append(videoAvailable, rhs.videoAvailable)
                .append(language, rhs.language).append(searchEngineDenied, rhs.searchEngineDenied)
                .append(languages, rhs.languages).append(scheduleTimeTable, rhs.scheduleTimeTable)
                .append(isFavorite, rhs.isFavorite).append(hasNotification, rhs.hasNotification)
                .append(no, rhs.no).isEquals();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before each value, so nulls and boxed numbers come back as
        // they were written. Every line here must match the read at the same position in
        // createFromParcel, or later reads get the wrong type.
        dest.writeValue(expert);
        dest.writeValue(listingId);
        dest.writeValue(description);
        dest.writeValue(shortDescription);
        dest.writeValue(actualAdvice);
        dest.writeValue(actualAdviceTimestamp);
        // writeList records the size, then writes each element with writeValue. A null list is
        // written with size -1, which readList treats as having no elements, so it comes back as
        // the constructor's empty list.
        dest.writeList(adviceMethod);
        dest.writeList(adviceArea);
        dest.writeList(product);
        dest.writeValue(stars);
        dest.writeValue(countChats);
        dest.writeValue(countCalls);
        dest.writeValue(countRatings);
        dest.writeValue(callsInQueue);
        dest.writeValue(ratings1Count);
        dest.writeValue(ratings2Count);
        dest.writeValue(ratings3Count);
        dest.writeValue(ratings4Count);
        dest.writeValue(ratings5Count);
        dest.writeValue(countCommentedRatings);
        dest.writeValue(countSuccessfullConnections);
        dest.writeValue(ratingAverage);
        dest.writeValue(ratingPercent);
        dest.writeValue(percentageRatingAverage);
        dest.writeList(ratingList);
        dest.writeValue(mainCategoryNo);
        dest.writeValue(mainCategory);
        dest.writeValue(commentPageSize);
        dest.writeValue(audioAvailable);
        dest.writeValue(audioProfile);
        dest.writeValue(audioProfileDuration);
        dest.writeValue(videoProfile);
        dest.writeValue(videoAvailable);
        dest.writeList(language);
        dest.writeValue(searchEngineDenied);
        dest.writeValue(languages);
        dest.writeValue(scheduleTimeTable);
        dest.writeValue(isFavorite);
        dest.writeValue(hasNotification);
        dest.writeValue(no);
    }

    /**
     * Rebuilds an instance by reading values in the exact order writeToParcel wrote them.
     */
    public static final Creator<ExpertDetails> CREATOR = new Creator<ExpertDetails>() {

        @Override
        public ExpertDetails createFromParcel(Parcel in) {
            // Uses the normal constructor, so the readList calls below have empty lists to fill.
            // Every field not in the Parcel gets its constructor or initialiser default.
            ExpertDetails instance = new ExpertDetails();
            // Each cast assumes the value at this position has the matching type. If the order is
            // changed on only one side, this fails with a ClassCastException or silently assigns
            // the wrong field.
            instance.expert = ((DetailedExpert) in.readValue((DetailedExpert.class.getClassLoader())));
            instance.listingId = ((String) in.readValue((String.class.getClassLoader())));
            instance.description = ((String) in.readValue((String.class.getClassLoader())));
            instance.shortDescription = ((String) in.readValue((String.class.getClassLoader())));
            instance.actualAdvice = ((String) in.readValue((String.class.getClassLoader())));
            instance.actualAdviceTimestamp = ((Long) in.readValue((Long.class.getClassLoader())));
            // readList appends to the list already held by the instance rather than replacing it.
            // This is why the constructor must create these lists.
            in.readList(instance.adviceMethod, (AdviceMethod.class.getClassLoader()));
            in.readList(instance.adviceArea, (AdviceArea.class.getClassLoader()));
            in.readList(instance.product, (Product.class.getClassLoader()));
            instance.stars = ((String) in.readValue((String.class.getClassLoader())));
            instance.countChats = in.readValue((Object.class.getClassLoader()));
            instance.countCalls = in.readValue((Object.class.getClassLoader()));
            instance.countRatings = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.callsInQueue = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.ratings1Count = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.ratings2Count = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.ratings3Count = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.ratings4Count = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.ratings5Count = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.countCommentedRatings = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.countSuccessfullConnections = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.ratingAverage = ((Float) in.readValue((Float.class.getClassLoader())));
            instance.ratingPercent = ((Float) in.readValue((Float.class.getClassLoader())));
            instance.percentageRatingAverage = in.readValue((Object.class.getClassLoader()));
            in.readList(instance.ratingList, (Rating.class.getClassLoader()));
            instance.mainCategoryNo = ((String) in.readValue((String.class.getClassLoader())));
            instance.mainCategory = in.readValue((Object.class.getClassLoader()));
            instance.commentPageSize = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.audioAvailable = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
            instance.audioProfile = ((String) in.readValue((String.class.getClassLoader())));
            instance.audioProfileDuration = ((String) in.readValue((String.class.getClassLoader())));
            instance.videoProfile = ((String) in.readValue((String.class.getClassLoader())));
            instance.videoAvailable = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
            // The language list is typed as Object, so its elements come back as whatever types
            // writeValue tagged them with.
            in.readList(instance.language, (Object.class.getClassLoader()));
            instance.searchEngineDenied = in.readValue((Object.class.getClassLoader()));
            instance.languages = ((String) in.readValue((String.class.getClassLoader())));
            instance.scheduleTimeTable = in.readValue((Object.class.getClassLoader()));
            instance.isFavorite = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
            instance.hasNotification = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
            instance.no = ((Integer) in.readValue((Integer.class.getClassLoader())));
            return instance;
        }

        @Override
        public ExpertDetails[] newArray(int size) {
            // Returns an array of the given size with every slot null, as the Parcelable contract
            // expects.
            return new ExpertDetails[size];
        }
    };

    /**
     * Copies the four prices of each product in expertRun into this object's product at the same
     * index, so products are matched by position, not by identity. this.product must have at least
     * as many entries as expertRun's list, or get(i) throws IndexOutOfBoundsException. Any extra
     * entries at the end are left unchanged.
     */
    public void setProductsPrices(Expert expertRun) {
        for(int i=0; i< expertRun.getProduct().size(); i++) {
            // Only the per-product prices change. This object's own price fields, set by
            // setPrices, are not touched.
            product.get(i).setPriceMobile(expertRun.getProduct().get(i).getPriceMobile());
            product.get(i).setStrikeThroughPriceMobile(expertRun.getProduct().get(i).getStrikeThroughPriceMobile());

            product.get(i).setPriceStationary(expertRun.getProduct().get(i).getPriceStationary());
            product.get(i).setStrikeThroughPriceStationary(expertRun.getProduct().get(i).getStrikeThroughPriceStationary());
        }
    }
}
