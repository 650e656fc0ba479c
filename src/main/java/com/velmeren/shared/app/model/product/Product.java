/*
 * Holds one product record that Gson fills from the JSON keys named in the @SerializedName
 * annotations: stationary and mobile prices, an availability string and three lists. An instance
 * gets its values from Gson, from the setters, or from CREATOR when it is rebuilt from an Android
 * Parcel. writeToParcel and createFromParcel must handle the fields in the same order, because a
 * Parcel carries no field names. getCallAvailability turns the raw availability string into a
 * CallAvailability value. equals and hashCode use all twelve fields, and toString prints them by
 * reflection.
 */
package com.velmeren.shared.app.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.velmeren.shared.app.model.expert.CallAvailability;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class Product implements Parcelable{

    @SerializedName("productType")
    @Expose
    private String productType;
    /**
     * Typed as Object, so any JSON value can be stored here; by default Gson reads a JSON number
     * into an Object field as a Double, which is the type the ...Double getters cast to.
     */
    @SerializedName("priceStationaryNormal")
    @Expose
    private Object priceStationaryNormal;
    @SerializedName("priceMobileNormal")
    @Expose
    private Object priceMobileNormal;
    @SerializedName("priceStationary")
    @Expose
    private Float priceStationary;
    @SerializedName("priceMobile")
    @Expose
    private Float priceMobile;
    @SerializedName("strikeThroughPriceStationary")
    @Expose
    private Float strikeThroughPriceStationary;
    @SerializedName("strikeThroughPriceMobile")
    @Expose
    private Float strikeThroughPriceMobile;
    @SerializedName("productTypeParentGroup")
    @Expose
    private Integer productTypeParentGroup;
    @SerializedName("availability")
    @Expose
    private String availability;
    @SerializedName("timedSlot")
    @Expose
    private List<Object> timedSlot = null;
    @SerializedName("packages")
    @Expose
    private List<Object> packages = null;
    @SerializedName("packageList")
    @Expose
    private List<Package> packageList = null;

    /**
     * The three lists are created here because createFromParcel fills them with readList, which
     * adds to an existing list rather than making one; Gson also runs this no-argument
     * constructor, so JSON without one of the list keys leaves that list empty rather than null.
     */
    public Product() {
        this.timedSlot = new ArrayList<>(4);
        this.packages = new ArrayList<>(4);
        this.packageList = new ArrayList<>(4);
    }


    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public Object getPriceStationaryNormal() {
        return priceStationaryNormal;
    }

    /**
     * Only a Double or null stored in priceStationaryNormal can be returned; any other runtime
     * type, such as a String taken from the JSON, makes this cast throw ClassCastException.
     */
    public Double getPriceStationaryNormalDouble() {
        return (Double)priceStationaryNormal;
    }
    public void setPriceStationaryNormal(Object priceStationaryNormal) {
        this.priceStationaryNormal = priceStationaryNormal;
    }

    public Object getPriceMobileNormal() {
        return priceMobileNormal;
    }

    /**
     * Same cast rule as getPriceStationaryNormalDouble, applied to the mobile value.
     */
    public Double getPriceMobileNormalDouble() {
        return (Double)priceMobileNormal;
    }

    public void setPriceMobileNormal(Object priceMobileNormal) {
        this.priceMobileNormal = priceMobileNormal;
    }

    public Float getPriceStationary() {
        return priceStationary;
    }

    public void setPriceStationary(Float priceStationary) {
        this.priceStationary = priceStationary;
    }

    public Float getPriceMobile() {
        return priceMobile;
    }

    public void setPriceMobile(Float priceMobile) {
        this.priceMobile = priceMobile;
    }

    public Float getStrikeThroughPriceStationary() {
        return strikeThroughPriceStationary;
    }

    public void setStrikeThroughPriceStationary(Float strikeThroughPriceStationary) {
        this.strikeThroughPriceStationary = strikeThroughPriceStationary;
    }

    public Float getStrikeThroughPriceMobile() {
        return strikeThroughPriceMobile;
    }

    public void setStrikeThroughPriceMobile(Float strikeThroughPriceMobile) {
        this.strikeThroughPriceMobile = strikeThroughPriceMobile;
    }

    public Integer getProductTypeParentGroup() {
        return productTypeParentGroup;
    }

    public void setProductTypeParentGroup(Integer productTypeParentGroup) {
        this.productTypeParentGroup = productTypeParentGroup;
    }

    public String getAvailability() {
        return availability;
    }

    public void setAvailability(String availability) {
        this.availability = availability;
    }

    /**
     * Returns the stored list itself, so a caller who changes it changes this product, including
     * its equals and hashCode results.
     */
    public List<Object> getTimedSlot() {
        return timedSlot;
    }

    /**
     * Like the other two list setters, this keeps the passed reference rather than a copy, and a
     * null replaces the empty list the constructor made.
     */
    public void setTimedSlot(List<Object> timedSlot) {
        this.timedSlot = timedSlot;
    }

    public List<Object> getPackages() {
        return packages;
    }

    public void setPackages(List<Object> packages) {
        this.packages = packages;
    }

    public List<Package> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<Package> packageList) {
        this.packageList = packageList;
    }

    /**
     * Only the exact strings "call_busy_queue" and "call_available" map to QUEUE and AVAILABLE.
     * Any other value gives OFFLINE. A null availability also gives OFFLINE.
     */
    public CallAvailability getCallAvailability() {
        // OFFLINE stays unless a case below matches; the string switch compares with equals, so
        // "Call_Available" or "call_available " with a trailing space still gives OFFLINE.
        CallAvailability callAvailability = CallAvailability.OFFLINE;

        // A switch on a null String throws NullPointerException, so null is mapped to the empty
        // string, which matches no case.
        switch (availability == null ? "" : availability) {
            case "call_busy_queue":
                callAvailability = CallAvailability.QUEUE;
                break;
            case "call_available":
                callAvailability = CallAvailability.AVAILABLE;
                break;
            default:
                break;
        }

        return callAvailability;
    }

    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
    /**
     * Built from the same twelve fields as equals, so equal products give equal hash codes; the
     * lists contribute by content and order.
     */
    public int hashCode() {
        return new HashCodeBuilder()
                .append(productType)
                .append(priceStationaryNormal)
                .append(priceMobileNormal)
                .append(priceStationary)
                .append(priceMobile)
                .append(strikeThroughPriceStationary)
                .append(strikeThroughPriceMobile)
                .append(productTypeParentGroup)
                .append(availability)
                .append(timedSlot)
                .append(packages)
                .append(packageList)
                .toHashCode();
    }

    /**
     * Any Product, subclasses included, is compared field by field; the lists must hold equal
     * elements in the same order, and the Object prices compare by their runtime equals, so a
     * Double 5.0 does not equal an Integer 5.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Product) == false) {
            return false;
        }
        Product rhs = ((Product) other);
        return new EqualsBuilder()
                .append(productType, rhs.productType)
                .append(priceStationaryNormal, rhs.priceStationaryNormal)
                .append(priceMobileNormal, rhs.priceMobileNormal)
                .append(priceStationary, rhs.priceStationary)
                .append(priceMobile, rhs.priceMobile)
                .append(strikeThroughPriceStationary, rhs.strikeThroughPriceStationary)
                .append(strikeThroughPriceMobile, rhs.strikeThroughPriceMobile)
                .append(productTypeParentGroup, rhs.productTypeParentGroup)
                .append(availability, rhs.availability)
                .append(timedSlot, rhs.timedSlot)
                .append(packages, rhs.packages)
                .append(packageList, rhs.packageList)
                .isEquals();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order in createFromParcel; adding, removing or moving a
        // field in only one of them makes every later value land in the wrong field. writeValue
        // records a null marker for null, so null fields come back as null.
        dest.writeValue(productType);
        // writeValue tags the runtime type, so whatever Gson stored here is restored as that same
        // type; a value of a type Parcel cannot write throws a RuntimeException.
        dest.writeValue(priceStationaryNormal);
        dest.writeValue(priceMobileNormal);
        dest.writeValue(priceStationary);
        dest.writeValue(priceMobile);
        dest.writeValue(strikeThroughPriceStationary);
        dest.writeValue(strikeThroughPriceMobile);
        dest.writeValue(productTypeParentGroup);
        dest.writeValue(availability);
        // writeList writes the size and then each element with writeValue, so the elements must
        // also be types Parcel can write.
        dest.writeList(timedSlot);
        dest.writeList(packages);
        dest.writeList(packageList);
    }

    /**
     * Android looks this field up by the exact name CREATOR when unparcelling, so it must stay
     * public, static and named this way.
     */
    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {


        @Override
        public Product createFromParcel(Parcel source) {
            // The constructor supplies the empty lists that the readList calls at the end fill.
            Product product = new Product();
            product.productType = ((String) source.readValue(String.class.getClassLoader()));
            product.priceStationaryNormal = source.readValue(Object.class.getClassLoader());
            product.priceMobileNormal = source.readValue(Object.class.getClassLoader());
            // Each cast expects the slot to hold the type writeToParcel wrote there; a null that
            // was written reads back as null, and casting null succeeds.
            product.priceStationary = ((Float) source.readValue(Float.class.getClassLoader()));
            product.priceMobile = ((Float) source.readValue(Float.class.getClassLoader()));
            product.strikeThroughPriceStationary = ((Float) source.readValue(Object.class.getClassLoader()));
            product.strikeThroughPriceMobile = ((Float) source.readValue(Object.class.getClassLoader()));
            product.productTypeParentGroup = ((Integer) source.readValue(Integer.class.getClassLoader()));
            product.availability = ((String) source.readValue(String.class.getClassLoader()));
            source.readList(product.timedSlot, Object.class.getClassLoader());
            source.readList(product.packages, Object.class.getClassLoader());
            // Package's class loader lets readList find the Package class for these elements.
            source.readList(product.packageList, Package.class.getClassLoader());
            return product;
        }

        @Override
        public Product[] newArray(int size) {
            // Returns an array of nulls of the given size, as Parcelable.Creator requires.
            return new Product[size];
        }

    };
}
