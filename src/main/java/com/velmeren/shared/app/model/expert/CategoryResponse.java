/*
 * Carries a category response of three fields, filled by Gson from the keys categories, listings
 * and prefix. categories is left as Object so it takes whatever shape Gson builds, while listings
 * is parsed into the Listings type. Value equality and hashing cover all three fields, and the
 * Parcelable methods write and read them in the same order.
 */
package com.velmeren.shared.app.model.expert;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class CategoryResponse implements Parcelable {

  @Expose
  @SerializedName("categories")
  private Object categories;
  @Expose
  @SerializedName("listings")
  private Listings listings;
  @Expose
  @SerializedName("prefix")
  private String prefix;

  public Object getCategories() {
    return categories;
  }

  public void setCategories(Object categories) {
    this.categories = categories;
  }

  public Listings getListings() {
    return listings;
  }

  public void setListings(Listings listings) {
    this.listings = listings;
  }

  public String getPrefix() {
    return prefix;
  }

  public void setPrefix(String prefix) {
    this.prefix = prefix;
  }

  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this);
  }

  @Override
  public int hashCode() {
    return new HashCodeBuilder()
        .append(categories)
        .append(listings)
        .append(prefix)
        .toHashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    // instanceof also rejects null and admits subclass instances.
    if ((other instanceof CategoryResponse) == false) {
      return false;
    }
    CategoryResponse rhs = ((CategoryResponse) other);
    return new EqualsBuilder()
        .append(categories, rhs.categories)
        .append(listings, rhs.listings)
        .append(prefix, rhs.prefix)
        .isEquals();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue only handles types Parcel knows, so whatever Listings is must be one of them or
    // writing throws; the order here must match createFromParcel.
    dest.writeValue(this.categories);
    dest.writeValue(this.listings);
    dest.writeValue(this.prefix);
  }

  public static final Creator<CategoryResponse> CREATOR = new Creator<CategoryResponse>() {

    @Override
    public CategoryResponse createFromParcel(Parcel source) {
      CategoryResponse object = new CategoryResponse();
      // categories comes back with the type tagged on write; e.g. a Map is read back as a HashMap.
      object.categories = (Object) source.readValue((Object.class.getClassLoader()));
      // Listings' own class loader is passed so that a Parcelable Listings can be found and
      // rebuilt.
      object.listings = (Listings) source.readValue((Listings.class.getClassLoader()));
      object.prefix = (String) source.readValue((String.class.getClassLoader()));
      return object;
    }

    @Override
    public CategoryResponse[] newArray(int size) {
      return (new CategoryResponse[size]);
    }

  };
}
