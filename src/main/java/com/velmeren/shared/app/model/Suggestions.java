/*
 * Holds one search-suggestion result as parsed by Gson: the search text, a count and a list of
 * content items. It travels between Android components as a Parcelable, and writeToParcel and
 * CREATOR must keep the same field order: text, count, then list. getSearchTextEntry does not hand
 * back the stored list. It builds an Observable that, on subscription, runs on the io scheduler
 * and sorts the stored entries against the user's cached content items. Entries judged available
 * come first.
 */
package com.velmeren.shared.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.velmeren.shared.app.model.expert.expertNewModels.AvailabilityType;
import com.velmeren.shared.app.model.expert.expertNewModels.ProductItemExtensions;
import com.velmeren.shared.app.model.expert.expertNewModels.ProductType;
import com.velmeren.shared.app.model.expert.expertNewModels.ProductsItem;
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class Suggestions implements Parcelable
{

    @SerializedName("searchText")
    @Expose
    private String searchText;
    @SerializedName("entryCount")
    @Expose
    private Integer entryCount;
    @SerializedName("searchTextEntry")
    @Expose
    private List<ContentItemForList> searchTextEntry = null;
    /**
     * Rebuilds an instance in the order writeToParcel writes it. readList adds into the list the
     * no-arg constructor already created, so that constructor must keep allocating it, or reading
     * a Parcel would fail on a null list.
     */
    public final static Parcelable.Creator<Suggestions> CREATOR = new Creator<Suggestions>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Suggestions createFromParcel(Parcel in) {
            Suggestions instance = new Suggestions();
            instance.searchText = ((String) in.readValue((String.class.getClassLoader())));
            instance.entryCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
            in.readList(instance.searchTextEntry, (com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList.class.getClassLoader()));
            return instance;
        }

        public Suggestions[] newArray(int size) {
            return (new Suggestions[size]);
        }

    }
            ;

    /**
     * Starts with an empty list rather than null, which createFromParcel relies on when it fills
     * the list in place.
     */
    public Suggestions()
    {
        searchTextEntry = new ArrayList<>(4);
    }

    public String getSearchText()
    {
        return searchText;
    }

    public void setSearchText(String searchText)
    {
        this.searchText = searchText;
    }

    public Integer getEntryCount()
    {
        return entryCount;
    }

    public void setEntryCount(Integer entryCount)
    {
        this.entryCount = entryCount;
    }

    /**
     * Returns null, not an empty Observable, when the stored list is null or empty, so callers
     * must check for null. Otherwise the cached items are fetched right away by Observable.just.
     * The sorting in map runs later, once per subscription.
     */
    public Observable<List<ContentItemForList>> getSearchTextEntry()
    {
        ILocalUser localUser = LocalUser.getInstance();
        if (searchTextEntry != null && searchTextEntry.size() > 0)
        {
            // subscribeOn moves the map work onto the io scheduler. The lambda reads the
            // searchTextEntry field when it runs, so a setSearchTextEntry call made before
            // subscription changes what gets sorted.
            Observable<List<ContentItemForList>> list =
                    Observable
                            .just(localUser.getCachedExpertContentItems())
                            .map(cachedExpertsPojos ->
                            {
                                List<ContentItemForList> available = new ArrayList<>(0);
                                List<ContentItemForList> notAvailable = new ArrayList<>(0);
                                // Outside those two debug-menu modes, an entry counts as available
                                // as soon as any cached item has the same listing number.
                                if (!DebugMenu.isViversum() && !DebugMenu.isCircle())
                                {
                                    for (ContentItemForList suggestions : searchTextEntry)
                                    {
                                        for (ContentItemForList expertListItem4List : cachedExpertsPojos)
                                        {
                                            if (suggestions != null && expertListItem4List != null && Objects.equals(suggestions.getListingNo(), expertListItem4List.getListingNo()))
                                            {
                                                available.add(suggestions);
                                                break;
                                            }
                                        }
                                        // An entry with no match, including a null entry, lands in
                                        // notAvailable. The contains check uses equals, so it
                                        // finds an entry that was added just before the break.
                                        // Example: entries A, B, C with A and C cached give [A, C,
                                        // B].
                                        if (!available.contains(suggestions))
                                        {
                                            notAvailable.add(suggestions);
                                        }
                                    }
                                }
                                else
                                {
                                    // In these modes a listing match alone is not enough, because
                                    // the matched cached item's CALL product decides. Entries with
                                    // no cached match, and null entries, go into neither list and
                                    // are left out of the result.
                                    for (ContentItemForList suggestions : searchTextEntry)
                                    {
                                        for (ContentItemForList expertListItem4List : cachedExpertsPojos)
                                        {
                                            if (suggestions != null && expertListItem4List != null && Objects.equals(suggestions.getListingNo(), expertListItem4List.getListingNo()))
                                            {
                                                ProductsItem productsItem = ProductItemExtensions.findProduct(expertListItem4List.getProducts(), ProductType.CALL);
                                                // An entry is available only when a CALL product
                                                // exists, its parent group equals 101 and its
                                                // availability differs from the NOT_AVAILABLE
                                                // status. Any other case sends it to notAvailable,
                                                // and either way the break stops at the first cached
                                                // item with that listing number.
                                                if (productsItem != null && productsItem.getProductTypeParentGroup() != null && productsItem.getProductTypeParentGroup() == 101 && !productsItem.getAvailability().equals(AvailabilityType.NOT_AVAILABLE.getStatus()))
                                                {
                                                    available.add(suggestions);
                                                    break;
                                                }
                                                else
                                                {
                                                    notAvailable.add(suggestions);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Both lists keep the original order of searchTextEntry, and the
                                // unavailable entries are appended after the available ones.
                                available.addAll(notAvailable);
                                return available;
                            })
                            .subscribeOn(Schedulers.io());

            return list;
        }
        return null;
    }

    public void setSearchTextEntry(List<ContentItemForList> searchTextEntry)
    {
        this.searchTextEntry = searchTextEntry;
    }

    @Override public String toString()
    {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * hashCode and equals both use all three serialized fields, and the list is compared element
     * by element through List.equals.
     */
    @Override public int hashCode()
    {
        return new HashCodeBuilder().append(searchText).append(entryCount).append(searchTextEntry).toHashCode();
    }

    @Override public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof Suggestions))
        {
            return false;
        }
        Suggestions rhs = ((Suggestions)other);
        return new EqualsBuilder().append(searchText, rhs.searchText).append(entryCount, rhs.entryCount).append(searchTextEntry, rhs.searchTextEntry).isEquals();
    }
    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(searchText);
        dest.writeValue(entryCount);
        dest.writeList(searchTextEntry);
    }

}
