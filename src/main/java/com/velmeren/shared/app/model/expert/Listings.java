/*
 * Holds one page of expert search results as Gson maps it from JSON: paging values (total count,
 * start number, page size) next to the list of Expert entries. It also carries that page between
 * Android components as a Parcelable. The expert list sits behind a synchronized wrapper, and the
 * list accessor, its setter, equals, hashCode and toString all lock on the instance. writeToParcel
 * and CREATOR.createFromParcel must handle the ten fields in one fixed order, because the parcel
 * stores values without names.
 */
package com.velmeren.shared.app.model.expert;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class Listings implements Parcelable {


    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    @SerializedName("slogan")
    @Expose
    private String slogan;
    @SerializedName("category")
    @Expose
    private Integer category;
    @SerializedName("searchString")
    @Expose
    private Object searchString;
    @SerializedName("showGratis")
    @Expose
    private Boolean showGratis;
    @SerializedName("totalCount")
    @Expose
    private Integer totalCount;
    @SerializedName("startNo")
    @Expose
    private Integer startNo;
    @SerializedName("pageSize")
    @Expose
    private Integer pageSize;
    @SerializedName("listing")
    @Expose
    private List<Expert> listing = Collections.synchronizedList(new ArrayList<Expert>(4));
    @SerializedName("prefix")
    @Expose
    private String prefix;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Listings() {
    }

    /**
     * 
     * @param listing
     */
    public Listings(List<Expert> listing) {
        super();
        // A null argument yields an empty list, so getExperts does not return null after this
        // constructor. A non-null list is wrapped as a synchronized view backed by the caller's
        // list, not copied.
        if (listing==null){
            this.listing = Collections.synchronizedList(new ArrayList<Expert>());
        }else{
            this.listing = Collections.synchronizedList(listing);
        }
    }

    /**
     * 
     * @return
     *     The categoryId
     */
    public String getCategoryId() {
        return categoryId;
    }

    /**
     * 
     * @param categoryId
     *     The categoryId
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * 
     * @return
     *     The slogan
     */
    public String getSlogan() {
        return slogan;
    }

    /**
     * 
     * @param slogan
     *     The slogan
     */
    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    /**
     * 
     * @return
     *     The category
     */
    public Integer getCategory() {
        return category;
    }

    /**
     * 
     * @param category
     *     The category
     */
    public void setCategory(Integer category) {
        this.category = category;
    }

    /**
     * 
     * @return
     *     The searchString
     */
    public Object getSearchString() {
        return searchString;
    }

    /**
     * 
     * @param searchString
     *     The searchString
     */
    public void setSearchString(Object searchString) {
        this.searchString = searchString;
    }

    /**
     * 
     * @return
     *     The showGratis
     */
    public Boolean getShowGratis() {
        return showGratis;
    }

    /**
     * 
     * @param showGratis
     *     The showGratis
     */
    public void setShowGratis(Boolean showGratis) {
        this.showGratis = showGratis;
    }

    /**
     * 
     * @return
     *     The totalCount
     */
    public Integer getTotalCount() {
        return totalCount;
    }

    /**
     * 
     * @param totalCount
     *     The totalCount
     */
    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * 
     * @return
     *     The startNo
     */
    public Integer getStartNo() {
        return startNo;
    }

    /**
     * 
     * @param startNo
     *     The startNo
     */
    public void setStartNo(Integer startNo) {
        this.startNo = startNo;
    }

    /**
     * 
     * @return
     *     The pageSize
     */
    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * 
     * @param pageSize
     *     The pageSize
     */
    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * 
     * @return
     *     The listing
     */
    public synchronized List<Expert> getExperts() {
        // Returns the shared synchronized list itself, so callers that add or remove entries
        // change this object's contents. Iterating over it requires the caller to hold the list's
        // own lock, as Collections.synchronizedList requires.
        return listing;
    }

    /**
     * 
     * @param listing
     *     The listing
     */
    private synchronized void setListings(List<Expert> listing) {
        // Same null rule as the constructor: null becomes an empty synchronized list, and any
        // other list is wrapped rather than copied.
        if (listing==null){
            this.listing = Collections.synchronizedList(new ArrayList<Expert>());
        }else{
            this.listing = Collections.synchronizedList(listing);
        }
    }

    public void setExperts(List<Expert> experts){
        // Public way to replace the experts; it goes through the private synchronized setter, so
        // the swap happens under the same lock as getExperts.
        setListings(experts);
    }

    /**
     * 
     * @return
     *     The prefix
     */
    public String getPrefix() {
        return prefix;
    }

    /**
     * 
     * @param prefix
     *     The prefix
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public synchronized String toString() {
        // Builds the text reflectively from every field, including the whole expert list, so its
        // length grows with the number of experts.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public synchronized int hashCode() {
        // Hashes the same ten fields in the same order that equals compares, so equal instances
        // give equal hash codes; the expert list contributes its element-wise List hash.
        return new HashCodeBuilder().append(categoryId).append(slogan).append(category).append(searchString).append(showGratis).append(totalCount).append(startNo).append(pageSize).append(getExperts()).append(prefix).toHashCode();
    }

    @Override
    public synchronized boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Listings) == false) {
            return false;
        }
        Listings rhs = ((Listings) other);
        // Compares all ten fields with null-tolerant equality; the expert lists match only when
        // they hold equal Expert entries in the same order, as List.equals defines.
        return new EqualsBuilder().append(categoryId, rhs.categoryId).append(slogan, rhs.slogan).append(category, rhs.category).append(searchString, rhs.searchString).append(showGratis, rhs.showGratis).append(totalCount, rhs.totalCount).append(startNo, rhs.startNo).append(pageSize, rhs.pageSize).append(getExperts(), rhs.getExperts()).append(prefix, rhs.prefix).isEquals();
    }


    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int flags) {
        // Each value is written with its own type tag, so null fields survive the round trip; the
        // order here is the read order in createFromParcel.
        out.writeValue(categoryId);
        out.writeValue(slogan);
        out.writeValue(category);
        out.writeValue(searchString);
        out.writeValue(showGratis);
        out.writeValue(totalCount);
        out.writeValue(startNo);
        out.writeValue(pageSize);
        // Writes the list size followed by each element through writeValue.
        out.writeList(getExperts());
        out.writeValue(prefix);
    }

    public static final Creator<Listings> CREATOR = new Creator<Listings>() {
        @Override
        public Listings createFromParcel(Parcel in) {
            // Starts from the no-args instance so the expert list already exists. The reads below
            // follow writeToParcel one for one; a change in order on either side would make one of
            // these casts throw ClassCastException.
            Listings instance = new Listings();
            instance.categoryId = ((String) in.readValue((String.class.getClassLoader())));
            instance.slogan = ((String) in.readValue((String.class.getClassLoader())));
            instance.category = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.searchString = in.readValue(Object.class.getClassLoader());
            instance.showGratis = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
            instance.totalCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.startNo = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.pageSize = ((Integer) in.readValue((Integer.class.getClassLoader())));
            // Appends the parcelled experts into the existing synchronized list, using Expert's
            // class loader to rebuild each element.
            in.readList(instance.getExperts(), (Expert.class.getClassLoader()));
            instance.prefix = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public Listings[] newArray(int size) {
            // Array factory required by Parcelable.Creator; every slot starts null.
            return new Listings[size];
        }
    };

}
