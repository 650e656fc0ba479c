/*
 * Models a page of favourite experts as Gson maps it from JSON, and moves it between Android
 * components as a Parcelable. Most paging and search fields are held as untyped Object values.
 * Only totalCount is typed Integer, and the entries are a plain List of Expert. writeToParcel and
 * CREATOR handle the ten fields in one shared order, and the constructor's empty list is where
 * unparcelled entries land.
 */
package com.velmeren.shared.app.model.favorites;

import android.os.Parcel;
import android.os.Parcelable;

import com.velmeren.shared.app.model.expert.Expert;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class Favorites implements Parcelable {

    @SerializedName("categoryId")
    @Expose
    private Object categoryId;
    @SerializedName("slogan")
    @Expose
    private Object slogan;
    @SerializedName("category")
    @Expose
    private Object category;
    @SerializedName("searchString")
    @Expose
    private Object searchString;
    @SerializedName("showGratis")
    @Expose
    private Object showGratis;
    @SerializedName("totalCount")
    @Expose
    private Integer totalCount;
    @SerializedName("startNo")
    @Expose
    private Object startNo;
    @SerializedName("pageSize")
    @Expose
    private Object pageSize;
    @SerializedName("listing")
    @Expose
    private List<Expert> listing = null;
    @SerializedName("prefix")
    @Expose
    private Object prefix;


    public Favorites() {
        // Gives every new instance, including the one CREATOR builds, an empty list, so getListing
        // starts non-null and readList has a target.
        listing = new ArrayList<Expert>(4);
    }

    /**
     * @return The categoryId
     */
    public Object getCategoryId() {
        return categoryId;
    }

    /**
     * @param categoryId The categoryId
     */
    public void setCategoryId(Object categoryId) {
        this.categoryId = categoryId;
    }


    /**
     * @return The slogan
     */
    public Object getSlogan() {
        return slogan;
    }

    /**
     * @param slogan The slogan
     */
    public void setSlogan(Object slogan) {
        this.slogan = slogan;
    }


    /**
     * @return The category
     */
    public Object getCategory() {
        return category;
    }

    /**
     * @param category The category
     */
    public void setCategory(Object category) {
        this.category = category;
    }


    /**
     * @return The searchString
     */
    public Object getSearchString() {
        return searchString;
    }

    /**
     * @param searchString The searchString
     */
    public void setSearchString(Object searchString) {
        this.searchString = searchString;
    }


    /**
     * @return The showGratis
     */
    public Object getShowGratis() {
        return showGratis;
    }

    /**
     * @param showGratis The showGratis
     */
    public void setShowGratis(Object showGratis) {
        this.showGratis = showGratis;
    }


    /**
     * @return The totalCount
     */
    public Integer getTotalCount() {
        return totalCount;
    }

    /**
     * @param totalCount The totalCount
     */
    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }


    /**
     * @return The startNo
     */
    public Object getStartNo() {
        return startNo;
    }

    /**
     * @param startNo The startNo
     */
    public void setStartNo(Object startNo) {
        this.startNo = startNo;
    }


    /**
     * @return The pageSize
     */
    public Object getPageSize() {
        return pageSize;
    }

    /**
     * @param pageSize The pageSize
     */
    public void setPageSize(Object pageSize) {
        this.pageSize = pageSize;
    }


    /**
     * @return The listing
     */
    public List<Expert> getListing() {
        return listing;
    }

    /**
     * @param listing The listing
     */
    public void setListing(List<Expert> listing) {
        // Stores the given list as is, without copying, and accepts null. A null list parcels as
        // empty, since writeList records size -1 and readList then adds nothing.
        this.listing = listing;
    }


    /**
     * @return The prefix
     */
    public Object getPrefix() {
        return prefix;
    }

    /**
     * @param prefix The prefix
     */
    public void setPrefix(Object prefix) {
        this.prefix = prefix;
    }


    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields in the same order that equals compares, keeping the hash codes of
        // equal instances equal.
        return new HashCodeBuilder().append(categoryId).append(slogan).append(category).append(searchString).append(showGratis).append(totalCount).append(startNo).append(pageSize).append(listing).append(prefix).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Favorites) == false) {
            return false;
        }
        Favorites rhs = ((Favorites) other);
        // Object fields compare with their own equals, so an Integer and a Long holding the same
        // number are not equal. The list compares element by element in order.
        return new EqualsBuilder().append(categoryId, rhs.categoryId).append(slogan, rhs.slogan).append(category, rhs.category).append(searchString, rhs.searchString).append(showGratis, rhs.showGratis).append(totalCount, rhs.totalCount).append(startNo, rhs.startNo).append(pageSize, rhs.pageSize).append(listing, rhs.listing).append(prefix, rhs.prefix).isEquals();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(categoryId);
        out.writeValue(slogan);
        out.writeValue(category);
        out.writeValue(searchString);
        out.writeValue(showGratis);
        out.writeValue(totalCount);
        out.writeValue(startNo);
        out.writeValue(pageSize);
        // Written between pageSize and prefix; createFromParcel reads it back at the same
        // position.
        out.writeList(listing);
        out.writeValue(prefix);
    }

    public static final Creator<Favorites> CREATOR = new Creator<Favorites>() {
        @Override
        public Favorites createFromParcel(Parcel in) {
            Favorites result = new Favorites();
            // Untyped fields are read without a cast, so each comes back as whatever type was
            // written. totalCount is the only cast, and a value of another type in that position
            // would throw ClassCastException.
            result.categoryId = in.readValue((Object.class.getClassLoader()));
            result.slogan = in.readValue((Object.class.getClassLoader()));
            result.category = in.readValue((Object.class.getClassLoader()));
            result.searchString = in.readValue((Object.class.getClassLoader()));
            result.showGratis = in.readValue((Object.class.getClassLoader()));
            result.totalCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
            result.startNo = in.readValue((Object.class.getClassLoader()));
            result.pageSize = in.readValue((Object.class.getClassLoader()));
            // Fills the list the constructor created, using Expert's class loader for the
            // elements.
            in.readList(result.listing, (Expert.class.getClassLoader()));
            result.prefix = in.readValue((Object.class.getClassLoader()));

            return result;
        }

        @Override
        public Favorites[] newArray(int size) {
            // Array factory required by Parcelable.Creator; every slot starts null.
            return new Favorites[size];
        }
    };
}
