/*
 * Wraps the list of Promotion objects that Gson reads from the JSON key "promotion", and carries
 * it through an Android Parcel with writeList and readList. The list starts empty, so a new
 * instance, or JSON without the key, gives an empty list, and createFromParcel fills that same
 * list.
 */
package com.velmeren.shared.app.model.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class Promotions implements Parcelable{

    @Expose
    @SerializedName("promotion")
    List<Promotion> promotion = new ArrayList<>(4);

    public static final Parcelable.Creator<Promotions> CREATOR = new Parcelable.Creator<Promotions>() {


        @Override
        public Promotions createFromParcel(Parcel source) {
            Promotions object = new Promotions();
            // readList adds to the list made by the field initializer; Promotion's class loader
            // lets each element be rebuilt through Promotion.CREATOR.
            source.readList(object.promotion, Promotion.class.getClassLoader());
            return object;
        }

        @Override
        public Promotions[] newArray(int size) {
            return new Promotions[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(promotion);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Promotion> getPromotionList() {
        return promotion;
    }

    /**
     * Keeps the given list itself, not a copy, and returns this so calls can be chained; a null
     * list is stored as given.
     */
    public Promotions setPromotions(List<Promotion> promotions) {
        this.promotion = promotions;
        return this;
    }


    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    public int hashCode() {
        return new HashCodeBuilder().append(promotion).toHashCode();
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Promotions) == false) {
            return false;
        }
        Promotions rhs = ((Promotions) other);
        // Two wrappers are equal when their lists hold equal Promotion objects in the same order.
        return new EqualsBuilder().append(promotion, rhs.promotion).isEquals();
    }
}
