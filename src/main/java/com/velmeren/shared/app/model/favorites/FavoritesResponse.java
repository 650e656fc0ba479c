/*
 * Wraps a Favorites page and a prefix value as Gson maps them from JSON, and makes the pair a
 * Parcelable. No constructor is declared, so a new instance starts with both fields null. Both
 * fields are parcelled as tagged values, favorites first and then prefix.
 */
package com.velmeren.shared.app.model.favorites;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class FavoritesResponse implements Parcelable {

    @SerializedName("favorites")
    @Expose
    private Favorites favorites;
    @SerializedName("prefix")
    @Expose
    private Object prefix;


    /**
     * @return The favorites
     */
    public Favorites getFavorites() {
        return favorites;
    }

    /**
     * @param favorites The favorites
     */
    public void setFavorites(Favorites favorites) {
        this.favorites = favorites;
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
        // Equality and hash code cover both fields, so two responses match only when their pages
        // are equal by Favorites.equals and their prefixes are equal.
        return new HashCodeBuilder().append(favorites).append(prefix).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof FavoritesResponse) == false) {
            return false;
        }
        FavoritesResponse rhs = ((FavoritesResponse) other);
        return new EqualsBuilder().append(favorites, rhs.favorites).append(prefix, rhs.prefix).isEquals();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeValue stores a Favorites as a Parcelable together with its class name, and stores
        // null as a null tag, so either case round-trips.
        out.writeValue(favorites);
        // prefix must be a type Parcel.writeValue supports, or writing throws.
        out.writeValue(prefix);
    }

    public static final Creator<FavoritesResponse> CREATOR = new Creator<FavoritesResponse>() {
        @Override
        public FavoritesResponse createFromParcel(Parcel in) {
            FavoritesResponse result = new FavoritesResponse();
            // readValue finds the CREATOR of Favorites through the given class loader and rebuilds
            // the page; a null written earlier comes back as null.
            result.favorites = ((Favorites) in.readValue((Favorites.class.getClassLoader())));
            result.prefix = ((Object) in.readValue((Object.class.getClassLoader())));
            return result;
        }

        @Override
        public FavoritesResponse[] newArray(int size) {
            return new FavoritesResponse[size];
        }
    };
}
