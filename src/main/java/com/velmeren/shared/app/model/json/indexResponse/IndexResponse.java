/*
 * Holds an error value of any type and a FilterCategory, filled by Gson from the JSON keys "error"
 * and "categories" and made Parcelable by hand. writeToParcel writes both with writeValue, which
 * tags each value with its type. CREATOR reads them back with readValue in the same order, error
 * first. equals, hashCode and toString use the commons-lang builders over the same two fields.
 */
package com.velmeren.shared.app.model.json.indexResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.velmeren.shared.app.model.FilterCategory;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * The type Index response.
 */
public class IndexResponse implements Parcelable {
    @SerializedName("error")
    @Expose
    private Object error;
    @SerializedName("categories")
    @Expose
    private FilterCategory categories;

    /**
     * Gets error.
     *
     * @return the error
     */
    public Object getError() {
        return error;
    }

    /**
     * Sets error.
     *
     * @param error the error
     */
    public void setError(Object error) {
        this.error = error;
    }

    /**
     * Gets categories.
     *
     * @return the categories
     */
    public FilterCategory getCategories() {
        return categories;
    }

    /**
     * Sets categories.
     *
     * @param categories the categories
     */
    public void setCategories(FilterCategory categories) {
        this.categories = categories;
    }

    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Hash code int.
     *
     * @return the int
     */
    public int hashCode() {
        return new HashCodeBuilder().append(error).append(categories).toHashCode();
    }

    /**
     * Equals boolean.
     *
     * @param other the other
     * @return the boolean
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // The instanceof check lets a subclass instance equal an IndexResponse when both fields
        // match, unlike the getClass check in Error.
        if ((other instanceof IndexResponse) == false) {
            return false;
        }
        IndexResponse rhs = ((IndexResponse) other);
        return new EqualsBuilder().append(error, rhs.error).append(categories, rhs.categories).isEquals();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each value carries its own type tag, so the reader needs no fixed type, but whatever
        // error holds after parsing must be a kind Parcel can tag, or writeValue throws.
        dest.writeValue(this.error);
        dest.writeValue(this.categories);
    }

    /**
     * The constant CREATOR.
     */
    public static final Parcelable.Creator<IndexResponse> CREATOR = new Parcelable.Creator<IndexResponse>() {
        @Override
        public IndexResponse createFromParcel(Parcel source) {
            IndexResponse result = new IndexResponse();
            result.error = source.readValue(Object.class.getClassLoader());
            // The cast holds only because categories is the second value written; swapping the
            // write order would break it.
            result.categories = (FilterCategory) source.readValue(FilterCategory.class.getClassLoader());

            return result;
        }

        @Override
        public IndexResponse[] newArray(int size) {
            return new IndexResponse[size];
        }
    };
}
