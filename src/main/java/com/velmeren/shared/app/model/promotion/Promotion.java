/*
 * Models one promotion read by Gson. Most values are kept as the raw strings or numbers from the
 * JSON and converted only when read: getPromotionType maps the stored name to the Type enum, and
 * getPromotionFee parses the fee into a float, each falling back to a default on bad input. Parcel
 * support writes and reads the twelve fields in one fixed order. The two static helpers report
 * whether a promotion of a given Type exists, either in the profile from
 * LocalUser.getUserProfile() or in the list ViewHelper.getPromotions gives for a
 * ContentItemForDetails, by comparing each stored type string with the constant's name.
 */
package com.velmeren.shared.app.model.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails;
import com.velmeren.shared.app.ui.helper.ViewHelper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java8.util.stream.StreamSupport;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class Promotion implements Parcelable {
    @Expose
    @SerializedName("expertNo")
    int expertNo;
    @Expose
    @SerializedName("discount")
    String discount;
    /**
     * Kept as the raw string. getPromotionType converts it to Type, the static checks compare it
     * with Type.name(), and CREATOR and the lambdas read it directly through package access.
     */
    @Expose
    @SerializedName("promotionType")
    String promotionType;
    @Expose
    @SerializedName("productGroup")
    String productGroup;
    @Expose
    @SerializedName("promotionMinutes")
    int promotionMinutes;
    /**
     * Stored as text; getPromotionFee parses it and returns 0 when it is absent or unparseable.
     */
    @Expose
    @SerializedName("promotionFee")
    String promotionFee;
    @Expose
    @SerializedName("minimumCredit")
    Double minimumCredit;
    @Expose
    @SerializedName("promotionCategory")
    String promotionCategory;
    @Expose
    @SerializedName("gratisSwitch")
    String gratisSwitch;
    @Expose
    @SerializedName("validFromDateTime")
    String validFromDateTime;
    @Expose
    @SerializedName("imageUrl")
    String imageUrl;
    @Expose
    @SerializedName("validToDateTime")
    String validToDateTime;

    public static final Parcelable.Creator<Promotion> CREATOR = new Parcelable.Creator<Promotion>() {

        @Override
        public Promotion createFromParcel(Parcel source) {
            // Fields are read in exactly the order writeToParcel writes them.
            Promotion promotion = new Promotion();

            // expertNo and promotionMinutes are ints; writeToParcel boxes them to Integer, so
            // these slots hold an Integer, which is unboxed here.
            promotion.expertNo = (Integer) source.readValue(Integer.class.getClassLoader());
            promotion.discount = (String) source.readValue(String.class.getClassLoader());
            promotion.promotionType = (String) source.readValue(String.class.getClassLoader());
            promotion.productGroup = (String) source.readValue(String.class.getClassLoader());
            promotion.promotionMinutes = (Integer) source.readValue(Integer.class.getClassLoader());
            promotion.promotionFee = (String) source.readValue(String.class.getClassLoader());
            promotion.minimumCredit = (Double) source.readValue(Double.class.getClassLoader());
            promotion.promotionCategory = (String) source.readValue(String.class.getClassLoader());
            promotion.gratisSwitch = (String) source.readValue(String.class.getClassLoader());
            promotion.validFromDateTime = (String) source.readValue(String.class.getClassLoader());
            promotion.imageUrl = (String) source.readValue(String.class.getClassLoader());
            promotion.validToDateTime = (String) source.readValue(String.class.getClassLoader());

            return promotion;
        }

        @Override
        public Promotion[] newArray(int size) {
            return new Promotion[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match createFromParcel, and a change to one needs the same change in the
        // other.
        dest.writeValue(expertNo);
        dest.writeValue(discount);
        dest.writeValue(promotionType);
        dest.writeValue(productGroup);
        dest.writeValue(promotionMinutes);
        dest.writeValue(promotionFee);
        dest.writeValue(minimumCredit);
        dest.writeValue(promotionCategory);
        dest.writeValue(gratisSwitch);
        dest.writeValue(validFromDateTime);
        dest.writeValue(imageUrl);
        dest.writeValue(validToDateTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Constant names are matched exactly, case included, by Type.valueOf in getPromotionType and
     * by name() in the static checks, so renaming a constant stops JSON values with the old
     * spelling from matching; Invalid is the fallback getPromotionType returns.
     */
    public enum Type {
        Invalid(),
        HalfPrice(),
        FixedPrice(),
        FreeCall(),
        FreeMinutes(),
        FixedRateMinutes(),
        PromotionMinutes(),
        invitation(),
        invitation_unusable(),
        discount,
        discount_unusable(),
        rec_gratis(),
        DoubleMinutes(),
        BonusMinutes(),
        PromotionalCredit(),
        HpaHomepage(),
        IntroPromotion(),
        MobileB()
    }

    public void setExpertNo(int expertNo) {
        this.expertNo = expertNo;
    }

    public int getExpertNo() {
        return this.expertNo;
    }

    public int getPromotionMinutes() {
        return this.promotionMinutes;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getValidToDateTime() {
        return this.validToDateTime;
    }

    public Type getPromotionType() {
        // valueOf needs the exact constant name: "FreeCall" gives FreeCall, while "freecall" or an
        // unknown name throws IllegalArgumentException, which is printed and turned into Invalid.
        try {
            return Type.valueOf(promotionType);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return Type.Invalid;
        }
    }

    public void setPromotionType(Type promotionType) {
        // Stores the constant's name, so getPromotionType returns the same constant afterwards.
        this.promotionType = promotionType.name();
    }

    public void setPromotionMinutes(int promotionMinutes) {
        this.promotionMinutes = promotionMinutes;
    }

    public void setPromotionFee(String promotionFee) {
        this.promotionFee = promotionFee;
    }

    public float getPromotionFee() {
        // A missing fee counts as 0.
        if (promotionFee == null) return 0;
        else {
            try {
                // "2.99" parses to 2.99f; text that is not a number, such as "free", throws
                // NumberFormatException and gives 0, so a result of 0 does not tell a zero fee
                // from a missing or bad one.
                return Float.valueOf(promotionFee);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
    }

    public void setMinimumCredit(Double minimumCredit) {
        this.minimumCredit = minimumCredit;
    }

    public Double getMinimumCredit() {
        return minimumCredit;
    }

    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    public int hashCode() {
        // Uses the same twelve fields as equals, so equal promotions hash alike.
        return new HashCodeBuilder().append(expertNo).append(discount).append(promotionType).append(productGroup).append(promotionMinutes).append(promotionFee).append(minimumCredit).append(promotionCategory).append(gratisSwitch).append(validFromDateTime).append(imageUrl).append(validToDateTime).toHashCode();
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Promotion) == false) {
            return false;
        }
        Promotion rhs = ((Promotion) other);
        // promotionType and promotionFee are compared as stored strings, so fees of "1.0" and "1"
        // are unequal even though getPromotionFee returns 1.0 for both.
        return new EqualsBuilder().append(expertNo, rhs.expertNo).append(discount, rhs.discount).append(promotionType, rhs.promotionType).append(productGroup, rhs.productGroup).append(promotionMinutes, rhs.promotionMinutes).append(promotionFee, rhs.promotionFee).append(minimumCredit, rhs.minimumCredit).append(promotionCategory, rhs.promotionCategory).append(gratisSwitch, rhs.gratisSwitch).append(validFromDateTime, rhs.validFromDateTime).append(imageUrl, rhs.imageUrl).append(validToDateTime, rhs.validToDateTime).isEquals();
    }

    /**
     * Searches the promotions held in the profile from LocalUser.getUserProfile() for one whose
     * stored type string equals promotionType.name().
     */
    public static boolean checkForGlobalSpecificPromotionExisting(Type promotionType) {
        // The profile, its Promotions and the list are each checked for null before streaming, and
        // any null among them gives false. Otherwise count() > 0 is true when at least one entry
        // matches; for example, a list with one "FreeCall" entry, checked with FreeCall, gives
        // true.
        if (LocalUser.getUserProfile() != null
                && LocalUser.getUserProfile().getPromotions() != null
                && LocalUser.getUserProfile().getPromotions().getPromotionList() != null)
            return StreamSupport.stream(LocalUser.getUserProfile().getPromotions().getPromotionList())
                    .filter(promotion -> promotion.promotionType.equals(promotionType.name())).count() > 0;
        else return false;
    }

    public static boolean checkForExpertSpecificPromotionExisting(ContentItemForDetails contentItemForDetails, Type promotionType) {
        // Matches in the same way as checkForGlobalSpecificPromotionExisting, comparing each
        // stored type string with promotionType.name(), over the promotions
        // ViewHelper.getPromotions returns for the given item.
        return StreamSupport.stream(ViewHelper.getPromotions(contentItemForDetails))
                .filter(promotion -> promotion.promotionType.equals(promotionType.name())).count() > 0;
    }


}
