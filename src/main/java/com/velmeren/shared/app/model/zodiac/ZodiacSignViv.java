/*
 * Holds a zodiac sign from a JSON payload: its name, numeric id, start and end date strings, and a
 * list of text sections under the "section" key. Gson or CREATOR fills it; there are no setters.
 * Parceling writes the four scalar fields with writeValue and then the section list with
 * writeList, and createFromParcel reads them back in that order. The section list from the
 * constructor is filled in place. ZodiacViv reads the date strings by character position and turns
 * the sections into topics.
 */
package com.velmeren.shared.app.model.zodiac;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class ZodiacSignViv implements Parcelable
{

	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("id")
	@Expose
	private Integer id;
	@SerializedName("dateFrom")
	@Expose
	private String dateFrom;
	@SerializedName("dateTo")
	@Expose
	private String dateTo;
	/**
	 * The constructor replaces this null with an empty list, so an instance built with no data has
	 * an empty list, not a null one.
	 */
	@SerializedName("section")
	@Expose
	private List<ZodiacSectionViv> zodiacSectionVivList = null;

	/**
	 * No args constructor for use in serialization
	 * 
	 */
	public ZodiacSignViv() {
		// 3 is only the initial capacity; the list starts empty and grows as needed.
		// createFromParcel depends on this list existing, because readList adds into it.
		this.zodiacSectionVivList = new ArrayList<ZodiacSectionViv>(3);
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDateFrom() {
		return dateFrom;
	}

	public String getDateTo() {
		return dateTo;
	}

	public List<ZodiacSectionViv> getZodiacSectionVivList() {
		return zodiacSectionVivList;
	}

    @Override
    public int hashCode()
    {
        // The section list is hashed and compared through List equals, element by element in
        // order, so two signs with the same sections in a different order are not equal.
        return new HashCodeBuilder().append(name).append(id).append(dateFrom)
                .append(dateTo).append(zodiacSectionVivList).toHashCode();
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if ((other instanceof ZodiacSignViv) == false)
        {
            return false;
        }
        ZodiacSignViv rhs = ((ZodiacSignViv) other);
        return new EqualsBuilder().append(name, rhs.name).append(id, rhs.id)
                .append(dateFrom, rhs.dateFrom).append(dateTo, rhs.dateTo)
                .append(zodiacSectionVivList, rhs.zodiacSectionVivList)
                .isEquals();
    }

    public static final Creator<ZodiacSignViv> CREATOR = new Creator<ZodiacSignViv>() {

        @SuppressWarnings({
                "unchecked"
        })
        public ZodiacSignViv createFromParcel(Parcel in) {
            ZodiacSignViv instance = new ZodiacSignViv();
            instance.name = ((String) in.readValue((String.class.getClassLoader())));
            instance.id = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.dateFrom = ((String) in.readValue((String.class.getClassLoader())));
            instance.dateTo = ((String) in.readValue((String.class.getClassLoader())));
            // readList appends the parcel's elements into the existing list instead of replacing
            // the field, so the list must be non-null and empty here, as the constructor leaves
            // it.
            in.readList(instance.zodiacSectionVivList, (ZodiacSignViv.class.getClassLoader()));
            return instance;
        }

        public ZodiacSignViv[] newArray(int size) {
            return (new ZodiacSignViv[size]);
        }

    }
            ;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(id);
        dest.writeValue(dateFrom);
        dest.writeValue(dateTo);
        // writeList is used for the list rather than writeValue; it must stay paired with readList
        // in createFromParcel.
        dest.writeList(zodiacSectionVivList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
